/*
 * Drives account screens end to end against the local server that the harness starts: tab
 * switching and usage pings, exiting on back, the me tab's settings and links, nickname edit,
 * feedback, customer service, settings, log-out and deletion, and cache clearing. Each test signs
 * in through member(), starts MainActivity, then clicks views, follows the intents the app starts,
 * and waits on the looper until the UI or the server's records match. The server's ping, user and
 * feedback records persist between tests in a run, so pings are compared as deltas and feedback is
 * picked out by user id.
 */
package com.quanoto.yysdbd.jobs;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.KaitongActivity;
import com.quanoto.yysdbd.activity.KefuActivity;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.NickNameEditActivity;
import com.quanoto.yysdbd.activity.QingchuhuancunActivity;
import com.quanoto.yysdbd.activity.SetActivity;
import com.quanoto.yysdbd.activity.XieyiActivity;
import com.quanoto.yysdbd.activity.YijianfankuiActivity;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.dialog.QuerenDialog;
import com.quanoto.yysdbd.fragment.ShijuanDiquFragment;
import com.quanoto.yysdbd.fragment.ShouyeFragment;
import com.quanoto.yysdbd.fragment.WdFragment;
import com.quanoto.yysdbd.fragment.ZuotiFragment;
import com.quanoto.yysdbd.util.UserUtil;
import com.gy.mbaselibrary.utils.BitmapUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppHarness {

    @Test
    public void tabsSwitchAndTheUsagePingsReachTheServer() throws IOException {
        member("main-tabs");
        // Counts are taken before MainActivity starts because earlier tests may already have added
        // pings of each type.
        int newUser = pings("newUser"), liveUser = pings("liveUser"), upApp = pings("upApp");
        MainActivity main = start(MainActivity.class);
        // One start of MainActivity must send exactly one ping of each of the three types.
        until(() -> pings("newUser") == newUser + 1 && pings("liveUser") == liveUser + 1 && pings("upApp") == upApp + 1);
        assertTrue(fragment(main, ShouyeFragment.class).isVisible());
        click(main, R.id.ll_tiku);
        assertTrue(fragment(main, ShijuanDiquFragment.class).isVisible());
        assertFalse(fragment(main, ShouyeFragment.class).isVisible());
        assertEquals(color(R.color.appcolor), ((TextView) main.findViewById(R.id.tv_tiku)).getCurrentTextColor());
        // getCreatedFromResId shows which resource each icon was set from: the selected tab must
        // show the yellow icon and the other tabs the grey one.
        assertEquals(R.mipmap.icon_tiku_yellow, shadowOf(((ImageView) main.findViewById(R.id.iv_tiku)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_home_grey, shadowOf(((ImageView) main.findViewById(R.id.iv_shouye)).getDrawable()).getCreatedFromResId());
        click(main, R.id.ll_wode);
        assertTrue(fragment(main, WdFragment.class).isVisible());
        assertFalse(fragment(main, ShijuanDiquFragment.class).isVisible());
        assertEquals(color(R.color.appcolor), ((TextView) main.findViewById(R.id.tv_wode)).getCurrentTextColor());
        click(main, R.id.ll_shouye);
        assertTrue(fragment(main, ShouyeFragment.class).isVisible());

        // A second start must send another upApp ping, reaching +2, while newUser and liveUser
        // stay at +1; idle(300) leaves time for any late ping to arrive before those equality
        // checks.
        start(MainActivity.class);
        until(() -> pings("upApp") == upApp + 2);
        idle(300);
        assertEquals(newUser + 1, pings("newUser"));
        assertEquals(liveUser + 1, pings("liveUser"));
    }

    @Test
    public void backTwiceWithinFiveSecondsExits() throws IOException {
        member("main-back");
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        toast(app().getString(R.string.app_exit_prompt));
        // Advancing 5.1 s of looper time moves past the five-second window, so the next press
        // counts as a first press again and only prompts; the press right after it then finishes
        // the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void meTabShowsTheUserAndKeepsTheScreenAndFontSettingsForAnswering() throws IOException {
        UserBean user = member("wd-settings");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        View wd = fragment(main, WdFragment.class).getView();
        assertEquals(user.getNickname(), ((TextView) wd.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("V1.0.0", ((TextView) wd.findViewById(R.id.tv_banben)).getText().toString());
        // The avatar loads asynchronously, so the test waits for a drawable before checking the
        // font-size label.
        until(() -> ((ImageView) wd.findViewById(R.id.iv_head)).getDrawable() != null);
        assertEquals("标准", ((TextView) wd.findViewById(R.id.tv_zitidaxiao)).getText().toString());

        // A single click on the switch must leave the stored flag false.
        wd.findViewById(R.id.sw_sfchangliang).performClick();
        assertFalse(UserUtil.getSfchangliang(app()));
        wd.findViewById(R.id.rl_zitidaxiao).performClick();
        // Picking an option in the size dialog must update the row label on the me tab straight
        // away.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dahao).performClick();
        assertEquals("大号", ((TextView) wd.findViewById(R.id.tv_zitidaxiao)).getText().toString());

        Bundle extras = new Bundle();
        extras.putInt("type", 4);
        extras.putString("tiid", "T01");
        ZuotiActivity zuoti = start(ZuotiActivity.class, extras);
        // The keep-screen-on flag must be absent because the switch was turned off above.
        assertEquals(0, zuoti.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        until(() -> fragment(zuoti, ZuotiFragment.class) != null && fragment(zuoti, ZuotiFragment.class).getView() != null);
        TextView timu = fragment(zuoti, ZuotiFragment.class).getView().findViewById(R.id.tv_title);
        // The question text must be 20 sp after the larger size was chosen, converted to pixels
        // through the display metrics, with a tolerance of 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, app().getResources().getDisplayMetrics()), timu.getTextSize(), 0.01);
    }

    @Test
    public void meTabLinksAndLogOutAfterConfirming() throws IOException {
        member("wd-links");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        // Each pair holds a view id and the activity that clicking it must start; started() drains
        // all queued intents and checks the last one.
        Object[][] links = {{R.id.rl_huiyuanchongzhi, KaitongActivity.class}, {R.id.rl_yijianfankui, YijianfankuiActivity.class},
                {R.id.ib_set, SetActivity.class}, {R.id.ll_nickedit, NickNameEditActivity.class}, {R.id.rl_kefu, KefuActivity.class}};
        for (Object[] link : links) {
            click(main, (Integer) link[0]);
            started((Class) link[1]);
        }
        click(main, R.id.tv_tuichudenglu);
        QuerenDialog confirm = (QuerenDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确认退出登录", confirm.getTv_title().getText().toString());
        confirm.getTv_cancle().performClick();
        assertTrue(ProjectApp.getInstance().isLogin());
        // The dialog reference from the first click is reused, so the screen must show the same
        // dialog object again.
        click(main, R.id.tv_tuichudenglu);
        confirm.getTv_confirm().performClick();
        started(LoginActivity.class);
        assertFalse(ProjectApp.getInstance().isLogin());
        // Confirming clears both the in-memory login and the stored user, and starts the login
        // screen.
        assertEquals(null, UserUtil.getUser(app()));
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewNicknameIsSavedAndShownAtOnce() throws IOException {
        UserBean user = member("nick-edit");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        click(main, R.id.ll_nickedit);
        NickNameEditActivity edit = follow(NickNameEditActivity.class);
        EditText name = edit.findViewById(R.id.et_name);
        assertEquals(user.getNickname(), name.getText().toString());
        // A name of only spaces must be refused with a toast and must not close the screen.
        name.setText("  ");
        click(edit, R.id.tv_right);
        toast("请输入正确的昵称");
        name.setText("小明");
        click(edit, R.id.tv_right);
        // Saving completes asynchronously, so the test waits for the screen to finish, then checks
        // the server record, the app singleton, the stored user, and the me tab that was already
        // open.
        until(edit::isFinishing);
        assertEquals("小明", server.users.get(user.getUserid()).nickname);
        assertEquals("小明", ProjectApp.getInstance().getUserBean().getNickname());
        assertEquals("小明", UserUtil.getUser(app()).getNickname());
        assertEquals("小明", ((TextView) fragment(main, WdFragment.class).getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws IOException {
        UserBean user = member("feedback");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        click(main, R.id.rl_yijianfankui);
        YijianfankuiActivity feedback = follow(YijianfankuiActivity.class);
        click(feedback, R.id.bt_queren);
        toast("请输入您的反馈内容");
        ((EditText) feedback.findViewById(R.id.et_callback)).setText("题目解析很有帮助");
        ShadowToast.reset();
        click(feedback, R.id.bt_queren);
        toast("提交成功");
        assertTrue(feedback.isFinishing());
        // The feedback list is shared, so this user's entry is picked out by user id; get() fails
        // if no entry arrived.
        Map<String, Object> sent = server.feedbacks.stream().filter(f -> user.getUserid().equals(f.get("userid"))).findFirst().get();
        assertEquals("题目解析很有帮助", sent.get("content"));
        assertEquals("言语速对宝典", sent.get("appname"));
    }

    @Test
    public void customerServiceShowsTheGroupAndSaysWhenQqIsMissing() throws IOException {
        member("kefu");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        click(main, R.id.rl_kefu);
        KefuActivity kefu = follow(KefuActivity.class);
        // With checkActivities on, starting an intent that no installed activity resolves throws,
        // so both chat entries take their error path and show the toast.
        shadowOf(app()).checkActivities(true);
        until(() -> ((ImageView) kefu.findViewById(R.id.iv_qun)).getDrawable() != null);
        click(kefu, R.id.ll_liaotian);
        toast("未安装手QQ或安装的版本不支持");
        ShadowToast.reset();
        click(kefu, R.id.ll_qqqun);
        toast("未安装手QQ或安装的版本不支持");
        click(kefu, R.id.tv_yonghuxieyi);
        // The xieyileixing extra selects the document: 1 for the user agreement and 0 for the
        // privacy policy here, and 3 and 4 for the two lists in settings.
        assertEquals(1, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));
        click(kefu, R.id.tv_yinsizhengce);
        assertEquals(0, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));
    }

    @Test
    public void settingsShowAndCopyTheIdOpenTheListsAndAskForStorage() throws IOException {
        UserBean user = member("settings");
        SetActivity set = settings();
        assertEquals(user.getUserid(), text(set, R.id.tv_yonghuid));
        click(set, R.id.rl_fuzhiid);
        toast("复制成功");
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first item of the primary clip must hold exactly the user id.
        assertEquals(user.getUserid(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(set, R.id.rl_gerenxinxishoujiqingdan);
        assertEquals(3, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));
        click(set, R.id.rl_disanfangxinxigongxiangqingdan);
        assertEquals(4, started(XieyiActivity.class).getIntExtra("xieyileixing", -1));

        ShadowToast.reset();
        click(set, R.id.rl_qingchuhuancun);
        // A denial must give the failure toast; only a grant opens the cache screen.
        answerPermission(set, false);
        toast("获取存储权限失败");
        click(set, R.id.rl_qingchuhuancun);
        answerPermission(set, true);
        started(QingchuhuancunActivity.class);
    }

    @Test
    public void logOutAndDeleteAccountOnlyAfterConfirming() throws IOException {
        member("settings-exit");
        SetActivity set = settings();
        click(set, R.id.rl_zhuxiao);
        QuerenDialog confirm = (QuerenDialog) ShadowDialog.getLatestDialog();
        // Cancelling the deletion prompt must leave the user signed in.
        assertEquals("是否确认注销当前账号", confirm.getTv_title().getText().toString());
        confirm.getTv_cancle().performClick();
        assertTrue(ProjectApp.getInstance().isLogin());
        click(set, R.id.rl_exit);
        // The exit button reuses the same dialog object with a different title.
        assertEquals("是否确认退出登录", confirm.getTv_title().getText().toString());
        confirm.getTv_confirm().performClick();
        started(LoginActivity.class);
        assertFalse(ProjectApp.getInstance().isLogin());

        // A fresh sign-in is needed because the log-out above cleared the session before deletion
        // is tried.
        member("settings-delete");
        set = settings();
        click(set, R.id.rl_zhuxiao);
        ((QuerenDialog) ShadowDialog.getLatestDialog()).getTv_confirm().performClick();
        started(LoginActivity.class);
        assertFalse(ProjectApp.getInstance().isLogin());
        assertTrue(set.isFinishing());
    }

    @Test
    public void clearCacheMeasuresAndEmptiesBothImageFolders() throws IOException {
        member("qingchu");
        // 1 MiB inside a subfolder plus 512 KiB at the top level makes 1,572,864 bytes, which is
        // 1.5 × 1,048,576, so the screen must read 1.50M; the nested file checks that the size
        // counts subfolders.
        fill(new File(BitmapUtil.IDEA_IMAGE_CACHE, "a/1.jpg"), 1024 * 1024);
        fill(new File(BitmapUtil.IDEA_IMAGE_CACHE_IN, "2.jpg"), 512 * 1024);
        SetActivity set = settings();
        click(set, R.id.rl_qingchuhuancun);
        answerPermission(set, true);
        QingchuhuancunActivity qingchu = follow(QingchuhuancunActivity.class);
        until(() -> text(qingchu, R.id.tv_huancundaxiao).equals("1.50M"));
        click(qingchu, R.id.tv_qingchu);
        toast("清除完成");
        assertEquals("0.00M", text(qingchu, R.id.tv_huancundaxiao));
        // Clearing must remove both folders entirely, not just empty them.
        assertFalse(new File(BitmapUtil.IDEA_IMAGE_CACHE).exists());
        assertFalse(new File(BitmapUtil.IDEA_IMAGE_CACHE_IN).exists());
    }

    /** A signed-in user whose membership runs, so that Main's membership gate stays closed. */
    private UserBean member(String code) throws IOException {
        UserBean user = signIn(code);
        // The end time is set on the server's record to now plus 86,400,000 ms, one day ahead.
        server.users.get(user.getUserid()).vipendtime = System.currentTimeMillis() + 86_400_000L;
        return user;
    }

    private SetActivity settings() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_wode);
        click(main, R.id.ib_set);
        return follow(SetActivity.class);
    }

    /** Answers the storage request the screen made, as the person would in the system's dialog. */
    private void answerPermission(SetActivity set, boolean grant) {
        // The last permission request made by the screen must include storage write access.
        ShadowActivity.PermissionsRequest request = shadowOf(set).getLastRequestedPermission();
        assertNotNull(request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Robolectric records the permission request as a started activity; draining it leaves
        // only the app's own starts queued.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the system's permission dialog
        }
        // Every requested permission gets the same result, one entry per permission in request
        // order.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting also updates the shadow application's permission state, so that later
            // permission checks agree with the callback.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        // The result is delivered directly to the screen, and the looper then runs the work it
        // posts.
        set.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int pings(String type) {
        // Counts the server's ping records whose type field equals the given value.
        return (int) server.pings.stream().filter(p -> type.equals(p.get("type"))).count();
    }

    /**
     * Returns the first attached fragment of the class, or null, so until() can poll before the
     * fragment exists.
     */
    private static <F extends Fragment> F fragment(androidx.fragment.app.FragmentActivity activity, Class<F> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        return null;
    }

    private int color(int id) {
        return app().getResources().getColor(id, null);
    }

    /**
     * Missing parent folders are created first; setLength then gives the file its exact size
     * without writing any content.
     */
    private static void fill(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
    }
}
