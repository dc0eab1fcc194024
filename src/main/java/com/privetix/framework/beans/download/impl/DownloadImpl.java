/*
 * Downloads a URL to a file path through ThinDownloadManager, staging bytes in a temporary file
 * under the app cache directory and copying it to the target on success. A static map from save
 * path to token, shared by all instances, makes a repeat request for a path in flight return the
 * existing token; completion, failure and cancel remove the entry. A target file younger than
 * expire is reported complete with token 0. Optional notifications keyed by the token track
 * progress and end state, and downloadAndInstallApk adds installation after completion.
 */
package com.privetix.framework.beans.download.impl;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.webkit.MimeTypeMap;

import com.privetix.aplibrary.R;
import com.privetix.framework.beans.download.IDownload;
import com.privetix.framework.helper.TimeoutHelper;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.tools.download.DefaultRetryPolicy;
import com.privetix.framework.tools.download.DownloadRequest;
import com.privetix.framework.tools.download.DownloadStatusListener;
import com.privetix.framework.tools.download.RetryPolicy;
import com.privetix.framework.tools.download.ThinDownloadManager;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.SystemUtil;

import java.io.File;
import java.util.HashMap;

public class DownloadImpl implements IDownload {
	private static final int DOWNLOAD_THREAD_POOL_SIZE = 2;
	/**
	 * Static, so in-flight paths are shared across all DownloadImpl instances.
	 */
	private static final HashMap<String, Integer> currSavePath_token = new HashMap<String, Integer>();
	private ThinDownloadManager downloadManager;
	private Context context;
	private NotificationManager manager = null;
	/**
	 * Freshness window in milliseconds: 60*60*24*1000 = 86,400,000, one day.
	 */
	private long expire = 60 * 60 * 24 * 1000;
	/**
	 * Throttles notification progress updates; constructed with 1000 / 2 = 500.
	 */
	private TimeoutHelper timeoutCheck;

	public DownloadImpl(Context context) {
		this.context = context;
		downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		timeoutCheck = new TimeoutHelper(1000 / 2);
	}

	public long getExpire() {
		return expire;
	}

	/**
	 * Affects only the freshness check of later download calls on this instance.
	 */
	public void setExpire(long expire) {
		this.expire = expire;
	}

