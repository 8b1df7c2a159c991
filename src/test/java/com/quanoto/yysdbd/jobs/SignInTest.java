/*
 * Drives the sign-in screens end to end under Robolectric on top of AppHarness: the first-run
 * consent dialog and splash countdown, the agreement documents, SMS-code login, the hidden admin
 * login and WeChat login. Each test starts an activity and acts on its views. It then checks the
 * next activity started, toasts, dialogs and the app's login state. Where a server is involved, it
 * compares against the smsCodes and users records the harness server keeps. The WeChat tests build
 * the response bundle with authResp. When the response should be accepted, they add the extras
 * from fromWeChat before starting WXEntryActivity.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.AdminLoginActivity;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.SplashActivity;
import com.quanoto.yysdbd.activity.XieyiActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.dialog.XieyiYinsiDialog;
import com.quanoto.yysdbd.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import kdgk.KdgkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AppHarness {

    @Test
    public void firstRunConsentThenCountdownToLoginOrATapToMain() throws Exception {
        // The first start shows XieyiYinsiDialog. Its two links each open XieyiActivity with a
        // different xieyileixing extra, 1 and then 0, and refusing finishes the splash.
        SplashActivity splash = start(SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof XieyiYinsiDialog && consent.isShowing());
        consent.findViewById(R.id.tv_fuwuxieyi).performClick();
        assertEquals(1, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));
        consent.findViewById(R.id.tv_yinsizhengce).performClick();
        assertEquals(0, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));
        consent.findViewById(R.id.tv_no).performClick();
        assertTrue(splash.isFinishing());

        // A second start shows the dialog again because nothing was accepted. Accepting closes it
        // and sets the tv_daojishi text to 3秒, which reads 2秒 one simulated second later with no
        // activity started yet.
        splash = start(SplashActivity.class);
        consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_yes).performClick();
        assertFalse(consent.isShowing());
        assertEquals("3秒", text(splash, R.id.tv_daojishi));
        idle(1000);
        assertEquals("2秒", text(splash, R.id.tv_daojishi));
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Once the countdown has run out, the splash hands over to LoginActivity and finishes.
        follow(LoginActivity.class);
        assertTrue(splash.isFinishing());

        // With a user signed in, a new splash adds no dialog, since the shown-dialog count is
        // unchanged. Tapping tv_daojishi skips straight to MainActivity.
        signIn("splash-saved-user");
        int dialogs = ShadowDialog.getShownDialogs().size();
        splash = start(SplashActivity.class);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        click(splash, R.id.tv_daojishi);
        started(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void eachDocumentShowsItsTitleAndText() {
        // Titles are indexed by the xieyileixing value, so values 0 to 4 each open one document.
        // The test waits until the web view has loaded data, then checks the title bar and that
        // the HTML begins with the title as an h3 heading.
        String[] titles = {"隐私政策", "用户协议", "会员服务协议", "个人信息收集清单", "第三方信息共享清单"};
        for (int leixing = 0; leixing < titles.length; leixing++) {
            Bundle extras = new Bundle();
            extras.putInt("xieyileixing", leixing);
            XieyiActivity xieyi = start(XieyiActivity.class, extras);
            WebView web = xieyi.findViewById(R.id.wb_data);
            until(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            assertEquals(titles[leixing], text(xieyi, R.id.tv_middle));
            assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>" + titles[leixing] + "</h3>"));
        }
    }

    @Test
    public void smsCodeLoginReachesMainWithTheHomeData() {
        // The agreement box is ticked before sending. Sending stores a code for the number in the
        // harness server, then the button disables and counts down from 60秒, one step per
        // simulated second.
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.cb_xieyi).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        click(login, R.id.tv_sendcode);
        until(() -> server.smsCodes.containsKey("13800000001"));
        TextView sendcode = login.findViewById(R.id.tv_sendcode);
        until(() -> !sendcode.isEnabled());
        assertEquals("60秒", sendcode.getText().toString());
        idle(1000);
        assertEquals("59秒", sendcode.getText().toString());
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCodes.get("13800000001"));
        // The code typed is the one the server stored for this number, so the login succeeds. The
        // signed-in user's record on the server carries the same phone.
        click(login, R.id.tv_login);
        MainActivity main = follow(MainActivity.class);
        assertTrue(ProjectApp.getInstance().isLogin());
        assertEquals("13800000001", server.users.get(ProjectApp.getInstance().getUserBean().getUserid()).phone);
        // The home count reads 0 until the home data is filled in, so the test waits for a change
        // before expecting 25.
        until(() -> !text(main, R.id.tv_timucount).equals("0"));
        assertEquals("25", text(main, R.id.tv_timucount));
    }

    @Test
    public void smsLoginMistakesGiveTheScreensOrTheServersMessage() {
        // Mistakes are made one at a time, each answered by its own toast: consent unticked, then
        // a ten-digit number, then an eleven-digit number starting with 2. The send button stays
        // enabled after them.
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        click(login, R.id.tv_sendcode);
        toast("请同意言语速对宝典隐私协议和用户协议");
        login.findViewById(R.id.cb_xieyi).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("1380000000");
        click(login, R.id.tv_sendcode);
        toast("请输入正确的手机号");
        ((EditText) login.findViewById(R.id.et_phone)).setText("23800000000");
        // Toasts are reset before each step whose message is checked, so an earlier toast cannot
        // satisfy the next check.
        ShadowToast.reset();
        click(login, R.id.tv_sendcode);
        toast("手机号格式错误");
        assertTrue(((TextView) login.findViewById(R.id.tv_sendcode)).isEnabled());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_code)).setText("0000000");
        ShadowToast.reset();
        // A wrong seven-digit code yields the 验证码错误 toast, leaves nobody logged in and leaves the
        // latest dialog closed.
        click(login, R.id.tv_login);
        toast("验证码错误");
        assertFalse(ProjectApp.getInstance().isLogin());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void fiveQuickTapsOnTheTitleOpenTheAdminLogin() {
        LoginActivity login = start(LoginActivity.class);
        // a device has been up for longer than the 10-second window (the empty slots hold uptime 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Five taps 2600 ms apart span 4 × 2600 = 10400 ms from first to fifth, so no activity
        // starts. Five taps with no time between them then open AdminLoginActivity.
        for (int i = 0; i < 5; i++) {
            click(login, R.id.tv_name);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        }
        assertNull(shadowOf(app()).getNextStartedActivity());
        for (int i = 0; i < 5; i++) {
            click(login, R.id.tv_name);
        }
        AdminLoginActivity admin = follow(AdminLoginActivity.class);
        // Empty fields give one toast and a wrong password another. The right pair logs in with
        // the 管理员 nickname, opens MainActivity and finishes both the login and admin screens.
        click(admin, R.id.bt_login);
        toast("请输入账号密码");
        ((EditText) admin.findViewById(R.id.et_username)).setText("admin");
        ((EditText) admin.findViewById(R.id.et_password)).setText("admin12");
        ShadowToast.reset();
        click(admin, R.id.bt_login);
        toast("用户名或密码错误");
        ((EditText) admin.findViewById(R.id.et_password)).setText("admin123");
        ShadowToast.reset();
        click(admin, R.id.bt_login);
        follow(MainActivity.class);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("管理员", ProjectApp.getInstance().getUserBean().getNickname());
        assertTrue(login.isFinishing() && admin.isFinishing());
    }

    @Test
    public void weChatsAnswerLogsInWithItsCode() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.cb_xieyi).performClick();
        // Tapping the WeChat row with consent given shows a busy dialog. The answer then arrives
        // as WXEntryActivity started with the response plus the fromWeChat extras, and the entry
        // activity finishes itself.
        click(login, R.id.rl_wxlogin);
        Dialog busy = ShadowDialog.getLatestDialog();
        assertTrue(busy.isShowing());
        WXEntryActivity entry = start(WXEntryActivity.class, fromWeChat(authResp(0, "wx-signin-code")));
        assertTrue(entry.isFinishing());
        follow(MainActivity.class);
        // The harness server holds an account whose openid is the code sent in the response. The
        // token kept in the app's UserBean is that account's token.
        UserBean user = ProjectApp.getInstance().getUserBean();
        KdgkServer.User account = server.users.get(user.getUserid());
        assertEquals("wx-signin-code", account.openid);
        assertEquals(account.token, user.getToken());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aRefusedOrForeignWeChatAnswerLogsNobodyIn() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.cb_xieyi).performClick();
        click(login, R.id.rl_wxlogin);
        Dialog busy = ShadowDialog.getLatestDialog();
        // A response bundle without the fromWeChat extras finishes the entry activity but leaves
        // the busy dialog up, so it is not handled as an answer.
        assertTrue(start(WXEntryActivity.class, authResp(0, "wx-forged")).isFinishing());
        assertTrue(busy.isShowing());
        // A denied response that does carry the extras is handled: a failure toast and the busy
        // dialog closed. No activity has started even 500 ms later, and the login screen stays
        // open with nobody signed in.
        start(WXEntryActivity.class, fromWeChat(authResp(BaseResp.ErrCode.ERR_AUTH_DENIED, null)));
        toast("登录失败");
        assertFalse(busy.isShowing());
        idle(500);
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(ProjectApp.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }

    /**
     * Packs a SendAuth.Resp into a Bundle through the SDK's own toBundle, so the keys are the ones
     * the SDK reads back. code may be null, as in the denial test, and state is a fixed value.
     */
    private static Bundle authResp(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        return bundle;
    }

    /** The extras with which WeChat hands a response back to the app, signed as the SDK checks them. */
    private static Bundle fromWeChat(Bundle resp) {
        // The content, version and package set here go into the extras and are also passed to the
        // checksum call, so any change must be made in both places.
        String content = "weixin://sendresp?appid=" + ProjectApp.WXAPPID;
        int sdkVersion = 0x26080000;
        resp.putString("wx_token_key", "com.tencent.mm.openapi.token");
        resp.putString("_mmessage_content", content);
        resp.putInt("_mmessage_sdkVersion", sdkVersion);
        resp.putString("_mmessage_appPackage", "com.tencent.mm");
        resp.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
        return resp;
    }
}
