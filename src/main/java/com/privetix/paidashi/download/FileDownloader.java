/*
 * Starts file downloads through a queue, reuses a recent file at the target path as a cache, and
 * can show a progress notification. download checks three things in order: a static map of active
 * task ids keyed by target path, then the age of the existing file, and only then queues a request
 * that writes to a temporary file in the app cache directory. NotifyDownloadListener is handed
 * both paths and the notification builder. The task id doubles as the notification id, so the show
 * and update methods called later replace a single notification per task.
 */
package com.privetix.paidashi.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.privetix.framework.support.IntervalThrottle;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.ResourceHelper;

import java.io.File;
import java.util.HashMap;

/**
 * @Description 下载管理器。
 */

public class FileDownloader {
    private static final int MAX_CONCURRENT_TASKS = 2;
    /**
     * 进行中的下载任务，key为保存路径。
     */
    final static HashMap<String, Integer> taskIdsByPath = new HashMap<String, Integer>();
    /**
     * 下载并发控制。
     */
    private DownloadQueue taskQueue;
    private NotificationManager notificationManager = null;
    /**
     * Package-visible so listeners in this package can reach the context, as CacheDownloadListener
     * does for its application context.
     */
    Context context;
    /**
     * Built with 500 and package-visible, so listeners in this package share one throttle across
     * every task of this downloader.
     */
    IntervalThrottle progressThrottle;
    /**
     * 缓存有效期，小于等于0表示不启用缓存。
     */
    private long cacheExpireMillis = 86400000L;

    public FileDownloader(Context context) {
        this.context = context;
        taskQueue = new DownloadQueue(MAX_CONCURRENT_TASKS);
        notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        progressThrottle = new IntervalThrottle(500);
    }

    /**
     * 返回缓存有效期，单位毫秒。<br/>
     * 在缓存有效期内的下载请求会直接回调下载成功。
     *
     * @return 缓存有效期，小于等于0表示不启用缓存。
     */
    public long getCacheExpireMillis() {
        return cacheExpireMillis;
    }

    /**
     * 设置缓存有效期，单位毫秒。<br/>
     * 在缓存有效期内的下载请求会直接回调下载成功。
     *
     * @param cacheExpireMillis 缓存有效期，小于等于0表示不启用缓存，默认值1天。
     */
    public void setCacheExpireMillis(long cacheExpireMillis) {
        this.cacheExpireMillis = cacheExpireMillis;
    }

    /**
     * 下载文件。
     *
     * @param fileUrl            文件地址。
     * @param localPath          本地保存路径。
     * @param isShowNotification 是否在通知栏显示下载进度。
     * @param fileType           文件类型，用作通知标题和提示文字。
     * @param downloadListener   下载回调。
     * @return 任务id。
     */
    public int download(String fileUrl, String localPath, boolean isShowNotification,
                        String fileType, DownloadManager downloadListener) {
        int result;
        // A second call for a path already in the static map returns the existing id and starts
        // nothing; its listener and notification flag are ignored, and the map is shared by every
        // FileDownloader instance.
        if (taskIdsByPath.containsKey(localPath)) {
            result = taskIdsByPath.get(localPath);
        } else {
            File localFile = new File(localPath);
            if (localFile.exists() && localFile.isFile()) {
                long modifiedTime = localFile.lastModified();
                // With the one-day default of 86,400,000 ms, a file modified two hours ago gives
                // 7,200,000 < 86,400,000, so success is reported at once. With an expiry of 0 or
                // less, the file is deleted and downloaded again unless its timestamp lies in the
                // future.
                if (System.currentTimeMillis() - modifiedTime < this.cacheExpireMillis) {
                    // Id 0 stands for a cache hit: nothing is queued, and the path is not put in
                    // the map.
                    result = 0;
                    if (downloadListener != null) {
                        downloadListener.onSuccess(0);
                    }
                    return result;
                } else {
                    FileUtils.deleteFile(localFile);
                }
            }
            String name = localFile.getName();
            // The temp name includes the hex hash of the full target path, so two targets with the
            // same file name, such as a/x.apk and b/x.apk, normally get different temp files.
            String tempPath = context.getApplicationContext().getCacheDir().getPath() + "/privetix_download_temp_"
                    + Integer.toHexString(localPath.hashCode()) + "_" + name;
            File tempFile = new File(tempPath);
            // A leftover temp file from an earlier run is removed so no stale data sits at the
            // destination when the request is queued.
            if (tempFile.exists())
                FileUtils.deleteFile(tempFile);
            // The same builder is used for the start notification and for the listener's later
            // updates, so the title and icon set at start carry over.
            NotificationCompat.Builder nBuilder = new NotificationCompat.Builder(context);
            DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
            Uri downloadUri = Uri.parse(fileUrl);
            Uri destinationUri = Uri.parse(tempPath);
            DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationUri(destinationUri)
                    .setPriority(DownloadRequest.DownloadPriority.NORMAL).setRetryPolicy(retryPolicy)
                    .setDownloadListener(new NotifyDownloadListener(this, downloadListener, isShowNotification, nBuilder, tempPath, localPath,
                            fileType));
            // The id from taskQueue.add becomes the map value, the return value and the
            // notification id.
            result = taskQueue.add(downloadRequest);
            if (isShowNotification) {
                // Shown only after add, because the notification id is the new task id.
                showStartNotification(nBuilder, result, fileType);
            }
            taskIdsByPath.put(localPath, result);
        }
        return result;
    }

