/*
 * Posts system notifications saying that publishing a work succeeded or failed, and can clear
 * them. Both show methods reuse one NotificationCompat.Builder held in a field. They take the icon
 * and title from the host package context when HostEnvironment is attached and from the app's own
 * resources otherwise, attach a PendingIntent and post under the id R.drawable.logo, so each new
 * notification replaces the one before. Type 1 works are cast to VideoWork; any other type takes
 * the photo path.
 */
package com.privetix.paidashi.common.stats;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.NewWebViewActivity;
import com.privetix.paidashi.presentation.activity.PublishActivityV3;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;

public class PublishNotificationHelper {
    private Context context;
    private NotificationCompat.Builder builder;
    private Notification notification;

    public PublishNotificationHelper(Context c) {
        this.context = c;
    }

    public void showPublishSuccessNotification(IWork iWork) {
        // Created once and then reused, so settings from an earlier notification stay on it unless
        // this call overwrites them.
        if (builder == null) {
            builder = new NotificationCompat.Builder(context);
        }

        builder.setAutoCancel(true);

        if (HostEnvironment.isAttached()) {
            // While attached to a host, the icon id is resolved through ResourceHelper instead of
            // R.drawable.logo.
            int iconId = ResourceHelper.getResourceId("<host>.apk", "drawable", "logo");
            builder.setSmallIcon(iconId);
            if (iWork.getType() == 1) {
                builder.setContentTitle(HostEnvironment.getPackageContext().getString(R.string.publish_success));
            } else {
                builder.setContentTitle(HostEnvironment.getPackageContext().getString(R.string.publish_photo_success));
            }
        } else {
            builder.setSmallIcon(R.drawable.logo);
            if (iWork.getType() == 1) {
                builder.setContentTitle(context.getString(R.string.publish_success));
            } else {
                builder.setContentTitle(context.getString(R.string.publish_photo_success));
            }
        }


        String postfix = " ";
        PendingIntent contentIntent = null;
        Intent startintent;
        // The casts in this branch assume every type 1 work is a VideoWork.
        if (iWork.getType() == 1) {
            builder.setContentText(((VideoWork) iWork).getTitle() + postfix + HostEnvironment.getPackageContext().getString(R.string.publish_success));
            // Outside the privetix app, tapping opens the work's web page with the current time
            // added as a time query parameter. Inside it, an implicit PAIDASHI_VIDEOSTART intent
            // carries the vid and the addon path.
            if (!WebViewLauncher.isPrivetixApp(HostEnvironment.getApplication())) {
                String str = iWork.getWebUrl() + "?time=" + System.currentTimeMillis();
                startintent = new Intent(context, NewWebViewActivity.class);
                startintent.putExtra("url", str);
            } else {
                startintent = new Intent();
                startintent.putExtra("vid", ((VideoWork) iWork).getVid());
                startintent.putExtra("__target_activity_addonpath__", "<host>.apk");
                startintent.setAction("com.privetix.android.intent.action.PAIDASHI_VIDEOSTART");
                startintent.setData(Uri.parse("privetix://com.privetix.android/"));
                startintent.addCategory(Intent.CATEGORY_DEFAULT);
            }

            AddonTools.adaptIntent(startintent);
            // FLAG_ACTIVITY_NEW_TASK is needed when an activity is started from outside an
            // activity. setFlags replaces any flags already on the intent.
            startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Taking the request code from uptime gives each post its own PendingIntent instead of
            // updating an earlier one; the long value is cut down to int.
            int requestCode = (int) SystemClock.uptimeMillis();

            contentIntent = PendingIntent.getActivity(PaiApplication.getApplication().getApplicationContext(), requestCode,
                    startintent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(contentIntent);
        } else {
            // Photo works get a fixed success text and open the share URL, with the work id, in
            // NewWebViewActivity.
            builder.setContentText("图片分享" + "成功!");
            startintent = new Intent(context, NewWebViewActivity.class);
            startintent.putExtra("url", iWork.getShareUrl());
            startintent.putExtra("workId", iWork.getWorkId());
            AddonTools.adaptIntent(startintent);
            startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            int requestCode = (int) SystemClock.uptimeMillis();

            contentIntent = PendingIntent.getActivity(PaiApplication.getApplication().getApplicationContext(), requestCode, startintent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(contentIntent);
        }

        notification = builder.build();
        // Assigning flags replaces any flags build() set with FLAG_AUTO_CANCEL alone, so tapping
        // dismisses the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        NotificationManager nm = (NotificationManager) PaiApplication.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE);
        nm.notify(R.drawable.logo, notification);
    }

    public void showPublishFailNotification(IWork iWork) {
        if (builder == null) {
            builder = new NotificationCompat.Builder(context);
        }
        builder.setAutoCancel(true);

        if (HostEnvironment.isAttached()) {
            int iconId = ResourceHelper.getResourceId("<host>.apk", "drawable", "logo");
            builder.setSmallIcon(iconId);
            builder.setContentTitle(HostEnvironment.getPackageContext().getString(R.string.msg_pub_fail));
        } else {
            builder.setSmallIcon(R.drawable.logo);
            builder.setContentTitle(context.getString(R.string.msg_pub_fail));
        }

        // Tapping reopens PublishActivityV3 with the work as an extra, so IWork must be
        // Serializable or Parcelable for putExtra to accept it.
        Intent failIntent = new Intent(context, PublishActivityV3.class);
        failIntent.putExtra("work", iWork);
        AddonTools.adaptIntent(failIntent);
        failIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int requestCode = (int) SystemClock.uptimeMillis();
        PendingIntent contentIntent = PendingIntent.getActivity(context, requestCode, failIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The content intent is attached only when RomUtils reports that the intent is available;
        // otherwise the shared builder keeps whatever content intent an earlier call left on it.
        if (RomUtils.isIntentAvailable(context, failIntent))
            builder.setContentIntent(contentIntent);

        // Works other than type 1 keep the fixed photo failure text; type 1 uses the video title.
        String str = "图片分享失败！";
        if (iWork.getType() == 1) {
            str = ((VideoWork) iWork).getTitle() + " " + HostEnvironment.getPackageContext().getString(R.string.msg_pub_fail);
        }
        builder.setContentText(str);
        NotificationManager nm = (NotificationManager) PaiApplication.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE);
        notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        nm.notify(R.drawable.logo, notification);
    }

    /**
     * cancelAll clears every notification this app has posted, not only the publish ones.
     */
    public void cancelAllNotifications() {
        NotificationManager nm = (NotificationManager) PaiApplication.getApplication().getSystemService(
                Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }
}
