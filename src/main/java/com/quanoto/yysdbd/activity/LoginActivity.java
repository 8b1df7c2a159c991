/*
 * Runs the login screen, which offers SMS-code login, WeChat login and a hidden entry to an admin
 * login, all blocked until the agreement checkbox is ticked. SMS login takes two steps: sendCode
 * asks for a code, then login submits the phone and code. WeChat login starts an SDK auth request
 * and continues when a WxLoginEvent arrives on the main thread. Every network reply comes back
 * through success or fail, which pick the request by its URL flag. A successful login stores the
 * user on ProjectApp and moves on to MainActivity.
 */
package com.quanoto.yysdbd.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gy.mbaselibrary.net.BaseBean;
import com.gy.mbaselibrary.utils.IMSCodec;
import com.gy.mbaselibrary.utils.ScreenUtil;
import com.gy.mbaselibrary.utils.StringUtil;
import com.gy.mbaselibrary.utils.TimeUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.base.ProjectBaseActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.event.WxLoginEvent;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LoginBean;
import com.quanoto.yysdbd.net.request.LoginRequest;
import com.quanoto.yysdbd.net.request.SendSmsRequest;
import com.quanoto.yysdbd.net.request.SmsLoginRequest;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing TimeMesListener lets the same instance receive the resend countdown ticks that
 * sendCode's success branch starts.
 */
