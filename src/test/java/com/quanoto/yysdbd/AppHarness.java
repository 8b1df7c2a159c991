package com.quanoto.yysdbd;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quanoto.yysdbd.bean.UserBean;
import com.quanoto.yysdbd.net.RequestAddress;
import com.quanoto.yysdbd.net.bean.LoginBean;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in, started once for the run on 127.0.0.1 with the app pointed at it
 * through the kdgk.base setting, and the host's part: starting the activities that the app asks for and running the
 * main looper while the network answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness {

    protected static final KdgkServer server;

    static {
        try {
            server = KdgkServer.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("kdgk.base", "http://127.0.0.1:" + server.port() + "/kdgk");
    }

    private final List<ActivityController<?>> controllers = new ArrayList<>();

    /**
     * Ends what a test started, so that nothing stays registered on EventBus for the next one; the looper runs first,
     * so that ButterKnife's click guard is released too.
     */
    @After
    public void destroyActivities() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper for ms of app time, giving the network threads real time to answer. */
    protected void idle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper until done holds; fails after thirty seconds of real time. */
    protected void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    protected <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(app(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return launch(cls, intent);
    }

    /** The intent of the last activity that the app started, waiting for it while the looper runs. */
    protected Intent started(Class<? extends Activity> expected) {
        Intent[] last = new Intent[1];
        until(() -> {
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                last[0] = next;
            }
            return last[0] != null && last[0].getComponent() != null
                    && expected.getName().equals(last[0].getComponent().getClassName());
        });
        return last[0];
    }

    /** Starts the activity that the app asked for, as the host would. */
    protected <T extends Activity> T follow(Class<T> expected) {
        return launch(expected, started(expected));
    }

    private <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        controllers.add(controller);
        return controller.setup().get();
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast and checks its text; the next call waits for a newer toast. */
    protected void toast(String expected) {
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
    }

    /** Signs in through the stand-in's WeChat login (the code names the user) and keeps the user as the app does. */
    protected UserBean signIn(String wechatCode) throws IOException {
        FormBody form = new FormBody.Builder().add("logintype", "0").add("code", wechatCode).build();
        Request request = new Request.Builder().url(RequestAddress.URL_LOGIN).post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            UserBean user = new Gson().fromJson(response.body().string(), LoginBean.class).getData();
            ProjectApp.getInstance().setUser(user);
            return user;
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
