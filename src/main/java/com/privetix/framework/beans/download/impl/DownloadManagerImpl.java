/*
 * Queues downloads into a temporary file in the app cache directory, then lets a per-task
 * NotificationDownloadListener copy the finished file to its target. A static map from target path
 * to download id makes a second request for a running path return the existing id. A target file
 * younger than cacheExpiryMillis counts as already downloaded. The manager can show a progress
 * notification, keyed by download id, that ends as cancelled, failed or install. The listener
 * calls back into the package-private notification methods, and it shares the progress throttle
 * and the task map.
 */
package com.privetix.framework.beans.download.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.privetix.common.R;
import com.privetix.framework.support.IntervalThrottle;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadListener;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

public class DownloadManagerImpl implements
		com.privetix.framework.beans.download.DownloadManager {

	Context context;
	private DownloadQueue downloader;
	private NotificationManager notificationManager = null;
	// download ids of running tasks, keyed by target file path
	static final HashMap<String, Integer> taskIds = new HashMap<String, Integer>();
	/**
	 * One throttle serves every listener of this manager, so progress updates from concurrent
	 * downloads draw on the same interval.
	 */
	IntervalThrottle progressThrottle;
	/**
	 * 1000*60*60*24 = 86,400,000 ms, one day.
	 */
	private long cacheExpiryMillis = 1000 * 60 * 60 * 24;
	private static final int THREAD_COUNT = 2;
	
	// cache expiry: default a day
	public long getCacheExpiry() {
		return cacheExpiryMillis;
	}

	/**
	 * There is no range check: with 0 or less, any existing target is treated as stale unless its
	 * modification time lies in the future.
	 */
	public void setCacheExpiry(long milliSecond) {
		this.cacheExpiryMillis = milliSecond;
	}

	/**
	 * The context is kept for the cache directory, strings and pending intents, and the
	 * notification manager is looked up once.
	 */
	public DownloadManagerImpl(Context context) {
		this.context = context;
		this.downloader = new DownloadQueue(THREAD_COUNT);
		notificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		this.progressThrottle = new IntervalThrottle(500);
	}

	@Override
	public int download(String uri, String filePath, boolean showNotification,
			String title,
			DownloadListener loadListener) {
		// check cache map to decide execute directly or check file then execute
		int downloadId;
		// A path already mapped returns the running id unchanged: the new uri, listener, title and
		// notification flag are ignored.
		if (taskIds.containsKey(filePath)) {
			downloadId = taskIds.get(filePath);
		} else {
			File file = new File(filePath);
			// Example: a target modified 2 hours ago is 7,200,000 ms old, below 86,400,000, so the
			// listener gets onSuccess(0) and nothing is queued; one 30 hours old is deleted and
			// downloaded again.
			if (file.exists()&&file.isFile()) {
				long elapsedFromCacheMills = System.currentTimeMillis()
						- file.lastModified();
				if (elapsedFromCacheMills < cacheExpiryMillis) {
					downloadId = 0;
					if (loadListener != null) {
						loadListener.onSuccess(downloadId);
					}
					return downloadId;
				}
				FileUtils.delete(file);
			}
			// For a target named a.apk the temp file becomes
			// <cacheDir>/privetix_download_temp_<hex of path hash>_a.apk. The hash keeps
			// same-named targets in different folders apart.
			String cacheName = file.getName();
			String tempPath = context.getCacheDir().getPath()
					+ "/privetix_download_temp_" + Integer.toHexString(filePath.hashCode()) + "_" + cacheName;
			File temp = new File(tempPath);
			// A leftover temp file from an earlier attempt is removed so the download writes a
			// fresh file.
			if (temp.exists()) {
				FileUtils.delete(temp);
			}
			// The listener keeps this one builder for the task, so the start, progress and final
			// notifications all modify the same builder.
			NotificationCompat.Builder builder = new NotificationCompat.Builder(
					context);
			DefaultRetryPolicy policy = new DefaultRetryPolicy();

			// compose request using uri and temp path
			DownloadRequest request = new DownloadRequest(Uri.parse(uri))
					.setDestination(Uri.parse(tempPath))
					.setPriority(DownloadRequest.DownloadPriority.NORMAL)
					.setRetryPolicy(policy)
					.setListener(
							new NotificationDownloadListener(this,
									loadListener, showNotification, builder,
									tempPath, filePath, title));
			// The queue's id also serves as the notification id and the value stored in taskIds.
			downloadId = downloader.add(request);
			if(showNotification)
			{
				// show the start notification
				showStartNotification(builder, downloadId, title);
			}
			// The listener removes this entry on failure, success or cancel; cancel() below leaves
			// it alone.
			taskIds.put(filePath, downloadId);
		}
		// return id
		return downloadId;
	}

	@Override
	public int downloadWithCleanup(String uri, String filePath, boolean showNotification,
			String title,
			DownloadListener loadListener) {
		// The cleanup listener sits inside the notification listener, so the cache is cleared only
		// after the temp file has been copied to the target.
		return download(uri, filePath,showNotification,title,new CacheCleanupListener(this,loadListener,filePath));
	}

	private void showStartNotification(NotificationCompat.Builder builder,
			int downloadId, String title) {
		PendingIntent contentIntent = createContentIntent(PendingIntent.FLAG_UPDATE_CURRENT);
		// Starts at 0 of 100 and is made ongoing, so it stays until a final notification replaces
		// it under the same id.
		builder.setSmallIcon(R.drawable.ic_download).setContentTitle(title)
				.setContentText(context.getString(R.string.download_progress, "0%")).setContentIntent(contentIntent)
				.setProgress(100, 0, false)
				// in order to keep notification unable to dismiss
				.setOngoing(true);
		
		notificationManager.notify(downloadId, builder.build());

		// show toast to notice the user download has started
		ToastUtil.showSuperToast(context,context.getString(R.string.download_started, title));
	}

	void updateProgressNotification(NotificationCompat.Builder builder,
			int downloadId, int progress) {
		// A progress of 42 yields the text built from "42%" and a bar at 42 of 100.
		builder.setContentText(context.getString(R.string.download_progress, progress + "%"));
		builder.setProgress(100, progress, false);
		notificationManager.notify(downloadId, builder.build());
	}

	final void showCancelNotification(NotificationCompat.Builder builder,
			int downloadId, String title) {
		PendingIntent contentIntent = createContentIntent(PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(contentIntent)
				.setOngoing(false).setProgress(0, 0, false).setContentText(
						context.getString(R.string.download_cancel, title)).build();
		// Hide the notification after its selected
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(downloadId, notification);

		ToastUtil.showSuperToastAlt(context,context.getString(R.string.download_cancel, title));
	}

	final void showFailedNotification(NotificationCompat.Builder builder,
			int downloadId, String title) {
		PendingIntent contentIntent = createContentIntent(PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(contentIntent)
				.setOngoing(false).setProgress(0, 0, false).setContentText(
						context.getString(R.string.download_failed, title))
				.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(downloadId, notification);

		ToastUtil.showSuperToastAlt(context,context.getString(R.string.download_failed,
				title));
	}

	final void showInstallNotification(NotificationCompat.Builder builder,
			int downloadId, String title, String apkPath) {
		// opening or installing the app
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.parse("file://" + apkPath),
				"application/vnd.android.package-archive");
		// Request code 1 is the same one createContentIntent uses, and FLAG_CANCEL_CURRENT drops
		// any earlier pending intent with that code before making this one.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 1,
				intent, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(contentIntent)
				.setOngoing(false).setProgress(0, 0, false).setContentText(
						context.getString(R.string.download_install, title))
				.build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(downloadId, notification);

		ToastUtil.showSuperToast(context,context.getString(R.string.download_install,
				title));
	}

	// an empty intent, so tapping the notification opens nothing
	private PendingIntent createContentIntent(int flag) {
		// An Intent with no action or component.
		Intent null_intent = new Intent();
		return PendingIntent.getActivity(context, 1, null_intent,
				flag);
	}

	public int getStatus(int downloadId) {
		// The returned code comes straight from DownloadQueue.query.
		return this.downloader.query(downloadId);
	}

	@Override
	public void cancel(int downloadId) {
		// This only forwards to the queue. Temp-file deletion and taskIds removal happen in the
		// listener's onCancel.
		this.downloader.cancel(downloadId);
	}

}
