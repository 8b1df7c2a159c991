/*
 * Base for the app's activities: it forces portrait and a light status bar, swaps fragments inside
 * a container, shows one reused loading dialog and watches the window layout to report soft
 * keyboard changes. Network callbacks send the user to LoginActivity and close other screens
 * whenever a response carries status 1. On failure they show a toast that includes the exception
 * and URL only in debug builds. Two helpers round or format doubles to two decimals.
 */
package com.quanoto.yysdbd.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gy.mbaselibrary.App;
import com.gy.mbaselibrary.base.BaseActivity;
import com.gy.mbaselibrary.inters.IKeyBoardVisibleListener;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.AppUtil;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.dialog.LoadingDialog;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public abstract class ProjectBaseActivity extends BaseActivity {
    /**
     * Last keyboard state seen by the layout listener; it starts false, so the first report comes
     * once the keyboard first looks open.
     */
    protected boolean isVisiableForLast = false;

    private FragmentManager fragmentManager;
    private Fragment currentFragment;

    /**
     * Adds or clears the keep-screen-on window flag; the flag stays in effect until this is called
     * with false.
     */
    protected void setSfchangliang(boolean sfchangliang){
        if (sfchangliang){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    static final int COUNTS = 5;
    static final long DURATION = 10*1000;
    long[] mHits = new long[COUNTS];
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both calls come before super.onCreate, so they are in place before any subclass code in
        // onCreate runs.
        AppUtil.setAndroidNativeLightStatusBar(this,true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }
    // Reads the hidden ActivityInfo.isTranslucentOrFloating via reflection
    protected boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        // Any failure in the lookup or the call, such as the internal class being absent, is
        // printed and yields false; the TypedArray is recycled even when invoke throws.
        try {
            int [] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean)m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  isTranslucentOrFloating;
    }

    /**
     * Each call adds another listener to the decor view and none are removed here, so all
     * listeners share isVisiableForLast.
     */
    public void addOnSoftKeyBoardVisibleListener(Activity activity, final IKeyBoardVisibleListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int displayBottom = rect.bottom - rect.top;
                int hight = decorView.getHeight();
                // diffValue is the hidden height minus status bar and bottom bar heights: a 2000
                // px decor with 1200 px visible, a 60 px status bar and a 100 px bottom bar gives
                // 640.
                int diffValue = hight - displayBottom- ScreenUtil.getStatusBarHeight(getCurrentContext())-ScreenUtil.getBottomStatusHeight(getCurrentContext());
                // A visible share below 0.8 counts as keyboard open: 1200 of 2000 gives 0.6, so
                // open, while 1700 of 2000 gives 0.85, so closed.
                double visibility = (double)displayBottom / hight;
                boolean isVisiable = visibility < 0.8;
                // The listener hears only changes of state, not every layout pass.
                if (isVisiable != isVisiableForLast){
                    if (listener != null){
                        listener.onSoftKeyBoardVisible(isVisiable,diffValue);
                    }
                }
                isVisiableForLast = isVisiable;
            }
        });
    }

    /**
     * Keeps one current fragment: the old one is hidden, not removed, so its state survives. A
     * fragment not yet added is added to containId, an added one is only shown, and null or the
     * current fragment leaves everything unchanged.
     */
    protected void switchContent(Fragment fragment,int containId){
        if(fragmentManager == null){
            fragmentManager = getSupportFragmentManager();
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

    @Override
    protected void initUser() {

    }

    /**
     * Created lazily on the first show and reused by every showNetDialog overload.
     */
    private LoadingDialog loadingDialog;
    public void hideNetDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showNetDialog() {
        showNetDialog(null,false);
    }

    public void showNetDialog(boolean cancelable) {
        showNetDialog(null,cancelable);
    }

    public void showNetDialog(String title,boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getCurrentContext(), R.style.netdialog_base);
        }
        loadingDialog.show(title);
        // The cancel flags are applied on each show, so a later call can change them.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelable);
    }

    public void showNetDialog(String title) {
        showNetDialog(title,false);
    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }

    @Override
    protected void permissionFail(int requestCode, Object data) {

    }

    @Override
    public void parseNetworkResponse(String url, String finalurl, List<String> cookies) {
    }

    @Override
    public <T> void success(String url, String finalurl, T bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        // The bean must be a BaseBean because of this cast; status 1 sends the user back to login
        // and closes the other screens.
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
    /**
     * Rounds half up to two decimals from the decimal string form of the double, so 2.675 becomes
     * 2.68.
     */
    protected double formatDouble2(double d){
        BigDecimal bigDecimal = BigDecimal.valueOf(d);
        return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * Returns a string with exactly two decimals, such as 3.00 for 3.0, using DecimalFormat's
     * default half-even rounding and the default locale's separator.
     */
    protected String formatDouble3(double d){
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(d);
    }

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean baseBean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        if (baseBean.getStatue() == 1) {
            goTo(LoginActivity.class);
            ProjectApp.getInstance().destoryOther(LoginActivity.class);
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {

    }
}
