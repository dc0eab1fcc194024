/*
 * Builds and posts system notifications for the outcome of publishing a work. Work type 1 is
 * treated as a VideoWork, and any other type is reported as a photo share. Both methods fill the
 * shared builder with an icon, title, text and tap intent, then build it and post it under the id
 * returned by getNotificationIcon, so on one device each post replaces the one before.
 * cancelNotification clears every notification the app has posted.
 */
package com.privetix.paidashi.infrastructure.helper;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.SystemUtil;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.PublishActivityV3;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;

/**
 * Posts publish success and failure notifications. One builder is reused for each helper, so
 * settings from an earlier call carry into later ones unless they are overwritten.
 */
public class NotifyHelper {

    private Context context;
    private NotificationCompat.Builder builder;
    private Notification noti;

    public NotifyHelper(Context context) {
        this.context = context;
    }

    /**
     * On success, a video opens its playback, and any other work opens its share URL in
     * NewWebViewActivity along with its work id.
     */
    public void notifyPublishWorkSuccess(IWork work) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);

        // When running inside the host, the icon and title come from the host package's resources
        // instead of this context.
        if (HostEnvironment.isAttached()) {

            int logoId = AddonToolsHelper.getResId("<host>.apk", "drawable", "logo");
            builder.setSmallIcon(logoId);
            if (work.getWorkType() == 1) {
                builder.setContentTitle(HostEnvironment.getPackageContext()
                        .getString(R.string.publish_success));
            } else {
                builder.setContentTitle(HostEnvironment.getPackageContext()
                        .getString(R.string.publish_photo_success));
            }
        } else {
            // Outside the host, the local context supplies the title, and the icon is chosen by
            // SDK level.
            builder.setSmallIcon(getNotificationIcon());
            if (work.getWorkType() == 1) {
                builder.setContentTitle(context
                        .getString(R.string.publish_success));
            } else {
                builder.setContentTitle(context
                        .getString(R.string.publish_photo_success));
            }
        }


        Intent intent;
        if (work.getWorkType() == 1) {
            // Example: a video titled "Trip" shows "Trip " followed by the localized
            // publish-success string.
            builder.setContentText(((VideoWork) work).getTitle()
                    + " "
                    + PaiApplication.getAppContext().getString(
                    R.string.publish_success));
            String _url = null;
            // In the privetix app, an implicit action intent opens the video natively by vid.
            // Elsewhere, the play URL opens in a web view.
            if (WebViewHelper.isPrivetixApp(PaiApplication.getApplication())) {
                intent = new Intent();
                String vid = ((VideoWork) work).getVid();
                intent.putExtra("vid", vid);
                intent.putExtra("__target_activity_addonpath__",
                        "<host>.apk");
                intent.setAction("com.privetix.android.intent.action.PAIDASHI_VIDEOSTART");
                intent.setData(Uri.parse("privetix://com.privetix.android/"));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                // Appending the current time makes the URL different for each notification.
                _url = work.getPlayUrl() + "?time=" + System.currentTimeMillis();
                intent = new Intent(context, NewWebViewActivity.class);
                intent.putExtra("url", _url);
            }
            AddonTools.adaptIntent(intent);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Each tap intent gets its own request code from uptime, so FLAG_UPDATE_CURRENT does
            // not overwrite the extras of an earlier pending intent for the same target.
            int requestCode = (int) SystemClock.uptimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(
                    PaiApplication.getApplication().getApplicationContext(), requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
        } else {
            // Non-video works get fixed text here instead of a localized string.
            builder.setContentText("图片分享成功!");
            intent = new Intent(context, NewWebViewActivity.class);
            intent.putExtra("url", work.getShareUrl());
            intent.putExtra("workId", work.getWorkId());
            AddonTools.adaptIntent(intent);

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int requestCode = (int) SystemClock.uptimeMillis();
            PendingIntent contentIntent = PendingIntent.getActivity(
                    PaiApplication.getApplication().getApplicationContext(), requestCode,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(contentIntent);
        }

        noti = builder.build();
        // Assigning the field replaces every flag the builder set with auto-cancel alone.
        noti.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager notificationManager = (NotificationManager) PaiApplication
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The icon resource id doubles as the notification id, so success and failure
        // notifications share one slot.
        notificationManager.notify(getNotificationIcon(), noti);
    }

    /**
     * On failure, tapping the notification opens PublishActivityV3 with the failed work passed in
     * the "work" extra.
     */
    public void notifyPublishWorkFail(IWork work) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);
        if (HostEnvironment.isAttached()) {
            builder.setSmallIcon(AddonToolsHelper.getResId("<host>.apk", "drawable", "logo"));
            builder.setContentTitle(HostEnvironment.getPackageContext().getString(
                    R.string.msg_pub_fail));
        } else {
            builder.setSmallIcon(getNotificationIcon());
            builder.setContentTitle(context.getString(R.string.msg_pub_fail));
        }

        Intent intent = new Intent(context, PublishActivityV3.class);
        intent.putExtra("work", work);
        AddonTools.adaptIntent(intent);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // If no activity resolves the intent, the content intent is set to null, which also
        // removes any intent left on the reused builder by an earlier success call.
        if (SystemUtil.isCallable(context, intent)) {
            builder.setContentIntent(contentIntent);
        } else {
            builder.setContentIntent(null);
        }
        String detail = null;
        // Example: a video titled "Trip" yields "Trip " plus the localized failure message, while
        // photos get a fixed Chinese text.
        if (work.getWorkType() == 1) {
            detail = ((VideoWork) work).getTitle()
                    + " "
                    + PaiApplication.getAppContext().getString(R.string.msg_pub_fail);
        } else {
            detail = "图片分享失败！";
        }
        builder.setContentText(detail);

        NotificationManager notificationManager = (NotificationManager) PaiApplication
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        noti = builder.build();
        noti.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(getNotificationIcon(), noti);
    }

    /**
     * @Description 取消通知
     */
    public void cancelNotification() {
        // cancelAll removes every notification this app posted, not only publish results.
        NotificationManager notificationManager = (NotificationManager) PaiApplication
                .getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }


    private int getNotificationIcon() {
        // Lollipop and later get the silhouette icon, and older versions get the full-colour logo.
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        Log.e("getNotificationIcon", useWhiteIcon + "");
        return useWhiteIcon ? R.drawable.icon_silhouette : R.drawable.logo;
    }
}