    /**
     * 下载文件并缓存。
     *
     * @param fileUrl            文件地址。
     * @param localPath          本地保存路径。
     * @param isShowNotification 是否在通知栏显示下载进度。
     * @param fileType           文件类型，用作通知标题和提示文字。
     * @param downloadListener   下载回调。
     * @return 任务id。
     */
    public int downloadCached(String fileUrl, String localPath, boolean isShowNotification,
                              String fileType, DownloadManager downloadListener) {
        // Same as download, but the caller's listener is wrapped so that both a finished download
        // and a cache hit are also marked through RomUtils for localPath.
        CacheDownloadListener cacheDownloadListener = new CacheDownloadListener(this, downloadListener, localPath);
        return download(fileUrl, localPath, isShowNotification, fileType, cacheDownloadListener);
    }

    private void showStartNotification(NotificationCompat.Builder nBuilder, int downloadId, String fileType) {
        nBuilder.setSmallIcon(ResourceHelper.getResourceId("<host>.apk", "drawable", "logo"));
        nBuilder.setContentTitle(fileType);
        // Starts at 0% on a 0-of-100 bar; ongoing keeps it from being swiped away until a
        // finishing notification clears that flag.
        nBuilder.setContentText(context.getString(R.string.downloading, 0 + "%"));
        nBuilder.setProgress(100, 0, false).setOngoing(true);
        Notification notification = nBuilder.build();
        notificationManager.notify(downloadId, notification);
        ToastUtil.showSuperToast(context, context.getString(R.string.pending_donwload, fileType));
    }

    /**
     * Reuses the builder and id from showStartNotification, so the existing notification changes
     * in place.
     */
    void updateProgressNotification(NotificationCompat.Builder nBuilder, int downloadId, int progress) {
        nBuilder.setContentText(context.getString(R.string.downloading, progress + "%"));
        nBuilder.setProgress(100, progress, false);
        Notification notification = nBuilder.build();
        notificationManager.notify(downloadId, notification);
    }

    final void showCancelNotification(NotificationCompat.Builder nBuilder, int downloadId, String fileType) {
        Notification cancelNotification = nBuilder
                .setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT)).setOngoing(false).setProgress(0, 0, false)
                .setContentText(context.getString(R.string.download_cancel, fileType)).build();
        // Assigning flags replaces whatever build set, leaving only auto-cancel so a tap dismisses
        // the notification.
        cancelNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, cancelNotification);
        ToastUtil.showSuperToastAlt(context, context.getString(R.string.download_cancel, fileType));
    }

    final void showFailNotification(NotificationCompat.Builder nBuilder, int downloadId, String fileType) {
        Notification failNotification = nBuilder
                .setContentIntent(createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT)).setOngoing(false).setProgress(0, 0, false)
                .setContentText(context.getString(R.string.download_fail, fileType)).build();
        failNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, failNotification);
        ToastUtil.showSuperToastAlt(context, context.getString(R.string.download_fail, fileType));
    }

    final void showSuccessNotification(NotificationCompat.Builder nBuilder, int downloadId, String fileType, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The path becomes a file URI typed as an Android package archive, so tapping the
        // notification asks the system to open the file as an app package.
        Uri uri = Uri.parse("file://" + filePath);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification doneNotification = nBuilder.setContentIntent(pendingIntent).setOngoing(false).setProgress(0, 0, false)
                .setContentText(context.getString(R.string.download_success, fileType)).build();
        doneNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(downloadId, doneNotification);
        ToastUtil.showSuperToast(context, context.getString(R.string.download_success, fileType));
    }

    private PendingIntent createContentIntent(int flag) {
        // An empty Intent gives the cancel and fail notifications a content intent that names no
        // target activity.
        return PendingIntent.getActivity(context, 1, new Intent(), flag);
    }

    /**
     * @return 下载状态。
     */
    public int getTaskState(int taskId) {
        return taskQueue.query(taskId);
    }

    /**
     * 取消任务。
     */
    public void cancelTask(int taskId) {
        // Cancels in the queue only; this method does not touch taskIdsByPath.
        taskQueue.cancel(taskId);
    }
}
