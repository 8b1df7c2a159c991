/*
 * Abstract FragmentActivity base that runs a fixed setup order in onCreate, offers navigation
 * helpers, wraps network requests and routes runtime permission results. The layout comes from
 * setContentView(), views are bound before the init hooks run, and EventBus is registered here and
 * unregistered in onDestroy. Each startNet builds a fresh BaseNetRequest whose callbacks go to
 * netSuccess and netFail. Permission requests are kept in a map by request code until a single
 * result is dispatched. That result goes to permissionSuccess or permissionFail, or is posted as a
 * PermissionEvent when the request carries a permissionId.
 */
package com.gy.mbaselibrary.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.gy.mbaselibrary.event.PermissionEvent;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseNetRequest;
import com.gy.mbaselibrary.net.BaseRequest;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.AppUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 基础 Activity（与 BaseFragment 对应）：加载布局、绑定黄油刀、注册 EventBus，网络和权限结果交给抽象方法
 */
public abstract class BaseActivity extends FragmentActivity implements BaseRequest.ActivityResponseListener, EasyPermissions.PermissionCallbacks {

    /**
     * Paging state that starts at page 1 with 20 items per page; it is not changed here.
     */
    protected int currentPage = 1;
    protected int pageSize = 20;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局
        setContentView(setContentView());
        //绑定黄油刀
        ButterKnife.bind(this);
        //注册 EventBus（下方的 permissionEvent 保证每个子类都有订阅方法）
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration succeeds for every subclass because permissionEvent below is always a
            // subscriber method; EventBus rejects classes that have none.
            EventBus.getDefault().register(this);
        }
        // After binding, the hooks run in this order: screen, title, views, data (given the saved
        // state), listeners, user.
        intScreen();
        initTitle();
        initView();
        initData(savedInstanceState);
        initListener();
        initUser();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载布局
     */
    protected abstract int setContentView();

    /**
     * 屏幕设置
     */
    protected abstract void intScreen();

    /**
     * 初始化标题
     */
    protected abstract void initTitle();

    /**
     * 初始化控件
     */
    protected abstract void initView();

    /**
     * 给控件设置数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 给控件设置监听器
     */
    protected abstract void initListener();

    /**
     * 初始化用户
     */
    protected abstract void initUser();

    /**
     * 根据背景色修改状态栏字体颜色
     */
    protected void changeStatusBarTextImgColor(boolean dark) {
        // true switches the status bar icons to dark, for light backgrounds.
        AppUtil.setAndroidNativeLightStatusBar(this, dark);
    }

    /**
     * 跳转base
     */
    protected void goToBase(Class clazz, Bundle data, int requestCode, boolean isJumpFinish) {
        // When isJumpFinish is true, this activity finishes right after starting the next one.
        Intent intent = new Intent(this, clazz);
        if (data != null) {
            intent.putExtras(data);
        }
        //requestCode 为 -1 时等同 startActivity
        startActivityForResult(intent, requestCode);
        if (isJumpFinish) {
            finish();
        }
    }

    /**
     * 普通跳转
     */
    public void goTo(Class clazz) {
        goTo(clazz, null);
    }

    /**
     * 带值跳转
     */
    public void goTo(Class clazz, Bundle data) {
        // Every navigation overload passes through goToBase; -1 means no result is expected.
        goToBase(clazz, data, -1, false);
    }

    /**
     * 带返回值跳转
     */
    public void goTo(Class clazz, int requestCode) {
        // requestCode must be non-negative for onActivityResult to receive a result.
        goToBase(clazz, null, requestCode, false);
    }

    /**
     * 跳转后销毁
     */
    public void goToAndFinish(Class clazz) {
        goToBase(clazz, null, -1, true);
    }

    /**
     * 带值跳转销毁当前页
     */
    public void goToAndFinish(Class clazz, Bundle data) {
        goToBase(clazz, data, -1, true);
    }

    /**
     * 获取当前上下文
     */
    protected Context getCurrentContext() {
        return this;
    }

    @SuppressWarnings("all")
    protected void startNet(Map<String, String> params, Map<String, String> headers, NetType netType, String url, Class mClass, Object requestTag) {
        //每次新建请求，结果回到 netSuccess / netFail（不走 this.success / fail）
        BaseNetRequest baseNetRequest = new BaseNetRequest(getCurrentContext(), new BaseRequest.ActivityResponseListener() {
            @Override
            public <T> void success(String url, String finalurl, T result, String resultstr, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
                // Casts the result to BaseBean, so mClass must describe BaseBean or a subclass of
                // it; any other type throws ClassCastException here.
                netSuccess(url, finalurl, (BaseBean) result, resultstr, requestTag, tagMap, params, headMap);
            }

            @Override
            public void fail(String url, String finalurl, Exception e, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
                netFail(url, finalurl, e, requestTag, tagMap, params, headMap);
            }

            // The cookie list from the response is dropped.
            @Override
            public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {

            }
        });
        // The tag is passed on only when it is non-null.
        if (requestTag != null) {
            baseNetRequest.setTag(requestTag);
        }
        // Null params or headers are passed through unchanged.
        baseNetRequest.baseNet(params, headers, netType, url, mClass);
    }

    /**
     * Shorthand overloads that pass null for the headers and, when omitted, for the params and
     * tag.
     */
    protected void startNet(Map<String, String> params, NetType netType, String url, Class clazz, Object tag) {
        startNet(params, null, netType, url, clazz, tag);
    }

    protected void startNet(Map<String, String> params, NetType netType, String url, Class clazz) {
        startNet(params, null, netType, url, clazz, null);
    }

    protected void startNet(NetType netType, String url, Class clazz) {
        startNet(null, null, netType, url, clazz, null);
    }

    /**
     * 网络请求成功回调
     */
    protected abstract void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);

    /**
     * 网络请求失败回调
     */
    protected abstract void netFail(String url, String finalurl, Exception e, Object requestTag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap);

    /**
     * 进行中的权限请求：requestCode -> {permissionId（fragment 发起时，否则 null）, tag, 权限}
     */
    private final Map<Integer, Object[]> permissionRequests = new HashMap<>();

    /**
     * 请求存储权限，结果回到 permissionSuccess / permissionFail
     *
     * @param code      请求码
     * @param rationale 提示文字
     * @param tag       原样带回
     */
    protected void requestPermission(int code, String rationale, Object tag) {
        // Asks for both external storage permissions with a null permissionId, so the result goes
        // to permissionSuccess or permissionFail rather than to EventBus.
        requestPermissions(code, null, tag, rationale, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * fragment 发起的权限请求，结果以 PermissionEvent 发回
     */
    protected void requestPermission(int code, String permissionId, String permissions, Object tag) {
        // A non-null permissionId routes the result to a PermissionEvent; the permissions string
        // is treated as a single permission name.
        requestPermissions(code, permissionId, tag, "需要授予权限才能使用该功能", permissions);
    }

    private void requestPermissions(int code, String permissionId, Object tag, String rationale, String... perms) {
        // Stored before asking, so the asynchronous callbacks can find it; a second request with
        // the same code replaces the first entry.
        permissionRequests.put(code, new Object[]{permissionId, tag, perms});
        // If the permissions are already held, the result is dispatched at once and no dialog is
        // shown.
        if (EasyPermissions.hasPermissions(this, perms)) {
            dispatchPermission(code, true);
        } else {
            EasyPermissions.requestPermissions(this, rationale, code, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which calls back onPermissionsGranted and
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //只授予了部分权限时，由随后调用的 onPermissionsDenied 处理
        Object[] request = permissionRequests.get(requestCode);
        // Checks the full stored permission list, not just the perms from this callback; an
        // unknown code, or one already dispatched, is ignored.
        if (request != null && EasyPermissions.hasPermissions(this, (String[]) request[2])) {
            dispatchPermission(requestCode, true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        dispatchPermission(requestCode, false);
    }

    private void dispatchPermission(int requestCode, boolean success) {
        // remove ensures each request is dispatched at most once; a later callback for the same
        // code finds nothing and returns.
        Object[] request = permissionRequests.remove(requestCode);
        if (request == null) {
            return;
        }
        // request[0] holds the permissionId and request[1] holds the caller's tag.
        if (request[0] != null) {
            EventBus.getDefault().post(new PermissionEvent((String) request[0], requestCode, request[1], success));
        } else if (success) {
            permissionSuccess(requestCode, request[1]);
        } else {
            permissionFail(requestCode, request[1]);
        }
    }

    /**
     * 权限申请成功
     */
    protected abstract void permissionSuccess(int code, Object tag);

    /**
     * 权限申请失败
     */
    protected abstract void permissionFail(int code, Object tag);

    /**
     * 使没有订阅方法的子类也能注册 EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void permissionEvent(PermissionEvent event) {

    }
}
