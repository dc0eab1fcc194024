package com.privetix.framework.tools.retry;

/**
 * Listener of one download of a DownloadQueue. Called on the main thread.
 */
public interface DownloadManager {

    void onProgress(int downloadId, long downloaded, long total, int progress);

    void onFailure(int downloadId, int errorCode, String errorMessage);

    void onSuccess(int downloadId);

    void onCancel(int downloadId);
}
