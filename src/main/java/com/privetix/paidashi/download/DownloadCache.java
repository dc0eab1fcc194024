/*
 * Base class that downloads an Option's file, treating its name as the source URI and its value as
 * the local path, unless a copy younger than maxAgeMillis already exists there. New downloads go
 * through a DownloadQueue created with max, and each returned task id is mapped back to its
 * entity. Subclasses decide whether an entity already has a task and what marking it used means.
 */
package com.privetix.paidashi.download;

import android.content.Context;
import android.net.Uri;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.IntervalThrottle;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.domain.entity.Option;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * A class for caching concurrent downloads.
 */
public abstract class DownloadCache<Entity extends Option> {
    /**
     * Keyed by the id that downloader.add returns; filled by download().
     */
    protected Map<Integer, Entity> entitiesByTaskId = new HashMap<>();
    protected DownloadQueue downloader;
    protected DownloadManager listener;
    protected IntervalThrottle progressThrottle;
    @QualifierPackageContext.packageContext @Inject Context context;

    public DownloadCache(int max) {
        downloader = new DownloadQueue(max);
        progressThrottle = new IntervalThrottle(500L);
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, one day; a file last modified 25 hours ago (90,000,000
     * ms) is deleted and downloaded again.
     */
    protected long maxAgeMillis = 24 * 60 * 60 * 1000;

    /**
     * Returns an existing positive task id, 0 when the cached file is used, or the new id from the
     * queue.
     */
    public int download(Entity entity) {

        int taskId = 0;

        // Does this entity already have a download task?
        if (getTaskId(entity) > 0) {
            return getTaskId(entity);
        }

        File localFile = new File(entity.getValue());

        // Is this file in the cache?
        if (localFile.exists() && localFile.isFile()) {
            long age = System.currentTimeMillis() - localFile.lastModified();

            // Has it been too long since the cached version was downloaded?
            if (age >= maxAgeMillis) {
                FileUtils.deleteFile(localFile);
            } else {
                markUsed(entity);
                if (listener != null) {
                    // On a cache hit the listener hears success synchronously with task id 0, and
                    // nothing is queued.
                    listener.onSuccess(0);
                }
                return 0;
            }
        }

        Uri source = Uri.parse(entity.getName());

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

        Uri dest = Uri.parse(entity.getValue());

        DownloadRequest request = new DownloadRequest(source)
                .setDestination(dest)
                .setPriority(DownloadRequest.DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setListener(new TaskDownloadListener<Entity>(this));

        taskId = downloader.add(request);
        entitiesByTaskId.put(taskId, entity);

        return taskId;
    }

    public void cancel(int taskId) {
        downloader.cancel(taskId);
    }

    public void setListener(DownloadManager listener) {
        this.listener = listener;
    }

    abstract int getTaskId(Entity entity);

    abstract void markUsed(Entity entity);
}
