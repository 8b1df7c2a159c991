/*
 * Runs one request to Android's system DownloadManager for a single URL and reports its progress.
 * A download variant builds the request, chooses a target file under the public Downloads folder,
 * enqueues it and records the returned id and the file path. Progress does not come from the
 * content observer, whose onChange is empty. Building the observer starts a TimeUtil timer with
 * this object as its listener. On each tick, timeMesListener calls updateProgress, which queries
 * the bytes for downloadId and posts them to downLoadHandler, and the handler turns them into a
 * percentage for UpdateListener. close stops all of this; clearCurrentTask also removes the system
 * download first.
 */
package com.gy.mbaselibrary.download;

import android.app.DownloadManager.Request;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.gy.mbaselibrary.utils.FileUtil;
import com.gy.mbaselibrary.utils.TimeUtil;

import java.io.File;

public class DownloadManagerUtil implements TimeUtil.TimeMesListener {

    /**
     * The what value of progress messages, and the only one downLoadHandler acts on.
     */
    public static final int HANDLE_DOWNLOAD = 1;
    private Context mContext;
    private DownloadChangeObserver downloadObserver;
    /**
     * Zero until download enqueues the request, so timer ticks before then query id 0 and get no
     * row.
     */
    private long downloadId;
    private String url;
    /**
     * Absolute path of the target file, set after enqueue and read by the manager's finish
     * callback.
     */
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public long getDownloadId() {
        return downloadId;
    }

    public void setUpdateListener(UpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    private TimeUtil timeUtil;
    private UpdateListener updateListener;

    private DownloadManagerUtil() {

    }


    /**
     * Building the observer here starts the polling timer at once, before download is called.
     */
    public DownloadManagerUtil(Context context, String url) {
        this.mContext = context;
        this.url = url;
        downloadObserver = new DownloadChangeObserver();
    }

    public void download(String title, String mes) {
        // Registered on the downloads content URI before the request is enqueued; each download
        // call registers the same observer again.
        registerContentObserver();
        // 参数是下载地址
        Uri uri = Uri.parse(url);
        Request request = new Request(uri);
        // 设置下载网络类型
        request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
                | Request.NETWORK_WIFI);
        // 设置下载过程中在通知栏显示
        request.allowScanningByMediaScanner();
        request.setTitle(title);
        request.setDescription(mes);
        request.setNotificationVisibility(Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // File name is the title, then the current time in milliseconds, then the type FileUtil
        // takes from the URL; the timestamp keeps repeat downloads with the same title apart.
        String fileName = title + System.currentTimeMillis() + FileUtil.getFileType(url);
        /** 在SD卡获取地址* */
        String adress = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/SxtmDownload/video/";
        File dir = new File(adress);
        if (!dir.exists()) {
            dir.mkdir();
        } /** 判断文件是否存在 * */
        File file = new File(adress + fileName);
        // Removes any file already at the exact target path before the request is enqueued.
        if (file.exists()) {
            file.delete();
        }
        // 设置下载路径
        // Since Android 10 the public directory must be a standard one, so the folder sits under Download.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "SxtmDownload/video/" + fileName);
        // 获取DownloadManager 并将请求加入队列中，开始下载
        // 一定是系统的 下载管理
        android.app.DownloadManager downloadManager = (android.app.DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned here is what the manager's receiver matches against completion
        // broadcasts through getDownloadId.
        downloadId = downloadManager.enqueue(request);
        // Built from the same directory and file name as the destination given to the request, so
        // the path points at the file being written.
        setPath(adress + fileName);
    }


    /**
     * Same flow as the titled variant, but with a hidden notification and the apk folder. The name
     * is the current milliseconds followed by FileUtil.getFileName(url).
     */
    public void download() {
        registerContentObserver();
        // 参数是下载地址
        Uri uri = Uri.parse(url);
        Request request = new Request(uri);
        // 设置下载网络类型
        request.setAllowedNetworkTypes(Request.NETWORK_MOBILE
                | Request.NETWORK_WIFI);
        String fileName = System.currentTimeMillis() + FileUtil.getFileName(url);
        /** 在SD卡获取地址* */
        String adress = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .getAbsolutePath() + "/SxtmDownload/apk/";

        // 不显示通知，设置下载路径
        request.setNotificationVisibility(Request.VISIBILITY_HIDDEN);
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "SxtmDownload/apk/" + fileName);
        File dir = new File(adress);
        if (!dir.exists()) {
            dir.mkdir();
        } /** 判断文件是否存在 * */
        File file = new File(adress + fileName);
        if (file.exists()) {
            file.delete();
        }
        // 获取DownloadManager 并将请求加入队列中，开始下载
        // 一定是系统的 下载管理
        android.app.DownloadManager downloadManager = (android.app.DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        downloadId = downloadManager.enqueue(request);
        setPath(adress + fileName);
    }

    private void registerContentObserver() {
        // 注册ContentObserver
        if (downloadObserver != null) {
            mContext.getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"), false,
                    downloadObserver);
        }

    }

    /**
     * If remove throws IllegalArgumentException, close is skipped and the error is only printed,
     * so the observer and timer keep running.
     */
    public void clearCurrentTask() {
        android.app.DownloadManager downloadmanager = (android.app.DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);

        try {
            downloadmanager.remove(downloadId);
            close();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void timeStartListener(long time) {

    }

    /**
     * Each timer tick asks the system for current progress; the tick interval is the 50 passed to
     * excuse in the observer's constructor.
     */
    @Override
    public void timeMesListener(long hour, long minute, long second) {

        updateProgress();
    }

    @Override
    public void timeFinishListener() {

    }

    public interface FinishListener {
        void finish(long downloadId);

    }

    public interface UpdateListener {
        void update(long downloadId, float progress);

    }

    // 自定义ContentObserver，监听数据库变化
    private class DownloadChangeObserver extends ContentObserver {

        public DownloadChangeObserver() {
            // downLoadHandler is a field initializer of the outer class, and those run before the
            // outer constructor body creates this observer, so it is not null here.
            super(downLoadHandler);
            // timeUtil is only ever assigned here, so close depends on the observer having been
            // built, which the public constructor always does.
            timeUtil = new TimeUtil();
            timeUtil.excuse(50, DownloadManagerUtil.this);
        }

        @Override
        public void onChange(boolean selfChange) {

        }

    }


    /**
     * Handler's no-argument constructor binds to the looper of the thread that creates this
     * object, so UpdateListener runs on that thread.
     */
    public Handler downLoadHandler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (updateListener != null && HANDLE_DOWNLOAD == msg.what) {

                // Array from getBytesAndStatus: bytes downloaded, total bytes, then status.
                long[] bytesAndStatus = (long[]) msg.obj;
                long bytes_downloaded = bytesAndStatus[0];
                long bytes_total = bytesAndStatus[1];

                // Skips updates until the total size is known. For example, 2,500,000 of
                // 10,000,000 bytes gives 25.0, while the -1 defaults from a missing row send
                // nothing.
                if (bytes_downloaded >= 0 && bytes_total > 0)
                    updateListener.update(downloadId,
                            (bytes_downloaded * 100f / bytes_total));
            }

        }
    };

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };

