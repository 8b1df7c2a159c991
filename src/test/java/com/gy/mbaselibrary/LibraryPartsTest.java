/*
 * Checks pieces of the shared base library under Robolectric, with the app's HomeActivity as host.
 * It covers dialogs and their listeners, the download manager on the system DownloadManager
 * shadow, a Glide rounding transform, a message handler, the fragment cache, lazy fragment
 * pausing, JSON helpers, keyboard helpers, main-thread posting and toasts. Each test drives the
 * code through clicks, back presses, broadcasts or thread posts, drains the main looper where work
 * is queued, and then reads back views, listener lists or shadow state.
 */
package com.gy.mbaselibrary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.gy.mbaselibrary.dialog.LaguageBaseDialog;
import com.gy.mbaselibrary.dialog.LoadingDialog;
import com.gy.mbaselibrary.dialog.NetDialog;
import com.gy.mbaselibrary.dialog.QuerenDialog;
import com.gy.mbaselibrary.download.DownloadManager;
import com.gy.mbaselibrary.fragment.FragmentFactory;
import com.gy.mbaselibrary.glidetransform.GlideRoundTransform;
import com.gy.mbaselibrary.handler.CommonHandler;
import com.gy.mbaselibrary.net.DataFactory;
import com.gy.mbaselibrary.utils.KeybordUtil;
import com.gy.mbaselibrary.utils.ToastUtil;
import com.gy.mbaselibrary.utils.UIUtils;
import com.gy.mbaselibrary.views.dialog.CommonDialog;
import com.gy.mbaselibrary.views.dialog.ConfirmDialog;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.HomeActivity;
import com.quanoto.yysdbd.base.ProjectBaseFragment;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.fragment.ImageFragment;
import com.quanoto.yysdbd.net.bean.LoginBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryPartsTest extends AppHarness {

    /**
     * Looks the view up by id and reads its text; the view must be a TextView or the cast throws.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void netDialogSpinsWithItsTextAndClosesOnBack() {
        NetDialog dialog = new NetDialog(start(HomeActivity.class));
        // show with text sets tv_text and starts the spin animation on iv_net, while show without
        // text hides tv_text.
        dialog.show("正在提交");
        assertEquals("正在提交", text(dialog, R.id.tv_text));
        assertNotNull(dialog.findViewById(R.id.iv_net).getAnimation());
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_text).getVisibility());
        // Back closes this dialog. The looper is drained so queued work runs before the checks,
        // which also expect the animation to be cleared.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(dialog.findViewById(R.id.iv_net).getAnimation());
    }

    @Test
    public void laguageDialogReportsTheChoice() {
        List<Integer> chosen = new ArrayList<>();
        LaguageBaseDialog dialog = new LaguageBaseDialog(start(HomeActivity.class));
        dialog.setListener(chosen::add);
        dialog.show();
        // Each click reports one code, 1 for tv_yingyu and 2 for tv_quxiao, in click order.
        dialog.findViewById(R.id.tv_yingyu).performClick();
        dialog.findViewById(R.id.tv_quxiao).performClick();
        assertEquals(Arrays.asList(1, 2), chosen);
    }

    @Test
    public void querenDialogAsksAndAnswersWithItsTag() {
        List<String> answers = new ArrayList<>();
        QuerenDialog dialog = new QuerenDialog(start(HomeActivity.class));
        dialog.setTitle("确定删除这条笔记吗？");
        dialog.setTag("biji-1");
        dialog.setXuanzeListener(new QuerenDialog.XuanzeListener() {
            @Override
            public void confirmListener(Object tag) {
                answers.add("确定 " + tag);
            }

            @Override
            public void cancleListener(Object tag) {
                answers.add("取消 " + tag);
            }
        });
        dialog.show();
        assertEquals("确定删除这条笔记吗？", text(dialog, R.id.tv_title));
        // Back does not close this dialog; only its buttons do.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Confirm passes the tag set above and closes the dialog.
        dialog.getTv_confirm().performClick();
        assertFalse(dialog.isShowing());

        // With setCandiss(false), the cancel button still reports its tag but leaves the dialog
        // showing.
        dialog.setCandiss(false);
        dialog.show();
        dialog.getTv_cancle().performClick();
        assertTrue(dialog.isShowing());
        assertEquals(Arrays.asList("确定 biji-1", "取消 biji-1"), answers);
    }

    @Test
    public void bothLoadingDialogsShowTheirMessage() {
        HomeActivity home = start(HomeActivity.class);
        LoadingDialog dialog = new LoadingDialog(home);
        dialog.show("加载中");
        assertEquals("加载中", text(dialog, R.id.tv_message_base));
        assertNotNull(dialog.findViewById(R.id.iv_image_loading_base).getAnimation());
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_message_base).getVisibility());
        // Unlike NetDialog, LoadingDialog stays open on back, so it is dismissed by hand.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // The activity's own loading dialog uses another layout. It is found as the newest dialog,
        // with its text in tv_message.
        home.showNetDialog("提交中");
        Dialog appDialog = ShadowDialog.getLatestDialog();
        assertTrue(appDialog.isShowing());
        assertEquals("提交中", text(appDialog, R.id.tv_message));
    }

    @Test
    public void commonDialogBuildsTwoButtonsAndHidesWhatItWasNotGiven() {
        HomeActivity home = start(HomeActivity.class);
        List<Object> answers = new ArrayList<>();
        CommonDialog dialog = CommonDialog.createBuilder(home).setTitleStr("退出登录")
                .setContent("确定退出登录吗？").setLeftStr("再想想").setRightStr("退出").create();
        dialog.setTag("logout");
        // The left button calls the cancel listener and closes the dialog, and the right button
        // calls the confirm listener; both receive the tag, here "logout".
        dialog.setConfirmListener(answers::add);
        dialog.setCancelListener(tag -> answers.add("取消 " + tag));
        dialog.show();
        assertEquals("退出登录", dialog.getTv_title().getText().toString());
        assertEquals("确定退出登录吗？", dialog.getTv_content().getText().toString());
        assertEquals("再想想", dialog.getTv_left().getText().toString());
        dialog.getTv_left().performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.getTv_right().performClick();
        assertEquals(Arrays.asList("取消 logout", "logout"), answers);

        // A builder given nothing hides the title and content and labels the right button 确定.
        CommonDialog bare = CommonDialog.createBuilder(home).create();
        bare.show();
        assertEquals(View.GONE, bare.getTv_title().getVisibility());
        assertEquals(View.GONE, bare.getTv_content().getVisibility());
        assertEquals("确定", bare.getTv_right().getText().toString());
    }

    @Test
    public void confirmDialogHasOneButton() {
        List<Object> answers = new ArrayList<>();
        ConfirmDialog dialog = ConfirmDialog.createBuilder(start(HomeActivity.class)).setTitleStr("提示")
                .setRightStr("我知道了").create();
        dialog.setTag(3);
        dialog.setConfirmListener(answers::add);
        dialog.show();
        assertEquals("提示", dialog.getTv_title().getText().toString());
        assertEquals(View.GONE, dialog.getTv_content().getVisibility());
        // The left button exists in the layout but is hidden, leaving one button that closes the
        // dialog and reports tag 3.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_left).getVisibility());
        dialog.getTv_right().performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList(3), answers);
    }

    @Test
    public void downloadManagerRunsADownloadThroughTheSystemService() {
        Context context = app();
        List<Float> progress = new ArrayList<>();
        List<String> fails = new ArrayList<>();
        List<String> finished = new ArrayList<>();
        // Listeners set on getManager(context) receive events for tasks started through Builder,
        // so they are set once here for the whole test.
        DownloadManager.getManager(context).setUpdateListener((url, p) -> progress.add(p))
                .setAddFailListener((url, message) -> fails.add(message))
                .setFinishListener((url, path) -> finished.add(path));
        String url = "http://127.0.0.1/files/jiangjie.mp4";
        new DownloadManager.Builder(context).setUrl(url).setNotify(true).setTitle("讲解").setMes("视频下载中").starTask();
        // A second start for a URL that is already running is refused with the message 此任务正在进行中,
        // and the system gets only one request.
        new DownloadManager.Builder(context).setUrl(url).starTask();
        assertEquals(Collections.singletonList("此任务正在进行中"), fails);

        android.app.DownloadManager system = context.getSystemService(android.app.DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(system);
        assertEquals(1, shadow.getRequestCount());
        long id;
        // The shadow's query returns the one queued download; its id links the shadow request to
        // the completion broadcast.
        try (Cursor cursor = system.query(new android.app.DownloadManager.Query())) {
            cursor.moveToFirst();
            id = cursor.getLong(cursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID));
        }
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadow.getRequest(id));
        assertEquals(url, request.getUri().toString());
        assertEquals("讲解", request.getTitle().toString());
        // The destination path is built from the title, under SxtmDownload/video.
        assertTrue(request.getDestination().getPath().contains("/SxtmDownload/video/讲解"));
        Uri downloads = Uri.parse("content://downloads/my_downloads");
        // Progress comes from a content observer on the downloads URI, registered when the task
        // starts.
        assertEquals(1, shadowOf(context.getContentResolver()).getContentObservers(downloads).size());

        request.setTotalSize(2048);
        request.setBytesSoFar(512);
        request.setStatus(android.app.DownloadManager.STATUS_RUNNING);
        // 512 of 2048 bytes gives 512 * 100 / 2048 = 25, so progress is reported as a percentage
        // once the observer has run.
        idle(100);
        assertEquals(25f, progress.get(progress.size() - 1), 0f);

        request.setBytesSoFar(2048);
        request.setStatus(android.app.DownloadManager.STATUS_SUCCESSFUL);
        // The completion broadcast carries the download id, and the finish listener then receives
        // the local path.
        context.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, finished.size());
        assertTrue(finished.get(0).contains("/SxtmDownload/video/讲解"));
        // No more progress reports arrive after completion, and the observer has been
        // unregistered.
        int reports = progress.size();
        idle(200);
        assertEquals(reports, progress.size());
        assertTrue(shadowOf(context.getContentResolver()).getContentObservers(downloads).isEmpty());

        // After onDestory a new task still starts, and its completion, announced for id + 1,
        // reaches the same finish listener, which makes two results.
        DownloadManager.getManager(context).onDestory();
        new DownloadManager.Builder(context).setUrl(url).starTask();
        context.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, finished.size());
    }

    @Test
    public void glideRoundTransformCropsThroughGlideAndKeepsItsOwnCacheKey() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        // Same type with radii 4 and 12; the third key below uses the one-argument constructor.
        GlideRoundTransform small = new GlideRoundTransform(4, GlideRoundTransform.TransType.TYPE_TOP);
        GlideRoundTransform big = new GlideRoundTransform(12, GlideRoundTransform.TransType.TYPE_TOP);
        Bitmap source = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Bitmap[] out = new Bitmap[1];
        // A 100x100 source loads into a 60x40 target, and the result must be exactly 60x40.
        Glide.with(home).asBitmap().load(source).transform(small).into(new CustomTarget<Bitmap>(60, 40) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                out[0] = resource;
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        until(() -> out[0] != null);
        assertEquals(60, out[0].getWidth());
        assertEquals(40, out[0].getHeight());

        // A different radius or a different type must give a different disk cache key, so Glide
        // does not reuse a cached result made for another shape.
        assertNotEquals(cacheKey(small), cacheKey(big));
        assertNotEquals(cacheKey(small), cacheKey(new GlideRoundTransform(4)));
    }

    /**
     * Hashes what the key writes into a SHA-256 digest; Arrays.toString is used because arrays
     * compare by identity.
     */
    private static String cacheKey(Key key) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        key.updateDiskCacheKey(digest);
        return Arrays.toString(digest.digest());
    }

    @Test
    public void commonHandlerHandsMessagesToItsCallback() {
        List<Integer> handled = new ArrayList<>();
        CommonHandler.MessageHandler callback = msg -> handled.add(msg.what);
        CommonHandler handler = new CommonHandler(Looper.getMainLooper(), callback);
        // The delayed message runs only after the main looper's clock moves 100ms, and the
        // callback receives what = 7.
        handler.sendEmptyMessageDelayed(7, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Collections.singletonList(7), handled);
        // Using callback here keeps the local referenced until after the message was handled.
        assertNotNull(callback);
    }

    @Test
    public void fragmentFactoryKeepsOneFragmentPerKey() {
        Bundle args = new Bundle();
        args.putString("url", "a.png");
        // The first call stores the fragment under its class name with args, and a later call
        // without args returns the same instance.
        Fragment first = FragmentFactory.createFragment(ImageFragment.class, args);
        assertSame(first, FragmentFactory.createFragment(ImageFragment.class));
        assertEquals("a.png", first.getArguments().getString("url"));
        // The test expects null for the key base with ProjectBaseFragment.
        assertNull(FragmentFactory.createFragment("base", ProjectBaseFragment.class, args));
        // Removing one key makes the next call build a new instance, and the final cleanFragment()
        // empties the static cache so later tests start without it.
        FragmentFactory.cleanFragment(ImageFragment.class.getName());
        assertNotSame(first, FragmentFactory.createFragment(ImageFragment.class));
        FragmentFactory.cleanFragment();
    }

    /** An image page that counts its pause calls. */
    public static class CountedImageFragment extends ImageFragment {
        /**
         * Counts mPause calls in place of the normal pause behavior.
         */
        int pauses;

        @Override
        protected void mPause() {
            pauses++;
        }
    }

    @Test
    public void lazyFragmentPausesOnceWhenHiddenBeforeItsScreenPauses() {
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class).setup();
        CountedImageFragment page = new CountedImageFragment();
        Bundle args = new Bundle();
        args.putString("imageurl", "a.png");
        page.setArguments(args);
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Hiding the page counts one pause; the screen's later pause, and a resume and pause while
        // it is still hidden, add none.
        screen.get().getSupportFragmentManager().beginTransaction().hide(page).commitNow();
        screen.pause();
        assertEquals(1, page.pauses);
        screen.resume().pause();
        assertEquals(1, page.pauses);
    }

    @Test
    public void dataFactoryReadsBeansAndLists() {
        LoginBean bean = DataFactory.getInstanceByJson(LoginBean.class,
                "{\"statue\":0,\"data\":{\"userid\":\"u1\",\"nickname\":\"小明\"}}");
        assertEquals("小明", bean.getData().getNickname());
        String json = "[{\"userid\":\"a\"},{\"userid\":\"b\"}]";
        // jsonToList takes an array class and jsonToArrayList the element class; both keep source
        // order, so index 1 is b.
        assertEquals("b", DataFactory.jsonToList(json, UserBean[].class).get(1).getUserid());
        assertEquals("b", DataFactory.jsonToArrayList(json, UserBean.class).get(1).getUserid());
    }

    @Test
    public void keybordUtilOpensClosesAndRemembersTheHeight() {
        HomeActivity home = start(HomeActivity.class);
        EditText edit = new EditText(home);
        ((ViewGroup) home.findViewById(android.R.id.content)).addView(edit);
        ShadowInputMethodManager keyboard = shadowOf(home.getSystemService(InputMethodManager.class));
        List<Boolean> changes = new ArrayList<>();
        // The shadow records each visibility change, and the first change must be a show.
        keyboard.setSoftInputVisibilityHandler(changes::add);
        KeybordUtil.openKeybord(edit, home);
        assertEquals(Boolean.TRUE, changes.get(0));
        KeybordUtil.closeKeybord(edit, home);
        assertFalse(keyboard.isSoftInputVisible());

        // The default keyboard height is screen height * 607 / 1280 in integer math, e.g. 1920
        // gives 910; a stored value then replaces it.
        assertEquals(App.getInstance().getsHeight() * 607 / 1280, KeybordUtil.getKeybordheight(home));
        KeybordUtil.setKeybordheight(home, 830);
        assertEquals(830, KeybordUtil.getKeybordheight(home));
    }

    @Test
    public void uiUtilsRunsWorkOnTheMainThread() throws InterruptedException {
        List<String> ran = new ArrayList<>();
        // Both posts come from a worker thread. The first must run on the main looper, and the
        // second only after its 1000ms delay.
        Thread worker = new Thread(() -> {
            UIUtils.post(() -> ran.add(Looper.myLooper() == Looper.getMainLooper() ? "main" : "other"));
            UIUtils.postDelayed(() -> ran.add("later"), 1000);
        });
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("main"), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("main", "later"), ran);
    }

    @Test
    public void toastUtilShowsFromAnyThreadAndSkipsNoText() throws InterruptedException {
        // A null text shows no toast, which is why the count below is 1.
        ToastUtil.showToast((String) null);
        // Shown from a worker thread, the toast still appears once the main looper is drained.
        Thread worker = new Thread(() -> ToastUtil.showToast(app(), "已保存"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // A string resource id is resolved to its text.
        ToastUtil.showToast(R.string.app_exit_prompt);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }
}
