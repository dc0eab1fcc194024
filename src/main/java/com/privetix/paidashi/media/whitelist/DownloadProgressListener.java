/*
 * Callback for WhitelistDownloadTask. Only onFinish acts, so after a failed download the old
 * whitelist stays in use.
 */
package com.privetix.paidashi.media.whitelist;

import com.privetix.paidashi.media.download.FileDownloader;

import java.io.File;

class DownloadProgressListener implements FileDownloader.DownloadCallback {
    final WhitelistDownloadTask task;
    final File tempFile;

    DownloadProgressListener(WhitelistDownloadTask task, File tempFile) {
        this.task = task;
        this.tempFile = tempFile;
    }

    @Override
    public void onStart(int fileSize) {

    }

    @Override
    public void onProgress(int readSize, int totalSize) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {
        // The old target is removed first, so the rename does not depend on how the platform
        // treats an existing destination.
        if(task.targetFile.exists()) {
            task.targetFile.delete();
        }
        tempFile.renameTo(task.targetFile);

        task.whiteList.refresh();
    }
}
