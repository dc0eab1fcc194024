/*
 * Wraps another download listener and passes each progress, failure, success and cancel callback
 * on to it when it is non-null. On success it also records the target path through RomUtils, which
 * is the extra step downloadCached in FileDownloader relies on.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.RomUtils;

class CacheDownloadListener implements DownloadManager {
	final FileDownloader owner;
	final DownloadManager delegate;
	final String targetPath;

	CacheDownloadListener(FileDownloader downloader, DownloadManager delegate, String targetPath) {
		owner = downloader;
		this.delegate = delegate; // 代理下载监听器
		this.targetPath = targetPath;
	}
	@Override
	public void onProgress(int id,long downloadedBytes, long totalBytes, int progress) {
		if (delegate != null) {
			// 回调代理下载监听器
			delegate.onProgress(id,downloadedBytes, totalBytes, progress);
		}
		
	}

	@Override
	public void onFailure(int id,int errorCode, String errorMessage) {
		if (delegate != null) {
			// 回调代理下载监听器
			delegate.onFailure(id,errorCode, errorMessage);
		}
		
	}

	@Override
	public void onSuccess(int id) {
		if (delegate != null) {
			// 回调代理下载监听器
			delegate.onSuccess(id);
		}
		// This runs after the delegate. It also runs on a FileDownloader cache hit, which calls
		// onSuccess(0) directly, so a fresh cached file is marked too.
		RomUtils.markDownloaded(owner.context.getApplicationContext(), targetPath);

	}

	@Override
	public void onCancel(int id) {
		if (delegate != null) {
			// 回调代理下载监听器
			delegate.onCancel(id);
		}
		
	}
}
