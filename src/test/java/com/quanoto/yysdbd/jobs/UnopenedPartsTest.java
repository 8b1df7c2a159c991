/*
 * Exercises wheel pickers, dialogs, an adapter, tile utilities, custom views and a background task
 * under Robolectric. Most tests build the object by hand on a started HomeActivity. Callbacks
 * append to the results list, and each test compares that list with the expected positions, tags
 * and actions in order. Wheels and the signature pad are moved by synthetic gestures from swipe,
 * which drag wraps for wheels. Dialog clicks go through the local click helper so queued
 * main-thread work has run before any check.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gy.mbaselibrary.utils.BitmapUtil;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.HomeActivity;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.adapter.ImagechoseAdapter;
import com.quanoto.yysdbd.dialog.ShibiexuanzeDialog;
import com.quanoto.yysdbd.dialog.SignDialog;
import com.quanoto.yysdbd.dialog.TianxiegeshuDialog;
import com.quanoto.yysdbd.task.SaveBitmapTask;
import com.quanoto.yysdbd.util.TileBoundingBox;
import com.quanoto.yysdbd.util.TileBoundsCalculator;
import com.quanoto.yysdbd.views.MyDrawerLayout;
import com.quanoto.yysdbd.views.VerticalDashedLineView;
import com.wx.wheelview.weelview.DataBean;
import com.wx.wheelview.weelview.OnePickerDialog;
import com.wx.wheelview.weelview.ThreePickerDialog;
import com.wx.wheelview.weelview.TwoPickerDialog;
import com.wx.wheelview.widget.WheelView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UnopenedPartsTest extends AppHarness {

    /**
     * Shared by every callback in a test. JUnit makes a new instance per test method, so the list
     * starts empty in each test and the indexes in the asserts count from that test's first
     * callback.
     */
    private final List<Object> results = new ArrayList<>();

    @Test
    public void onePickerOpensAtTheBottomAndReturnsTheChosenRowAndTag() {
        Activity host = start(HomeActivity.class);
        List<String> grades = Arrays.asList("一年级", "二年级", "三年级");
        OnePickerDialog<String> picker = new OnePickerDialog<>(host, R.style.bottom_dialog_base);
        picker.setTag("年级");
        picker.setConfirmListener((position, tag) -> results.addAll(Arrays.asList(position, tag)));
        // Index 1 starts the wheel on 二年级. Dragging up one row moves it to index 2, so confirm
        // reports 2 with the tag and dismisses.
        picker.setData(grades, 1);
        picker.show();
        // Masking keeps only the vertical gravity bits, so the check holds whatever horizontal
        // gravity the window also has.
        assertEquals(Gravity.BOTTOM, picker.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
        drag(picker.getWv_wheel1(), 1);
        click(picker, com.wx.wheelview.R.id.tv_confirm);
        assertEquals(Arrays.asList(2, "年级"), results);
        assertFalse(picker.isShowing());

        // Without an index the wheel starts at 0. Cancel adds one entry after the two confirm
        // values, hence index 2.
        OnePickerDialog<String> noDefault = new OnePickerDialog<>(host);
        noDefault.setCancelListener(() -> results.add("cancel"));
        noDefault.setData(grades);
        noDefault.show();
        assertEquals(0, noDefault.getWv_wheel1().getCurrentPosition());
        click(noDefault, com.wx.wheelview.R.id.tv_cancel);
        assertEquals("cancel", results.get(2));
        assertFalse(noDefault.isShowing());
    }

    @Test
    public void twoPickerSecondWheelFollowsTheFirst() {
        Activity host = start(HomeActivity.class);
        TwoPickerDialog<DataBean> picker = new TwoPickerDialog<>(host, R.style.bottom_dialog_base);
        picker.setTag("地区");
        picker.setConfirmListener((p1, p2, tag) -> results.addAll(Arrays.asList(p1, p2, tag)));
        // Moving the first wheel to row 1 (河北) swaps in its three cities, so dragging the second
        // wheel two rows lands on 唐山 at index 2.
        picker.setData(names("北京", "河北"), Arrays.asList(names("朝阳", "海淀"), names("石家庄", "保定", "唐山")));
        picker.show();
        // The second wheel's listener is added after show. The final list shows that it added
        // exactly one entry over both drags, placed before the confirm values.
        picker.getWv_wheel2().setOnWheelItemSelectedListener((position, item) -> results.add(item.toString()));
        drag(picker.getWv_wheel1(), 1);
        drag(picker.getWv_wheel2(), 2);
        assertEquals("唐山", results.get(0));
        click(picker, com.wx.wheelview.R.id.tv_confirm);
        assertEquals(Arrays.asList("唐山", 1, 2, "地区"), results);
        assertFalse(picker.isShowing());

        // The same picker can be shown again after confirm. Cancel then adds at index 4, after the
        // four earlier entries.
        picker.setCancelListener(() -> results.add("cancel"));
        picker.show();
        click(picker, com.wx.wheelview.R.id.tv_cancel);
        assertEquals("cancel", results.get(4));
        assertFalse(picker.isShowing());
    }

    @Test
    public void threePickerEachWheelFollowsTheOneBefore() {
        Activity host = start(HomeActivity.class);
        List<DataBean> provinces = names("广东", "江苏");
        List<List<DataBean>> cities = Arrays.asList(names("广州", "深圳"), names("南京", "苏州"));
        List<List<List<DataBean>>> districts = Arrays.asList(
                Arrays.asList(names("天河", "越秀"), names("南山", "福田", "宝安")),
                Arrays.asList(names("玄武"), names("姑苏", "吴中")));
        ThreePickerDialog<DataBean> picker = new ThreePickerDialog<>(host, R.style.bottom_dialog_base);
        picker.setConfirmListener((p1, p2, p3) -> results.addAll(Arrays.asList(p1, p2, p3)));
        picker.setData(provinces, cities, districts);
        picker.show();
        assertEquals(Gravity.BOTTOM, picker.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // Dragging each wheel one row picks 江苏, then 苏州, then 吴中, reported as (1, 1, 1).
        drag(picker.getWv_wheel1(), 1);
        drag(picker.getWv_wheel2(), 1);
        drag(picker.getWv_wheel3(), 1);
        click(picker, com.wx.wheelview.R.id.tv_confirm);
        assertEquals(Arrays.asList(1, 1, 1), results);

        // Defaults (1, 0, 0) start on 江苏, 南京, 玄武. 南京 has only 玄武, so dragging the third wheel
        // cannot move it and confirm still reports (1, 0, 0) at indexes 3 to 5.
        picker.setData(provinces, cities, districts, 1, 0, 0);
        picker.setCancelListener(() -> results.add("cancel"));
        picker.show();
        drag(picker.getWv_wheel3(), 1);
        click(picker, com.wx.wheelview.R.id.tv_confirm);
        assertEquals(Arrays.asList(1, 0, 0), results.subList(3, 6));
        // Showing again and cancelling adds the seventh entry, at index 6.
        picker.show();
        click(picker, com.wx.wheelview.R.id.tv_cancel);
        assertEquals("cancel", results.get(6));
        assertFalse(picker.isShowing());
    }

    @Test
    public void shibiexuanzeReportsEachChoice() {
        ShibiexuanzeDialog dialog = new ShibiexuanzeDialog(start(HomeActivity.class), R.style.bottom_dialog_base);
        dialog.show();
        // A click before any listener is set leaves the dialog open. The ll_chakan row is made
        // visible by hand so that tv_chakan can be clicked, and the three later clicks report 0, 3
        // and 2.
        click(dialog, R.id.tv_paizhao);
        assertTrue(dialog.isShowing());
        dialog.setListener(results::add);
        dialog.getLl_chakan().setVisibility(View.VISIBLE);
        click(dialog, R.id.tv_paizhao);
        click(dialog, R.id.tv_chakan);
        click(dialog, R.id.tv_quxiao);
        assertEquals(Arrays.asList(0, 3, 2), results);
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
    }

    @Test
    public void tianxiegeshuTakesANumberAndRefusesAnEmptyField() {
        TianxiegeshuDialog dialog = new TianxiegeshuDialog(start(HomeActivity.class), R.style.common_dialog_base);
        dialog.getTv_name().setText("苹果");
        dialog.setTag("apple");
        dialog.setConfirmListener((number, tag) -> results.addAll(Arrays.asList(number, tag)));
        dialog.show();
        // Only number-class input is accepted. A field of spaces is refused with a toast and keeps
        // the dialog open, whereas 2.5 reaches the listener as the float 2.5f with the tag.
        assertEquals(InputType.TYPE_CLASS_NUMBER, dialog.getEt_geshu().getInputType() & InputType.TYPE_MASK_CLASS);
        dialog.getEt_geshu().setText("  ");
        click(dialog, R.id.tv_confirm);
        toast("请输入个数");
        assertTrue(dialog.isShowing());
        dialog.getEt_geshu().setText("2.5");
        click(dialog, R.id.tv_confirm);
        assertEquals(Arrays.asList(2.5f, "apple"), results);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void signDialogConfirmsOnlyASignature() {
        SignDialog<Object> dialog = new SignDialog<>(start(HomeActivity.class), R.style.bottom_dialog_base);
        dialog.setTag(7);
        dialog.setConfirmListener(results::add);
        dialog.show();
        // Idling lets the dialog lay out, so the signature view has a height for the swipe below.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming with nothing drawn toasts and reports nothing. After a swipe of a third of
        // the pad's height, confirm passes the tag 7.
        click(dialog, R.id.tv_queren);
        toast("请先签名");
        assertTrue(results.isEmpty());
        swipe(dialog.getSv_sign(), dialog.getSv_sign().getHeight() / 3f);
        click(dialog, R.id.tv_queren);
        assertEquals(Arrays.asList(7), results);
        // Clearing resets the touched flag, and the close button dismisses the dialog.
        click(dialog, R.id.tv_qingchu);
        assertFalse(dialog.getSv_sign().getTouched());
        click(dialog, R.id.ib_close);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void imagechoseShowsTheAddCellUntilTheGridIsFull() {
        Activity host = start(HomeActivity.class);
        List<String> images = new ArrayList<>();
        // The item listener records the action name joined to the position, and the delete handler
        // records the clicked view's tag.
        ImagechoseAdapter adapter = new ImagechoseAdapter(host, images,
                (view, cls, position, action) -> results.add(action + "" + position), view -> results.add(view.getTag()));
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new GridLayoutManager(host, 3));
        grid.setAdapter(adapter);
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(grid);
        shadowOf(Looper.getMainLooper()).idle();
        // With no images the three-column grid still holds one cell.
        assertEquals(1, grid.getChildCount());

        images.addAll(Arrays.asList("a.jpg", "b.jpg"));
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // With two images the add cell is child 0 (ADD0), so child 2 shows image 1 (SHOW1), and
        // its delete button reports tag 2.
        grid.getChildAt(0).performClick();
        grid.getChildAt(2).performClick();
        grid.getChildAt(2).findViewById(R.id.rl_delete).performClick();
        assertEquals(Arrays.asList("ADD0", "SHOW1", 2), results);

        // With a limit of two and two images the add cell is gone, leaving two children, and child
        // 0 now shows image 0.
        adapter.setMaxCount(2);
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).performClick();
        assertEquals("SHOW0", results.get(3));
    }

    @Test
    public void saveBitmapTaskSavesThroughFileUtil() throws Exception {
        // Replacing the cache folder's parent with a plain file means the folder cannot be
        // created, and the task then finishes with no toast. delete first clears whatever an
        // earlier run left there.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        File dir = new File(BitmapUtil.IDEA_IMAGE_CACHE);
        File blocker = dir.getParentFile();
        delete(blocker);
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        AsyncTask<Bitmap, Void, String> failing = new SaveBitmapTask(app()).execute(bitmap);
        until(() -> failing.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(ShadowToast.getTextOfLatestToast());

        // With the blocker gone, the same task toasts 保存成功 and leaves exactly one non-empty .jpg
        // in the folder.
        assertTrue(blocker.delete());
        new SaveBitmapTask(app()).execute(bitmap);
        toast("保存成功");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg") && saved[0].length() > 0);
    }

    @Test
    public void homeActivityShowsItsLayout() {
        Activity home = start(HomeActivity.class);
        ViewGroup content = home.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
    }

    @Test
    public void tileBoundsAgreeWithTheBoundingBoxAndStayOnTheMap() {
        // Tile (213015, 101237) at zoom 18: under the standard web-map tile scheme the west edge
        // is 213015 / 2^18 × 360 − 180 ≈ 112.53, inside the range checked below. Both utilities
        // must agree to within 1e-9.
        TileBoundsCalculator.Bounds bounds = TileBoundsCalculator.calculateTileBounds(213015, 101237, 18);
        HashMap<String, Double> box = TileBoundingBox.getTileBoundingBox(213015, 101237, 18);
        assertEquals(box.get("lonMin"), bounds.minLon, 1e-9);
        assertEquals(box.get("lonMax"), bounds.maxLon, 1e-9);
        assertEquals(box.get("latMin"), bounds.minLat, 1e-9);
        assertEquals(box.get("latMax"), bounds.maxLat, 1e-9);
        assertTrue(bounds.minLat > 37.86 && bounds.maxLat < 37.87 && bounds.minLon > 112.53 && bounds.maxLon < 112.54);
        // At zoom 1, row 1 is the southern half, whose lower edge is the web-map latitude limit of
        // about −85.0511.
        assertEquals(-85.0511, TileBoundsCalculator.calculateTileBounds(1, 1, 1).minLat, 1e-4);

        // Both main methods print to System.out. It is swapped for a buffer and restored in
        // finally, so later tests print normally even if a main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            TileBoundsCalculator.main(new String[0]);
            TileBoundingBox.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString(), printed.toString().contains("Bounds{minLon=112.5")
                && printed.toString().contains("minLat=37.86") && printed.toString().contains("Latitude Range: 37.86"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "xxhdpi")
    public void drawerAndDashedLineWorkInsideALayout() {
        Activity host = start(HomeActivity.class);
        LinearLayout column = new LinearLayout(host);
        column.setOrientation(LinearLayout.VERTICAL);
        // The dashed line gets a fixed 30×300 px size. The drawer gets wrap-content height inside
        // a vertical column, and the height check shows it still measures above zero there.
        VerticalDashedLineView line = new VerticalDashedLineView(host);
        column.addView(line, new LinearLayout.LayoutParams(30, 300));
        MyDrawerLayout drawer = new MyDrawerLayout(host);
        drawer.addView(new TextView(host), new DrawerLayout.LayoutParams(-1, -1));
        TextView menu = new TextView(host);
        menu.setText("菜单");
        drawer.addView(menu, new DrawerLayout.LayoutParams(300, -1, Gravity.START));
        column.addView(drawer, new LinearLayout.LayoutParams(-1, -2));
        ((ViewGroup) host.findViewById(android.R.id.content)).addView(column, -1, -2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.getHeight() > 0);
        // Opening without animation puts the menu at the left edge, so after one idle its left is
        // 0.
        drawer.openDrawer(GravityCompat.START, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(0, menu.getLeft());

        // The first 12 rows of the left column must hold both the dash colour and transparent
        // gaps, and the centre column at row 5 must be transparent.
        Bitmap bitmap = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        line.draw(new Canvas(bitmap));
        List<Integer> edge = new ArrayList<>();
        for (int y = 0; y < 12; y++) {
            edge.add(bitmap.getPixel(0, y));
        }
        assertTrue(edge.toString(), edge.contains(Color.parseColor("#d0d9e0")) && edge.contains(Color.TRANSPARENT));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(line.getWidth() / 2, 5));
    }

    /**
     * Builds DataBean items as anonymous subclasses: the initializer sets the inherited name field
     * and getName returns it.
     */
    private static List<DataBean> names(String... names) {
        List<DataBean> list = new ArrayList<>();
        for (String text : names) {
            list.add(new DataBean() {
                {
                    name = text;
                }

                @Override
                public String getName() {
                    return name;
                }
            });
        }
        return list;
    }

    /**
     * Idling after the click runs anything the click posted, such as a dismissal, before the
     * caller asserts.
     */
    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the wheel up by the given number of rows, as a finger would. */
    private static void drag(WheelView wheel, int rows) {
        // Idling first lets the wheel lay out. The distance treats the height as three rows; for
        // example, height 300 and 2 rows give dy = −200, negative so the wheel moves up.
        shadowOf(Looper.getMainLooper()).idle();
        swipe(wheel, -rows * wheel.getHeight() / 3f);
    }

    private static void swipe(View view, float dy) {
        // Sends a down event at the view's centre, ten moves 10 ms apart each adding a tenth of
        // dy, and an up at 120 ms. With dy = −100 the moves reach y − 10, y − 20 … y − 100. Event
        // times are computed, and no clock is advanced.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, MotionEvent.ACTION_MOVE, x, y + dy * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Depth-first, because File.delete fails on a non-empty folder. listFiles gives null for a
     * plain or missing file, which is then deleted directly, and the result of each delete is
     * ignored.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
