/*
 * Runs the membership flow of the app under Robolectric against the harness's `server`. Each test
 * signs a user in and opens the app from its splash screen. It then checks the expiry dialog, the
 * purchase screen and the hand-off of an order to the WeChat SDK, as well as pay results,
 * activation codes and version-upgrade prompts. Helpers find shown dialogs by their tv_title text,
 * read the purchase screen's total and price rows, and swap the screen's IWXAPI field for a
 * recording proxy. Users, orders and the version all live on the shared server object, so the
 * version test puts the version back in a finally block.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.download.DownloadManager;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.KaitongActivity;
import com.quanoto.yysdbd.activity.KefuActivity;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.SplashActivity;
import com.quanoto.yysdbd.activity.XieyiActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.event.KaitongEvent;
import com.quanoto.yysdbd.util.UserUtil;
import com.quanoto.yysdbd.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import kdgk.KdgkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MembershipTest extends AppHarness {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000; the long literal keeps the
     * product in long arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @Test
    public void theGateStopsAnUnpaidUserAndLeadsToPurchaseOrLogin() throws Exception {
        // A newly signed-in user has no paid period here, so the main screen raises the 使用已到期
        // dialog and the stored vip status is 0.
        signIn("membership-gate");
        MainActivity main = mainFromStart();
        Dialog gate = shown("使用已到期");
        assertEquals(0, UserUtil.getVipStatue(main));
        // Confirm opens the purchase screen but leaves the dialog up; only the cancel button
        // leaves, going to login and finishing the main screen.
        gate.findViewById(R.id.tv_confirm).performClick();
        started(KaitongActivity.class);
        assertTrue(gate.isShowing());
        gate.findViewById(R.id.tv_cancle).performClick();
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void aKaitongEventHidesTheGateUntilTheServerSaysOtherwiseAndAPaidAnswerHidesIt() throws Exception {
        UserBean user = signIn("membership-gate-paid");
        MainActivity first = mainFromStart();
        Dialog gate = shown("使用已到期");
        // Posting the event with no server change hides the dialog and sets the local status to 1;
        // the next start asks the server again and the status drops back to 0.
        EventBus.getDefault().post(new KaitongEvent());
        assertFalse(gate.isShowing());
        assertEquals(1, UserUtil.getVipStatue(first));

        MainActivity second = mainFromStart();
        shown("使用已到期");
        assertEquals(0, UserUtil.getVipStatue(second));

        // Moving the end time 30 days ahead on the server lets the next start learn of the paid
        // period from its reply.
        server.users.get(user.getUserid()).vipendtime = System.currentTimeMillis() + 30 * DAY;
        MainActivity paid = mainFromStart();
        // The dialog may already be raised from the local status before the server answers, so it
        // is looked up without waiting for it to show.
        Dialog cached = titled("使用已到期");
        until(() -> UserUtil.getVipStatue(paid) == 1);
        assertFalse(cached.isShowing());
    }

    @Test
    public void purchaseShowsThePricesAndHandsTheOrderToWechat() throws Exception {
        UserBean user = signIn("membership-buy");
        mainFromStart();
        shown("使用已到期").findViewById(R.id.tv_confirm).performClick();
        KaitongActivity kaitong = follow(KaitongActivity.class);
        // The bottom total reads ￥0 until the price list arrives, so the checks below wait for it
        // to change.
        until(() -> !"￥0".equals(total(kaitong)));
        assertEquals(user.getNickname(), text(kaitong, R.id.tv_nickname));
        assertTrue(((android.widget.ImageView) kaitong.findViewById(R.id.iv_head)).getDrawable() != null);
        // Row 1 is selected by default (￥68.0); tapping row 0 selects it instead, giving ￥30.0 and
        // moving the rl_xuanze mark from row 1 to row 0.
        assertEquals("￥68.0", total(kaitong));
        until(() -> !text(kaitong, R.id.tv_daoririqi).isEmpty());
        assertEquals("非会员", text(kaitong, R.id.tv_daoririqi));
        assertEquals(View.VISIBLE, row(kaitong, 1).findViewById(R.id.rl_xuanze).getVisibility());
        row(kaitong, 0).performClick();
        // Runs the work that the click posted, so the total and row views are updated before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("￥30.0", total(kaitong));
        assertEquals(View.VISIBLE, row(kaitong, 0).findViewById(R.id.rl_xuanze).getVisibility());
        assertEquals(View.GONE, row(kaitong, 1).findViewById(R.id.rl_xuanze).getVisibility());

        // The proxy must be in place before confirm is clicked, because it replaces the field the
        // screen uses to send the request.
        List<PayReq> sent = recordPayRequests(kaitong);
        click(kaitong, R.id.rl_confirm);
        until(() -> !sent.isEmpty());
        // The order for row 0 carries priceid "1"; the request sent to the SDK must carry that
        // order's prepay id, sign and nonce unchanged.
        KdgkServer.Order order = orderOf(user);
        assertEquals("1", order.priceid);
        PayReq req = sent.get(0);
        assertEquals(order.prepayId, req.prepayId);
        assertEquals(order.sign, req.sign);
        assertEquals(order.nonceStr, req.nonceStr);
        assertEquals("Sign=WXPay", req.packageValue);

        // errCode 0 gives the success toast, closes the purchase screen and hides the dialog. The
        // server's end time stays 0, so this path does not write a new end time to the server.
        start(WXPayEntryActivity.class, payAnswer(0, req));
        toast("支付成功");
        assertTrue(kaitong.isFinishing());
        assertFalse(titled("使用已到期").isShowing());
        assertEquals(0, server.users.get(user.getUserid()).vipendtime);
    }

    @Test
    public void theMeTabShowsDaysLeftAndACancelledOrFailedPaymentKeepsThePurchaseOpen() throws Exception {
        UserBean user = signIn("membership-buy-paid");
        // Ten and a half days ahead; the half day keeps the shown count at 10 while time passes
        // during the test.
        server.users.get(user.getUserid()).vipendtime = System.currentTimeMillis() + 10 * DAY + DAY / 2;
        MainActivity main = mainFromStart();
        click(main, R.id.ll_wode);
        click(main, R.id.rl_huiyuanchongzhi);
        KaitongActivity kaitong = follow(KaitongActivity.class);
        until(() -> !text(kaitong, R.id.tv_daoririqi).isEmpty() && !"￥0".equals(total(kaitong)));
        assertEquals("会员剩余10天", text(kaitong, R.id.tv_daoririqi));

        List<PayReq> sent = recordPayRequests(kaitong);
        click(kaitong, R.id.rl_confirm);
        until(() -> !sent.isEmpty());
        // Row 1 stays selected by default, so this order carries priceid "2".
        assertEquals("2", orderOf(user).priceid);
        // errCode -2 yields the cancel toast and -1 the failure toast; neither closes the purchase
        // screen.
        start(WXPayEntryActivity.class, payAnswer(-2, sent.get(0)));
        toast("支付取消");
        start(WXPayEntryActivity.class, payAnswer(-1, sent.get(0)));
        toast("支付失败");
        assertFalse(kaitong.isFinishing());
    }

    @Test
    public void purchaseCopiesTheIdAndOpensServiceAndTheMembershipAgreement() throws Exception {
        UserBean user = signIn("membership-links");
        mainFromStart();
        shown("使用已到期").findViewById(R.id.tv_confirm).performClick();
        KaitongActivity kaitong = follow(KaitongActivity.class);
        click(kaitong, R.id.tv_fuzhiyonghuid);
        toast("复制成功");
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        // The copy button puts the signed-in user's id on the clipboard as its first item.
        assertEquals(user.getUserid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(kaitong, R.id.ib_kefu);
        started(KefuActivity.class);
        click(kaitong, R.id.tv_huiyuanfuwuxieyi);
        XieyiActivity xieyi = follow(XieyiActivity.class);
        until(() -> "会员服务协议".equals(text(xieyi, R.id.tv_middle)));
    }

    @Test
    public void anActivationCodeIsSentAndTheServersRefusalShown() throws Exception {
        signIn("membership-code");
        mainFromStart();
        shown("使用已到期").findViewById(R.id.tv_confirm).performClick();
        KaitongActivity kaitong = follow(KaitongActivity.class);
        click(kaitong, R.id.tv_jihuamo);
        // The input dialog is the newest dialog the click raised.
        Dialog input = ShadowDialog.getLatestDialog();
        // Sending with an empty field only shows a prompt and leaves the dialog open.
        input.findViewById(R.id.tv_fasong).performClick();
        toast("请输入内容");
        assertTrue(input.isShowing());
        // Clears the prompt so the next toast check can only match the server's answer.
        ShadowToast.reset();
        ((EditText) input.findViewById(R.id.et_xiaoxi)).setText(" KDGK-2024-0001 ");
        // With text present the dialog closes at once, and the server's refusal arrives later as a
        // toast.
        input.findViewById(R.id.tv_fasong).performClick();
        assertFalse(input.isShowing());
        toast("激活码无效");
    }

    @Test
    public void mainChecksTheVersionAndTheUpgradeButtonDownloadsTheApk() throws Exception {
        // Clears the library's static manager so it is made again with this test's context; it is
        // cleared again in the finally block for later tests.
        resetDownloadManager();
        try {
            signIn("membership-version");
            mainFromStart();
            shown("使用已到期");
            // With version 4 on the server no upgrade dialog appears; the idle gives the version
            // check time to answer.
            idle(500);
            assertNull(titled("检测到新版本"));

            // A newer version that is not forced shows a cancel button, and confirm closes the
            // dialog and queues the APK URL for download.
            server.setVersion(5, "http://127.0.0.1/apk/yysdbd-5.apk", false);
            mainFromStart();
            Dialog update = shown("检测到新版本");
            assertEquals(View.VISIBLE, update.findViewById(R.id.tv_cancle).getVisibility());
            update.findViewById(R.id.tv_confirm).performClick();
            assertFalse(update.isShowing());
            assertEquals("http://127.0.0.1/apk/yysdbd-5.apk", lastDownload().getUri().toString());

            // A forced version hides cancel, makes the dialog not cancelable and keeps it open
            // after confirm, while the download is still queued under the app's title.
            server.setVersion(6, "http://127.0.0.1/apk/yysdbd-6.apk", true);
            mainFromStart();
            Dialog forced = shown("检测到新版本");
            assertEquals(View.GONE, forced.findViewById(R.id.tv_cancle).getVisibility());
            assertFalse(shadowOf(forced).isCancelable());
            forced.findViewById(R.id.tv_confirm).performClick();
            assertTrue(forced.isShowing());
            ShadowDownloadManager.ShadowRequest download = lastDownload();
            assertEquals("http://127.0.0.1/apk/yysdbd-6.apk", download.getUri().toString());
            assertEquals("言语速对宝典", download.getTitle().toString());
        } finally {
            server.setVersion(4, "", false);
            resetDownloadManager();
        }
    }

    /** Opens the app from its launcher screen, agreeing to the first-run terms if asked. */
    private MainActivity mainFromStart() {
        // Clears earlier dialogs so the lookup below sees only dialogs raised by this start.
        ShadowDialog.reset();
        SplashActivity splash = start(SplashActivity.class);
        Dialog terms = ShadowDialog.getLatestDialog();
        // The terms dialog only shows while the user has not yet agreed, so it is handled only if
        // present.
        if (terms != null && terms.isShowing()) {
            terms.findViewById(R.id.tv_yes).performClick();
        }
        // Clicking tv_daojishi moves the splash on to MainActivity, which follow returns.
        click(splash, R.id.tv_daojishi);
        return follow(MainActivity.class);
    }

    /**
     * Checks every shown dialog and returns the first whose tv_title text matches, or null when
     * none does.
     */
    private Dialog titled(String title) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tv = dialog.findViewById(R.id.tv_title);
            if (tv != null && title.equals(tv.getText().toString())) {
                return dialog;
            }
        }
        return null;
    }

    private Dialog shown(String title) {
        // Waits until a dialog with this title is both present and showing, then returns it.
        until(() -> titled(title) != null && titled(title).isShowing());
        return titled(title);
    }

    /** The sum in the bottom bar (the price rows carry the same id). */
    private String total(KaitongActivity kaitong) {
        // Reaches the bar through the confirm button's parent, so the lookup does not stop at a
        // price row's tv_price first.
        View bar = (View) kaitong.findViewById(R.id.rl_confirm).getParent();
        return ((TextView) bar.findViewById(R.id.tv_price)).getText().toString();
    }

    private View row(KaitongActivity kaitong, int position) {
        // Runs pending main-thread work so the adapter has bound the row; a position that is not
        // laid out has no holder and fails here.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = kaitong.findViewById(R.id.rv_jiage);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Records what the screen hands to the WeChat SDK, passing each call on to the SDK. */
    private List<PayReq> recordPayRequests(KaitongActivity kaitong) throws Exception {
        // Reads the private `api` field through reflection so the proxy can wrap the instance the
        // screen already holds.
        Field field = KaitongActivity.class.getDeclaredField("api");
        field.setAccessible(true);
        IWXAPI sdk = (IWXAPI) field.get(kaitong);
        List<PayReq> sent = new ArrayList<>();
        field.set(kaitong, Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    // Only sendReq calls carrying a PayReq are recorded, and every call is still
                    // passed on to the wrapped SDK object.
                    if ("sendReq".equals(method.getName()) && args[0] instanceof PayReq) {
                        sent.add((PayReq) args[0]);
                    }
                    return method.invoke(sdk, args);
                }));
        // The list is live: callers poll it until the screen's request has been added.
        return sent;
    }

    /**
     * Keeps the last order for this user in the orders map's iteration order; returns null when
     * the user has no order.
     */
    private KdgkServer.Order orderOf(UserBean user) {
        KdgkServer.Order last = null;
        for (KdgkServer.Order order : server.orders.values()) {
            if (user.getUserid().equals(order.userid)) {
                last = order;
            }
        }
        return last;
    }

    /** The extras WeChat sends back with a pay result: PayResp#toBundle plus the SDK's message fields. */
    private Bundle payAnswer(int errCode, PayReq req) {
        // The answer carries the request's prepay id, so it refers to the order the screen sent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = req.prepayId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + req.appId;
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        // The checksum is taken over the same content, SDK version and package strings stored in
        // the message fields above.
        extras.putByteArray("_mmessage_checksum",
                com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // Clears earlier toasts so the toast checked after the pay screen starts is the one for
        // this answer.
        ShadowToast.reset();
        return extras;
    }

    private ShadowDownloadManager.ShadowRequest lastDownload() {
        ShadowDownloadManager system = shadowOf(app().getSystemService(android.app.DownloadManager.class));
        // Starts at -1 and keeps the largest id over every queued download, which is then looked
        // up in the shadow's requests.
        long id = -1;
        try (android.database.Cursor cursor = app().getSystemService(android.app.DownloadManager.class)
                .query(new android.app.DownloadManager.Query())) {
            while (cursor.moveToNext()) {
                id = Math.max(id, cursor.getLong(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID)));
            }
        }
        return shadowOf(system.getRequest(id));
    }

    /** The base library keeps its download manager, and the context it was made with, for the life of the JVM. */
    private static void resetDownloadManager() throws Exception {
        // The field is static, so it is cleared by passing null as the target object.
        Field manager = DownloadManager.class.getDeclaredField("manager");
        manager.setAccessible(true);
        manager.set(null, null);
    }
}
