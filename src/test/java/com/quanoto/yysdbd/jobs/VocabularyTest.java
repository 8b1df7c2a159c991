/*
 * End-to-end Robolectric tests of the vocabulary screens. They cover search, word details and
 * related words, favourites, the compare list, high-frequency words and notes. Each test signs a
 * user in through the harness, starts activities, clicks views and waits with until() while
 * network calls reach the harness's server. It then checks both what the screens show and what the
 * server recorded (server.cihuiShoucangs, server.zhangwo, server.bijis). starred(), api(), notes()
 * and the zhangwo checks read the user field, so they need home() to have run first; tests that
 * call signIn() directly never use them.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.BijiLiebiaoActivity;
import com.quanoto.yysdbd.activity.BijiShanchuXiugaiActivity;
import com.quanoto.yysdbd.activity.CihuiDuibiActivity;
import com.quanoto.yysdbd.activity.CihuiShoucangActivity;
import com.quanoto.yysdbd.activity.CihuiSousuoActivity;
import com.quanoto.yysdbd.activity.CihuiXiangqingActivity;
import com.quanoto.yysdbd.activity.CihuiXiangqingActivity2;
import com.quanoto.yysdbd.activity.GaopinCihuiActivity;
import com.quanoto.yysdbd.activity.MainActivity;
import com.quanoto.yysdbd.activity.ZuotiActivity;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.db.dao.CihuiDao;
import com.quanoto.yysdbd.net.RequestAddress;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kdgk.KdgkServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VocabularyTest extends AppHarness {

    /**
     * Signed-in user set by home(); it stays null in tests that call signIn() directly. Its userid
     * prefixes every key looked up in the server's maps, as in "userid|C04".
     */
    private UserBean user;

    @Test
    public void searchRunsWhileTypingOnTheKeyboardActionAndTheButton() throws Exception {
        MainActivity main = home("vocab-search");
        click(main, R.id.rl_sousuo);
        CihuiSousuoActivity search = follow(CihuiSousuoActivity.class);
        EditText et = search.findViewById(R.id.et_search);
        RecyclerView rv = search.findViewById(R.id.rv_search);

        et.setText("显");
        idle(300);
        // Reading the list after idle(300) shows it still empty, so typing alone does not search
        // at once; the search only arrives later, which until() then waits for.
        assertEquals(0, rv.getAdapter().getItemCount());
        until(() -> names(rv).size() == 3);
        assertEquals(List.of("凸显", "彰显", "显现"), names(rv));

        et.setText("推");
        // The keyboard's search action must fill the list on its own; beforeTheTypingSearch()
        // never moves the clock, so the delayed typing search for "推" cannot be what produced
        // these rows.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        beforeTheTypingSearch(() -> names(rv).equals(List.of("推进", "推动")));

        et.setText("如火");
        click(search, R.id.tv_search);
        beforeTheTypingSearch(() -> names(rv).equals(List.of("如火如荼")));

        // A blank keyword is checked straight after the click with no waiting, so the list is
        // emptied on the spot rather than by a search reply.
        et.setText("  ");
        click(search, R.id.tv_search);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void detailsShowTheWordItsRelatedWordsAndItsQuestions() throws IOException {
        CihuiSousuoActivity search = searchFor(home("vocab-details"), "推");
        // Adding one note targeted at C04 before opening its details is what makes tv_bijishuliang
        // read "1" below.
        api(RequestAddress.URL_BIJIADD, "content", "推进：多用于工作", "targetid", "C04");
        row((RecyclerView) search.findViewById(R.id.rv_search), 0).performClick();
        CihuiXiangqingActivity details = follow(CihuiXiangqingActivity.class);
        until(() -> text(details, R.id.tv_middle).equals("推进"));
        assertEquals("推动工作，使之前进。", text(details, R.id.tv_shiyi));
        assertEquals("有序推进城乡一体化建设。", text(details, R.id.tv_liju));
        // The count in "做真题(3)" matches the "第1/3题" the answering screen shows further down for
        // the same word.
        assertEquals("做真题(3)", text(details, R.id.tv_zuoti));
        assertEquals("1", text(details, R.id.tv_bijishuliang));
        RecyclerView related = details.findViewById(R.id.rv_guanliancihui);
        assertEquals(List.of("推动", "促进"), names(related));

        row(related, 0).performClick();
        CihuiXiangqingActivity2 second = follow(CihuiXiangqingActivity2.class);
        until(() -> text(second, R.id.tv_middle).equals("推动"));
        assertEquals("做真题(2)", text(second, R.id.tv_zuoti));
        // The second details screen hides the note count that the first one shows.
        assertEquals(View.GONE, second.findViewById(R.id.tv_bijishuliang).getVisibility());
        RecyclerView related2 = second.findViewById(R.id.rv_guanliancihui);
        until(() -> names(related2).equals(List.of("推进", "促进")));
        row(related2, 1).performClick();
        CihuiXiangqingActivity third = follow(CihuiXiangqingActivity.class);
        until(() -> text(third, R.id.tv_middle).equals("促进"));

        // Goes back to the first details screen, still alive under the later ones, so the
        // answering screen must receive C04 and not the word last opened.
        click(details, R.id.tv_zuoti);
        ZuotiActivity zuoti = follow(ZuotiActivity.class);
        assertEquals("C04", zuoti.getIntent().getStringExtra("cihuiid"));
        assertEquals("词汇练习", text(zuoti, R.id.tv_middle));
        until(() -> text(zuoti, R.id.tv_tishuliang).equals("第1/3题"));
    }

    @Test
    public void aWordIsFavouritedFromSearchDetailsRelatedWordsHighFrequencyAndTheAnsweringScreen() throws IOException {
        MainActivity main = home("vocab-star");
        CihuiSousuoActivity search = searchFor(main, "显");
        RecyclerView results = search.findViewById(R.id.rv_search);
        // In the results for "显", row 1 is C02, row 0 is C01 (凸显), and the answering screen's row
        // 2 later stars C03.
        row(results, 1).findViewById(R.id.ib_cihuishoucang).performClick();
        until(() -> starred("C02"));
        until(() -> starIcon(row(results, 1), R.id.ib_cihuishoucang) == R.mipmap.yishoucang);

        row(results, 0).performClick();
        CihuiXiangqingActivity details = follow(CihuiXiangqingActivity.class);
        until(() -> text(details, R.id.tv_middle).equals("凸显"));
        assertEquals(R.mipmap.weishoucang, starIcon(details, R.id.iv_shoucang));
        click(details, R.id.ll_shoucang);
        until(() -> starIcon(details, R.id.iv_shoucang) == R.mipmap.yishoucang);
        assertTrue(starred("C01"));
        RecyclerView related = details.findViewById(R.id.rv_guanliancihui);
        // Row 0 of the related words is C02, starred from the search list earlier, so its icon
        // shows the starred state even on this new screen.
        assertEquals(R.mipmap.yishoucang, starIcon(row(related, 0), R.id.ib_cihuishoucang));
        row(related, 0).findViewById(R.id.ib_cihuishoucang).performClick();
        until(() -> !starred("C02"));
        until(() -> starIcon(row(related, 0), R.id.ib_cihuishoucang) == R.mipmap.weishoucang);

        click(details, R.id.tv_zuoti);
        ZuotiActivity zuoti = follow(ZuotiActivity.class);
        ViewPager pager = zuoti.findViewById(R.id.vp_data);
        // The first question fragment builds its view later, so the test waits until the adapter
        // exists and getItem(0) has a view before reading it.
        until(() -> pager.getAdapter() != null && ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView() != null);
        View question = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView words = question.findViewById(R.id.rv_cihui);
        until(() -> words.getAdapter().getItemCount() == 3);
        // Picking option 1 reveals the rv_cihui word list, whose stars are then usable.
        question.findViewById(R.id.rl_xuanxiang1).performClick();
        assertTrue(words.isShown());
        row(words, 2).findViewById(R.id.ib_cihuishoucang).performClick();
        until(() -> starred("C03"));

        // The top row of the high-frequency list is C04 (推进); starring it must reach the server
        // and turn its icon on.
        tile(main, "高频词语");
        GaopinCihuiActivity gaopin = follow(GaopinCihuiActivity.class);
        RecyclerView list = gaopin.findViewById(R.id.rv_data);
        until(() -> list.getAdapter().getItemCount() > 0);
        View top = row(list, 0);
        assertEquals("推进", ((TextView) top.findViewById(R.id.tv_cihuimingcheng)).getText().toString());
        top.findViewById(R.id.ib_shoucang).performClick();
        until(() -> starred("C04"));
        until(() -> starIcon(row(list, 0), R.id.ib_shoucang) == R.mipmap.yishoucang);
    }

    @Test
    public void theFavouritesListPagesOpensAWordAndItsStarTakesTheWordOut() throws IOException {
        MainActivity main = home("vocab-favourites");
        // Stars C01 to C21 on the server directly; "C%02d" pads one digit, so 1 gives "C01" and 21
        // gives "C21".
        for (int i = 1; i <= 21; i++) {
            api(RequestAddress.URL_CIHUISHOUCANG, "cihuiid", String.format("C%02d", i), "sfshoucang", "true");
        }
        tile(main, "词语收藏");
        CihuiShoucangActivity favourites = follow(CihuiShoucangActivity.class);
        assertEquals("词语收藏", text(favourites, R.id.tv_middle));
        RecyclerView rv = favourites.findViewById(R.id.rv_data);
        // The first load shows 20 of the 21 words, and pulling up fetches the 21st. Newest first,
        // row 0 is C21, row 1 is C20 and row 20 is C01 (凸显).
        until(() -> rv.getAdapter().getItemCount() == 20);
        assertEquals("秉持", names(rv).get(0));
        pullUp(favourites.findViewById(R.id.srl_data));
        until(() -> rv.getAdapter().getItemCount() == 21);
        assertEquals("凸显", names(rv).get(20));

        row(rv, 20).findViewById(R.id.ib_cihuishoucang).performClick();
        until(() -> !starred("C01"));
        // Unstarring keeps the row in place and only switches its icon off.
        until(() -> starIcon(row(rv, 20), R.id.ib_cihuishoucang) == R.mipmap.weishoucang);

        row(rv, 1).performClick();
        // Only the started intent is checked: row 1 must ask for C20.
        assertEquals("C20", started(CihuiXiangqingActivity.class).getStringExtra("cihuiid"));
    }

    @Test
    public void comparedWordsGoToTheTopOfTheLocalListAndChosenOnesAreDeleted() throws IOException {
        CihuiSousuoActivity search = searchFor(home("vocab-compare"), "显");
        row((RecyclerView) search.findViewById(R.id.rv_search), 0).performClick();
        CihuiXiangqingActivity details = follow(CihuiXiangqingActivity.class);
        until(() -> text(details, R.id.tv_middle).equals("凸显"));
        click(details, R.id.tv_cihuiduibi);
        CihuiDuibiActivity compare = follow(CihuiDuibiActivity.class);
        // The word just compared goes to the top of the compare list.
        assertEquals("凸显", compared(compare).get(0));

        RecyclerView related = details.findViewById(R.id.rv_guanliancihui);
        row(related, 0).performClick();
        CihuiXiangqingActivity2 second = follow(CihuiXiangqingActivity2.class);
        until(() -> text(second, R.id.tv_middle).equals("彰显"));
        click(second, R.id.tv_cihuiduibi);
        // A second word pushes the first down: 彰显 then 凸显.
        assertEquals(List.of("彰显", "凸显"), compared(follow(CihuiDuibiActivity.class)).subList(0, 2));

        RecyclerView related2 = second.findViewById(R.id.rv_guanliancihui);
        until(() -> related2.getAdapter().getItemCount() == 2);
        row(related2, 0).performClick();
        CihuiXiangqingActivity third = follow(CihuiXiangqingActivity.class);
        until(() -> text(third, R.id.tv_middle).equals("凸显"));
        // Counts the words held locally by CihuiDao, the same store the compare list and the
        // tv_duibishuliang count are read from.
        int stored = new CihuiDao(app()).getAllCihuis().size();
        assertEquals(String.valueOf(stored), text(third, R.id.tv_duibishuliang));
        click(third, R.id.tv_cihuiduibi);
        CihuiDuibiActivity last = follow(CihuiDuibiActivity.class);
        // Comparing 凸显 again moves it back to the top without a duplicate, since the size still
        // equals the stored count.
        assertEquals(List.of("凸显", "彰显"), compared(last).subList(0, 2));
        assertEquals(stored, compared(last).size());

        // The delete button stays hidden until tv_right is pressed, and pressing delete with no
        // row chosen removes nothing.
        assertEquals(View.GONE, last.findViewById(R.id.tv_shanchu).getVisibility());
        click(last, R.id.tv_right);
        click(last, R.id.tv_shanchu);
        assertEquals(stored, compared(last).size());
        click(last, R.id.tv_right);
        RecyclerView rv = last.findViewById(R.id.rv_data);
        row(rv, 0).performClick();
        // A row is chosen by tapping it, shown by the yixuanzhong icon.
        assertEquals(R.mipmap.yixuanzhong, starIcon(row(rv, 0), R.id.iv_chose));
        click(last, R.id.tv_shanchu);
        // After the delete, the button hides again. The chosen word leaves both the screen and
        // CihuiDao, whose first entry becomes 彰显 too.
        assertEquals(View.GONE, last.findViewById(R.id.tv_shanchu).getVisibility());
        assertEquals("彰显", compared(last).get(0));
        assertEquals(stored - 1, compared(last).size());
        assertEquals("彰显", new CihuiDao(app()).getAllCihuis().get(0).getMingcheng());
    }

    @Test
    public void theCompareListKeepsTheTenLatestWords() throws IOException {
        signIn("vocab-compare-ten");
        for (int i = 1; i <= 11; i++) {
            Bundle extras = new Bundle();
            extras.putString("cihuiid", String.format("C%02d", i));
            CihuiXiangqingActivity details = start(CihuiXiangqingActivity.class, extras);
            // Waits for the title so the word's details have loaded before it is compared;
            // comparing needs the loaded word.
            until(() -> !text(details, R.id.tv_middle).isEmpty());
            click(details, R.id.tv_cihuiduibi);
        }
        List<String> words = compared(follow(CihuiDuibiActivity.class));
        // Eleven words went in (C01 to C11), and the list keeps ten. The newest, C11 (时机), is
        // first and C02 (彰显) is last, so C01 was dropped.
        assertEquals(10, words.size());
        assertEquals("时机", words.get(0));
        assertEquals("彰显", words.get(9));
    }

    @Test
    public void aWordWhoseDetailsFailedIsNeitherStarredNorCompared() throws IOException {
        signIn("vocab-no-details");
        Bundle extras = new Bundle();
        extras.putString("cihuiid", "C99");
        int stored = new CihuiDao(app()).getAllCihuis().size();
        // The same unknown id C99 is tried on both details screens.
        for (Activity details : List.of(start(CihuiXiangqingActivity.class, extras), start(CihuiXiangqingActivity2.class, extras))) {
            until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0); // the stand-in refused the unknown word
            // Runs the failed call's callbacks on the main looper before clicking, so the clicks
            // meet the screen's failed state.
            shadowOf(getMainLooper()).idle();
            click(details, R.id.ll_shoucang);
            click(details, R.id.tv_cihuiduibi);
        }
        // Neither click started a screen, and CihuiDao holds as many words as before.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertEquals(stored, new CihuiDao(app()).getAllCihuis().size());
    }

    @Test
    public void highFrequencyWordsPageAndMoveBetweenTheTabsOnTheServer() throws IOException {
        MainActivity main = home("vocab-gaopin");
        tile(main, "高频词语");
        GaopinCihuiActivity words = follow(GaopinCihuiActivity.class);
        RecyclerView weizhangwo = page(words, 0);
        RecyclerView yizhangwo = page(words, 1);
        // Tab 0 loads 20 rows, and one pull up brings the total to 24.
        until(() -> weizhangwo.getAdapter().getItemCount() == 20);
        pullUp((View) weizhangwo.getParent());
        until(() -> weizhangwo.getAdapter().getItemCount() == 24);
        assertEquals("推进", names(weizhangwo).get(0));
        assertEquals("我已掌握", ((TextView) row(weizhangwo, 0).findViewById(R.id.tv_shezhizhangwo)).getText().toString());

        // Marking a word mastered removes its row from tab 0 and records "userid|C04" in
        // server.zhangwo.
        row(weizhangwo, 0).findViewById(R.id.tv_shezhizhangwo).performClick();
        until(() -> weizhangwo.getAdapter().getItemCount() == 23);
        assertTrue(server.zhangwo.contains(user.getUserid() + "|C04"));
        ((ViewPager) words.findViewById(R.id.vp_data)).setCurrentItem(1);
        shadowOf(getMainLooper()).idle();
        // Switching to tab 1 shows its marker, but the list is only reloaded by pulling it down.
        assertEquals(View.VISIBLE, words.findViewById(R.id.v_icon_yizhangwo).getVisibility());
        pullDown((View) yizhangwo.getParent());
        until(() -> names(yizhangwo).equals(List.of("推进")));
        View row = row(yizhangwo, 0);
        assertEquals("还未掌握", ((TextView) row.findViewById(R.id.tv_shezhizhangwo)).getText().toString());
        // Undoing the mark empties tab 1 and removes the server record.
        row.findViewById(R.id.tv_shezhizhangwo).performClick();
        until(() -> yizhangwo.getAdapter().getItemCount() == 0);
        assertFalse(server.zhangwo.contains(user.getUserid() + "|C04"));

        // The idiom tile opens the same activity class with a 10-row first page, each row labelled
        // in tv_leixing.
        tile(main, "高频成语");
        RecyclerView idioms = page(follow(GaopinCihuiActivity.class), 0);
        until(() -> idioms.getAdapter().getItemCount() == 10);
        assertEquals("方兴未艾", names(idioms).get(0));
        assertEquals("成语", ((TextView) row(idioms, 0).findViewById(R.id.tv_leixing)).getText().toString());
    }

    @Test
    public void notesAreListedAndAddedForAllForAWordAndForAQuestionAndLinkBack() throws IOException {
        MainActivity main = home("vocab-notes");
        tile(main, "我的笔记");
        BijiLiebiaoActivity all = follow(BijiLiebiaoActivity.class);
        assertEquals("笔记列表", text(all, R.id.tv_middle));
        // A blank note is refused with a toast and never reaches the server.
        note(all, "   ");
        toast("请输入内容");
        assertEquals(0, notes().size());
        note(all, "言语题先看转折词");
        toast("添加成功");
        RecyclerView allNotes = all.findViewById(R.id.rv_data);
        until(() -> allNotes.getAdapter().getItemCount() == 1);
        // A note with no target hides its tv_chakan link.
        assertEquals(View.GONE, row(allNotes, 0).findViewById(R.id.tv_chakan).getVisibility());

        CihuiSousuoActivity search = searchFor(main, "推");
        row((RecyclerView) search.findViewById(R.id.rv_search), 0).performClick();
        CihuiXiangqingActivity details = follow(CihuiXiangqingActivity.class);
        until(() -> text(details, R.id.tv_middle).equals("推进"));
        click(details, R.id.tv_biji);
        BijiLiebiaoActivity wordNotes = follow(BijiLiebiaoActivity.class);
        RecyclerView rv = wordNotes.findViewById(R.id.rv_data);
        note(wordNotes, "推进：工作");
        until(() -> rv.getAdapter().getItemCount() == 1);
        // The word's notes screen sends its word as the target, so the stored note carries C04 and
        // leixing 3.
        assertEquals("C04", notes().get(0).targetid);
        assertEquals(Integer.valueOf(3), notes().get(0).leixing);
        TextView link = row(rv, 0).findViewById(R.id.tv_chakan);
        assertEquals("相关词语", link.getText().toString());
        link.performClick();
        assertEquals("C04", started(CihuiXiangqingActivity.class).getStringExtra("cihuiid"));

        click(details, R.id.tv_zuoti);
        ZuotiActivity zuoti = follow(ZuotiActivity.class);
        // Waits until the answering screen has built rl_biji before clicking it.
        until(() -> zuoti.findViewById(R.id.rl_biji) != null);
        click(zuoti, R.id.rl_biji);
        BijiLiebiaoActivity questionNotes = follow(BijiLiebiaoActivity.class);
        // The question id the notes screen received, used to check both the stored note and where
        // its link leads.
        String tiid = questionNotes.getIntent().getStringExtra("targetid");
        RecyclerView qrv = questionNotes.findViewById(R.id.rv_data);
        note(questionNotes, "这题考搭配");
        until(() -> qrv.getAdapter().getItemCount() == 1);
        assertEquals(tiid, notes().get(0).targetid);
        TextView qlink = row(qrv, 0).findViewById(R.id.tv_chakan);
        assertEquals("相关题目", qlink.getText().toString());
        qlink.performClick();
        ZuotiActivity question = follow(ZuotiActivity.class);
        assertEquals(tiid, question.getIntent().getStringExtra("tiid"));
        // Opened from a note, the answering screen gets the question id and a different title.
        assertEquals("关联题目", text(question, R.id.tv_middle));

        tile(main, "我的笔记");
        RecyclerView everything = follow(BijiLiebiaoActivity.class).findViewById(R.id.rv_data);
        // The all-notes list shows the general note, the word note and the question note.
        until(() -> everything.getAdapter().getItemCount() == 3);
    }

    @Test
    public void aNoteIsEditedAndDeletedOnTheServerAndTheListFollows() throws IOException {
        MainActivity main = home("vocab-note-edit");
        // Two notes are posted directly, the second linked to C10. Newest first, row 0 is "第二条".
        api(RequestAddress.URL_BIJIADD, "content", "第一条", "targetid", "");
        api(RequestAddress.URL_BIJIADD, "content", "第二条", "targetid", "C10");
        tile(main, "我的笔记");
        BijiLiebiaoActivity list = follow(BijiLiebiaoActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_data);
        until(() -> rv.getAdapter().getItemCount() == 2);

        row(rv, 0).performClick();
        BijiShanchuXiugaiActivity edit = follow(BijiShanchuXiugaiActivity.class);
        assertEquals("笔记详情", text(edit, R.id.tv_middle));
        EditText content = edit.findViewById(R.id.et_content);
        assertEquals("第二条", content.getText().toString());
        // A blank edit is refused with a toast, and the screen stays open.
        content.setText(" ");
        click(edit, R.id.tv_xiugai);
        toast("请输入内容");
        content.setText("契机：关键");
        click(edit, R.id.tv_xiugai);
        // A saved edit finishes the screen. The server and the list row both show the new text,
        // and the row keeps its word link.
        until(edit::isFinishing);
        assertEquals("契机：关键", notes().get(0).content);
        assertEquals("契机：关键", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("相关词语", ((TextView) row(rv, 0).findViewById(R.id.tv_chakan)).getText().toString());

        row(rv, 1).performClick();
        BijiShanchuXiugaiActivity delete = follow(BijiShanchuXiugaiActivity.class);
        click(delete, R.id.tv_shanchu);
        // Deleting asks for confirmation in a dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        until(delete::isFinishing);
        toast("删除成功");
        assertEquals(1, notes().size());
        // The list drops the deleted row and keeps the edited note.
        until(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("契机：关键", ((TextView) row(rv, 0).findViewById(R.id.tv_content)).getText().toString());
    }

    // ---- helpers ----

    private MainActivity home(String code) throws IOException {
        // Saves the user for the helpers that build server keys, then opens the home screen.
        user = signIn(code);
        return start(MainActivity.class);
    }

    /** Runs what is due on the main looper without moving its clock, so OptionSearch's delayed search stays pending. */
    private void beforeTheTypingSearch(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10,000 ms of wall time; the assertion fails the test once that passes.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
            // The short sleep gives network threads time to deliver replies between idles.
            Thread.sleep(10);
        }
    }

    private CihuiSousuoActivity searchFor(MainActivity main, String keyword) {
        click(main, R.id.rl_sousuo);
        CihuiSousuoActivity search = follow(CihuiSousuoActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        click(search, R.id.tv_search);
        RecyclerView rv = search.findViewById(R.id.rv_search);
        // Waits for the button's own search to fill the list first.
        until(() -> rv.getAdapter().getItemCount() > 0);
        // the typing's own search goes out half a second later; it lands before the test goes on
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        // Waits for every call on the app's OkHttp client to finish, then idles so the reply is
        // applied before the caller reads rows.
        until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        return search;
    }

    /** Taps the home tab's tile of that name. */
    private void tile(MainActivity main, String name) {
        RecyclerView tiles = main.findViewById(R.id.rv_type);
        // Scans the tiles in order and clicks the first whose tv_name matches. contentEquals
        // compares the CharSequence from getText() without converting it.
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            View tile = row(tiles, i);
            if (name.contentEquals(((TextView) tile.findViewById(R.id.tv_name)).getText())) {
                tile.performClick();
                return;
            }
        }
        // Fails the test when no tile carries that name.
        throw new AssertionError("no tile " + name);
    }

    private boolean starred(String cihuiid) {
        // A word counts as starred when the server holds the key "userid|cihuiid" for the
        // signed-in user.
        return server.cihuiShoucangs.containsKey(user.getUserid() + "|" + cihuiid);
    }

    private int starIcon(Activity activity, int id) {
        // Robolectric's shadow drawable returns the resource id it was created from, so the icon
        // can be compared with R.mipmap ids.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private int starIcon(View row, int id) {
        // The same check for an icon inside a list row.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Posts to the stand-in as the signed-in user. */
    private void api(String url, String... kv) throws IOException {
        // Every post carries userid and token, followed by the caller's name-value pairs.
        FormBody.Builder form = new FormBody.Builder().add("userid", user.getUserid()).add("token", user.getToken());
        // Reads kv in pairs, so an odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        for (int i = 0; i < kv.length; i += 2) {
            form.add(kv[i], kv[i + 1]);
        }
        // A fresh OkHttpClient is used, so these calls never show up in the running-call count of
        // OkHttpUtils' client that other helpers wait on.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build()).execute()) {
            // The call must answer with "statue":0, or the test fails.
            assertTrue(response.body().string().contains("\"statue\":0"));
        }
    }

    /** Opens the notes screen's input dialog, types the note and sends it. */
    private void note(BijiLiebiaoActivity activity, String text) {
        // the page's own first load lands before the note's reload goes out, so the two can't cross
        until(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(getMainLooper()).idle();
        // The input dialog is the latest dialog Robolectric recorded after rl_shuru is clicked.
        click(activity, R.id.rl_shuru);
        Dialog input = ShadowDialog.getLatestDialog();
        assertTrue(input.isShowing());
        ((EditText) input.findViewById(R.id.et_xiaoxi)).setText(text);
        input.findViewById(R.id.tv_fasong).performClick();
        // Idles once more so the send's click handling runs on the main looper.
        shadowOf(getMainLooper()).idle();
    }

    /** The signed-in user's notes on the stand-in, newest first. */
    private List<KdgkServer.Biji> notes() {
        // Keeps only the signed-in user's notes.
        List<KdgkServer.Biji> out = new ArrayList<>();
        for (KdgkServer.Biji b : server.bijis.values()) {
            if (b.userid.equals(user.getUserid())) {
                // Inserting at index 0 reverses the map's iteration order: notes held as A then B
                // come back as B, A.
                out.add(0, b);
            }
        }
        return out;
    }

    private List<String> compared(CihuiDuibiActivity compare) {
        // Names on the compare screen's list, in display order.
        return names(compare.findViewById(R.id.rv_data));
    }

    /** The list of the high-frequency screen's page i. */
    private RecyclerView page(GaopinCihuiActivity activity, int i) {
        ViewPager pager = activity.findViewById(R.id.vp_data);
        Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // The fragment must already have a view, or the lookup throws NullPointerException.
        return fragment.getView().findViewById(R.id.rv_data);
    }

    /** Scrolls a refresh layout's list to its end and pulls it up, as a finger would. */
    private void pullUp(View refresh) {
        // Assumes the refresh layout's first child is its RecyclerView, and scrolls it to the last
        // row before the drag.
        RecyclerView rv = (RecyclerView) ((ViewGroup) refresh).getChildAt(0);
        row(rv, rv.getAdapter().getItemCount() - 1);
        // Starts 10 px above the layout's bottom edge and drags 400 px upward.
        drag(refresh, refresh.getHeight() - 10, -400);
    }

    private void pullDown(View refresh) {
        // Starts 10 px below the top edge and drags 400 px down to trigger a refresh.
        drag(refresh, 10, 400);
    }

    private void drag(View view, float y, float dy) {
        // One gesture: a down, a move a tenth of the way, a move the full way and an up, 10 ms
        // apart in event time, all at the view's horizontal centre.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy / 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idles so the gesture's handlers and any load they post run before the caller checks.
        shadowOf(getMainLooper()).idle();
    }

    /** The row at position, scrolled into view; lays the window out at once instead of waiting for the next frame. */
    private View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        View root = rv.getRootView();
        // Measures and lays out the root at its current size, so the scrolled-to holder exists
        // without a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        // Throws NullPointerException if no holder is bound at that position after the layout.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Visits every row through row(), scrolling each into view, so lists longer than the
        // screen are read whole. Each row must have a tv_cihuimingcheng.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(rv, i).findViewById(R.id.tv_cihuimingcheng)).getText().toString());
        }
        return out;
    }
}
