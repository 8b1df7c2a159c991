/*
 * Runs the user profile screen: it shows the logged-in user's avatar, nickname and app version,
 * keeps two display settings in step with UserUtil storage, and sends taps to other screens or to
 * a logout confirmation. Views arrive through WdFragment_ViewBinding, so every view field can be
 * used only between binding and unbind. setData prepares the avatar options and fills the labels,
 * and lazyLoadData then loads the avatar with those options. Font size is stored as 16, 18 or 20
 * and shown as one of three labels.
 */
package com.quanoto.yysdbd.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gy.mbaselibrary.inters.OnItemClickListener;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.KaitongActivity;
import com.quanoto.yysdbd.activity.KefuActivity;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.NickNameEditActivity;
import com.quanoto.yysdbd.activity.SetActivity;
import com.quanoto.yysdbd.activity.YijianfankuiActivity;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.dialog.QuerenDialog;
import com.quanoto.yysdbd.dialog.ZihaoxuanzeDialog;
import com.quanoto.yysdbd.event.NickChangeEvent;
import com.quanoto.yysdbd.util.UserUtil;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的
public class WdFragment extends ProjectBaseFragment implements OnItemClickListener, View.OnClickListener {

    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_banben)
    TextView tv_banben;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.sw_sfchangliang)
    Switch sw_sfchangliang;
    @BindView(R.id.tv_zitidaxiao)
    TextView tv_zitidaxiao;

    /**
     * Built in setData and reused by lazyLoadData: circular crop, full disk caching, and the
     * default avatar image both while loading and on error.
     */
    private RequestOptions headOptions;

    /**
     * Both dialogs are created on first use and kept, so later taps reuse the same instance.
     */
    private ZihaoxuanzeDialog zihaoxuanzeDialog;
    private QuerenDialog tuichuquerenDialog;




    @Override
    public int setLayout() {
        return R.layout.fragment_wd;
    }

    @Override
    protected void mPause() {

    }

    @Override
    protected void mResume() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void lazyLoadData() {
        // headOptions is assigned in setData, so this load depends on setData having been called
        // earlier; the avatar URL comes from the user object held by ProjectApp.
        Glide.with(getCurrentContext()).load(ProjectApp.getInstance().getUserBean().getHeadimage()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(headOptions)
                .into(iv_head);
    }

    /**
     * Delivered on the main thread, so the text view can be updated directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void nickNameChange(NickChangeEvent nickChangeEvent) {
        //昵称发生变化
        tv_name.setText(StringUtil.getUIStr(nickChangeEvent.getNickname()));
    }

    @Override
    public void initViews(View layoutView, Bundle savedInstanceState) {
        // Sizes the top spacer to the status bar height so the page content starts below it.
        v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        
    }

    @Override
    public void setData(Bundle savedInstanceState) {
        headOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .circleCrop().error(R.mipmap.morentouxiang).placeholder(R.mipmap.morentouxiang);

        tv_name.setText(StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname()));
        // Prefixes the version name with V, so a version name of 1.2 shows as V1.2.
        tv_banben.setText("V" + StringUtil.getUIStr(ProjectApp.getInstance().getVersionName()));
        // If the switch listener were already attached, this call would write the same stored
        // value back.
        sw_sfchangliang.setChecked(UserUtil.getSfchangliang(getCurrentContext()));

        //获取之前的字号大小
        int zihao = UserUtil.getZuotizihao(getCurrentContext());
        // Only 16, 18 and 20 have labels; any other stored value leaves the layout's default text.
        // Example: a stored 18 shows 中号.
        if (zihao == 16) {
            tv_zitidaxiao.setText("标准");
        } else if (zihao == 18) {
            tv_zitidaxiao.setText("中号");
        } else if (zihao == 20) {
            tv_zitidaxiao.setText("大号");
        }
    }

    @Override
    public void setListeners() {
        sw_sfchangliang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once, so the stored value follows the switch without a
                // separate save step.
                UserUtil.setSfchangliang(isChecked, getCurrentContext());
            }
        });
    }

    @Override
    protected void permissionSuccess(int requestCode, Object object) {

    }

    @Override
    protected void permissionFail(int requestCode, Object object) {

    }

    @Override
    protected void otherLogin() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.success(url, finalurl, data, resultstr, tag, tagMap, params, headMap);

    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);

    }

    @Override
    public void itemClickListener(View view, Class clazz, int position, Object object) {

    }

    @OnClick(R.id.rl_zitidaxiao)
    void zihaodaxiao() {
        if (zihaoxuanzeDialog == null) {
            zihaoxuanzeDialog = new ZihaoxuanzeDialog(getCurrentContext(), R.style.bottom_dialog_base);
        }
        // A new listener replaces the old one on every open, which does no harm because each one
        // does the same thing.
        zihaoxuanzeDialog.setListener(new ZihaoxuanzeDialog.ControlListener() {
            @Override
            public void controlListener(int xuanze) {
                // Maps the dialog choice to a stored size: 0 gives 16, 1 gives 18 and 2 gives 20,
                // matching the labels read back in setData. Any other choice changes nothing.
                if (xuanze == 0) {
                    UserUtil.setZuotizihao(16, getCurrentContext());
                    tv_zitidaxiao.setText("标准");
                } else if (xuanze == 1) {
                    UserUtil.setZuotizihao(18, getCurrentContext());
                    tv_zitidaxiao.setText("中号");
                } else if (xuanze == 2) {
                    UserUtil.setZuotizihao(20, getCurrentContext());
                    tv_zitidaxiao.setText("大号");
                }
            }
        });
        zihaoxuanzeDialog.show();
    }

    /**
     * Each of these handlers opens one screen through goTo; the binding class calls them on taps.
     */
    @OnClick(R.id.rl_huiyuanchongzhi)
    void huiyuanchongzhi() {
        goTo(KaitongActivity.class);
    }

    @OnClick(R.id.rl_yijianfankui)
    void yijianfankui() {
        goTo(YijianfankuiActivity.class);
    }

    @OnClick(R.id.ib_set)
    void shezhi() {
        goTo(SetActivity.class);
    }

    @OnClick(R.id.ll_nickedit)
    void nickEdit() {
        goTo(NickNameEditActivity.class);
    }

    @OnClick(R.id.rl_kefu)
    void kefu() {
        goTo(KefuActivity.class);
    }

    @OnClick(R.id.tv_tuichudenglu)
    void tuichu() {
        if (tuichuquerenDialog == null) {
            tuichuquerenDialog = new QuerenDialog(getCurrentContext(), R.style.common_dialog_base);
        }
        // Title and listener are set again on each tap because the dialog instance is reused.
        tuichuquerenDialog.setTitle("是否确认退出登录");
        tuichuquerenDialog.show();
        tuichuquerenDialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object tag) {
                // The login screen is started before the session is cleared and before
                // destoryOther is called with LoginActivity's class.
                goTo(LoginActivity.class);
                ProjectApp.getInstance().loginOut();
                ProjectApp.getInstance().destoryOther(LoginActivity.class);
            }

            @Override
            public void cancleListener(Object tag) {

            }
        });
    }

}
