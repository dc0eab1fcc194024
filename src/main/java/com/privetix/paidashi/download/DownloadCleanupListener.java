/*
 * Download listener that deletes the target file when a download is cancelled or fails, and on
 * success sets the owning loader's downloadSucceeded flag; progress updates are ignored.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;

import java.io.File;

class DownloadCleanupListener implements DownloadManager {
    /**
     * Save path of the download; each cleanup callback rebuilds a File from it.
     */
    final String myfile;

    final HeadVideoLoader loader;

    DownloadCleanupListener(HeadVideoLoader headVideoLoader,
                            String savePath) {
        loader = headVideoLoader;
        myfile = savePath;
    }

    @Override
    public void onCancel(int requestId) {
        // The exists check means a cancel or failure before anything was written deletes nothing.
        File file = new File(myfile);
        if (file.exists())
            FileUtils.deleteFile(file);
    }

    @Override
    public void onProgress(int requestId, long downloaded, long total, int progress) {

    }

    @Override
    public void onSuccess(int requestId) {
        loader.downloadSucceeded = true;
    }

    @Override
    public void onFailure(int requestId, int errorCode, String errorMessage) {
        File file = new File(myfile);
        if (file.exists())
            FileUtils.deleteFile(file);
    }
}
