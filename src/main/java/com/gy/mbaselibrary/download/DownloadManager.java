/*
 * Keeps one shared set of Android system downloads, keyed by URL, with a limit on how many run at
 * once. Each task is a DownloadManagerUtil. startDownlaod refuses a URL that is already tracked,
 * and refuses any request once the limit is reached, reporting both cases through AddFailListener.
 * Otherwise it enqueues the task and passes its progress on to UpdateListener as a whole percent.
 * A broadcast receiver, registered on the application context, matches each completion broadcast
 * to a task by its system download id. It then drops the task, closes it and gives its URL and
 * file path to FinishListener. Builder gathers the arguments and then calls getManager and
 * startDownlaod.
 */
package com.gy.mbaselibrary.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DownloadManager {
    /**
     * The one shared instance, created on the first getManager call and never reset in the code
     * shown.
     */
    private static DownloadManager manager;
    private Context context;
    /**
     * Upper limit on tasks tracked at once, 5 by default. Lowering it through init removes no
     * running tasks; it only blocks new ones until the count drops below the new limit.
     */
    private static int size = 5;
    /**
     * URL to task. An entry lasts from startDownlaod until its completion broadcast, stopDownload
     * or onDestory, so the map size is the number of running tasks.
     */
    private Map<String, DownloadManagerUtil> downMap = new HashMap<String, DownloadManagerUtil>();
    /**
     * Null while no receiver is registered, and getManager checks this to decide whether to
     * register one again.
     */
    private DownLoadBroadcast downLoadBroadcast;

    /**
     * Only changes the limit that later startDownlaod calls are checked against; it can run before
     * or after getManager.
     */
    public static void init(int size) {
        DownloadManager.size = size;
    }

    /**
     * The first caller's application context is kept for the life of the singleton and used for
     * every later task and the receiver registration. Later context arguments are ignored. After
     * onDestory the receiver is registered again here.
     */
    public static synchronized DownloadManager getManager(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
            manager.context = context.getApplicationContext();
            manager.registerBroadcast();

        } else if (manager.downLoadBroadcast == null) {
            manager.registerBroadcast();
        }
        return manager;
    }

    /**
     * Unregisters the receiver first, so completions arriving after this are not delivered until
     * getManager is called again. Every tracked task is then removed from the system download
     * queue.
     */
    public void onDestory() {
        unregisterBroadcast();
        Iterator<Map.Entry<String, DownloadManagerUtil>> it = downMap.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<String, DownloadManagerUtil> entry = it.next();
            entry.getValue().clearCurrentTask();
        }
        downMap.clear();
    }

    /**
     * The manager is a singleton, so each listener serves every task, and a later setter call
     * replaces the earlier listener for all of them.
     */
    private AddFailListener addFailListener;
    private UpdateListener updateListener;
    private FinishListener finishListener;

    public DownloadManager setAddFailListener(AddFailListener addFailListener) {
        this.addFailListener = addFailListener;
        return this;
    }

    public DownloadManager setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
        return this;
    }

    public DownloadManager setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
        return this;
    }

    /**
     * For example, with the default limit of 5 and five URLs tracked, a sixth distinct URL gets
     * the limit message and nothing is enqueued. A URL already in the map is rejected before the
     * limit is checked.
     */
    public void startDownlaod(final String url, boolean isNotify, String title, String mes) {
        if (downMap.containsKey(url)) {
            if (addFailListener != null) {
                addFailListener.addFail(url, "此任务正在进行中");
            }
            return;
        }
        if (downMap.size() >= size) {
            if (addFailListener != null) {
                addFailListener.addFail(url, "下载任务最大为" + size + "个");
            }
            return;
        }
        if (downMap.size() < size) {
            if (!downMap.containsKey(url)) {
                DownloadManagerUtil util = new DownloadManagerUtil(context, url);
                util.setUpdateListener(new DownloadManagerUtil.UpdateListener() {
                    @Override
                    public void update(long downLoadId, float progress) {
                        if (updateListener != null) {
                            // The task reports a float percentage and it is cut down to an int
                            // here, so 42.9 arrives as 42.0 even though the listener's parameter
                            // is a float.
                            updateListener.update(url, (int) progress);
                        }
                    }
                });
                // The entry is stored before download runs, so the URL already counts as in
                // progress while the request is being built and enqueued.
                downMap.put(url, util);
                // With isNotify the file goes to the video folder with a title, a description and
                // a visible notification. Without it the file goes to the apk folder with no
                // notification, and title and mes are not used.
                if (isNotify) {
                    util.download(title, mes);
                } else {
                    util.download();
                }
            }
        }
    }

    /**
     * Does nothing for a URL that is not tracked. Once removed here, a later completion broadcast
     * for that id finds no task, so FinishListener is not called.
     */
    public void stopDownload(String url) {
        if (downMap.containsKey(url)) {
            downMap.get(url).clearCurrentTask();
            downMap.remove(url);
        }
    }

    /**
     * Linear search by system download id. It returns null for ids this manager did not enqueue,
     * and for the -1 default used when the broadcast has no id.
     */
    private DownloadManagerUtil findById(long id) {
        Iterator<Map.Entry<String, DownloadManagerUtil>> it = downMap.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<String, DownloadManagerUtil> entry = it.next();
            if (entry.getValue().getDownloadId() == id) {

                return entry.getValue();
            }
        }
        return null;

    }

    /**
     * Listens for both completion and notification-click broadcasts on the application context
     * kept in getManager.
     */
    private void registerBroadcast() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(android.app.DownloadManager.ACTION_NOTIFICATION_CLICKED);
        downLoadBroadcast = new DownLoadBroadcast();
        context.registerReceiver(downLoadBroadcast, filter);
    }

    private void unregisterBroadcast() {
        if (downLoadBroadcast != null) {
            context.unregisterReceiver(downLoadBroadcast);
            // Clearing the field lets getManager register again and makes a second unregister call
            // do nothing.
            downLoadBroadcast = null;
        }


    }

    /**
     * Inner class, so it reads and changes the manager's task map and listeners directly.
     */
    private class DownLoadBroadcast extends BroadcastReceiver {

        /*
         * (non-Javadoc)
         *
         * @see
         * android.content.BroadcastReceiver#onReceive(android.content.Context,
         * android.content.Intent)
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Falls back to -1 when the intent has no id extra, and then findById finds no task
            // unless one holds -1.
            long downId = intent.getLongExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (action) {
                case android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE:

                    // Broadcasts for downloads that were stopped, already finished or never
                    // tracked here end at this null check.
                    DownloadManagerUtil util = findById(downId);
                    if (util == null)
                        break;
                    // The task is removed before the listener runs, so a listener may restart the
                    // same URL.
                    downMap.remove(util.getUrl());
                    // Unregisters the task's content observer, stops its polling timer and drops
                    // pending progress messages, so no progress update follows the finish call.
                    util.close();
                    if (finishListener != null)
                        finishListener.finish(util.getUrl(), util.getPath());
                case android.app.DownloadManager.ACTION_NOTIFICATION_CLICKED:

                    break;
            }
        }

    }

    public interface AddFailListener {
        void addFail(String key, String message);
    }

    public interface UpdateListener {
        void update(final String key, final float progress);
    }

    public interface FinishListener {
        void finish(String url, String path);
    }

    /**
     * Collects the arguments for one download. Its context only matters if starTask is the first
     * call to create the manager.
     */
    public static class Builder {
        private Context context;
        private String url;
        private boolean isNotify;
        private String title;
        private String mes;

        public Builder(Context context) {
            this.context = context;
        }

        private Builder() {
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public boolean isNotify() {
            return isNotify;
        }

        public Builder setNotify(boolean notify) {
            isNotify = notify;
            return this;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getMes() {
            return mes;
        }

        public Builder setMes(String mes) {
            this.mes = mes;
            return this;
        }

        /**
         * Returns the shared manager so that listener setters can be chained after starting the
         * task, though they apply to every task.
         */
        public DownloadManager starTask() {
            DownloadManager downloadManager = DownloadManager.getManager(context);
            downloadManager.startDownlaod(url, isNotify, title, mes);
            return downloadManager;
        }
    }

}
