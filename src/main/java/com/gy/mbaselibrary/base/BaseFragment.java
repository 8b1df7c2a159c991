/*
 * Base fragment that inflates and caches its layout once, binds views with ButterKnife, and then
 * calls the subclass hooks initViews, setData and setListeners, in that order, on every
 * onCreateView. It also wraps activity launches, network requests and permission requests. Every
 * startNet overload ends in one method that passes success and failure to netSuccess and netFail.
 * requestPermission hands off to the host BaseActivity, and the answer comes back as a
 * PermissionEvent on the EventBus, which this fragment joins in onCreateView and leaves in
 * onDestroy.
 */
package com.gy.mbaselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.gy.mbaselibrary.event.PermissionEvent;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseNetRequest;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseFragment extends Fragment implements BaseRequest.ActivityResponseListener , EasyPermissions.PermissionCallbacks {

    protected View view;
    protected final String TAG_LOAD = "load";
    protected final String TAG_REFRESH = "refresh";

    /**
     * Paging state for subclasses: pages are counted from 1, with 20 items per page by default.
     */
    protected  int currentPage = 1;
    protected  int pageSize = 20;



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView suits the cached view: the subscription
        // lasts as long as the fragment, across view rebuilds.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事务分发
     *
     * @param savedInstanceState
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A view kept from an earlier onCreateView is reused. It must first be detached from its
        // old parent, because a view can have only one parent and adding it to the new container
        // would throw.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            //加载布局
            view = inflater.inflate(setLayout(), null);
        }

        // 视图可能被重建多次，只注册一次
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //绑定黄油刀
        ButterKnife.bind(this, view);
        //初始化控件
        initViews(view, savedInstanceState);
        //给控件设置数据
        setData(savedInstanceState);
        //给控件设置监听器
        setListeners();


        // By this point binding and all three hooks have run again, even for a reused view, so
        // each hook must tolerate running twice on the same views.
        return view;
    }




    /**
     * 初始化控件
     *
     * @param view
     * @param savedInstanceState
     */
    public abstract void initViews(View view, Bundle savedInstanceState);

    /**
     * 加载布局
     *
     * @return
     */
    public abstract int setLayout();

    /**
     * 给控件设置数据
     */
    public abstract void setData(Bundle savedInstanceState);


    public abstract void setListeners();


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    /**
     * 跳转base
     *
     * @param clazz
     */
    protected void goToBase(Class clazz, Bundle data, int requestCode, boolean isJumpFinish) {
        //创建意图
        Intent intent = new Intent(getActivity(), clazz);
        //判断数据是否为null
        if (data != null) {

            //有数据
            intent.putExtras(data);

        }
        // A negative requestCode, as passed with -1 by several goTo overloads and both
        // goToAndFinish overloads, makes Android start the activity without delivering a result to
        // onActivityResult.
        startActivityForResult(intent, requestCode);

        // finish() closes the whole host activity, not just this fragment. getActivity() is null
        // once the fragment is detached, so call this only while it is attached.
        if (isJumpFinish) {
            //跳转后finish
            getActivity().finish();

        }

    }


    /**
     * 普通跳转
     *
     * @param clazz
     */
    public void goTo(Class clazz) {
        goTo(clazz, null);
    }

    /**
     * 带值跳转
     *
     * @param clazz
     */
    public void goTo(Class clazz, Bundle data) {
        goToBase(clazz, data, -1, false);
    }


    /**
     * 带返回值跳转
     *
     * @param clazz
     * @param requestCode
     */
    public void goTo(Class clazz, int requestCode) {
        goToBase(clazz, null, requestCode, false);
    }


    /**
     * 带值和返回值跳转
     *
     * @param clazz
     * @param requestCode
     */
    public void goTo(Class clazz, int requestCode, Bundle data) {
        goToBase(clazz, data, requestCode, false);
    }

    /**
     * 跳转后销毁
     *
     * @param clazz
     */
    public void goToAndFinish(Class clazz) {
        goToBase(clazz, null, -1, true);
    }


    /**
     * 带值跳转销毁当前页
     *
     * @param clazz
     * @param data
     */
    public void goToAndFinish(Class clazz, Bundle data) {
        goToBase(clazz, data, -1, true);

    }


    /**
     * 获取当前上下文
     *
     * @return
     */
    protected Context getCurrentContext() {
        return getActivity();
    }



    /**
     * 其他账号重新登录
     */
    protected abstract void otherLogin();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }






    /**
     * @param params
     * @param headers
     * @param netType
     * @param url
     * @param mClass
     * @param requestTag
     */
    @SuppressWarnings("all")
    protected void startNet(Map<String, String> params, Map<String, String> headers, NetType netType, String url, Class mClass, Object requestTag) {
        // The anonymous listener adapts the generic callback to the abstract hooks. The parsed
        // result is cast to BaseBean, so mClass has to describe a BaseBean subtype or the cast
        // throws ClassCastException.
        BaseNetRequest baseNetRequest = new BaseNetRequest(getCurrentContext(), new BaseRequest.ActivityResponseListener() {
            @Override
            public <T> void success(String url, String finalurl, T result, String resultstr, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {

                netSuccess(url, finalurl, (BaseBean) result, resultstr, requestTag, tagMap, params, headMap);


            }

            @Override
            public void fail(String url, String finalurl, Exception e, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {

                netFail(url, finalurl, e, requestTag, tagMap, params, headMap);
            }

            // Cookies from the response are ignored here.
            @Override
            public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {

            }
        });

        // A null tag leaves the request's tag unset instead of storing null.
        if (requestTag != null) {
            baseNetRequest.setTag(requestTag);
        }
        baseNetRequest.baseNet(params, headers, netType, url, mClass);
    }

    /**
     * 网络请求成功回调
     *
     * @param url
     * @param baseBean
     * @param resultstr
     * @param requestTag
     * @param params
     */
    protected abstract void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);


    /**
     * 网络请求失败回调
     *
     * @param url
     * @param e
     * @param requestTag
     * @param params
     */
    protected abstract void netFail(String url, String finalurl, Exception e, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);


    /**
     * @param tag
     * @param clazz
     */
    protected void startNet(Map<String, String> params, NetType netType, String url, Class clazz, Object tag) {
        // The shorter overloads fill the missing headers, result class and tag with null and pass
        // everything to the six-argument startNet.
        startNet(params, null, netType, url, clazz, tag);
    }


    protected void startNet(Map<String, String> params, NetType netType, String url, Class clazz) {
        startNet(params, null, netType, url, clazz, null);
    }

    protected void startNet(Map<String, String> params, Map<String, String> headers, NetType netType, String url, Class clazz) {
        startNet(params, headers, netType, url, clazz, null);
    }


    protected void startNet(Map<String, String> params, NetType netType, String url) {
        startNet(params, null, netType, url, null, null);
    }

    protected void startNet(NetType netType, String url) {

        startNet(null, null, netType, url, null, null);
    }

    protected void startNet(NetType netType, String url, Class clazz) {

        startNet(null, null, netType, url, clazz, null);
    }



    /**
     * Id and tag of the latest permission request. Each new request replaces both, so an answer to
     * an earlier request no longer matches permissionId and permissionEvent drops it.
     */
    protected String  permissionId;
    protected Object permissionTag;
    /**
     *
     * 请求权限
     * @param code
     */
    protected void requestPermission(int code , String permissions ,Object permissionTag){

        // Only a BaseActivity host can run the request. Under any other host nothing is requested,
        // and neither permissionSuccess nor permissionFail is ever called.
        if (getActivity() instanceof BaseActivity){
            this.permissionTag = permissionTag;
            // A fresh random id on each call lets permissionEvent tell this fragment's answer
            // apart from other events on the shared bus.
            permissionId =  UUID.randomUUID().toString();
            ((BaseActivity)getActivity()).requestPermission(code, permissionId, permissions,permissionTag);
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions turns the raw result into calls to the empty onPermissionsGranted and
        // onPermissionsDenied below. Subclasses hear about results only through permissionEvent.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }



    /**
     * 权限申请成功
     * @param code
     * @param tag
     */
    protected abstract void permissionSuccess(int code, Object tag);

    /**
     * 权限申请失败
     * @param code
     * @param tag
     */
    protected abstract void permissionFail(int code,Object tag);


    /**
     *
     * 该方式 只能接收
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent event){

       // Before any request permissionId is null, and equals(null) is false, so stray events are
       // ignored. Example: request A gets id x, then request B gets id y, and an event carrying x
       // is dropped. The tag passed on comes from the event, not from the permissionTag field.
       if (event.getPermissionId().equals(permissionId)){
           if (event.isIssuccess()){
               permissionSuccess(event.getCode(),event.getTag());
           }else {
               permissionFail(event.getCode(),event.getTag());
           }
       }

    }


}