public class LoginActivity extends ProjectBaseActivity implements TimeUtil.TimeMesListener {
    /**
     * Mirrors cb_xieyi and is only set by the checkbox listener. It starts false, so login,
     * sendCode and wxlogin all refuse to run until the box is ticked. The agreement links are not
     * gated.
     */
    private boolean tongyiyinsi = false;
    @BindView(R.id.v_bar)
    View v_bar;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_sendcode)
    TextView tv_sendcode;
    @BindView(R.id.cb_xieyi)
    CheckBox cb_xieyi;
    /**
     * Stops repeated taps from opening AdminLoginActivity more than once; onResume clears it
     * again.
     */
    private boolean isadmin;
    TimeUtil timeUtil;


    final int COUNTS = 5; //点击次数
    final long DURATION = 10000; //规定有效时间
    /**
     * Sliding window of the last COUNTS tap times on tv_name, oldest first; unused slots hold 0.
     */
    long[] mHits = new long[COUNTS];//记录每次点击屏幕的时间，数据长度为规定的点击次数

    /**
     * Checks run in order: agreement, empty phone, length exactly 11, then empty code. The reply
     * is handled in success under the smsloginnew flag.
     */
    @OnClick(R.id.tv_login)
    void login() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意言语速对宝典隐私协议和用户协议");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showToast(getCurrentContext(), "请输入正确的手机号");
            return;
        }
        String code = et_code.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtil.showToast(getCurrentContext(), "请输入验证码");
            return;
        }
        showNetDialog();
        new SmsLoginRequest(getCurrentContext(), this).smslogin(phone,code);
    }
    /**
     * Request code that onActivityResult uses to recognise the admin login result.
     */
    private final int REQUEST_ADMINLOGIN = 100;

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting on every resume lets the hidden tap sequence open the admin screen again after
        // the user returns from it.
        isadmin = false;
    }

    @OnClick(R.id.tv_name)
    void testlogin() {
        // Shifting left drops the oldest tap time and frees the last slot for the newest one.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//src 源数组 srcPos从源数组复制数据的起始位置，目的地数组 从目标数组中的起始位置  length 要复制的数组元素的长度(左移)
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();  //现在开机到现在的时间
        // The admin screen opens when the newest and oldest of five taps are at most DURATION
        // apart. For example, taps at uptimes 1000, 3000, 5000, 7000 and 9000 ms give 9000 − 1000
        // = 8000 ≤ 10000, so it opens.
        if (mHits[mHits.length - 1] - mHits[0] <= DURATION && !isadmin) {
            isadmin = true;
            goTo(AdminLoginActivity.class, REQUEST_ADMINLOGIN);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The admin screen hands the logged-in user back as the Serializable extra "user", which
        // is then stored like a normal login.
        if (resultCode == RESULT_OK && data != null && requestCode == REQUEST_ADMINLOGIN) {
            UserBean userBean = (UserBean) data.getSerializableExtra("user");
            ProjectApp.getInstance().setUser(userBean);
            goToAndFinish(MainActivity.class);
        }
        // For request code 11101, a non-OK result with data only closes the progress dialog.
        if (requestCode == 11101 && data != null) {
            if (resultCode != RESULT_OK) {
                hideNetDialog();
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ib_close)
    void exit() {
        finish();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void intScreen() {
        // A translucent status bar lets the layout draw under it, so v_bar is sized in initView to
        // fill that space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            changeStatusBarTextImgColor(true);
        }
    }

    @Override
    protected void initTitle() {

    }


    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            v_bar.getLayoutParams().height = ScreenUtil.getStatusBarHeight(getCurrentContext());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created before any click can reach sendCode, because success uses it to start the
        // countdown.
        timeUtil = new TimeUtil();
    }

    @Override
    protected void initListener() {
        cb_xieyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tongyiyinsi = isChecked;
            }
        });
    }


    @Override
    protected void permissionFail(int requestCode, Object data) {

    }

    @Override
    protected void permissionSuccess(int requestCode, Object data) {

    }

    /**
     * A non-empty code is sent through LoginRequest, and its reply lands in success under the
     * user/login flag. An empty code closes the dialog that wxlogin opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLogin(WxLoginEvent loginEvent) {
        if (!StringUtil.isEmpty(loginEvent.getCode())) {
            LoginRequest loginRequest = new LoginRequest(getCurrentContext(), this);
            loginRequest.login(0, null, null, loginEvent.getCode(), null, null);
        } else {
            hideNetDialog();
        }

    }

    @OnClick(R.id.rl_wxlogin)
    void wxlogin() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意言语速对宝典隐私协议和用户协议");
            return;
        }
        // The dialog stays open until the WeChat event or the login reply closes it.
        showNetDialog(null, true);
        IWXAPI api = WXAPIFactory.createWXAPI(getCurrentContext(), ProjectApp.WXAPPID, true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);

    }


    @OnClick(R.id.tv_yinsixieyi)
    void yinsixieyi() {
        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing", 0);
        goTo(XieyiActivity.class, bundle);
    }

    @OnClick(R.id.tv_yonghuxieyi)
    void yonghuxieyi() {
        Bundle bundle = new Bundle();
        bundle.putInt("xieyileixing", 1);
        goTo(XieyiActivity.class, bundle);
    }

    @OnClick(R.id.tv_sendcode)
    void sendCode() {
        if (!tongyiyinsi) {
            ToastUtil.showToast(getCurrentContext(), "请同意言语速对宝典隐私协议和用户协议");
            return;
        }
        String phone = et_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtil.showToast(getCurrentContext(), "请输入手机号");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.showToast(getCurrentContext(), "请输入正确的手机号");
            return;
        }
        String phones = IMSCodec.encrypt(phone, "YOUR_PHONE_KEY");
        // URL-encode the characters the cipher output may contain
        if (phones.contains("%")) {
            // Percent is replaced first. Otherwise the % in the later %2B and %20 would be escaped
            // again; for example "a+b" becomes "a%2Bb", not "a%252Bb".
            phones = phones.replace("%", "%25");
        }
        if (phones.contains("+")) {
            phones = phones.replace("+", "%2B");
        }
        if (phones.contains(" ")) {
            phones = phones.replace(" ", "%20");
        }
        showNetDialog();
        SendSmsRequest sendSmsRequest = new SendSmsRequest(getCurrentContext(), this);
        sendSmsRequest.sendSms(phones);
    }

    /**
     * Requests are matched by exact URL string, so any other flag falls through with only the
     * superclass handling. A statue of 0 is treated as success throughout.
     */
    @Override
    public <T> void success(String url, String finalurl, T data, String resultstr, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.success(url, finalurl, data, resultstr, tag, tagMap, params, headMap);
        if (RequestAddress.URL_LOGIN.equals(url)) {
            hideNetDialog();
            LoginBean loginBean = (LoginBean) data;
            if (loginBean.getStatue() == 0) {
                ProjectApp.getInstance().setUser(loginBean.getData());
                goToAndFinish(MainActivity.class);
            } else {
                ToastUtil.showToast(getCurrentContext(), loginBean.getMessage());
            }

        } else if (RequestAddress.URL_SENDSMS.equals(url)) {
            hideNetDialog();
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getStatue() == 0) {
                ToastUtil.showToast(getCurrentContext(), baseBean.getMessage());
                // On success a countdown starts with a step of 1000 ms and a total of 60000 ms.
                // Its callbacks disable tv_sendcode until it ends.
                timeUtil.excuse(1000, 1000 * 60, this);
            } else {
                ToastUtil.showToast(getCurrentContext(), baseBean.getMessage());
            }
        } else if (RequestAddress.URL_SMSLOGIN.equals(url)) {
            // On success the dialog is not hidden here because the activity finishes. It is hidden
            // only on failure, before the server message is shown.
            LoginBean loginBean = (LoginBean) data;
            if (loginBean.getStatue() == 0) {
                ProjectApp.getInstance().setUser(loginBean.getData());
                goToAndFinish(MainActivity.class);
                ProjectApp.getInstance().destoryOther(MainActivity.class);
            } else {
                hideNetDialog();
                ToastUtil.showToast(getCurrentContext(), loginBean.getMessage());
            }
        }
    }

    /**
     * Failures only close the progress dialog; no message is shown here.
     */
    @Override
    public void fail(String url, String finalurl, Exception e, Object tag, Map<String, Object> tagMap, Map<String, String> params, Map<String, String> headMap) {
        super.fail(url, finalurl, e, tag, tagMap, params, headMap);
        if (RequestAddress.URL_LOGIN.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_SENDSMS.equals(url)) {
            hideNetDialog();
        } else if (RequestAddress.URL_SMSLOGIN.equals(url)) {
            hideNetDialog();
        }
    }

    @Override
    public void timeMesListener(long totalTime, long leftTime, long passTime) {
        // Integer division turns milliseconds into whole seconds; for example 45500 shows as
        // "45秒".
        tv_sendcode.setText(leftTime / 1000 + "秒");
    }

    @Override
    public void timeStartListener(long totalTime) {
        // With a total of 60000 this shows "60秒", and disabling the view blocks new send requests
        // during the countdown.
        tv_sendcode.setText(totalTime / 1000 + "秒");
        tv_sendcode.setEnabled(false);
    }

    @Override
    public void timeFinishListener() {
        // Restores the original label and re-enables sending once the countdown ends.
        tv_sendcode.setText("发送验证码");
        tv_sendcode.setEnabled(true);
    }
}
