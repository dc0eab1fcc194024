package com.privetix.framework.tools.download;

import android.net.Uri;

import com.privetix.framework.tools.retry.DownloadManager;

/**
 * A download request of the older API: tools.retry.DownloadRequest with a Priority and a
 * DownloadStatusListener.
 */
public class DownloadRequest extends com.privetix.framework.tools.retry.DownloadRequest {

    public enum Priority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    public DownloadRequest(Uri uri) {
        super(uri);
    }

    public DownloadRequest setDestinationURI(Uri destination) {
        setDestination(destination);
        return this;
    }

    public DownloadRequest setPriority(Priority priority) {
        setPriority(DownloadPriority.valueOf(priority.name()));
        return this;
    }

    @Override
    public DownloadRequest setRetryPolicy(com.privetix.framework.tools.retry.RetryPolicy retryPolicy) {
        super.setRetryPolicy(retryPolicy);
        return this;
    }

    public DownloadRequest setDownloadListener(final DownloadStatusListener listener) {
        setListener(listener == null ? null : new DownloadManager() {
            @Override
            public void onProgress(int downloadId, long downloaded, long total, int progress) {
                listener.onProgress(downloadId, total, downloaded, progress);
            }

            @Override
            public void onFailure(int downloadId, int errorCode, String errorMessage) {
                listener.onDownloadFailed(downloadId, errorCode, errorMessage);
            }

            @Override
            public void onSuccess(int downloadId) {
                listener.onDownloadComplete(downloadId);
            }

            @Override
            public void onCancel(int downloadId) {
                listener.onDownloadCancel(downloadId);
            }
        });
        return this;
    }
}
