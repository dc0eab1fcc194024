package com.privetix.framework.tools.retry;

import android.net.Uri;

/**
 * One file to download: source, destination file, priority, retry policy and listener.
 * Requests of higher priority leave the queue first; equal ones in the order they were added.
 */
public class DownloadRequest implements Comparable<DownloadRequest> {

    public enum DownloadPriority {
        LOW, NORMAL, HIGH, IMMEDIATE
    }

    private final Uri uri;
    private Uri destination;
    private DownloadPriority priority = DownloadPriority.NORMAL;
    private RetryPolicy retryPolicy = new DefaultRetryPolicy();
    private DownloadManager listener;
    private int downloadId;
    private int sequence;
    private volatile int status;
    private volatile boolean cancelled;
    DownloadQueue queue;

    public DownloadRequest(Uri uri) {
        if (uri == null) {
            throw new NullPointerException("uri");
        }
        String scheme = uri.getScheme();
        if (!"http".equals(scheme) && !"https".equals(scheme)) {
            throw new IllegalArgumentException("Can only download HTTP/HTTPS URIs: " + uri);
        }
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public DownloadRequest setDestination(Uri destination) {
        this.destination = destination;
        return this;
    }

    public DownloadRequest setDestinationUri(Uri destination) {
        return setDestination(destination);
    }

    public Uri getDestination() {
        return destination;
    }

    public DownloadRequest setPriority(DownloadPriority priority) {
        this.priority = priority;
        return this;
    }

    public DownloadPriority getPriority() {
        return priority;
    }

    public DownloadRequest setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public RetryPolicy getRetryPolicy() {
        return retryPolicy;
    }

    public DownloadRequest setListener(DownloadManager listener) {
        this.listener = listener;
        return this;
    }

    public DownloadRequest setCallback(DownloadManager listener) {
        return setListener(listener);
    }

    public DownloadRequest setDownloadListener(DownloadManager listener) {
        return setListener(listener);
    }

    public DownloadManager getListener() {
        return listener;
    }

    public int getDownloadId() {
        return downloadId;
    }

    void setDownloadId(int downloadId, int sequence) {
        this.downloadId = downloadId;
        this.sequence = sequence;
    }

    int getStatus() {
        return status;
    }

    void setStatus(int status) {
        this.status = status;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public int compareTo(DownloadRequest other) {
        int byPriority = other.priority.ordinal() - priority.ordinal();
        return byPriority != 0 ? byPriority : sequence - other.sequence;
    }
}
