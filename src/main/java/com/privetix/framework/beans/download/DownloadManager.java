/*
 * Starts downloads and returns an int id for each; cancel takes that id.
 */
package com.privetix.framework.beans.download;

import com.privetix.framework.tools.retry.DownloadListener;

public interface DownloadManager {
    int downloadWithCleanup(String url, String filePath, boolean showNotification, String title,
                            DownloadListener loadListener);

    int download(String url, String filePath, boolean showNotification, String title,
                 DownloadListener loadListener);

    void cancel(int downloadId);
}
