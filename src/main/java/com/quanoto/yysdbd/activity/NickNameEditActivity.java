/*
 * Lets the user edit their nickname and saves it to the server. initData fills the field from the
 * cached user, and queding checks the input, shows a progress dialog and posts the request.
 * netSuccess and netFail pick out that request by URL and close the dialog. On success netSuccess
 * also updates the cached user, announces the change with a NickChangeEvent and closes the screen.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.net.BaseParams;
import com.gy.mbaselibrary.net.NetType;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.event.NickChangeEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.NicknameEditBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NickNameEditActivity extends ProjectBaseActivity {
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_middle)
    TextView tv_middle;

    @Override
    protected int setContentView() {
        return R.layout.activity_nickname_edit;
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
        // The v_bar spacer is sized to the status bar height so the title bar sits below the
        // translucent status bar. The light-status-bar flag switches the status bar icons to a
        // dark style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//设置状态栏高度
            ViewGroup.LayoutParams lp = v_bar.getLayoutParams();
            lp.height = ScreenUtil.getStatusBarHeight(getCurrentContext());
            //设置顶部亮色主题
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
        tv_middle.setText("修改昵称");
        //显示昵称
        et_name.setText(
                StringUtil.getUIStr(ProjectApp.getInstance().getUserBean().getNickname())
        );
    }

    @OnClick({R.id.tv_right})
    void queding() {
        // Input is trimmed first, so a name of only spaces counts as empty and is rejected with a
        // toast before any request is made.
        String newNickname=et_name.getText().toString().trim();
        if (StringUtil.isEmpty(newNickname)){
            ToastUtil.showToast(getCurrentContext(),"请输入正确的昵称");
            return;
        }
        //更新昵称
        showNetDialog();
        // The progress dialog shown above is closed in netSuccess or netFail under URL_NICKEDIT,
        // whichever answers.
        startNet(new BaseParams()
                        .addParams("userid", ProjectApp.getInstance().getUserBean().getUserid())
                        .addParams("token",ProjectApp.getInstance().getUserBean().getToken())
                        .addParams("nickname",newNickname)
                        .createParams()
                ,NetType.POST,RequestAddress.URL_NICKEDIT,NicknameEditBean.class);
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

    @Override
    protected void netSuccess(String url, String finalurl, BaseBean bean, String resultstr, Object tag,
                              Map<String, Object> tagMap, Map<String, String> params,
                              Map<String, String> headMap) {
        super.netSuccess(url, finalurl, bean, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_NICKEDIT.equals(url)){//修改昵称
            hideNetDialog();
            NicknameEditBean nicknameBean = (NicknameEditBean) bean;
            // A statue of 0 means the name was saved: the local UserBean is updated and stored
            // back through setUser so other screens read the new name. Any other value keeps the
            // screen open and shows the server's message.
            if (nicknameBean.getStatue()==0){
                //修改本地缓存昵称
                UserBean user = ProjectApp.getInstance().getUserBean();
                user.setNickname(StringUtil.getUIStr(nicknameBean.getData().getNickname()));
                ProjectApp.getInstance().setUser(user);
                //通知个人页面昵称更新
                EventBus.getDefault().post(new NickChangeEvent(nicknameBean.getData().getNickname()));
                finish();
            } else {
                ToastUtil.showToast(getCurrentContext(),StringUtil.getUIStr(nicknameBean.getMessage()));
            }
        }
    }

    @Override
    protected void netFail(String url, String finalurl, Exception e, Object tag,
                           Map<String, Object> tagMap, Map<String, String> params,
                           Map<String, String> headMap) {
        super.netFail(url, finalurl, e, tag, tagMap, params, headMap);
        // Closing the dialog on failure keeps the progress indicator from staying up after a
        // failed request. The screen stays open so the user can try again.
        if (RequestAddress.URL_NICKEDIT.equals(url)){//修改昵称
            hideNetDialog();
        }
    }

    @OnClick({R.id.ib_back})
    void back() {
        finish();
    }
}
