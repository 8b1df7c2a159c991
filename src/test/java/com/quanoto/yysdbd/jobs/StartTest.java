/*
 * Smoke tests for launch and for every screen. One renders the first-run splash and its consent
 * dialog into a bitmap to check that both draw something. The other signs in and starts each
 * activity the package manager lists, all with one shared set of extras. It then builds and shows,
 * by reflection, each dialog class found in the source dialog folder. The colours helper counts
 * distinct pixel values in a band of rows and is how drawn regions are told from blank ones.
 */
package com.quanoto.yysdbd.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.quanoto.yysdbd.AppHarness;
import com.quanoto.yysdbd.R;
import com.quanoto.yysdbd.activity.SplashActivity;
import com.quanoto.yysdbd.bean.BijiBean;
import com.quanoto.yysdbd.bean.TbTi;
import com.quanoto.yysdbd.dialog.XieyiYinsiDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppHarness {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void firstRunShowsTheSplashUnderItsConsentDialog() {
        // The launcher intent must resolve to SplashActivity, and building the activity with that
        // same intent starts it as the home screen would.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        idle(500);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent instanceof XieyiYinsiDialog);
        assertTrue(consent.isShowing());

        // The dialog's window is not part of the activity's view tree, so it is drawn separately,
        // shifted to the centre of the activity window. For a 480×800 window and a 400×300 dialog
        // the shift is (40, 250).
        View window = splash.getWindow().getDecorView();
        View dialog = consent.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        canvas.translate((window.getWidth() - dialog.getWidth()) / 2f, (window.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // The top quarter needs more than one colour, so the splash is not a flat fill. The band
        // the dialog covers needs more than eight; in the example above that is rows 250 to 550.
        assertTrue(colours(bitmap, 0, window.getHeight() / 4) > 1);
        assertTrue(colours(bitmap, window.getHeight() / 2 - dialog.getHeight() / 2, window.getHeight() / 2 + dialog.getHeight() / 2) > 8);
    }

    @Test
    public void everyActivityAndDialogOpens() throws Exception {
        // A signed-in user plus one bundle holding a question list, a note, ids and a type let
        // screens that read these keys open with data. The same bundle is given to every activity.
        signIn("start-every-screen");
        TbTi ti = new Gson().fromJson("{\"tiid\":\"T01\",\"type\":0,\"timu\":\"题目\",\"axuanxiang\":\"凸显\",\"daan\":\"A\"}", TbTi.class);
        ArrayList<TbTi> tis = new ArrayList<>();
        tis.add(ti);
        Bundle extras = new Bundle();
        extras.putSerializable("biji", new Gson().fromJson("{\"bijiid\":\"B0\",\"content\":\"笔记\",\"targetid\":\"C01\",\"leixing\":1}", BijiBean.class));
        extras.putSerializable("tiliebiao", tis);
        extras.putString("cihuiid", "C01");
        extras.putString("targetid", "C01");
        extras.putString("tiid", "T01");
        extras.putInt("type", 4);

        ActivityInfo[] activities = app().getPackageManager()
                .getPackageInfo(app().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // More than 25 entries guards against the lookup returning a short list and the loop
        // checking little.
        assertTrue(activities.length > 25);
        for (ActivityInfo info : activities) {
            Activity activity = start(Class.forName(info.name).asSubclass(Activity.class), extras);
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(info.name, content.getChildCount() > 0);
        }
        // Idling lets work posted by those screens run before the dialogs are built.
        idle(300);

        Activity host = start(com.quanoto.yysdbd.HomeActivity.class);
        Set<String> shown = new HashSet<>();
        // Dialog classes are found by listing a source folder relative to the working directory,
        // so the test must run from the module root; elsewhere listFiles returns null and the loop
        // throws. Each class needs a (Context, int) constructor, and exactly nine must show with
        // content.
        for (File file : new File("src/main/java/com/quanoto/yysdbd/dialog").listFiles()) {
            if (file.getName().endsWith("Dialog.java")) {
                String name = "com.quanoto.yysdbd.dialog." + file.getName().replace(".java", "");
                Dialog dialog = (Dialog) Class.forName(name).getConstructor(android.content.Context.class, int.class)
                        .newInstance(host, R.style.common_dialog_base);
                dialog.show();
                assertTrue(name, dialog.isShowing());
                assertTrue(name, ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildCount() > 0);
                dialog.dismiss();
                shown.add(name);
            }
        }
        assertEquals(9, shown.size());
    }

    /**
     * Samples every second column and every second row from top inclusive to bottom exclusive,
     * clamped to the bitmap, and counts distinct ARGB values. For an 8×8 bitmap and rows 0 to 4,
     * that is rows 0 and 2 × four columns = 8 samples.
     */
    private static int colours(Bitmap bitmap, int top, int bottom) {
        Set<Integer> colours = new HashSet<>();
        for (int y = Math.max(0, top); y < Math.min(bitmap.getHeight(), bottom); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                colours.add(bitmap.getPixel(x, y));
            }
        }
        return colours.size();
    }
}
