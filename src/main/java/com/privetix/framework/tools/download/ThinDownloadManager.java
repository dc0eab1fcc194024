package com.privetix.framework.tools.download;

import com.privetix.framework.tools.retry.DownloadQueue;

/**
 * The download queue under the older download API (see tools.retry.DownloadQueue).
 */
public class ThinDownloadManager extends DownloadQueue {

    public ThinDownloadManager(int threadPoolSize) {
        super(threadPoolSize);
    }
}
