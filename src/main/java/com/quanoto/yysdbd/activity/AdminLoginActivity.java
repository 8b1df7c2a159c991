/*
 * Login screen with a username and password form. A login click checks the trimmed input, shows a
 * progress dialog and sends the request through LoginRequest. The success and fail callbacks for
 * URL_LOGIN close that dialog. A response with statue 0 stores the returned user in ProjectApp,
 * opens MainActivity and calls destoryOther with it.
 */
package com.quanoto.yysdbd.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LoginBean;
import com.quanoto.yysdbd.net.request.LoginRequest;

import java.util.Map;

public class AdminLoginActivity extends ProjectBaseActivity{

    @BindView(R.id.tv_middle)
    TextView tv_middle;
    @BindView(R.id.v_bar)
    View v_bar;

    @BindView(R.id.et_username)
    EditText et_admin;
    @BindView(R.id.et_password)
    EditText et_passwrod;


    private LoginRequest loginRequest;

    @Override
    protected int setContentView() {
        return R.layout.activity_admin_login;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void intScreen() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//版本大于等于21  透明状态栏
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initView() {
        tv_middle.setText("登录");
        // The status-bar spacer is sized only on API 21+, matching the translucent status bar set
        // in intScreen, so the title bar sits below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loginRequest=new LoginRequest(getCurrentContext(),this);
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
    }
    //登录
    @OnClick(R.id.bt_login)
    void login(){
        String name=et_admin.getText().toString().trim();
        String password=et_passwrod.getText().toString().trim();
        // An empty name or password only shows a toast; no request is sent and no dialog appears.
        if(StringUtil.isEmpty(name)||StringUtil.isEmpty(password)){
            ToastUtil.showToast(getCurrentContext(),"请输入账号密码");
        }else{
            showNetDialog();
            // Passes the fixed first argument 2 and three nulls ahead of the trimmed name and
            // password.
            loginRequest.login(2,null,null,null,name,password);
        }
    }

    @Override
    protected void permissionSuccess(int requestCode, Object tag) {

    }

    @Override
    protected void permissionFail(int requestCode, Object tag) {

    }

    @Override
    public <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.success(url, finalurl, data, resultstr, tag, tagMap, params, headMap);
        // Only the login URL is handled here, and the dialog is hidden before the response is
        // inspected.
        if(RequestAddress.URL_LOGIN.equals(url)){
            hideNetDialog();
            LoginBean loginBean= (LoginBean) data;
            // Statue 0 is the only success case: the user is saved before navigation, and
            // destoryOther is then called with MainActivity. The server message is shown as a
            // toast whatever the status.
            if(loginBean.getStatue()==0){
                ProjectApp.getInstance().setUser(loginBean.getData());
                goToAndFinish(MainActivity.class);
                ProjectApp.getInstance().destoryOther(MainActivity.class);
            }
            ToastUtil.showToast(getCurrentContext(),loginBean.getMessage());
        }
    }

    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);
        // A failed login only hides the dialog here, after the base fail handler has run.
        if(RequestAddress.URL_LOGIN.equals(url)){
            hideNetDialog();
        }
    }
}
