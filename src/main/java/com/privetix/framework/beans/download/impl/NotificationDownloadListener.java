/*
 * Per-download listener that DownloadManagerImpl attaches to each queued request. It forwards
 * progress and results to an optional delegate and keeps the temp file and the target file in
 * step. On every final callback it removes the target's entry from the shared taskIds map. When
 * showNotification is set, it drives the owner's notification methods with the shared builder.
 */
package com.privetix.framework.beans.download.impl;

import android.support.v4.app.NotificationCompat;

import com.privetix.framework.tools.retry.DownloadListener;
import com.privetix.framework.utils.FileUtils;

import java.io.File;

class NotificationDownloadListener implements
DownloadListener {

	final boolean showNotification;
	final String targetPath, tempPath;
	final String title;
	final NotificationCompat.Builder builder;
	final DownloadListener delegate;
	final DownloadManagerImpl owner;

	NotificationDownloadListener(DownloadManagerImpl _this,
			DownloadListener delegate,
			boolean showNotification, NotificationCompat.Builder builder,
			String tempPath, String targetPath, String title) {
		this.owner = _this;
		this.delegate = delegate;
		this.showNotification = showNotification;
		this.builder = builder;
		this.tempPath = tempPath;
		this.targetPath = targetPath;
		this.title = title;
	}

	// notification: update notify with current progress
	@Override
	public void onProgress(int downloadId, long downloaded, long total,
			int progress) {
		// The delegate receives every progress call; only the notification is throttled.
		if (delegate != null) {
			delegate.onProgress(downloadId, downloaded, total, progress);
		}
		// throttled: the notification is updated at most once per interval
		if (owner.progressThrottle.checkElapsed()) {
			if(showNotification)
			{
				owner.updateProgressNotification(builder, downloadId, progress);
			}
		}
	}

	@Override
	public void onFailure(int downloadId, int statusCode, String errMsg) {
		// A partial temp file is deleted so a retry starts clean.
		File temp = new File(tempPath);
		if (temp.exists()) {
			FileUtils.delete(temp);
		}
		// install notification: remove mapping
		DownloadManagerImpl.taskIds.remove(targetPath);
		// The mapping is already removed when the delegate runs, so the delegate can start the
		// same path again and get a new task.
		if (delegate != null) {
			delegate.onFailure(downloadId, statusCode, errMsg);
		}
		// notification: show failure
		if(showNotification)
		{
			owner.showFailedNotification(builder, downloadId, title);
		}
	}

	@Override
	public void onSuccess(int downloadId) {
		File temp = new File(tempPath);
		File file = new File(targetPath);
		if (temp.exists()) {
			// The temp file is copied to the target and deleted, then the mapping is dropped.
			// Success is judged only by whether the target exists afterwards.
			FileUtils.copy(temp, file);
			FileUtils.delete(temp);
		}
		// install notification: remove mapping
		DownloadManagerImpl.taskIds.remove(targetPath);
		// check result
		if (!file.exists()) {
			// A missing target, for example because no temp file existed or the copy failed, is
			// reported as failure with status -1.
			if (delegate != null) {
				delegate.onFailure(downloadId, -1, "copy fail,maybe no space.");
			}			
			// notification: show failure
			if(showNotification)
			{
				owner.showFailedNotification(builder, downloadId, title);
			}
		} else {
			if (delegate != null) {
				delegate.onSuccess(downloadId);
			}
			// notification: install
			if(showNotification)
			{
				// The install notification opens the target file as a package archive.
				owner.showInstallNotification(builder, downloadId, title,
						targetPath);
			}
		}
	}

	@Override
	public void onCancel(int downloadId) {
		File temp = new File(tempPath);
		if (temp.exists()) {
			// Cancelling discards the partial temp file; the target is not touched.
			FileUtils.delete(temp);
		}
		// install notification: remove mapping
		DownloadManagerImpl.taskIds.remove(targetPath);
		if (delegate != null) {
			delegate.onCancel(downloadId);
		}
		if(showNotification)
		{
			// notification: show cancelled
			owner.showCancelNotification(builder, downloadId, title);
		}
	}

}
