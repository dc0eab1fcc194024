/*
 * Downloads files, including APKs, into a temporary file in the app cache and copies each one to
 * the requested save path when the transfer finishes. It can also mirror progress in a system
 * notification and show toasts. A static map keyed by save path makes a second request for a
 * running path return the existing token instead of starting another transfer. Every end callback
 * removes that entry. A file already at the save path is reused if it is younger than expire, and
 * downloadAndInstallApk wraps download to launch package installation once the file is ready.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.privetix.framework.helper.TimeoutHelper;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.tools.download.DefaultRetryPolicy;
import com.privetix.framework.tools.download.DownloadRequest;
import com.privetix.framework.tools.download.DownloadStatusListener;
import com.privetix.framework.tools.download.RetryPolicy;
import com.privetix.framework.tools.download.ThinDownloadManager;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.infrastructure.helper.AddonToolsHelper;

import java.io.File;
import java.util.HashMap;

public class DownloadApkManager {
    /**
     * Every instance creates its own ThinDownloadManager with this pool size.
     */
    private static final int DOWNLOAD_THREAD_POOL_SIZE = 2;
    /**
     * Static, so it is shared by all instances: a save path already in the map gets back its
     * existing token even when it is requested through another instance.
     */
    private static final HashMap<String, Integer> currSavePath_token = new HashMap<String, Integer>();
    private ThinDownloadManager downloadManager;
    private TimeoutHelper timeoutCheck;
    private Context context;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. setExpire changes the reuse window for this instance
     * only.
     */
    private long expire = 1 * 24 * 60 * 60 * 1000; // 1天过期
    public long getExpire() {
        return expire;
    }
    public void setExpire(long expire) {
        this.expire = expire;
    }
    public DownloadApkManager(Context context){
        this.context = context;
        downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
        // The NotificationManager is taken from the application context and is used for every
        // notification this instance posts.
        manager = (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        timeoutCheck = new TimeoutHelper(500);
    }

    public int download(String url, final String savePath, boolean isNotification, String title, final DownloadStatusListener listener){
        int appToken = 0;
        // For a path already downloading, the existing token is returned and the new listener,
        // title and notification flag are ignored, so only the first caller receives events.
        if (currSavePath_token.containsKey(savePath)) {
            appToken = currSavePath_token.get(savePath);
        } else {
            File file = new File(savePath);
            if (file.exists() && file.isFile()) {
                // 存在文件，如果存在的时间在限制内则直接安装否则删除重新下载
                long modtime = file.lastModified();
                // A fresh file short-circuits everything: the listener gets onDownloadComplete
                // with token 0 synchronously, and no notification or toast is shown. A stale file
                // is deleted first.
                if (System.currentTimeMillis() - modtime < expire) {
                    appToken = 0;
                    if (listener != null) {
                        listener.onDownloadComplete(appToken);
                    }
                    return appToken;
                } else {
                    FileUtil.deleteDir(file);
                }
            }

            // The file name taken here ends the temp name. That name joins the cache directory, a
            // fixed prefix, the hex hashCode of the full save path and this name, so same-named
            // files bound for different folders usually get separate temp files.
            String fileName = file.getName();

            // 临时下载路径
            final String tempPath = context.getApplicationContext().getCacheDir().getPath() + "/privetix_download_temp_"
                    + Integer.toHexString(file.getPath().hashCode()) + "_" + fileName;
            File tempFile = new File(tempPath);
            // A leftover temp file from an earlier run is removed so the new transfer starts from
            // an empty file.
            if (tempFile.exists()) {
                FileUtil.deleteDir(tempFile);
            }


            final String fTitle = title;
            final boolean fShowNotify = isNotification;
            // One builder per download is captured by every callback, so later updates keep the
            // title and icon set in showNotification.
            final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            RetryPolicy retryPolicy = new DefaultRetryPolicy();
            Uri downloadUri = Uri.parse(url);
            Uri destinationUri = Uri.parse(tempPath);

            final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.NORMAL)
                    .setRetryPolicy(retryPolicy)
                    .setDownloadListener(new DownloadStatusListener(){
                        @Override
                        public void onProgress(int id, long totalBytes,
                                               long downloadedBytes, int progress) {
                            if (listener != null) {
                                listener.onProgress(id, totalBytes, downloadedBytes, progress);
                            }
                            // Notification progress is refreshed only when the shared
                            // TimeoutHelper reports true. The listener still receives every
                            // progress event.
                            if (timeoutCheck.isTimeout() && fShowNotify) {
                                updateNotificationProgress(builder, id, progress);
                            }
                        }

                        @Override
                        public void onDownloadFailed(int id, int errorCode,
                                                     String errorMessage) {
                            // delete file
                            File file = new File(tempPath);
                            // Deletes the partial temp file and then removes the path entry, so
                            // the next download call for that path starts a new transfer instead
                            // of returning this dead token.
                            if (file.exists()) {
                                FileUtil.deleteDir(file);
                            }
                            //remove tokenManager
                            currSavePath_token.remove(savePath);

                            if (listener != null) {
                                listener.onDownloadFailed(id, errorCode, errorMessage);
                            }
                            if (fShowNotify) {
                                updateNotificationFail(builder, id, fTitle);
                            }
                        }

                        @Override
                        public void onDownloadComplete(final int id) {
                            // copy file
                            File file = new File(tempPath);
                            File toFile = new File(savePath);
                            // The finished temp file is copied to savePath and then deleted. If
                            // the copy produced no file, the outcome is reported as a failure with
                            // code -1 rather than as success.
                            if (file.exists()) {
                                FileUtil.copyFile(file, toFile);
                                FileUtil.deleteDir(file);
                            }
                            //remove tokenManager
                            currSavePath_token.remove(savePath);
                            if (!toFile.exists()) {
                                if (listener != null) {
                                    listener.onDownloadFailed(id, -1, "copy fail,maybe no space.");
                                }
                                if (fShowNotify) {
                                    updateNotificationFail(builder, id, fTitle);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onDownloadComplete(id);
                                }
                                if (fShowNotify) {
                                    updateNotificationSuccess(builder, id, fTitle, savePath);
                                }
                            }
                        }

                        @Override
                        public void onDownloadCancel(int id) {
                            // delete file
                            File file = new File(tempPath);
                            if (file.exists()) {
                                FileUtil.deleteDir(file);
                            }
                            //remove tokenManager
                            currSavePath_token.remove(savePath);
                            if (listener != null) {
                                listener.onDownloadCancel(id);
                            }
                            if (fShowNotify) {
                                updateNotificationCancel(builder, id, fTitle);
                            }
                        }
                    });
            // The download token doubles as the notification id, so all later updates replace the
            // same notification.
            appToken = downloadManager.add(downloadRequest);
            if (fShowNotify) {
                showNotification(builder, appToken, title);
            }

            // The path is registered only after add has returned the token.
            currSavePath_token.put(savePath, appToken);
        }
        return appToken;
    }

    /***
     * 下载完成后自动安装
     * @param url
     * @param savePath
     * */
    public int downloadAndInstallApk(String url, final String savePath, boolean isNotification, String title, final DownloadStatusListener listener){
        // The wrapper forwards every event and adds installation after completion. Because
        // download reuses fresh files synchronously, a recent file is installed at once. A path
        // already downloading returns its token without attaching this wrapper, so no install
        // follows.
        int token = download(url, savePath, isNotification, title, new DownloadStatusListener(){
            @Override
            public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                if (listener != null) {
                    listener.onProgress(id, totalBytes, downloadedBytes, progress);
                }
            }

            @Override
            public void onDownloadFailed(int id, int errorCode,
                                         String errorMessage) {
                if (listener != null) {
                    listener.onDownloadFailed(id, errorCode, errorMessage);
                }
            }

            @Override
            public void onDownloadComplete(final int id) {
                if (listener != null) {
                    listener.onDownloadComplete(id);
                }
                SystemUtil.installPackage(context.getApplicationContext(), savePath);
            }

            @Override
            public void onDownloadCancel(int id) {
                if (listener != null) {
                    listener.onDownloadCancel(id);
                }
            }
        });
        return token;
    }

    /**展示下载的notification*/
    private NotificationManager manager = null;
    /**
     * Posts the first notification through the manager obtained in the constructor, under the
     * download token.
     */
    private void showNotification(NotificationCompat.Builder builder,  int notificationId, String title) {
        builder.setSmallIcon(AddonToolsHelper.getResId("<host>.apk","drawable","logo"));
        builder.setContentTitle(title);
        builder.setContentText(context.getString(R.string.downloading, "0%"));
        // Shows a determinate bar at 0 of 100, marked ongoing so it stays while the download runs;
        // the toast then announces the queued download.
        builder.setProgress(100,0,false).setOngoing(true);
        Notification noti = builder.build();
        manager.notify(notificationId, noti);
        ToastHelper.tip(context, context.getString(R.string.pending_donwload, title));
    }


    /**更新通知栏进度*/
    private void updateNotificationProgress(NotificationCompat.Builder builder, int notificationId, int progress) {
        builder.setContentText(context.getString(R.string.downloading, progress + "%"));
        // progress is used directly as the bar value against a maximum of 100.
        builder.setProgress(100, progress, false);
        manager.notify(notificationId, builder.build());
    }
    private void updateNotificationCancel(NotificationCompat.Builder builder, int notificationId, String title) {
        // The content intent carries an empty Intent rather than a target. Assigning
        // FLAG_AUTO_CANCEL with '=' replaces any other flags and lets a tap dismiss the
        // notification.
        PendingIntent pi = getDefalutIntent(PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = builder.setContentIntent(pi).setOngoing(false).setProgress(0, 0, false).setContentText(context.getString(R.string.download_cancel, title)).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 把这个notification送到notification manager
        manager.notify(notificationId, notification);
        ToastHelper.error(context, context.getString(R.string.download_cancel, title));
    }
    private void updateNotificationFail(NotificationCompat.Builder builder, int notificationId, String title) {
        PendingIntent pi = getDefalutIntent(PendingIntent.FLAG_CANCEL_CURRENT);
        Notification notification = builder.setContentIntent(pi).setOngoing(false).setProgress(0, 0, false).setContentText(context.getString(R.string.download_fail, title)).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 把这个notification送到notification manager
        manager.notify(notificationId, notification);
        ToastHelper.error(context, context.getString(R.string.download_fail, title));
    }
    private void updateNotificationSuccess(NotificationCompat.Builder builder, int notificationId, String title, String savePath) {

        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The install intent points at the saved file through a file URI with the APK MIME type.
        // FLAG_ACTIVITY_NEW_TASK is set because the stored context need not be an activity.
        installIntent.setDataAndType(Uri.parse("file://" + savePath), "application/vnd.android.package-archive");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = builder.setContentIntent(pendingIntent).setOngoing(false).setProgress(0, 0, false).setContentText(context.getString(R.string.download_success, title)).build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // 把这个notification送到notification manager
        manager.notify(notificationId, notification);
        ToastHelper.tip(context, context.getString(R.string.download_success, title));
    }
    private PendingIntent getDefalutIntent(int flags){
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
        return pendingIntent;
    }

    /**
     * 查询下载状态
     * @param token
     * @return
     */
    public int getDownloadState(int token){
        // Returns ThinDownloadManager's status code for the token unchanged.
        return downloadManager.query(token);
    }

    /**
     * 取消下载
     * @param token
     */
    public void cancel(int token){
        // Cleanup of the temp file, path entry and notification happens in the onDownloadCancel
        // callback, not here.
        downloadManager.cancel(token);
    }
}
