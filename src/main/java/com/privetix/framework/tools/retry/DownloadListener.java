package com.privetix.framework.tools.retry;

/**
 * The download listener of the framework's DownloadManagerImpl: the same events as DownloadManager.
 */
public interface DownloadListener extends DownloadManager {
}
