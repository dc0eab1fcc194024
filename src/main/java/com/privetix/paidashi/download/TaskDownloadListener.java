package com.privetix.paidashi.download;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.domain.entity.Option;

import java.io.File;

/**
 * Listener of one DownloadCache task: the entity is marked used when its file is in, dropped from
 * the running tasks when the task ends, its partial file deleted on cancel or failure, and every
 * event passed on to the cache's listener (progress at most once per throttle interval).
 */
class TaskDownloadListener<Entity extends Option> implements DownloadManager {
    final DownloadCache<Entity> cache;

    TaskDownloadListener(DownloadCache<Entity> cache) {
        this.cache = cache;
    }

    @Override
    public void onProgress(int taskId, long downloaded, long total, int progress) {
        if (cache.listener != null && cache.progressThrottle.checkElapsed()) {
            cache.listener.onProgress(taskId, downloaded, total, progress);
        }
    }

    @Override
    public void onSuccess(int taskId) {
        Entity entity = cache.entitiesByTaskId.remove(taskId);
        if (entity != null) {
            cache.markUsed(entity);
        }
        if (cache.listener != null) {
            cache.listener.onSuccess(taskId);
        }
    }

    @Override
    public void onFailure(int taskId, int errorCode, String errorMessage) {
        deletePartial(cache.entitiesByTaskId.remove(taskId));
        if (cache.listener != null) {
            cache.listener.onFailure(taskId, errorCode, errorMessage);
        }
    }

    @Override
    public void onCancel(int taskId) {
        deletePartial(cache.entitiesByTaskId.remove(taskId));
        if (cache.listener != null) {
            cache.listener.onCancel(taskId);
        }
    }

    private void deletePartial(Entity entity) {
        if (entity != null) {
            File file = new File(entity.getValue());
            if (file.exists()) {
                FileUtils.deleteFile(file);
            }
        }
    }
}
