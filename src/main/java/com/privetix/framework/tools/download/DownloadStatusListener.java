package com.privetix.framework.tools.download;

/**
 * Listener of one download of a ThinDownloadManager. Called on the main thread.
 */
public interface DownloadStatusListener {

    void onProgress(int id, long totalBytes, long downloadedBytes, int progress);

    void onDownloadFailed(int id, int errorCode, String errorMessage);

    void onDownloadComplete(int id);

    void onDownloadCancel(int id);
}
