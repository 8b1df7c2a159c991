/*
 * Robolectric tests for the app's review screens: practice history, the question bank tab,
 * favourites and wrong answers grouped by date, answer review and the image viewer. Each test
 * signs in, seeds data on the harness's server over HTTP with call, addLianxi or finishedPractice,
 * then opens a screen and drives it with clicks, pager moves and pull-up drags. Its checks cover
 * texts, pager positions, the extras of started activities and the server's maps. The helpers
 * rowOf and layout force a RecyclerView to lay out so that a holder exists for the wanted
 * position. The harness's until and idle run the main looper while the screens load.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.CuotiDateActivity;
import com.quanoto.yysdbd.activity.ImageShowActivity;
import com.quanoto.yysdbd.activity.LianxiActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.TiShoucangDateActivity;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.activity.ZuotiJieguoActivity;
import com.quanoto.yysdbd.activity.ZuotiJiexiActivity;
import com.quanoto.yysdbd.adapter.ImageshowAdapter;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.fragment.LianxiFragment;
import com.quanoto.yysdbd.fragment.ShijuanFragment;
import com.quanoto.yysdbd.fragment.ZuotiFragment;
import com.quanoto.yysdbd.net.RequestAddress;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kdgk.KdgkServer;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review, practice history, the question-bank tab, favourites / wrong answers by date, image viewer. */
public class ReviewTest extends AppHarness {

    /**
     * Row indexes in the home screen's rv_type shortcut list, passed to openFromHome to reach each
     * screen.
     */
    private static final int HISTORY = 1, CUOTI = 2, SHOUCANG = 3;
    /**
     * One client shared by every seeding call; requests run blocking on the test thread.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /**
     * Seeds a point practice with 6 of 10 right and a paper with 2 of 3 right, then walks from the
     * history list to the result grid and into the review. Tapping grid cell 2 must open the
     * review at pager item 2 with the counter at 3 of 10.
     */
    @Test
    public void reviewOpensAtTheTappedQuestionTitledByPracticeTypeAndTheCardMovesIt() throws IOException {
        UserBean user = signIn("review-open");
        // Ten questions come back for this point, so six are answered right and four wrong.
        finishedPractice(user, 0, "YANYULIJIEYUBIAODA", 6);
        // This paper has three questions, so two right gives the 2/3 checked later.
        finishedPractice(user, 1, "P1", 2);
        LianxiActivity history = openFromHome(HISTORY, LianxiActivity.class);

        rowOf(list(history, 0), 0).performClick();
        ZuotiJieguoActivity result = follow(ZuotiJieguoActivity.class);
        RecyclerView grid = result.findViewById(R.id.rv_data);
        rowOf(grid, 2).performClick();
        ZuotiJiexiActivity review = follow(ZuotiJiexiActivity.class);
        ViewPager pager = review.findViewById(R.id.vp_data);
        assertEquals("专项练习", text(review, R.id.tv_middle));
        assertEquals(2, pager.getCurrentItem());
        assertEquals("第3/10题", text(review, R.id.tv_tishuliang));
        assertEquals(View.VISIBLE, shownQuestion(review).findViewById(R.id.ll_daan).getVisibility());
        click(review, R.id.ib_datika);
        // The answer card sits after the last question, so with ten questions (items 0 to 9) its
        // pager index is 10.
        assertEquals(10, pager.getCurrentItem());
        rowOf(review.findViewById(R.id.rv_data), 7).performClick();
        assertEquals(7, pager.getCurrentItem());
        assertEquals("第8/10题", text(review, R.id.tv_tishuliang));
        // Opens a word practice in a separate activity and steps it forward, then checks that the
        // review pager is still at item 7.
        Bundle word = new Bundle();
        word.putInt("type", 3);
        word.putString("cihuiid", "C33");
        ZuotiActivity words = start(ZuotiActivity.class, word);
        until(() -> "第1/3题".equals(text(words, R.id.tv_tishuliang)));
        click(words, R.id.tv_xiayibu);
        click(words, R.id.tv_xiayibu);
        assertEquals("第2/3题", text(words, R.id.tv_tishuliang));
        assertEquals(7, pager.getCurrentItem());

        click(history, R.id.rl_shijuan);
        rowOf(list(history, 1), 0).performClick();
        ZuotiJieguoActivity paperResult = follow(ZuotiJieguoActivity.class);
        until(() -> text(paperResult, R.id.tv_daduitishu).equals("2/3"));
        // The wrong-only review holds 3 - 2 = 1 question, and the answer card button is hidden
        // there.
        click(paperResult, R.id.tv_cuotijiexi);
        ZuotiJiexiActivity wrongOnly = follow(ZuotiJiexiActivity.class);
        assertEquals("整卷练习", text(wrongOnly, R.id.tv_middle));
        assertEquals("第1/1题", text(wrongOnly, R.id.tv_tishuliang));
        assertEquals(View.GONE, wrongOnly.findViewById(R.id.ib_datika).getVisibility());
    }

