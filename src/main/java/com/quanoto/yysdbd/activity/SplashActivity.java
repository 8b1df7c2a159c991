/*
 * Launch screen that, after a first-run agreement check, counts down and then routes to
 * MainActivity when logged in or to LoginActivity otherwise. initData calls startTime, which
 * either shows the terms dialog on first run, as reported by UserUtil, or starts a TimeUtil
 * countdown. That countdown reports back through the three time listener methods. Accepting the
 * dialog records consent and calls startTime again, so the countdown starts only after agreement.
 * The countdown finishing and a tap on the countdown label both lead to gotoHomePage, which the
 * hasjupe flag lets navigate only once.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.dialog.XieyiYinsiDialog;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 启动页
 */
public class SplashActivity extends ProjectBaseActivity implements EasyPermissions.PermissionCallbacks, TimeUtil.TimeMesListener {

    private final int REQUEST_PERMISSION_READ_WRITE = 1;
    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;
    private boolean hasDaojishi = false;
    private boolean hasjupe;


    @Override
    protected int setContentView() {
        return R.layout.activity_splash;
    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initTitle() {
    }


    @Override
    protected void initView() {
        // The cast requires tv_daojishi to sit in a RelativeLayout. The margins keep it 16dp from
        // the right edge and 16dp below the status bar, which the translucent flag lets content
        // overlap.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tv_daojishi.getLayoutParams();
        layoutParams.rightMargin = ScreenUtil.dp2px(16, getCurrentContext());
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(getCurrentContext()) + ScreenUtil.dp2px(16, getCurrentContext());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        startTime();
    }

    private void startTime() {
        if (UserUtil.getFirstxieyi(getCurrentContext())) {
            showXieyiDialog();
        } else {
            new TimeUtil().excuse(1000, 3000, this);
        }
    }

    /**
     * 立即进入
     */
    @OnClick(R.id.tv_daojishi)
    void goToPage() {
        hasDaojishi = true;
        ProjectApp.getInstance().isLogin();
        gotoHomePage();
    }

    void gotoHomePage() {
        // hasjupe is set before goToAndFinish on both branches, so a tap arriving alongside the
        // countdown's finish navigates only once.
        if (!hasjupe) {
            if (ProjectApp.getInstance().isLogin()) {
                hasjupe = true;
                //主页
                goToAndFinish(MainActivity.class);
            } else {
                //登录
                hasjupe = true;
                goToAndFinish(LoginActivity.class);
            }
        }
    }

    @Override
    public <T> void success(String url, String finalurl, T bean, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.success(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);

    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);
        //获取信息失败
    }

    @Override
    public void timeMesListener(long totalTime, long leftTime, long passTime) {
        tv_daojishi.setText(leftTime / 1000 + "秒");
    }

    @Override
    public void timeStartListener(long totalTime) {
        // Integer division shows whole seconds: a totalTime of 2500 prints 2.
        tv_daojishi.setText(totalTime / 1000 + "秒");
    }

    @Override
    public void timeFinishListener() {
        //倒计时完成
        hasDaojishi = true;
        gotoHomePage();
    }

    private XieyiYinsiDialog xieyiYinsiDialog;

    //显示协议弹窗
    private void showXieyiDialog() {
        if (xieyiYinsiDialog == null) {
            xieyiYinsiDialog = new XieyiYinsiDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        xieyiYinsiDialog.setXieyiListener(new XieyiYinsiDialog.XieyiListener() {
            @Override
            public void xieyiListener(int xieyikey) {
                // Keys 0 and 1 open the service agreement (xieyileixing 1) and the privacy policy
                // (xieyileixing 0). The dialog is not dismissed for either, so the user comes back
                // to it.
                if (xieyikey == 0) {
                    //服务协议
                    Bundle bundle = new Bundle();
                    bundle.putInt("xieyileixing", 1);
                    goTo(XieyiActivity.class, bundle);
                } else if (xieyikey == 1) {
                    //隐私政策
                    Bundle bundle = new Bundle();
                    bundle.putInt("xieyileixing", 0);
                    goTo(XieyiActivity.class, bundle);
                } else if (xieyikey == 2) {
                    //退出app
                    ProjectApp.getInstance().exit();
                } else if (xieyikey == 3) {
                    //同意协议
                    xieyiYinsiDialog.dismiss();
                    // Clearing the first-run flag before calling startTime makes getFirstxieyi
                    // return false, so startTime takes the countdown branch instead of reopening
                    // the dialog.
                    UserUtil.setFirstxieyi(false, getCurrentContext());
                    startTime();
                }
            }

        });
        xieyiYinsiDialog.show();
    }
}