	@Override
	public int download(final String url, final String savePath, final boolean showNotify, final String fileName,
			final DownloadStatusListener listener) {
		int token;
		// A path already in flight returns its token; the listener passed here is never attached,
		// so that caller gets no callbacks.
		if (currSavePath_token.containsKey(savePath)) {
			token = currSavePath_token.get(savePath);
		} else {
			// check whether file is exist,if file is exist and effective,say
			// download complete directly.
			File file = new File(savePath);
			if (file.exists() && file.isFile()) {
				long modtime = file.lastModified();
				// Example: a file modified 2 hours ago is 7,200,000 ms old, under the default
				// 86,400,000, so no request is made and no notification is shown.
				if (System.currentTimeMillis() - modtime < expire) {
					token = 0;
					if (listener != null) {
						listener.onDownloadComplete(token);
					}
					return token;
				} else {
					FileUtil.deleteDir(file);
				}
			}
			// delete temp file
			String na = file.getName();
			// The hex hash of savePath keeps two targets with the same file name, such as a/x.apk
			// and b/x.apk, from sharing one temporary file.
			String tempPath = context.getCacheDir().getPath() + "/privetix_download_temp_"
					+ Integer.toHexString(savePath.hashCode()) + "_" + na;
			File tempFile = new File(tempPath);
			// A leftover temporary file from an earlier attempt is removed before the new request
			// writes to the same path.
			if (tempFile.exists())
				FileUtil.deleteDir(tempFile);
			// One builder per request, reused by every callback so updates keep the title and icon
			// set in showNotification.
			final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
			RetryPolicy retryPolicy = new DefaultRetryPolicy();
			Uri downloadUri = Uri.parse(url);
			Uri destinationUri = Uri.parse(tempPath);
			DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
					.setPriority(DownloadRequest.Priority.NORMAL).setRetryPolicy(retryPolicy)
					.setDownloadListener(new DownloadStatusListener() {
						@Override
						public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
							if (listener != null) {
								listener.onProgress(id, totalBytes, downloadedBytes, progress);
							}
							// Progress reaches the caller on every callback, but the notification
							// only when timeoutCheck allows, limiting notify calls.
							if (timeoutCheck.isTimeout() && showNotify) {
								updateNotificationProgress(builder, id, progress);
							}
						}

						@Override
						public void onDownloadFailed(int id, int errorCode, String errorMessage) {
							File tempFile = new File(tempPath);
							if (tempFile.exists())
								FileUtil.deleteDir(tempFile);
							// Freeing the path lets a later call start a new request for it.
							currSavePath_token.remove(savePath);
							if (listener != null) {
								listener.onDownloadFailed(id, errorCode, errorMessage);
							}
							if (showNotify) {
								updateNotificationFail(builder, id, fileName);
							}
						}

						@Override
						public void onDownloadComplete(int id) {
							File tempFile = new File(tempPath);
							File file = new File(savePath);
							if (tempFile.exists()) {
								FileUtil.copyFile(tempFile, file);
								FileUtil.deleteDir(tempFile);
							}
							currSavePath_token.remove(savePath);
							if (!file.exists()) {
								if (listener != null) {
									// Success is judged by whether the target exists after the
									// copy; a missing file is reported as failure with error code
									// -1.
									listener.onDownloadFailed(id, -1, "copy fail,maybe no space.");
								}
								if (showNotify) {
									updateNotificationFail(builder, id, fileName);
								}
							} else {
								if (listener != null) {
									listener.onDownloadComplete(id);
								}
								if (showNotify) {
									updateNotificationSuccess(builder, id, fileName, savePath);
								}
							}
						}

						@Override
						public void onDownloadCancel(int id) {
							File tempFile = new File(tempPath);
							if (tempFile.exists()) {
								FileUtil.deleteDir(tempFile);
							}
							currSavePath_token.remove(savePath);
							if (listener != null) {
								listener.onDownloadCancel(id);
							}
							if (showNotify) {
								updateNotificationCancel(builder, id, fileName);
							}
						}
					});
			// The manager's token identifies the request for cancel and getDownloadState and
			// serves as the notification id.
			token = downloadManager.add(downloadRequest);
			if (showNotify) {
				showNotification(builder, token, fileName);
			}
			currSavePath_token.put(savePath, token);
		}
		return token;
	}

	@Override
	public int downloadAndInstallApk(String downloadUrl, final String savePath, boolean isShowDownloadNotify,
			String fileName, final DownloadStatusListener listener) {
		// The caller's listener is wrapped; the same dedup and freshness rules apply, so a path
		// already in flight returns its token without this wrapper and installs nothing for this
		// call.
		int token = download(downloadUrl,savePath,isShowDownloadNotify,fileName, new DownloadStatusListener() {
			@Override
			public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
				if (listener != null) {
					listener.onProgress(id,totalBytes,downloadedBytes,progress);
				}
			}

			@Override
			public void onDownloadFailed(int id, int errorCode, String errorMessage) {
				if (listener != null) {
					listener.onDownloadFailed(id,errorCode,errorMessage);
				}
			}

			@Override
			public void onDownloadComplete(int id) {
				if (listener != null) {
					listener.onDownloadComplete(id);
				}
				// Runs after the caller's completion callback, and also for a fresh existing file
				// reported with token 0.
				SystemUtil.installPackage(context, savePath);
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

	// Notification start
	private void showNotification(NotificationCompat.Builder builder, int token, String title) {
		PendingIntent pi = getDefalutIntent(PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setSmallIcon(R.drawable.notify_icon).setContentTitle(title)
				.setContentText(context.getString(R.string.downloading, "0%")).setContentIntent(pi)
				.setProgress(100, 0, false).setOngoing(true);
		// The notification id is the token, so every later update for the request replaces this
		// entry; ongoing stays true until an end state clears it.
		manager.notify(token, builder.build());
		ToastHelper.tip(context, context.getString(R.string.pending_donwload, title));
	}

	private void updateNotificationProgress(NotificationCompat.Builder builder, int id, int progress) {
		builder.setContentText(context.getString(R.string.downloading, progress + "%"));
		builder.setProgress(100, progress, false);
		manager.notify(id, builder.build());
	}

	private void updateNotificationCancel(NotificationCompat.Builder builder, int id, String title) {
		PendingIntent pi = getDefalutIntent(PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(pi).setOngoing(false).setProgress(0, 0, false)
				.setContentText(context.getString(R.string.download_cancel, title)).build();
		// Assignment replaces any flags the builder set, leaving only auto-cancel so a tap
		// dismisses the entry.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		manager.notify(id, notification);
		ToastHelper.error(context, context.getString(R.string.download_cancel, title));
	}

	private void updateNotificationFail(NotificationCompat.Builder builder, int id, String title) {
		PendingIntent pi = getDefalutIntent(PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(pi).setOngoing(false).setProgress(0, 0, false)
				.setContentText(context.getString(R.string.download_fail, title)).build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		manager.notify(id, notification);
		ToastHelper.error(context, context.getString(R.string.download_fail, title));
	}

	private void updateNotificationSuccess(NotificationCompat.Builder builder, int id, String title, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		String ext = MimeTypeMap.getFileExtensionFromUrl(path);
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		if (type == null) {
			type = "*/*";
		}
		intent.setDataAndType(Uri.parse("file://" + path), type);
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		Notification notification = builder.setContentIntent(pendingIntent).setOngoing(false).setProgress(0, 0, false)
				.setContentText(context.getString(R.string.download_success, title)).build();
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		manager.notify(id, notification);
		ToastHelper.tip(context, context.getString(R.string.download_success, title));
	}

	/**
	 * Wraps an empty Intent with request code 1, used where a tap should not open the downloaded
	 * file.
	 */
	private PendingIntent getDefalutIntent(int flags) {
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, new Intent(), flags);
		return pendingIntent;
	}

	// NotificationEnd

	public int getDownloadState(int id) {
		return downloadManager.query(id);
	}

	public void cancel(int id) {
		// Temp-file, map and notification cleanup happen in the request's onDownloadCancel
		// callback, not here.
		downloadManager.cancel(id);
	}

}
