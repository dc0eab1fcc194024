/*
 * Per-entity listener that MusicDownloadManager attaches to each queued music request. It keeps
 * the manager's pending map, the entity's flag and the media library in step with the download,
 * and forwards each event to the manager's single progressListener. Every lookup uses the entity's
 * local path as the key, so the entity must already be in pendingEntities under that key.
 */
package com.privetix.paidashi.download;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

import java.io.File;

class MusicDownloadListener implements DownloadManager {
	final MusicDownloadManager manager;
    final MusicEntity entity;
    MusicDownloadListener(MusicDownloadManager manager, MusicEntity entity) {
       this.manager=manager;
       this.entity=entity;
    }

    @Override
    public void onProgress(int taskId,long downloadedBytes, long totalBytes, int progress) {
        try {
            Log.v(manager.TAG, "onProgress");
            // Throws NullPointerException once the entry has been removed; the catch below absorbs
            // it, so the progress event is dropped.
            manager.pendingEntities.get(manager.getLocalPath(entity)).flag = 1;
            // The throttle limits how often the whole clip list is rescanned for failed tasks.
            if (manager.throttle.checkElapsed()) {
                //刷新一次任务状态
                manager.refreshTaskStates();
            }
            if (manager.progressListener != null) {
                manager.progressListener.onProgress(taskId,downloadedBytes, totalBytes, progress);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        
    }

    @Override
    public void onFailure(int taskId,int errorCode, String errorMessage) {
        Log.v(manager.TAG, "onDownloadFailed");
        // If the pending entry is gone, getLocalPath(null) returns "", so the File does not exist
        // and nothing is deleted.
        File localFile = new File(manager.getLocalPath(manager.pendingEntities.get(manager.getLocalPath(entity))));
        if (localFile.exists()) {
            FileUtils.deleteFile(localFile);
        }
        // The entity stays in pendingEntities with flag 3, so loadMusicClips still lists it.
        MusicEntity musicEntity= manager.pendingEntities.get(manager.getLocalPath(entity));
        if(musicEntity!=null){
            musicEntity.flag = 3;
        }
        if (manager.progressListener != null) {
            manager.progressListener.onFailure(taskId,errorCode, errorMessage);
        }
        
    }

    @Override
    public void onSuccess(int taskId) {
    	Log.v(manager.TAG, "onDownloadComplete");
    	// The path must be looked up before the entry is removed on the next line; in the other
    	// order it would be "" and success would always be reported as failure.
    	File localFile = new File(manager.getLocalPath(manager.pendingEntities.get(manager.getLocalPath(entity))));
        manager.pendingEntities.remove(manager.getLocalPath(entity));
        if (!localFile.exists()) {
            if (manager.progressListener != null) {
                // This -1 code comes from this listener, not the queue, and means the file is
                // missing at its final path.
                manager.progressListener.onFailure(taskId, -1, "copy fail,maybe no space.");
            }
            return;
        }
        entity.setPath(manager.getLocalPath(entity));
        //添加到数据库
        StoryAssetCenter.getInstance().createMusicClip(entity.getPath(), entity.getName() + entity.extension, entity.getDuration());
        if (manager.progressListener != null) {
            manager.progressListener.onSuccess(taskId);
        }
        //通知媒体库扫描文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(entity.getPath())));
        try {
            manager.context.sendBroadcast(intent);
        }catch (Exception e){

        }
    }

    @Override
    public void onCancel(int taskId) {
        Log.v(manager.TAG, "onDownloadCancel");
        File localFile = new File(manager.getLocalPath(manager.pendingEntities.get(manager.getLocalPath(entity))));
        if (localFile.exists()) {
            FileUtils.deleteFile(localFile);
        }
        // Unlike failure, cancel removes the entry, so a cancelled track drops out of the pending
        // list.
        manager.pendingEntities.remove(manager.getLocalPath(entity));
        if (manager.progressListener != null) {
            manager.progressListener.onCancel(taskId);
        }
        
    }
}
