/*
 * Settings screen. Once the base activity has set the layout, initView sizes the status-bar spacer
 * and shows the current user's id. Each row's click handler, wired by SetActivity_ViewBinding,
 * opens another screen, copies the id, or asks for confirmation before leaving the account.
 * Clearing the cache is gated on a storage permission: qingchuhuancun asks for it with request
 * code 11104 and the tag "QINGCHUHUANCUN", and the base class reports back through
 * permissionSuccess or permissionFail, which match on those values. Logout and account
 * cancellation share one confirmation dialog and run the same steps on confirm.
 */
package com.quanoto.yysdbd.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.dialog.QuerenDialog;

/**
 * 设置页面
 */

public class SetActivity extends ProjectBaseActivity {

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.tv_yonghuid)
    TextView tv_yonghuid;
    @BindView(R.id.v_bar)
    View v_bar;

    @Override
    protected int setContentView() {
        return R.layout.activity_set;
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
        // intScreen makes the status bar translucent, so content would draw under it. Giving v_bar
        // the status bar's height pushes the title row below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }

        tv_middle.setText("设置");
        tv_yonghuid.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getUserid()));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object passParam) {
        // Both the request code and the tag must match, so another request made with code 11104
        // but a different tag does not open the cache screen.
        if (11104 == requestCode && "QINGCHUHUANCUN".equals(passParam)) {
            goTo(QingchuhuancunActivity.class);
        }
    }

    @Override
    protected void permissionFail(int requestCode, Object passParam) {
        // Any failure with code 11104 shows the storage-permission toast, whatever tag was passed.
        if (11104 == requestCode) {
            ToastUtil.showToast(getCurrentContext(), "获取存储权限失败");
            if ("QINGCHUHUANCUN".equals(passParam)) {

            }
        }
    }


    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }


    /**
     * 清楚缓存
     */
    @OnClick(R.id.rl_qingchuhuancun)
    void qingchuhuancun() {
        requestPermission(11104, "获取存储权限", "QINGCHUHUANCUN");
    }

    /**
     * 个人信息列表
     */
    @OnClick(R.id.rl_gerenxinxishoujiqingdan)
    void gerenxinxishoujiqingdan() {
        Bundle bundle = new Bundle();
        // xieyileixing selects which document XieyiActivity shows: 3 here, 4 for the third-party
        // list below.
        bundle.putInt("xieyileixing", 3);
        goTo(XieyiActivity.class, bundle);
    }

    /**
     * 第三方信息列表
     */
    @OnClick(R.id.rl_disanfangxinxigongxiangqingdan)
    void disanfangxinxishoujiqingdan() {
        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing", 4);
        goTo(XieyiActivity.class, bundle);
    }

    /**
     * 复制id
     */
    @OnClick(R.id.rl_fuzhiid)
    void fuzhiid() {
        // The id is copied only when logged in; otherwise the tap does nothing and shows no
        // message.
        if (ProjectApp.getInstance().isLogin()) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("simple text", ProjectApp.getInstance().getUserBean().getUserid()));
            ToastUtil.showToast(getCurrentContext(), "复制成功");
        }
    }


    /**
     * Created lazily on first use and shared by tuichu and zhuxiao, which each set their own title
     * and listener before showing it.
     */
    private QuerenDialog tuichuquerenDialog;

    /**
     * 退出登录
     */
    @OnClick(R.id.rl_exit)
    void tuichu() {
        //确认注销弹窗
        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        tuichuquerenDialog.setTitle("是否确认退出登录");
        tuichuquerenDialog.show();
        // The listener is set after show(), replacing whichever listener the previous tuichu or
        // zhuxiao call left. On confirm the code opens LoginActivity, calls loginOut, then asks
        // ProjectApp to destroy every other activity except LoginActivity.
        tuichuquerenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object type) {
                goTo(LoginActivity.class);
                ProjectApp.getInstance().loginOut();
                ProjectApp.getInstance().destoryOther(LoginActivity.class);
            }

            @Override
            public void cancleListener(Object type) {

            }
        });
    }


    /**
     * 注销当前账号
     */
    @OnClick(R.id.rl_zhuxiao)
    void zhuxiao() {
        //确认注销弹窗
        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        tuichuquerenDialog.setTitle("是否确认注销当前账号");
        tuichuquerenDialog.show();
        tuichuquerenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object type) {
                //注销账号操作
                goTo(LoginActivity.class);
                ProjectApp.getInstance().loginOut();
                ProjectApp.getInstance().destoryOther(LoginActivity.class);
            }

            @Override
            public void cancleListener(Object type) {

            }
        });
    }
}
