/*
 * Application subclass that publishes itself through a static instance set in onCreate and holds
 * settable debug, appid and channel values. It also tracks live activities through lifecycle
 * callbacks: each one is added when created and removed when destroyed. isActivityRun,
 * destoryOther and exit all read that list. Version data is fetched from the package manager on
 * every call, and becomes 0 or "" when the package lookup fails.
 */
package com.gy.mbaselibrary;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础 Application：单例、调试开关、appid、渠道、版本信息、存活 Activity 管理、屏幕宽高
 */
public class App extends Application {

    /**
     * Null until onCreate runs, so getInstance called earlier returns null.
     */
    private static App instance;

    private boolean debug;
    private String appid;
    private String channel;

    /**
     * 当前存活的 Activity（创建时加入，销毁时移除）
     */
    private final List<Activity> activities = new ArrayList<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so that static helpers reading getInstance work for the rest of
        // the process.
        instance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Looks up this app's own package with no flags; a NameNotFoundException yields null, which
     * the version getters turn into defaults.
     */
    private PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 版本号
     */
    public int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名
     */
    public String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null ? "" : info.versionName;
    }

    /**
     * 该类名的 Activity 是否存活
     */
    public boolean isActivityRun(String className) {
        // Compares fully qualified class names, so an instance of a subclass does not match its
        // parent's name.
        for (Activity activity : activities) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 关闭除该类以外的所有 Activity
     */
    public void destoryOther(Class clazz) {
        // Iterates a copy so that removals made by onActivityDestroyed cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so subclasses of clazz are finished too.
            if (activity.getClass() != clazz) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用：关闭所有 Activity
     */
    public void exit() {
        // Iterates a copy for the same reason as destoryOther; only activities present in the list
        // are finished.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Width in pixels taken from the application's display metrics; getsHeight reads the height
     * the same way.
     */
    public int getsWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    public int getsHeight() {
        return getResources().getDisplayMetrics().heightPixels;
    }

    public Looper getMainThreadLooper() {
        return getMainLooper();
    }
}
