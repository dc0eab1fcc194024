/*
 * Wraps a caller's DownloadListener and forwards all four callbacks to it, skipping a null
 * delegate. On success it also calls RomUtils.clearCache with the owner's context and the stored
 * cachePath. DownloadManagerImpl.downloadWithCleanup creates it with the target file path as
 * cachePath.
 */
package com.privetix.framework.beans.download.impl;

import com.privetix.framework.tools.retry.DownloadListener;
import com.privetix.framework.utils.RomUtils;

class CacheCleanupListener implements
		DownloadListener {

	final DownloadListener delegate;
	final String cachePath;
	final DownloadManagerImpl owner;

	CacheCleanupListener(DownloadManagerImpl _this,DownloadListener delegate,
			String cachePath) {
		this.owner=_this;
		this.delegate=delegate;
		this.cachePath=cachePath;
	}

	@Override
	public void onProgress(int downloadId, long downloaded, long total,
			int progress) {
		if (delegate != null) {
			delegate.onProgress(downloadId, downloaded, total, progress);
		}
	}

	@Override
	public void onFailure(int downloadId, int statusCode, String errMsg) {
		if (delegate != null) {
			delegate.onFailure(downloadId, statusCode, errMsg);
		}
	}

	@Override
	public void onSuccess(int downloadId) {
		// The delegate hears of success before the cache is cleared. This also runs on a cache
		// hit, because download() calls onSuccess(0) directly.
		if (delegate != null) {
			delegate.onSuccess(downloadId);
		}
		// take care of cleaning cache!!
		RomUtils.clearCache(owner.context, cachePath);
	}

	@Override
	public void onCancel(int downloadId) {
		if (delegate != null) {
			delegate.onCancel(downloadId);
		}
	}

}