    /**
     * 获取当前进度
     */
    private void updateProgress() {

        // The query result goes through the handler, so the listener runs on the handler's thread
        // rather than the timer's.
        long[] bytesAndStatus = getBytesAndStatus(downloadId);
        downLoadHandler.sendMessage(downLoadHandler.obtainMessage(
                HANDLE_DOWNLOAD, bytesAndStatus));

    }

    /**
     * Package-private: called by the manager on completion and by clearCurrentTask. Clearing all
     * callbacks and messages drops queued progress, so none arrives after close.
     */
    void close() {
        mContext.getContentResolver().unregisterContentObserver(downloadObserver);
        timeUtil.onDestory();
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);

        }
    }

    /**
     * 通过query查询下载状态，包括已下载数据大小，总大小，下载状态
     */
    private long[] getBytesAndStatus(long downloadId) {
        // When no row matches, for example a removed download or id 0, the defaults -1, -1, 0 are
        // returned, and the handler's guard drops them.
        long[] bytesAndStatus = new long[]{-1, -1, 0};
        android.app.DownloadManager.Query query = new android.app.DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        try {
            c = ((android.app.DownloadManager) mContext
                    .getSystemService(Context.DOWNLOAD_SERVICE)).query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getLong(c
                        .getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getLong(c
                        .getColumnIndexOrThrow(android.app.DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS));
            }

        } finally {

            // The cursor is closed even if a column lookup throws.
            if (c != null) {
                c.close();
            }
        }

        return bytesAndStatus;
    }
}