    /**
     * Twenty unfinished point practices fill the first page, and a finished one is added last. The
     * checks rely on newest-first order, 20 rows per page, and the kind of screen a row opens
     * depending on whether its practice was handed in.
     */
    @Test
    public void historyPagesAndOpensUnfinishedForAnsweringAndFinishedForItsResult() throws IOException {
        UserBean user = signIn("review-history");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ids.add(addLianxi(user, 0, "LJTK"));
        }
        // Stored at index 20 and created last, so it is the newest practice and must appear as row
        // 0.
        ids.add(finishedPractice(user, 0, "PDYD", 1));
        String paper = addLianxi(user, 1, "P3");
        LianxiActivity history = openFromHome(HISTORY, LianxiActivity.class);

        RecyclerView zhuanxiang = list(history, 0);
        until(() -> zhuanxiang.getAdapter().getItemCount() == 20);
        // The first load stops at 20 rows, and only the load-more drag brings in the 21st.
        pullUp(zhuanxiang);
        until(() -> zhuanxiang.getAdapter().getItemCount() == 21);
        rowOf(zhuanxiang, 0).performClick();
        assertEquals(ids.get(20), started(ZuotiJieguoActivity.class).getStringExtra("lianxiid"));
        // Row 20 is the oldest practice, ids.get(0), which is unfinished and so reopens for
        // answering.
        rowOf(zhuanxiang, 20).performClick();
        assertEquals(ids.get(0), started(ZuotiActivity.class).getStringExtra("lianxiid"));

