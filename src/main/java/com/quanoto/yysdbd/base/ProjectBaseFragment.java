/*
 * Base for the app's lazily loaded fragments that mirrors the activity base. It swaps child
 * fragments inside a container and reports soft keyboard changes from the host window's layout.
 * Loading dialog calls are forwarded to the host only when it is a ProjectBaseActivity and are
 * skipped otherwise. A response with status 1 sends the user to LoginActivity and closes other
 * screens, and failures toast the exception and URL in debug builds and a fixed message otherwise.
 * pageSize and currentPage are only declared here, for subclasses to use.
 */
package com.quanoto.yysdbd.base;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.fragment.LazyFragment;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.activity.LoginActivity;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class ProjectBaseFragment extends LazyFragment implements EasyPermissions.PermissionCallbacks {
    protected int pageSize;
    protected int currentPage;
    /**
     * Shared by every listener added through addOnSoftKeyBoardVisibleListener; it starts false, so
     * the first callback comes when the keyboard first looks open.
     */
    protected boolean isVisiableForLast = false;

    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void addOnSoftKeyBoardVisibleListener(Activity activity, final IKeyBoardVisibleListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayBottom = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                // Unlike the activity version, this is the raw hidden height with no status or
                // bottom bar taken off: a 2000 px decor with 1200 px visible gives 800.
                int diffValue = hight - displayBottom;
                double visibility = (double)displayBottom / hight;
                boolean isVisiable = visibility < 0.8;
                // The listener is called without a null check, so callers must pass a non-null
                // one.
                if (isVisiable != isVisiableForLast){
                    listener.onSoftKeyBoardVisible(isVisiable,diffValue);
                }
                isVisiableForLast = isVisiable;
            }
        });
    }

    /**
     * Each dialog call needs an attached host; before attach getActivity() is null, so the
     * instanceof check skips the call.
     */
    public void hideNetDialog() {
        if(getActivity() instanceof ProjectBaseActivity){
            ((ProjectBaseActivity)getActivity()).hideNetDialog();
        }
    }

    public void showNetDialog() {
        if(getActivity() instanceof ProjectBaseActivity){
            ((ProjectBaseActivity)getActivity()).showNetDialog();
        }
    }

    public void showNetDialog(String message) {
        if(getActivity() instanceof ProjectBaseActivity){
            ((ProjectBaseActivity)getActivity()).showNetDialog(message);
        }
    }

    @Override
    public <T> void success(String url, String finalurl, T bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        if(((BaseBean)bean).getStatue() == 1){
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        if (App.getInstance().isDebug()){
            ToastUtil.showToast(getCurrentContext(),e.toString()+" url:"+url);
        }else {
            ToastUtil.showToast(getCurrentContext(),"请求失败");
        }
    }

    @Override
    public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {
    }

    /**
     * Uses the child fragment manager, so the swapped fragments live inside this fragment; the
     * hide, add and show steps match the activity version.
     */
    protected void switchContent(Fragment fragment,int containId){
        if(fragmentManager == null){
            fragmentManager = getChildFragmentManager();
        }
        if(fragment == null || fragment == currentFragment){
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if(currentFragment != null){
            if(fragment.isAdded() == false){
                transaction.hide(currentFragment).add(containId, fragment).commit();
            }else{
                transaction.hide(currentFragment).show(fragment).commit();
            }
        }else{
            transaction.add(containId, fragment).commit();
        }
        currentFragment = fragment;
    }
    /**
     * Same half-up rounding as the activity helper: 1.005 becomes 1.01 because rounding starts
     * from the decimal string 1.005.
     */
    protected double formatDouble2(double d){
        BigDecimal bigDecimal = BigDecimal.valueOf(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        if(baseBean.getStatue() == 1){
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }

    @Override
    protected void permissionFail(int requestCode, Object data) {

    }
}
