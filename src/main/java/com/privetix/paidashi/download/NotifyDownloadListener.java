package com.privetix.paidashi.download;

import android.support.v4.app.NotificationCompat;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;

import java.io.File;

/**
 * Listener of one FileDownloader task. The file is loaded to a temp path and copied to the target
 * on success; every outcome clears the task's path mapping, is passed on to the caller's listener
 * and, when asked for, shown as a notification.
 */
class NotifyDownloadListener implements DownloadManager {
    final FileDownloader owner;
    final DownloadManager delegate;
    final boolean showNotification;
    final NotificationCompat.Builder builder;
    final String tempPath;
    final String targetPath;
    final String fileType;

    NotifyDownloadListener(FileDownloader owner, DownloadManager delegate, boolean showNotification,
                           NotificationCompat.Builder builder, String tempPath, String targetPath,
                           String fileType) {
        this.owner = owner;
        this.delegate = delegate;
        this.showNotification = showNotification;
        this.builder = builder;
        this.tempPath = tempPath;
        this.targetPath = targetPath;
        this.fileType = fileType;
    }

    @Override
    public void onProgress(int downloadId, long downloaded, long total, int progress) {
        if (delegate != null) {
            delegate.onProgress(downloadId, downloaded, total, progress);
        }
        if (showNotification && owner.progressThrottle.checkElapsed()) {
            owner.updateProgressNotification(builder, downloadId, progress);
        }
    }

    @Override
    public void onSuccess(int downloadId) {
        File temp = new File(tempPath);
        File file = new File(targetPath);
        if (temp.exists()) {
            FileUtils.copyFile(tempPath, targetPath);
            FileUtils.deleteFile(temp);
        }
        FileDownloader.taskIdsByPath.remove(targetPath);
        if (!file.exists()) {
            if (delegate != null) {
                delegate.onFailure(downloadId, -1, "copy fail,maybe no space.");
            }
            if (showNotification) {
                owner.showFailNotification(builder, downloadId, fileType);
            }
        } else {
            if (delegate != null) {
                delegate.onSuccess(downloadId);
            }
            if (showNotification) {
                owner.showSuccessNotification(builder, downloadId, fileType, targetPath);
            }
        }
    }

    @Override
    public void onFailure(int downloadId, int errorCode, String errorMessage) {
        deleteTemp();
        FileDownloader.taskIdsByPath.remove(targetPath);
        if (delegate != null) {
            delegate.onFailure(downloadId, errorCode, errorMessage);
        }
        if (showNotification) {
            owner.showFailNotification(builder, downloadId, fileType);
        }
    }

    @Override
    public void onCancel(int downloadId) {
        deleteTemp();
        FileDownloader.taskIdsByPath.remove(targetPath);
        if (delegate != null) {
            delegate.onCancel(downloadId);
        }
        if (showNotification) {
            owner.showCancelNotification(builder, downloadId, fileType);
        }
    }

    private void deleteTemp() {
        File temp = new File(tempPath);
        if (temp.exists()) {
            FileUtils.deleteFile(temp);
        }
    }
}
