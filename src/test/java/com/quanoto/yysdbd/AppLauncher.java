/*
 * Launches the app through its manifest launcher intent under Robolectric, builds each activity
 * that the app starts in turn while the main looper runs for a set span of app time, then draws
 * the last live activity's window and any showing dialogs into a PNG. Each step runs 100 ms of
 * looper time and then sleeps briefly in real time, so that work on other threads can post back
 * before the next step. Started intents are drained on every step, so activities are created in
 * the order the app asked for them.
 */
package com.quanoto.yysdbd;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does: the launcher activity from the manifest, each activity that the app starts in
 * turn, the main looper running for some seconds of app time; then draws what shows (the top window and any dialog
 * over it) to a PNG. Not a test: run it with
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dlaunch.seconds=5] [-Dlaunch.png=target/screen.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<Activity> activities = new ArrayList<>();
        activities.add(start(intent));
        // The launch.seconds property defaults to 5, giving 5 * 1000 / 100 = 50 looper steps of
        // 100 ms each.
        long seconds = Long.getLong("launch.seconds", 5);
        for (long ms = 0; ms < seconds * 1000; ms += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next;
            // Every queued intent is taken, not just one, so several activities started within the
            // same step are all built.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                activities.add(start(next));
            }
        }
        // The last activity in start order that is neither finishing nor destroyed counts as the
        // top one, so at least one activity must still be live for the drawing below.
        Activity top = null;
        for (Activity activity : activities) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                top = activity;
            }
        }
        View window = top.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it matches the screen that setup()
        // gave the window.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        // Dialogs are drawn after the window so they sit on top of it; the isShowing check skips
        // dialogs that were shown earlier but have since been closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                drawDialog(canvas, dialog);
            }
        }
        File png = new File(System.getProperty("launch.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Shown: " + top.getClass().getName() + " -> " + png.getAbsolutePath());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's explicit component; asSubclass throws if the named
        // class is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void drawDialog(Canvas canvas, Dialog dialog) {
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // A dim flag darkens the whole canvas first; for example, a dimAmount of 0.6 gives black
        // at alpha (int) (255 * 0.6) = 153.
        if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
            canvas.drawColor(Color.argb((int) (255 * params.dimAmount), 0, 0, 0));
        }
        View view = dialog.getWindow().getDecorView();
        // The dialog is centred horizontally, and its vertical gravity places it at the bottom, at
        // the top, or else centred; for example, a canvas height of 1920 with a 600-high centred
        // dialog gives y = 660.
        int x = (canvas.getWidth() - view.getWidth()) / 2;
        int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int y = vertical == Gravity.BOTTOM ? canvas.getHeight() - view.getHeight()
                : vertical == Gravity.TOP ? 0 : (canvas.getHeight() - view.getHeight()) / 2;
        // Save and restore keep this translation from shifting the next dialog drawn.
        canvas.save();
        canvas.translate(x, y);
        view.draw(canvas);
        canvas.restore();
    }
}
