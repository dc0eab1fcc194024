/*
 * Downloads an installer package and hands it to the system installer, showing a cancelable
 * progress dialog while the request runs. launch returns at once while a download is running,
 * installs a previously saved file directly, or starts an asynchronous GET whose
 * DownloadResponseHandler writes and installs the file. The response handler and both dialog
 * callbacks call resetDownloadState, which clears the flag and dismisses the dialog so a later
 * launch can run. Fields are injected through the application SDK in the constructor, before the
 * apk path is built.
 */
package com.privetix.paidashi.domain;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.view.WindowManager;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.framework.beans.download.DownloadManager;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.presentation.activity.DashboardActivity;
import com.privetix.paidashi.presentation.component.DownloadDialog;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import dagger.Module;

import javax.inject.Inject;

public class RootDownloader {
    public boolean enabled = true;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    @Inject
    SimpleHttpClient httpClient;

    @Inject
    HttpParamsFactory fileService;

    @Inject
    DownloadManager dataService;
    /**
     * Handle of the running request; DownloadDismissListener pauses it when the dialog is
     * cancelled.
     */
    RequestHandle downloadTask;
    /**
     * Set when a request starts and cleared only by resetDownloadState; while it is true, launch
     * does nothing.
     */
    private boolean downloading;
    private int progress;
    private String fileName;
    /**
     * Target file of the download; whether it exists decides in launch between installing and
     * downloading.
     */
    public String apkPath;

    /**
     * Progress view inside installTask; it is nulled on reset, so the response handler skips
     * progress updates after that.
     */
    DownloadDialog dialog;
    /**
     * Dialog wrapper that shows the progress view; resetDownloadState dismisses it but keeps the
     * reference.
     */
    private CustomDialog installTask;


    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    private static final int MAX_ATTEMPTS = 2;


    public RootDownloader() {

        PaidashiApp.getInstance().getSdk().inject(this);
        apkPath = AppDirs.getDownloadDir().getAbsolutePath()+"/super360.apk";
    }

    public void launch() {

        if (downloading) {
            return;
        }


        // A file already at apkPath skips the network request and goes straight to installation.
        if (FileUtils.exists(apkPath)) {
            RomUtils.installApk(context, apkPath);
        } else {
            startDownload();
        }


    }


    private void startDownload() {
        // Set before the request is issued, so a second launch during the download returns at
        // once.
        downloading = true;


        downloadTask = httpClient.getAsync("http://msoftdl.360.cn/mobilesafe/shouji360/360safesis/8013/360ROOT.apk", new DownloadResponseHandler(this));

        //统计事件 (开始下载超级ROOT)
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "start_download_360root"));

        // show a cancel dialog
        dialog = new DownloadDialog(context, null);
        dialog.setCallback(new DialogCancelListener(this));
        // Built on the app's current activity and cancelable, with its cancel callback routed to
        // DownloadDismissListener, which pauses the request and resets state.
        installTask = new CustomDialog.Builder().setView(dialog).applyWidth(WindowManager.LayoutParams.MATCH_PARENT).applyCancelable(true).applyClickToDismiss(false)
                .applyCancelCallback(new DownloadDismissListener(this)).build(PaidashiApp.getInstance().getCurrentActivity()).showDialog();
        dialog.setName("360超级ROOT");
        dialog.updateProgress("开始下载", "", "", 0);

    }


    /**
     * Package-private so the listeners and the response handler can call it; it can run more than
     * once for one download, for example on cancel and then on the request's failure.
     */
    final void resetDownloadState() {
        downloading = false;
        // dismiss the dialog
        if (installTask != null) {
            installTask.dismiss();
            dialog = null;
        }

    }

    /**
     * Builds the notification only once; the uptime value serves as the PendingIntent request
     * code, and FLAG_CANCEL_CURRENT replaces any earlier intent under that code.
     */
    private void ensureNotification() {

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(context);
            notificationBuilder.setContentTitle("");
            notificationBuilder.setContentText("");

            final int pendingId = (int) SystemClock.uptimeMillis();
            Intent intent;
            intent = new Intent(context, DashboardActivity.class);

            AddonTools.adaptIntent(intent);

            PendingIntent contentIntent = PendingIntent.getActivity(context, pendingId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(contentIntent);
        }
    }

    private void updateNotification(String text) {
        notificationBuilder.setContentText(text);
        // Uses the same notification id as cancelNotification, so that call removes this
        // notification.
        notificationManager.notify(android.R.drawable.alert_dark_frame, notificationBuilder.build());
    }

    private void cancelNotification() {
        notificationManager.cancel(android.R.drawable.alert_dark_frame);
    }

    @Module
    static class RootDownloaderModule {
    }

}
