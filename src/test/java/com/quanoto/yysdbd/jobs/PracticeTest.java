/*
 * Runs the question-practice screens under Robolectric against the harness's `server`. It covers
 * the home tab's three-level category tree and practices created from any level of it. It also
 * covers answering in ZuotiActivity across its modes, the answer card, submission and the result
 * screen with its explanations. Most tests reach questions through `practise`, which expands tree
 * rows along an index path and taps the last one. Pages are then read as the views of the
 * ViewPager adapter's fragments. DAAN and CIHUI give the expected right answer and related word id
 * per question id. Assertions check both the screen and what the server recorded: practices,
 * answers, favourites and wrong-question entries.
 */
package com.quanoto.yysdbd.jobs;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.f1reking.signatureview.SignatureView;
import com.gy.mbaselibrary.utils.StringUtil;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.ProjectApp;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.BijiLiebiaoActivity;
import com.quanoto.yysdbd.activity.CihuiSousuoActivity;
import com.quanoto.yysdbd.activity.CihuiXiangqingActivity;
import com.quanoto.yysdbd.activity.LoginActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.activity.ZuotiJiexiActivity;
import com.quanoto.yysdbd.activity.ZuotiJieguoActivity;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.bean.UserBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kdgk.KdgkServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PracticeTest extends AppHarness {

    /** Right answers and related words of the stand-in's questions that these tests meet (stubs/kdgk/data.json). */
    private static final Map<String, String> DAAN = Map.of("T01", "A", "T02", "B", "T03", "B", "T04", "C", "T09", "B", "T10", "C");
    /**
     * Keyed by question id; the value is the word id expected as the single entry in a question's
     * rv_cihui list.
     */
    private static final Map<String, String> CIHUI = Map.of("T09", "C33", "T10", "C22");

    @Test
    public void homeShowsTheCountsAndOpensTheTreeThreeLevelsDeep() throws IOException {
        MainActivity main = home("home-tree");
        // The counts read "0" until the statistics reply arrives, so the checks wait for the
        // question count to change.
        until(() -> !text(main, R.id.tv_timucount).equals("0"));
        assertEquals("8", text(main, R.id.tv_shijuancount));
        assertEquals("25", text(main, R.id.tv_timucount));
        assertEquals("34", text(main, R.id.tv_ciyucount));

        RecyclerView yiji = main.findViewById(R.id.rv_mokuai);
        until(() -> yiji.getAdapter().getItemCount() == 3);
        View pianduan = row(yiji, 1);
        assertEquals("片段阅读", name(pianduan));
        assertEquals("共8道题", text(pianduan, R.id.tv_timushu));
        RecyclerView erji = pianduan.findViewById(R.id.rv_erjifenlei);
        // A row's second-level list stays hidden until its rl_open_yiji toggle is tapped.
        assertEquals(View.GONE, erji.getVisibility());
        tap(pianduan.findViewById(R.id.rl_open_yiji));
        // The toggle can rebind the row, so the nested list is looked up again instead of reusing
        // the earlier view.
        erji = row(yiji, 1).findViewById(R.id.rv_erjifenlei);
        assertEquals(View.VISIBLE, erji.getVisibility());
        assertEquals("细节理解", name(row(erji, 1)));

        tap(row(erji, 1).findViewById(R.id.rl_open_erji));
        erji = row(yiji, 1).findViewById(R.id.rv_erjifenlei);
        RecyclerView sanji = row(erji, 1).findViewById(R.id.rv_sanjifenlei);
        assertEquals(View.VISIBLE, sanji.getVisibility());
        assertEquals("词句理解", name(row(sanji, 1)));
        // Opening row 1's third level leaves row 0's third level closed; only the tapped row
        // expands.
        assertEquals(View.GONE, row(erji, 0).findViewById(R.id.rv_sanjifenlei).getVisibility());

        // A second tap on each toggle closes that level again, and row 0 of the first level stays
        // closed throughout.
        tap(row(erji, 1).findViewById(R.id.rl_open_erji));
        erji = row(yiji, 1).findViewById(R.id.rv_erjifenlei);
        assertEquals(View.GONE, row(erji, 1).findViewById(R.id.rv_sanjifenlei).getVisibility());
        tap(row(yiji, 1).findViewById(R.id.rl_open_yiji));
        assertEquals(View.GONE, row(yiji, 1).findViewById(R.id.rv_erjifenlei).getVisibility());
        assertEquals(View.GONE, row(yiji, 0).findViewById(R.id.rv_erjifenlei).getVisibility());

        click(main, R.id.rl_sousuo);
        started(CihuiSousuoActivity.class);
    }

    @Test
    public void quickPracticeOrATapOnAnyLevelCreatesAPracticeAndOpensIt() throws IOException {
        MainActivity main = home("practice-start");
        RecyclerView types = main.findViewById(R.id.rv_type);
        RecyclerView yiji = main.findViewById(R.id.rv_mokuai);
        until(() -> yiji.getAdapter().getItemCount() == 3);

        // Row 0 of rv_type starts a quick practice named after the module, with
        // KdgkServer.LIANXI_TISHU questions; the screen then reports 第1/10题.
        tap(row(types, 0));
        Intent opened = started(ZuotiActivity.class);
        KdgkServer.Lianxi quick = practice(opened);
        assertEquals("言语理解与表达", quick.lianximingcheng);
        assertEquals(KdgkServer.LIANXI_TISHU, quick.tiids.size());
        // started only gives back the intent, so the screen is started here with the same extras
        // to check what it shows.
        ZuotiActivity zuoti = start(ZuotiActivity.class, opened.getExtras());
        until(() -> text(zuoti, R.id.tv_tishuliang).equals("第1/10题"));
        assertEquals("专项练习", text(zuoti, R.id.tv_middle));

        // Tapping a row itself, not its toggle, creates a practice named by the path joined with
        // "-". For example, module → 语句表达 gives 言语理解与表达-语句表达.
        tap(row(yiji, 2));
        assertEquals("言语理解与表达-语句表达", practiceStarted().lianximingcheng);
        tap(row(yiji, 0).findViewById(R.id.rl_open_yiji));
        RecyclerView erji = row(yiji, 0).findViewById(R.id.rv_erjifenlei);
        tap(row(erji, 1));
        assertEquals("言语理解与表达-逻辑填空-成语辨析", practiceStarted().lianximingcheng);
        tap(row(erji, 0).findViewById(R.id.rl_open_erji));
        erji = row(yiji, 0).findViewById(R.id.rv_erjifenlei);
        tap(row(row(erji, 0).findViewById(R.id.rv_sanjifenlei), 0));
        KdgkServer.Lianxi leaf = practiceStarted();
        assertEquals("言语理解与表达-逻辑填空-实词辨析-词义侧重", leaf.lianximingcheng);
        // The third-level leaf practice holds exactly T01 and T02, compared as sets so their order
        // does not matter.
        assertEquals(new HashSet<>(Arrays.asList("T01", "T02")), new HashSet<>(leaf.tiids));
    }

    @Test
    public void aPracticeAskedForWithAnExpiredSignInGoesToLogin() throws IOException {
        MainActivity main = home("practice-expired");
        UserBean old = ProjectApp.getInstance().getUserBean();
        // Signing in again with the same code and then putting the old UserBean back leaves the
        // app holding the earlier sign-in.
        signIn("practice-expired");
        ProjectApp.getInstance().setUser(old);
        int before = server.lianxis.size();
        RecyclerView types = main.findViewById(R.id.rv_type);
        tap(row(types, 0));
        started(LoginActivity.class);
        // The request ends at login and the server's practice count is unchanged, so no practice
        // was created.
        assertEquals(before, server.lianxis.size());
    }

    @Test
    public void anAnswerColoursOnceShowsTheExplanationAndMovesOnToTheCard() throws IOException {
        // Path 1,0,0 gives a two-question practice, so the pager has 3 pages: two questions and
        // the answer card.
        ZuotiActivity zuoti = practise(home("zuoti-answer"), 1, 0, 0);
        KdgkServer.Lianxi lianxi = server.lianxis.get(zuoti.getIntent().getStringExtra("lianxiid"));
        ViewPager pager = zuoti.findViewById(R.id.vp_data);
        until(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("第1/2题", text(zuoti, R.id.tv_tishuliang));
        assertEquals("答题进度：0%", text(zuoti, R.id.tv_jindu));
        String jishi = text(zuoti, R.id.tv_jishi);
        // The timer text changing shows the clock is running.
        until(() -> !text(zuoti, R.id.tv_jishi).equals(jishi));

        String first = lianxi.tiids.get(0);
        View q = page(zuoti, 0);
        // A wrong answer D is saved and shows the explanation. Progress becomes 50% (1 of 2), D is
        // coloured as an error, and the right option is coloured as right.
        tap(option(q, "D"));
        until(() -> text(zuoti, R.id.tv_jindu).equals("答题进度：50%"));
        assertEquals("D", lianxi.answers.get(first).wodedaan);
        assertEquals(R.drawable.four_ti_error, background(option(q, "D")));
        assertEquals(R.drawable.four_ti_right, background(option(q, DAAN.get(first))));
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_daan).getVisibility());
        assertTrue(text(q, R.id.tv_jiexi).startsWith("解析："));
        assertEquals("D", text(q, R.id.tv_wodedaan));
        assertEquals(DAAN.get(first), text(q, R.id.tv_zhengquedaan));
        // A second tap on an answered question changes nothing: the saved answer stays D and the
        // pager stays on page 0.
        tap(option(q, DAAN.get(first)));
        idle(1000);
        assertEquals("D", lianxi.answers.get(first).wodedaan);
        assertEquals(0, pager.getCurrentItem());

        assertEquals("下一题", text(q, R.id.tv_xiayibu));
        String second = lianxi.tiids.get(1);
        View q2 = page(zuoti, 1);
        synchronized (server) { // the second question is answered before the stand-in sends its related words
            tap(q.findViewById(R.id.tv_xiayibu));
            assertEquals("第2/2题", text(zuoti, R.id.tv_tishuliang));
            tap(option(q2, DAAN.get(second)));
        }
        until(() -> text(zuoti, R.id.tv_jindu).equals("答题进度：100%"));
        // The related words arrive after the answer, once the server lock above is released; the
        // list then holds one word and its panel shows.
        until(() -> ((RecyclerView) q2.findViewById(R.id.rv_cihui)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, q2.findViewById(R.id.rl_guanliancihui).getVisibility());
        assertEquals(DAAN.get(second), lianxi.answers.get(second).wodedaan);
        assertEquals(R.drawable.four_ti_right, background(option(q2, DAAN.get(second))));
        // On the last question the button reads 完成作答, and tapping it moves to page 2, the card,
        // and hides the ll_tijindu bar.
        assertEquals("完成作答", text(q2, R.id.tv_xiayibu));
        tap(q2.findViewById(R.id.tv_xiayibu));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, zuoti.findViewById(R.id.ll_tijindu).getVisibility());

        // The screen opens with FLAG_KEEP_SCREEN_ON set; ib_changliang clears the flag and then
        // sets it again, with a toast each time.
        int keepOn = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertEquals(keepOn, zuoti.getWindow().getAttributes().flags & keepOn);
        click(zuoti, R.id.ib_changliang);
        assertEquals(0, zuoti.getWindow().getAttributes().flags & keepOn);
        toastSays("关闭屏幕常亮");
        click(zuoti, R.id.ib_changliang);
        assertEquals(keepOn, zuoti.getWindow().getAttributes().flags & keepOn);
        toastSays("开启屏幕常亮");
    }

    @Test
    public void aQuestionsPanelsFavouritesNotesAndMarkingPadWork() throws IOException {
        ZuotiActivity zuoti = practise(home("zuoti-panels"), 1, 0, 0);
        String userid = ProjectApp.getInstance().getUserBean().getUserid();
        String tiid = server.lianxis.get(zuoti.getIntent().getStringExtra("lianxiid")).tiids.get(0);
        until(() -> ((ViewPager) zuoti.findViewById(R.id.vp_data)).getAdapter() != null);
        View q = page(zuoti, 0);
        RecyclerView cihui = q.findViewById(R.id.rv_cihui);
        // The related words load separately, so the panel checks wait until the list holds its one
        // word.
        until(() -> cihui.getAdapter().getItemCount() == 1);

        View ziliao = q.findViewById(R.id.tv_ziliao);
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_ziliao).getVisibility());
        // Each arrow tap toggles its panel between hidden and shown.
        tap(q.findViewById(R.id.ib_ziliaojiantou));
        assertEquals(View.GONE, ziliao.getVisibility());
        tap(q.findViewById(R.id.ib_ziliaojiantou));
        assertEquals(View.VISIBLE, ziliao.getVisibility());

        // The related-words panel stays hidden until the question is answered.
        assertEquals(View.GONE, q.findViewById(R.id.rl_guanliancihui).getVisibility());
        tap(option(q, "D"));
        assertEquals(View.VISIBLE, q.findViewById(R.id.rl_guanliancihui).getVisibility());
        tap(q.findViewById(R.id.ib_jiantou));
        assertEquals(View.GONE, cihui.getVisibility());
        tap(q.findViewById(R.id.ib_jiantou));
        assertEquals(View.VISIBLE, cihui.getVisibility());

        tap(q.findViewById(R.id.ll_shoucang));
        toastSays("收藏成功");
        // Favourite entries on the server are keyed by userid|tiid; a second tap removes the entry
        // and shows a different toast.
        assertTrue(server.tiShoucangs.containsKey(userid + "|" + tiid));
        tap(q.findViewById(R.id.ll_shoucang));
        toastSays("取消收藏");
        assertFalse(server.tiShoucangs.containsKey(userid + "|" + tiid));

        tap(row(cihui, 0).findViewById(R.id.ib_cihuishoucang));
        // Word favourites are keyed by userid|word id, with the word taken from CIHUI.
        until(() -> server.cihuiShoucangs.containsKey(userid + "|" + CIHUI.get(tiid)));
        tap(row(cihui, 0));
        assertEquals(CIHUI.get(tiid), started(CihuiXiangqingActivity.class).getStringExtra("cihuiid"));
        tap(q.findViewById(R.id.rl_biji));
        Intent biji = started(BijiLiebiaoActivity.class);
        assertEquals(tiid, biji.getStringExtra("targetid"));
        // The notes list opens with the question id as targetid and leixing 2.
        assertEquals(2, biji.getIntExtra("leixing", 0));

        click(zuoti, R.id.ib_biaoji);
        PopupWindow pad = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pad.isShowing());
        SignatureView sign = pad.getContentView().findViewById(R.id.sv_sign);
        // A down, move and up sequence draws one stroke. Undo clears it, redo brings it back,
        // clear removes it, and close dismisses the pad.
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 80, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 60, 80, 0));
        assertTrue(sign.getTouched());
        tap(pad.getContentView().findViewById(R.id.rl_chexiao));
        assertFalse(sign.getTouched());
        tap(pad.getContentView().findViewById(R.id.rl_fanchexiao));
        assertTrue(sign.getTouched());
        tap(pad.getContentView().findViewById(R.id.rl_qingchu));
        assertFalse(sign.getTouched());
        tap(pad.getContentView().findViewById(R.id.rl_guanbi));
        assertFalse(pad.isShowing());
    }

    @Test
    public void theOtherModesLoadTheirQuestionsAndCloseAfterTheLast() throws IOException {
        UserBean user = signIn("zuoti-modes");
        // Mode 4 with a tiid opens that single question without the answer-card button. Its answer
        // and favourite are stored under userid|T05, and tapping next finishes the screen.
        ZuotiActivity related = zuoti(4, "tiid", "T05");
        assertEquals("关联题目", text(related, R.id.tv_middle));
        assertEquals(View.GONE, related.findViewById(R.id.ib_datika).getVisibility());
        View q = page(related, 0);
        tap(option(q, "D"));
        until(() -> server.tiAnswers.containsKey(user.getUserid() + "|T05"));
        tap(q.findViewById(R.id.ll_shoucang));
        until(() -> server.tiShoucangs.containsKey(user.getUserid() + "|T05"));
        tap(q.findViewById(R.id.tv_xiayibu));
        assertTrue(related.isFinishing());

        // Modes 1 and 2 load by today's date, and mode 3 loads by word id; C33 yields three
        // questions.
        String today = LocalDate.now().toString();
        ZuotiActivity wrong = zuoti(1, "datestr", today);
        assertEquals("错题复盘", text(wrong, R.id.tv_middle));
        assertEquals("第1/1题", text(wrong, R.id.tv_tishuliang));
        ZuotiActivity favourites = zuoti(2, "datestr", today);
        assertEquals("收藏练习", text(favourites, R.id.tv_middle));
        assertEquals("第1/1题", text(favourites, R.id.tv_tishuliang));
        ZuotiActivity words = zuoti(3, "cihuiid", "C33");
        assertEquals("词汇练习", text(words, R.id.tv_middle));
        assertEquals("第1/3题", text(words, R.id.tv_tishuliang));
    }

    @Test
    public void aMultipleChoiceQuestionTakesEachTappedOptionAndATapAgainTakesItBack() throws IOException {
        String key = signIn("zuoti-multiple").getUserid() + "|T25";
        View q = page(zuoti(4, "tiid", "T25"), 0);
        // Each tap toggles one letter, and the stored answer lists the letters in order: C, then
        // B, gives "BC".
        tap(option(q, "C"));
        answered(key, "C");
        tap(option(q, "B"));
        assertEquals(R.drawable.four_ti_error, background(option(q, "B")));
        answered(key, "BC");
        // Wrong-question entries are keyed by userid|tiid|date; the B answer adds one for today.
        String cuoti = key + "|" + LocalDate.now();
        assertTrue(server.cuotis.containsKey(cuoti));
        // Tapping B again takes it back, so its option returns to the grey background and the
        // stored answer to "C".
        tap(option(q, "B"));
        assertEquals(R.drawable.four_grey, background(option(q, "B")));
        answered(key, "C");
        tap(option(q, "A"));
        assertEquals("AC", text(q, R.id.tv_wodedaan));
        assertEquals(View.VISIBLE, q.findViewById(R.id.ll_daan).getVisibility());
        answered(key, "AC");
        // Once the answer is "AC", today's wrong-question entry is gone.
        assertFalse(server.cuotis.containsKey(cuoti));
    }

    @Test
    public void theAnswerCardFollowsTheAnswersMovesToAQuestionAndSubmits() throws IOException {
        // Path 0,0 gives four questions, so the pager has 5 pages, with the card at index 4.
        ZuotiActivity zuoti = practise(home("datika"), 0, 0);
        String lianxiid = zuoti.getIntent().getStringExtra("lianxiid");
        KdgkServer.Lianxi lianxi = server.lianxis.get(lianxiid);
        ViewPager pager = zuoti.findViewById(R.id.vp_data);
        until(() -> pager.getAdapter() != null);
        assertEquals(5, pager.getAdapter().getCount());
        tap(option(page(zuoti, 0), "D"));
        until(() -> lianxi.answers.size() == 1);
        tap(page(zuoti, 0).findViewById(R.id.tv_xiayibu));
        // A right answer moves the pager on by itself, to page 2.
        tap(option(page(zuoti, 1), DAAN.get(lianxi.tiids.get(1))));
        until(() -> pager.getCurrentItem() == 2);

        click(zuoti, R.id.ib_datika);
        assertEquals(4, pager.getCurrentItem());
        View card = page(zuoti, 4);
        RecyclerView grid = card.findViewById(R.id.rv_data);
        // Card cells follow the answers: error for the wrong first answer, right for the second,
        // and grey for unanswered questions.
        assertEquals(R.drawable.four_ti_error, background(row(grid, 0).findViewById(R.id.tv_xuhao)));
        assertEquals(R.drawable.four_ti_right, background(row(grid, 1).findViewById(R.id.tv_xuhao)));
        assertEquals(R.drawable.four_grey, background(row(grid, 2).findViewById(R.id.tv_xuhao)));
        // Tapping a card cell moves to that question's page, here page 3, shown as 第4/4题.
        tap(row(grid, 3));
        assertEquals(3, pager.getCurrentItem());
        assertEquals("第4/4题", text(zuoti, R.id.tv_tishuliang));

        // Removing the practice under the server's lock makes submission fail with a toast and
        // leaves the screen open; putting it back lets the next submit succeed.
        synchronized (server) {
            server.lianxis.remove(lianxiid);
        }
        tap(card.findViewById(R.id.tv_jiaojuan));
        toastSays("练习不存在");
        assertFalse(zuoti.isFinishing());
        synchronized (server) {
            server.lianxis.put(lianxiid, lianxi);
        }
        tap(card.findViewById(R.id.tv_jiaojuan));
        assertEquals(lianxiid, started(ZuotiJieguoActivity.class).getStringExtra("lianxiid"));
        // A successful submit marks the practice finished with one right answer, opens the result
        // screen and closes this one.
        assertTrue(lianxi.isfinish);
        assertEquals(1, lianxi.duishu);
        assertTrue(zuoti.isFinishing());
    }

    @Test
    public void theResultShowsTimeScoreAndGridAndOpensTheExplanations() throws IOException {
        ZuotiActivity zuoti = practise(home("jieguo"), 1, 0, 0);
        KdgkServer.Lianxi lianxi = server.lianxis.get(zuoti.getIntent().getStringExtra("lianxiid"));
        until(() -> ((ViewPager) zuoti.findViewById(R.id.vp_data)).getAdapter() != null);
        tap(option(page(zuoti, 0), "D"));
        until(() -> lianxi.answers.size() == 1);
        tap(page(zuoti, 0).findViewById(R.id.tv_xiayibu));
        tap(option(page(zuoti, 1), DAAN.get(lianxi.tiids.get(1))));
        until(() -> lianxi.answers.size() == 2);
        // One wrong and one right answer give 1/2 and 50% on the result screen.
        ZuotiJieguoActivity jieguo = submit(zuoti);

        assertEquals("专项练习", text(jieguo, R.id.tv_middle));
        assertEquals("1/2", text(jieguo, R.id.tv_daduitishu));
        assertEquals("正确率 50%", text(jieguo, R.id.tv_zhengquelv));
        // The shown time is the server's finish time minus create time, formatted by
        // StringUtil.zhuanhuanFenmiao, and the same value is passed on as the yongshi extra.
        long yongshi = lianxi.finishtime - lianxi.createtime;
        assertEquals("用时 " + StringUtil.zhuanhuanFenmiao(yongshi), text(jieguo, R.id.tv_yongshi));
        RecyclerView grid = jieguo.findViewById(R.id.rv_data);
        assertEquals(R.drawable.four_ti_error, background(row(grid, 0).findViewById(R.id.tv_xuhao)));
        assertEquals(R.drawable.four_ti_right, background(row(grid, 1).findViewById(R.id.tv_xuhao)));

        click(jieguo, R.id.tv_cuotijiexi);
        Intent wrong = started(ZuotiJiexiActivity.class);
        // The wrong-answers button passes only the first question. The all-answers button passes
        // both, and a grid tap passes both with that row's position.
        assertEquals(Collections.singletonList(lianxi.tiids.get(0)), tiids(wrong));
        assertEquals(yongshi, wrong.getLongExtra("yongshi", 0));
        click(jieguo, R.id.tv_quanbujiexi);
        assertEquals(lianxi.tiids, tiids(started(ZuotiJiexiActivity.class)));
        tap(row(grid, 1));
        Intent one = started(ZuotiJiexiActivity.class);
        assertEquals(lianxi.tiids, tiids(one));
        assertEquals(1, one.getIntExtra("position", 0));
    }

    @Test
    public void aBlankPracticeScoresNothingAndAnotherUsersPracticeShowsNoResult() throws IOException {
        // Path 2,1,0 gives two questions; submitting with none answered scores 0/2 and 0%.
        ZuotiActivity zuoti = practise(home("jieguo-blank"), 2, 1, 0);
        String lianxiid = zuoti.getIntent().getStringExtra("lianxiid");
        until(() -> ((ViewPager) zuoti.findViewById(R.id.vp_data)).getAdapter() != null);
        ZuotiJieguoActivity blank = submit(zuoti);
        assertEquals("0/2", text(blank, R.id.tv_daduitishu));
        assertEquals("正确率 0%", text(blank, R.id.tv_zhengquelv));

        // Another user opening the same practice gets no update: the score text is unchanged after
        // half a second and the grid is empty.
        signIn("jieguo-other");
        Bundle extras = new Bundle();
        extras.putString("lianxiid", lianxiid);
        ZuotiJieguoActivity other = start(ZuotiJieguoActivity.class, extras);
        String shown = text(other, R.id.tv_daduitishu);
        idle(500);
        assertEquals(shown, text(other, R.id.tv_daduitishu));
        assertEquals(0, ((RecyclerView) other.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    /** From the home tab: opens the tree rows on the path and taps the last one; the practice screen opened on it. */
    private ZuotiActivity practise(MainActivity main, int... path) {
        RecyclerView tree = main.findViewById(R.id.rv_mokuai);
        // The first-level list has three rows once loaded.
        until(() -> tree.getAdapter().getItemCount() == 3);
        RecyclerView list = tree;
        // The toggle and nested-list ids cover two levels, so a path may hold at most three
        // indices; for example, {1, 0, 0} opens row 1, then its row 0, and taps the third-level
        // row 0.
        int[] open = {R.id.rl_open_yiji, R.id.rl_open_erji};
        int[] inner = {R.id.rv_erjifenlei, R.id.rv_sanjifenlei};
        for (int level = 0; level < path.length - 1; level++) {
            tap(row(list, path[level]).findViewById(open[level]));
            // The row is looked up again after the tap, because the toggle can rebind it.
            list = row(list, path[level]).findViewById(inner[level]);
        }
        tap(row(list, path[path.length - 1]));
        return follow(ZuotiActivity.class);
    }

    /** Waits until the stand-in holds this answer to the question and its reply has reached the screen. */
    private void answered(String key, String wodedaan) {
        // Also waits until OkHttp has no running calls, so the server's reply has been delivered;
        // the idle then runs its main-thread callback.
        until(() -> server.tiAnswers.containsKey(key) && wodedaan.equals(server.tiAnswers.get(key).wodedaan)
                && OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Goes to the answer card, submits, and opens the result as the app asks. */
    private ZuotiJieguoActivity submit(ZuotiActivity zuoti) {
        // After ib_datika the pager is on the card, so jiaojuan is looked up on the current page.
        click(zuoti, R.id.ib_datika);
        ViewPager pager = zuoti.findViewById(R.id.vp_data);
        tap(page(zuoti, pager.getCurrentItem()).findViewById(R.id.tv_jiaojuan));
        ZuotiJieguoActivity jieguo = follow(ZuotiJieguoActivity.class);
        // The result text gains its % once the result reply is shown.
        until(() -> !text(jieguo, R.id.tv_zhengquelv).isEmpty() && text(jieguo, R.id.tv_zhengquelv).contains("%"));
        return jieguo;
    }

    /** ZuotiActivity in one of its other modes, as its starters open it, with its questions loaded. */
    private ZuotiActivity zuoti(int type, String key, String value) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        extras.putString(key, value);
        ZuotiActivity zuoti = start(ZuotiActivity.class, extras);
        // The adapter is set only after the questions for the mode arrive.
        until(() -> ((ViewPager) zuoti.findViewById(R.id.vp_data)).getAdapter() != null);
        return zuoti;
    }

    private static View page(ZuotiActivity zuoti, int position) {
        ViewPager pager = zuoti.findViewById(R.id.vp_data);
        // Reads the view of the fragment that getItem returns, so the adapter must hand back the
        // fragment already shown in the pager.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static View option(View question, String letter) {
        int[] ids = {R.id.rl_xuanxiang1, R.id.rl_xuanxiang2, R.id.rl_xuanxiang3, R.id.rl_xuanxiang4};
        // Maps letters A–D to the four option rows; any other letter gives index -1 and throws.
        return question.findViewById(ids["ABCD".indexOf(letter)]);
    }

    private static int background(View view) {
        // Gives the drawable resource the background was made from, for comparison with R.drawable
        // ids.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @SuppressWarnings("unchecked")
    private static List<String> tiids(Intent jiexi) {
        List<String> out = new ArrayList<>();
        for (TbTi ti : (ArrayList<TbTi>) jiexi.getSerializableExtra("tiliebiao")) {
            out.add(ti.getTiid());
        }
        return out;
    }

    private void toastSays(String expected) {
        // Waits for the latest toast, since a toast may follow a server reply.
        until(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The practice that the app created on the stand-in and opened ZuotiActivity on. */
    private KdgkServer.Lianxi practiceStarted() {
        return practice(started(ZuotiActivity.class));
    }

    private KdgkServer.Lianxi practice(Intent zuoti) {
        KdgkServer.Lianxi lianxi = server.lianxis.get(zuoti.getStringExtra("lianxiid"));
        // Every practice checked here must belong to the signed-in user and have type 0.
        assertEquals(ProjectApp.getInstance().getUserBean().getUserid(), lianxi.createuserid);
        assertEquals(0, lianxi.type);
        return lianxi;
    }

    /** Signs a member in and opens the app's main screen on its home tab. */
    private MainActivity home(String code) throws IOException {
        UserBean user = signIn(code);
        // Sets one day of membership (86,400,000 ms) on the server so the expiry dialog does not
        // cover the home tab; MainActivity is started directly, without the splash.
        server.users.get(user.getUserid()).vipendtime = System.currentTimeMillis() + 86_400_000L;
        return start(MainActivity.class);
    }

    private View row(RecyclerView rv, int position) {
        // Runs pending main-thread work so new rows are bound before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        // A list that has just become visible may not be laid out yet. It is measured at an exact
        // 1080 width and unlimited height, then laid out, so every row gets a holder.
        if (holder == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
            holder = rv.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    private static String name(View row) {
        return text(row, R.id.tv_name);
    }

    private static void tap(View view) {
        // Runs the main looper after the click so posted UI updates finish before the next check.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
