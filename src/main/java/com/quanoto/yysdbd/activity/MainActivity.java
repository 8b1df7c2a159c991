/*
 * Hosts the app's three-tab main screen and runs its start-up checks. initData reports
 * first-launch and daily-activity tasks, builds the three fragments, shows the first tab, then
 * sends the VIP and version requests. netSuccess tells their replies apart by URL. VIP state lives
 * in a cached value that is read at start-up and rewritten by the VIP reply or by a KaitongEvent,
 * and each of these routes ends in showKaitongDialog, which blocks use while the account is not
 * VIP. Tab clicks go through setPage, and exiting takes two back presses within five seconds.
 */
package com.quanoto.yysdbd.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.download.DownloadManager;
import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ColorUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.dialog.QuerenDialog;
import com.quanoto.yysdbd.event.KaitongEvent;
import com.quanoto.yysdbd.fragment.ShijuanDiquFragment;
import com.quanoto.yysdbd.fragment.ShouyeFragment;
import com.quanoto.yysdbd.fragment.WdFragment;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.GetVersionBean;
import com.quanoto.yysdbd.net.bean.IsVipBean;
import com.quanoto.yysdbd.net.request.AppTaskRequest;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends ProjectBaseActivity {
    @BindView(R.id.iv_shouye)
    ImageView iv_shouye;
    @BindView(R.id.tv_shouye)
    TextView tv_shouye;
    @BindView(R.id.iv_tiku)
    ImageView iv_tiku;
    @BindView(R.id.tv_tiku)
    TextView tv_tiku;
    @BindView(R.id.iv_wode)
    ImageView iv_wode;
    @BindView(R.id.tv_wode)
    TextView tv_wode;

    /**
     * Tab fragments indexed by page number: 0 is home, 1 is the tiku tab and 2 is the wode tab.
     * setPage reads them by index, so the order of the adds in initData must match the page
     * numbers the click handlers pass.
     */
    private List<Fragment> frags = new ArrayList<>();

    @Override
    protected int setContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideNetDialog();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//顶部沉浸式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        // One task object serves all three calls below. newUser runs only while the first-load
        // flag is still set, and the flag is cleared right after so later launches skip it.
        AppTaskRequest task=new AppTaskRequest(getCurrentContext(),null);
        if (UserUtil.getFirstload(getCurrentContext())){//首次启动
            task.newUser();
            UserUtil.setFirstload(false,getCurrentContext());
        }

        // liveUser is sent only while the day-live flag is false, and setting the flag to true
        // stops repeats on later launches for as long as it stays true.
        if (!UserUtil.getDayLive(getCurrentContext())){//今日未活跃
            task.liveUser();
            UserUtil.setDayLive(true,getCurrentContext());
        }
        task.upApp();
        // The fragments must be in the list before setPage(0), which calls frags.get(0).
        frags.add(new ShouyeFragment());
        frags.add(new ShijuanDiquFragment());
        frags.add(new WdFragment());
        setPage(0);
        // The reply to this VIP check is handled in netSuccess under URL_ISVIP, which rewrites the
        // cached status and calls showKaitongDialog again.
        startNet(new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                        .addParams("token", ProjectApp.getInstance().getUserBean().getToken())
                        .createParams()
                , NetType.POST, RequestAddress.URL_ISVIP, IsVipBean.class);
        startNet(new BaseParams().addParams("type", "0").createParams(),
                NetType.GET, RequestAddress.URL_GETVERSION, GetVersionBean.class);//检查版本
        // Until the VIP reply arrives, the cached status decides: 0 shows the expiry dialog at
        // once, and any other value hides it.
        if (UserUtil.getVipStatue(getCurrentContext())==0)
            showKaitongDialog(false);
        else
            showKaitongDialog(true);
    }

    /**
     * Greys every tab first and then highlights only the chosen one. A page outside 0 to 2
     * therefore leaves all three tabs grey and switches no fragment.
     */
    private void setPage(int page) {
        tv_shouye.setTextColor(Color.parseColor("#c6cdd2"));
        tv_wode.setTextColor(Color.parseColor("#c6cdd2"));
        iv_shouye.setImageResource(R.mipmap.ic_home_grey);
        iv_wode.setImageResource(R.mipmap.ic_my_grey);
        iv_tiku.setImageResource(R.mipmap.icon_tiku_grey);
        tv_tiku.setTextColor(Color.parseColor("#c6cdd2"));
        if (page==0){
            tv_shouye.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.appcolor));
            iv_shouye.setImageResource(R.mipmap.ic_home_yellow);
            switchContent(frags.get(0),R.id.fl_data);
        } else if (page==1){
            tv_tiku.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.appcolor));
            iv_tiku.setImageResource(R.mipmap.icon_tiku_yellow);
            switchContent(frags.get(1),R.id.fl_data);
        } else if (page==2){
            tv_wode.setTextColor(ColorUtil.getResourceColor(getCurrentContext(),R.color.appcolor));
            iv_wode.setImageResource(R.mipmap.ic_my_yellow);
            switchContent(frags.get(2),R.id.fl_data);
        }
    }

    /**
     * Both dialogs are created lazily and kept, so repeated calls reconfigure one instance instead
     * of stacking new dialogs.
     */
    private QuerenDialog kaitongDialog;
    private QuerenDialog versionDialog;
    /**
     * For a VIP it only hides the dialog if it is showing. For a non-VIP it sets the texts, calls
     * setCandiss(false) and wires confirm to the renewal screen and cancel to login (which
     * finishes this screen), then shows the dialog. Texts and listener are reapplied on every
     * call.
     */
    private void showKaitongDialog(boolean isvip) {
        if (isvip) {//是Vip
            if (kaitongDialog!=null&&kaitongDialog.isShowing()){
                kaitongDialog.hide();
            }
        } else {
            //不是Vip
            if (null == kaitongDialog) {
                kaitongDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
            }
            kaitongDialog.getTv_cancle().setText("切换用户");
            kaitongDialog.getTv_confirm().setText("开通续费");
            kaitongDialog.getTv_title().setText("使用已到期");
            kaitongDialog.setCandiss(false);
            kaitongDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
                @Override
                public void confirmListener(Object bean) {
                    //跳转到开通续费页面
                    goTo(KaitongActivity.class);
                }

                @Override
                public void cancleListener(Object bean) {
                    //切换用户
                    goToAndFinish(LoginActivity.class);
                }
            });
            kaitongDialog.show();
        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object bean) {

    }

    @Override
    protected void permissionFail(int requestCode, Object bean) {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Download address of the newest version. It is kept in a field because the upgrade button's
     * listener reads it only when clicked, and so uses the value from the latest version reply.
     */
    private String apkurl;
    @Override
    protected void netSuccess(String url, String tag, BaseBean bean, String msg, Object bean2,
                              Map<String, Object> requestParams, Map<String,
            String> params, Map<String, String> headers) {
        super.netSuccess(url, tag, bean, msg, bean2, requestParams, params, headers);
        if (RequestAddress.URL_GETVERSION.equals(url)) {//获取版本
            GetVersionBean versionBean = (GetVersionBean) bean;
            // Only a statue of 0 with non-null data is acted on. An upgrade is offered only when
            // the server's vcode is strictly greater than the installed code: a vcode of 12
            // against 11 shows the dialog, while 11 against 11 does not.
            if (versionBean.getStatue() == 0 && versionBean.getData() != null) {
                //判断是否升级
                if (versionBean.getData().getVcode()
                        > ProjectApp.getInstance().getVersionCode()) {
                    apkurl = versionBean.getData().getDownloadurl();//缓存apk下载地址
                    if (null == versionDialog) {
                        //实例化dialog
                        versionDialog = new QuerenDialog(getCurrentContext(),
                                R.style.common_dialog_base);
                        versionDialog.getTv_confirm().setText("升级");
                    }
                    // For a forced upgrade, back presses and outside touches can't cancel the
                    // dialog, and the key listener returning true consumes every key event. The
                    // cancel button is hidden.
                    if (versionBean.getData().isIsfocuse()) {//强制升级
                        versionDialog.setCancelable(false);
                        versionDialog.setCanceledOnTouchOutside(false);
                        versionDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                return true;
                            }
                        });
                        //不能取消
                        versionDialog.getTv_cancle().setVisibility(View.GONE);
                        versionDialog.setCandiss(false);
                    }
                    //检测到新版本
                    versionDialog.getTv_title().setText("检测到新版本");
                    //实现监听器
                    versionDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
                        @Override
                        public void confirmListener(Object bean) {
                            // Starts the download from the cached apkurl with a notification
                            // titled with the app name.
                            new DownloadManager.Builder(getApplicationContext()).setUrl(apkurl).setNotify(true)
                                    .setTitle(StringUtil.getResourceString(R.string.app_name)).setMes("新版本下载中").starTask();
                        }

                        @Override
                        public void cancleListener(Object object) {
                            //暂不升级
                        }
                    });
                    //显示当前dialog
                    versionDialog.show();
                }
            }
        } else if (RequestAddress.URL_ISVIP.equals(url)) {//是Vip？
            // Only a statue of 0 with non-null data changes anything; otherwise the cached status
            // and the dialog state set in initData stay as they were.
            IsVipBean vipBean = (IsVipBean) bean;
            if (vipBean.getStatue()==0&&vipBean.getData()!=null){
                if (vipBean.getData().isIsvip()){
                    //缓存vip状态
                    UserUtil.setVipStatue(1,getCurrentContext());
                    //展示是vip
                    showKaitongDialog(true);
                } else {
                    //缓存vip状态
                    UserUtil.setVipStatue(0,getCurrentContext());
                    //展示不是vip
                    showKaitongDialog(false);
                }
            }
        }
    }

    @Override
    protected void netFail(String url, String tag, Exception e, Object bean,
                           Map<String, Object> requestParams, Map<String, String> params,
                           Map<String, String> headers) {
        super.netFail(url, tag, e, bean, requestParams, params, headers);
    }

    /**
     * Click handlers map layout containers to page numbers: ll_tiku is page 1 and ll_wode is page
     * 2, matching the order of frags.
     */
    @OnClick(R.id.ll_shouye)
    void shouye(){
        setPage(0);
    }

    @OnClick(R.id.ll_wode)
    void wode(){
        setPage(2);
    }

    @OnClick(R.id.ll_tiku)
    void tiku(){
        setPage(1);
    }

    /**
     * Runs on the main thread when a KaitongEvent arrives. It marks the user as VIP in the cache
     * and hides the expiry dialog without waiting for another VIP request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void kaitongEvent(KaitongEvent event) {
        //开通成功
        //缓存vip状态
        UserUtil.setVipStatue(1,getCurrentContext());
        //展示vip
        showKaitongDialog(true);
    }

    private final int REQUEST_PERMISSION_READ_WRITE = 100;
    private final int REQUEST_ALLPERMISSION_CODE = 102;

    /**
     * Back-to-exit window in milliseconds: 5 * 1000 = 5000.
     */
    private final int exitTime = 5 * 1000;
    private boolean isCanExit;
    /**
     * The first back press sets isCanExit, shows the exit prompt and schedules a task that clears
     * the flag after exitTime. A second press within those 5 seconds runs the default back
     * handling and then ProjectApp's exit; a later press just starts the window again.
     */
    @Override
    public void onBackPressed() {
        if (isCanExit) {
            super.onBackPressed();
            ProjectApp.getInstance().exit();
        } else {
            isCanExit = true;
            ToastUtil.showToast(this,StringUtil.getResourceString(R.string.app_exit_prompt));
            UIUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCanExit = false;
                }
            }, exitTime);
        }
    }
}