        click(history, R.id.rl_shijuan);
        assertEquals(1, ((ViewPager) history.findViewById(R.id.vp_data)).getCurrentItem());
        rowOf(list(history, 1), 0).performClick();
        assertEquals(paper, started(ZuotiActivity.class).getStringExtra("lianxiid"));
    }

    /**
     * The tv_right button toggles edit mode, which shows the delete button. Deleting with nothing
     * chosen must leave the server untouched, and deleting two chosen rows must remove exactly
     * those two practices.
     */
    @Test
    public void editModeDeletesTheChosenPracticesOnTheServerAndNeedsOneChosen() throws IOException {
        UserBean user = signIn("review-delete");
        String kept = addLianxi(user, 0, "LJTK");
        String first = addLianxi(user, 0, "PDYD");
        String second = addLianxi(user, 0, "YJBD");
        LianxiActivity history = openFromHome(HISTORY, LianxiActivity.class);
        RecyclerView rv = list(history, 0);
        until(() -> rv.getAdapter().getItemCount() == 3);
        // The delete button lives in the point-practice page's own fragment view, so it is found
        // through page rather than the activity.
        View delete = page(history, 0).getView().findViewById(R.id.tv_shanchu);

        click(history, R.id.tv_right);
        assertEquals("取消", text(history, R.id.tv_right));
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Nothing is chosen yet, so the delete must only warn, and the server still holds every
        // practice.
        toast("请选择至少一个练习");
        assertTrue(server.lianxis.containsKey(first));

        // With newest first, rows 0 and 1 are second and first, which leaves kept, the oldest, as
        // the only remaining row.
        rowOf(rv, 0).performClick();
        rowOf(rv, 1).performClick();
        // Clears the earlier warning so the next toast check can only match the message from this
        // delete.
        ShadowToast.reset();
        delete.performClick();
        toast("删除成功");
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertFalse(server.lianxis.containsKey(first));
        assertFalse(server.lianxis.containsKey(second));
        assertTrue(server.lianxis.containsKey(kept));
        // Edit mode is tracked per tab: the paper tab shows the edit label, and returning to the
        // point tab still shows cancel until it is tapped.
        click(history, R.id.rl_shijuan);
        assertEquals("编辑", text(history, R.id.tv_right));
        click(history, R.id.rl_zhuanxiang);
        assertEquals("取消", text(history, R.id.tv_right));
        click(history, R.id.tv_right);
        assertEquals("编辑", text(history, R.id.tv_right));
        assertEquals(View.GONE, delete.getVisibility());
    }

    /**
     * Checks that tapping a region moves the paper pager and that swiping the pager moves the
     * region highlight back. It also checks that the type dialog reloads regions only when a type
     * is picked, and that tapping a paper creates a type 1 practice on the server.
     */
    @Test
    public void questionBankSwitchesTypeFollowsRegionsAndStartsAWholePaperPractice() throws IOException {
        UserBean user = signIn("review-bank");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.ll_tiku);
        RecyclerView regions = main.findViewById(R.id.rv_diqu);
        ViewPager pager = main.findViewById(R.id.vp_data);
        until(() -> regions.getAdapter().getItemCount() == 2 && pager.getAdapter() != null);
        assertEquals("国家", regionName(regions, 0));

        rowOf(regions, 1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertPapers(main, pager, "北京行测言语模拟卷（一）", "北京行测言语模拟卷（二）");
        // The highlight follows the pager too: after a swipe to page 0, only region 0 shows its
        // v_xuanzhong marker.
        pager.setCurrentItem(0);
        shadowOf(getMainLooper()).idle();
        assertTrue(chosen(regions, 0));
        assertFalse(chosen(regions, 1));

        click(main, R.id.ll_shijuantype);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_shiyedanwei).performClick();
        until(() -> "联考".equals(regionName(regions, 0)));
        assertEquals("事业单位", text(main, R.id.tv_typename));
        assertEquals("浙江", regionName(regions, 1));
        click(main, R.id.ll_shijuantype);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_quxiao).performClick();
        // Gives the cancelled dialog time to close, then shows that the type and the region list
        // are unchanged.
        idle(300);
        assertEquals("事业单位", text(main, R.id.tv_typename));
        assertEquals("联考", regionName(regions, 0));
        RecyclerView papers = assertPapers(main, pager, "事业单位联考职测言语模拟卷（一）", "事业单位联考职测言语模拟卷（二）");

        // Row 1 of this type's papers is expected to be paper P6, and tapping it creates the
        // practice that ZuotiActivity receives.
        rowOf(papers, 1).performClick();
        String lianxiid = started(ZuotiActivity.class).getStringExtra("lianxiid");
        KdgkServer.Lianxi lianxi = server.lianxis.get(lianxiid);
        assertEquals(user.getUserid(), lianxi.createuserid);
        assertEquals(1, lianxi.type);
        assertEquals("P6", lianxi.shijuanid);
    }

    /**
     * Favourites 21 and 22 share a day, so 22 favourites span 21 distinct days. The first page
     * shows 20 of them with the newest first, and the pull-up brings the earliest day as row 20.
     */
    @Test
    public void favouritesByDatePageAndADateOpensItsQuestions() throws IOException {
        UserBean user = signIn("review-shoucang");
        for (int i = 1; i <= 22; i++) {
            String tiid = String.format("T%02d", i);
            call(true, RequestAddress.URL_TISHOUCANG, "userid", user.getUserid(), "token", user.getToken(),
                    "tiid", tiid, "sfshoucang", "true");
            // Server favourites are keyed by userid and tiid joined with a pipe. The day is
            // Math.min(i, 21), so i = 22 also lands on day 21, which gives that row a count of 2.
            server.tiShoucangs.get(user.getUserid() + "|" + tiid).datestr = String.format("2024-01-%02d", Math.min(i, 21));
        }
        TiShoucangDateActivity dates = openFromHome(SHOUCANG, TiShoucangDateActivity.class);
        assertEquals("题目收藏", text(dates, R.id.tv_middle));
        RecyclerView rv = dates.findViewById(R.id.rv_data);
        until(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("2024-01-21", dateRow(rv, 0, R.id.tv_datestr));
        assertEquals("共2道题", dateRow(rv, 0, R.id.tv_count));
        pullUp(rv);
        until(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals("2024-01-01", dateRow(rv, 20, R.id.tv_datestr));

        rowOf(rv, 0).performClick();
        ZuotiActivity zuoti = follow(ZuotiActivity.class);
        // Opening a day must start answering with type 2 and that day's date, and its two
        // questions make the counter end in /2.
        assertEquals(2, zuoti.getIntent().getIntExtra("type", -1));
        assertEquals("2024-01-21", zuoti.getIntent().getStringExtra("datestr"));
        until(() -> text(zuoti, R.id.tv_tishuliang).endsWith("/2题"));
    }

    /**
     * Answers three questions with D and treats each as a wrong answer logged on the server. T01
     * keeps the date the server gave it, while T02 and T05 are moved to days of their own, so
     * three day rows appear and row 1 holds the day-five entry.
     */
    @Test
    public void wrongAnswersByDateOpenTheirQuestionsAndAnEmptyLogShowsNone() throws IOException {
        UserBean user = signIn("review-cuoti");
        for (String tiid : new String[]{"T01", "T02", "T05"}) {
            call(true, RequestAddress.URL_DATI, "userid", user.getUserid(), "token", user.getToken(),
                    "tiid", tiid, "wodedaan", "D", "yongshi", "1000");
        }
        for (KdgkServer.Cuoti c : server.cuotis.values()) {
            if (c.userid.equals(user.getUserid()) && !c.tiid.equals("T01")) {
                // The day's last digit is the tiid's third character: T02 gives day 02 and T05
                // gives day 05.
                c.datestr = "2024-03-0" + c.tiid.charAt(2);
            }
        }
        CuotiDateActivity dates = openFromHome(CUOTI, CuotiDateActivity.class);
        assertEquals("错题复盘", text(dates, R.id.tv_middle));
        RecyclerView rv = dates.findViewById(R.id.rv_data);
        until(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("2024-03-05", dateRow(rv, 1, R.id.tv_datestr));
        assertEquals("共1道题", dateRow(rv, 1, R.id.tv_count));
        rowOf(rv, 1).performClick();
        ZuotiActivity zuoti = follow(ZuotiActivity.class);
        // A wrong-answer day starts answering with type 1, unlike favourites, and it holds one
        // question.
        assertEquals(1, zuoti.getIntent().getIntExtra("type", -1));
        assertEquals("2024-03-05", zuoti.getIntent().getStringExtra("datestr"));
        until(() -> "第1/1题".equals(text(zuoti, R.id.tv_tishuliang)));

        // A fresh user with no answers; there is no row count to wait on, so a fixed idle lets the
        // load finish before the list is checked for zero rows.
        signIn("review-cuoti-none");
        CuotiDateActivity none = openFromHome(CUOTI, CuotiDateActivity.class);
        RecyclerView empty = none.findViewById(R.id.rv_data);
        idle(500);
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    /**
     * Tapping image 1 of 3 must open the viewer at item 1 with a counter of 2/3, and the counter
     * must track swipes. With a single image the pager has one page and the counter is hidden.
     */
    @Test
    public void imageViewerShowsTheTappedImageCountsAndSwipesOrHidesTheCountForOne() throws IOException {
        signIn("review-image");
        MainActivity main = start(MainActivity.class);
        List<String> images = Arrays.asList(RequestAddress.URL_BASE + "/a.png", RequestAddress.URL_BASE + "/b.png", RequestAddress.URL_BASE + "/c.png");
        tapImage(main, images, 1);
        ImageShowActivity viewer = follow(ImageShowActivity.class);
        ViewPager pager = viewer.findViewById(R.id.vp_image);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(viewer, R.id.tv_mulu));
        pager.setCurrentItem(2);
        shadowOf(getMainLooper()).idle();
        assertEquals("3/3", text(viewer, R.id.tv_mulu));

        tapImage(main, images.subList(0, 1), 0);
        ImageShowActivity single = follow(ImageShowActivity.class);
        assertEquals(1, ((ViewPager) single.findViewById(R.id.vp_image)).getAdapter().getCount());
        assertEquals(View.GONE, single.findViewById(R.id.tv_mulu).getVisibility());
    }

    // ---- helpers ----

    private void tapImage(Activity host, List<String> images, int position) {
        // The RecyclerView is never attached to a window; it only binds ImageshowAdapter rows so
        // that one can be tapped. layout falls back to 480 by 800 because this view has no size.
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new LinearLayoutManager(host));
        grid.setAdapter(new ImageshowAdapter(host, images, null, null));
        rowOf(grid, position).performClick();
    }

    /** Starts Main and taps the home shortcut at index, following the screen it opens. */
    private <T extends Activity> T openFromHome(int index, Class<T> cls) {
        // A new MainActivity is started on every call, so tests that call this twice get two home
        // screens.
        MainActivity main = start(MainActivity.class);
        rowOf(main.findViewById(R.id.rv_type), index).performClick();
        return follow(cls);
    }

    /**
     * type is the LianxiFragment's argument: 0 for point practices and 1 for papers, matching the
     * history tabs. Only a fragment with a created view counts, and the method fails the test when
     * none exists.
     */
    private Fragment page(FragmentActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof LianxiFragment && f.getArguments().getInt("type") == type && f.getView() != null) {
                return f;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /**
     * The ViewPager marks only its current ZuotiFragment as visible to the user, so that
     * fragment's view is the question on screen.
     */
    private View shownQuestion(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZuotiFragment && f.getUserVisibleHint()) {
                return f.getView();
            }
        }
        throw new AssertionError("no question shown");
    }

    /**
     * Waits for at least one row, so it would time out on an empty list; the empty case is instead
     * checked directly on rv_data.
     */
    private RecyclerView list(FragmentActivity activity, int type) {
        RecyclerView rv = page(activity, type).getView().findViewById(R.id.rv_data);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    /** The paper list on the pager's current page. */
    private ShijuanFragment current(FragmentActivity activity, ViewPager pager) {
        // The paper pages are child fragments of the fragment in fl_data, so both managers are
        // searched. The parent check keeps only pages hosted by the given pager.
        Fragment main = activity.getSupportFragmentManager().findFragmentById(R.id.fl_data);
        List<Fragment> all = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        all.addAll(main.getChildFragmentManager().getFragments());
        for (Fragment f : all) {
            if (f instanceof ShijuanFragment && f.getView() != null && f.getUserVisibleHint()
                    && f.getView().getParent() == pager) {
                return (ShijuanFragment) f;
            }
        }
        // Returning null rather than throwing lets until keep polling while the pages are still
        // being created.
        return null;
    }

    /**
     * Waits for exactly names.length rows, then compares each row's tv_mingcheng in order. The
     * list is returned so that callers can tap a paper.
     */
    private RecyclerView assertPapers(FragmentActivity activity, ViewPager pager, String... names) {
        until(() -> current(activity, pager) != null);
        RecyclerView rv = current(activity, pager).getView().findViewById(R.id.rv_data);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == names.length);
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) rowOf(rv, i).findViewById(R.id.tv_mingcheng)).getText().toString());
        }
        return rv;
    }

    private String regionName(RecyclerView regions, int i) {
        // Returning null past the end lets until compare a name with equals before the regions
        // have reloaded, instead of failing in rowOf.
        if (regions.getAdapter().getItemCount() <= i) {
            return null;
        }
        return ((TextView) rowOf(regions, i).findViewById(R.id.tv_diquname)).getText().toString();
    }

    private boolean chosen(RecyclerView regions, int i) {
        return rowOf(regions, i).findViewById(R.id.v_xuanzhong).getVisibility() == View.VISIBLE;
    }

    private String dateRow(RecyclerView rv, int i, int id) {
        return ((TextView) rowOf(rv, i).findViewById(id)).getText().toString();
    }

    /**
     * RecyclerView binds holders only during layout, so the method waits for enough rows, scrolls
     * and lays out before looking the holder up. A still-missing holder fails with the row number
     * in the message.
     */
    private View rowOf(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        layout(rv);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i, holder);
        return holder.itemView;
    }

    private void layout(RecyclerView rv) {
        // Idles first so that posted adapter updates land before measuring. A view with no size
        // yet, such as the detached grid, gets 480 by 800.
        shadowOf(getMainLooper()).idle();
        int w = rv.getWidth() > 0 ? rv.getWidth() : 480;
        int h = rv.getHeight() > 0 ? rv.getHeight() : 800;
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
    }

    /** Drags the list's SmartRefreshLayout up from the list's end, as a finger asking for the next page. */
    private void pullUp(RecyclerView rv) {
        // Scrolls to the last row first, so the list cannot scroll any further and the upward drag
        // goes to the refresh layout's load-more.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        layout(rv);
        // The cast requires the list's direct parent to be the SmartRefreshLayout.
        SmartRefreshLayout srl = (SmartRefreshLayout) rv.getParent();
        // The drag starts 10 px above the bottom and moves up 40 px, then 500 px in total, within
        // 30 ms before lifting.
        float x = srl.getWidth() / 2f, y = srl.getHeight() - 10f;
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y - 40, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 500, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y - 500, 0));
    }

    // ---- set-up through the stand-in ----

    private JsonElement call(boolean post, String url, String... kv) throws IOException {
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < kv.length; i += 2) {
                form.add(kv[i], kv[i + 1]);
            }
            request.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            for (int i = 0; i < kv.length; i += 2) {
                query.addQueryParameter(kv[i], kv[i + 1]);
            }
            request.url(query.build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            // A statue other than 0 fails the test with the whole reply as the message. Only the
            // data member is returned, which is null when the reply has none.
            assertEquals(reply.toString(), 0, reply.get("statue").getAsInt());
            return reply.get("data");
        }
    }

    /** A practice on a knowledge point (type 0) or a paper (type 1). */
    private String addLianxi(UserBean user, int type, String target) throws IOException {
        return call(true, RequestAddress.URL_CREATELIANXI, "userid", user.getUserid(), "token", user.getToken(),
                "type", "" + type, type == 0 ? "pointid1" : "shijuanid", target)
                .getAsJsonObject().get("lianxiid").getAsString();
    }

    /** A handed-in practice whose first `right` questions were answered right and the others wrong. */
    private String finishedPractice(UserBean user, int type, String target, int right) throws IOException {
        String lianxiid = addLianxi(user, type, target);
        JsonArray tis = call(false, RequestAddress.URL_GETLIANXITI, "lianxiid", lianxiid, "userid", user.getUserid())
                .getAsJsonObject().getAsJsonArray("tiliebiao");
        for (int i = 0; i < tis.size(); i++) {
            JsonObject ti = tis.get(i).getAsJsonObject();
            String daan = ti.get("daan").getAsString();
            call(true, RequestAddress.URL_LIANXIDATI, "userid", user.getUserid(), "token", user.getToken(),
                    "lianxiid", lianxiid, "tiid", ti.get("tiid").getAsString(),
                    "wodedaan", i < right ? daan : ("A".equals(daan) ? "B" : "A"), "yongshi", "1000");
        }
        // Handing in is what makes the practice finished, so history opens it at its result rather
        // than for answering.
        call(true, RequestAddress.URL_JIAOJUAN, "userid", user.getUserid(), "token", user.getToken(), "lianxiid", lianxiid);
        return lianxiid;
    }
}
