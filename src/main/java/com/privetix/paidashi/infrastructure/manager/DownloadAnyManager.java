/*
 * Downloads files for entities that carry a source URL and a target path, and tracks each running
 * download by the token ThinDownloadManager returns. download first asks the subclass whether the
 * entity is already in progress, then reuses a target file younger than expire. Otherwise it
 * queues a request whose callbacks find the entity in downloadMap, update its state, delete
 * partial files and forward events to the single optional listener. Subclasses supply
 * checkIsDownloading and downloaded; downloaded is called whenever a file is ready.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;
import android.net.Uri;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.helper.TimeoutHelper;
import com.privetix.framework.tools.download.DefaultRetryPolicy;
import com.privetix.framework.tools.download.DownloadRequest;
import com.privetix.framework.tools.download.DownloadStatusListener;
import com.privetix.framework.tools.download.RetryPolicy;
import com.privetix.framework.tools.download.ThinDownloadManager;
import com.privetix.framework.utils.FileUtil;
import com.privetix.paidashi.domain.entity.IDownloadEntity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * 通用下载管理，按下载实体记录下载状态
 */
public abstract  class  DownloadAnyManager<Entity extends IDownloadEntity> {
    protected ThinDownloadManager downloadManager;
    protected TimeoutHelper timeoutCheck;
    /**
     * Maps each queued token to its entity. Entries are added after the request is queued and
     * removed on completion or cancellation, while a failed entry stays in the map with state
     * 0x03.
     */
    protected Map<Integer,Entity> downloadMap = new HashMap<>();
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000. An existing target file younger
     * than this is reused instead of being downloaded again.
     */
    protected long expire = 24 * 60 * 60 * 1000;//1天
    protected DownloadStatusListener downloadListener;
    @Inject @QualifierPackageContext.packageContext Context packageContext;
    /**
     * 独立的线程池
     * @param threadPoolSize
     */
    public DownloadAnyManager(int threadPoolSize){
        downloadManager = new ThinDownloadManager(threadPoolSize);
        timeoutCheck = new TimeoutHelper(500);
    }

    /**
     * 下载
     * @return
     */
    public int download(Entity pEntity) {
        int token;

        // A positive result from the subclass is taken as the token of a download already running
        // for this entity and is returned unchanged; zero or a negative value takes the normal
        // path. The hook is evaluated twice.
        if(checkIsDownloading(pEntity) > 0){
            token = checkIsDownloading(pEntity);
        }else{
            File file = new File(pEntity.getPath());
            if (file.exists() && file.isFile()) {
                // 存在文件，如果存在的时间在限制内则直接回调完成否则删除重新下载
                long modtime = file.lastModified();
                // Example: a target written two hours ago is 7,200,000 ms old, below expire, so
                // the entity is marked downloaded and the listener gets onDownloadComplete with
                // token 0 without any network request. A file 25 hours old is deleted and fetched
                // again.
                if (System.currentTimeMillis() - modtime < expire) {
                    token = 0;
                    downloaded(pEntity);
                    if (downloadListener != null) {
                        downloadListener.onDownloadComplete(token);
                    }
                    return token;
                } else {
                    FileUtil.deleteDir(file);
                }
            }

            RetryPolicy retryPolicy = new DefaultRetryPolicy();
            Uri downloadUri = Uri.parse(pEntity.getUrl());
            Uri destinationUri = Uri.parse(pEntity.getPath());

            final DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                    .setDestinationURI(destinationUri)
                    .setPriority(DownloadRequest.Priority.NORMAL)
                    .setRetryPolicy(retryPolicy)
                    .setDownloadListener(new DownloadStatusListener(){
                        @Override
                        public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
                            if (downloadListener != null) {
                                downloadListener.onProgress(id, totalBytes, downloadedBytes, progress);
                            }
                            // Sets the entity's state to 0x01 on every progress event, after the
                            // listener has been told.
                            downloadMap.get(id).setState(0x01);
                            if (timeoutCheck.isTimeout()) {
                            }
                        }

                        @Override
                        public void onDownloadFailed(int id, int errorCode, String errorMessage) {
                            // delete file
                            File file = new File(downloadMap.get(id).getPath());
                            if (file.exists()) {
                                FileUtil.deleteDir(file);
                            }
                            downloadMap.get(id).setState(0x03);

                            if (downloadListener != null) {
                                downloadListener.onDownloadFailed(id, errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onDownloadComplete(final int id) {
                            // The entity is read before its map entry is removed, since the map is
                            // the only link from the token back to the entity.
                            Entity entity = downloadMap.get(id);
                            File file = new File(entity.getPath());
                            downloadMap.remove(id);
                            // A completion with no target file on disk is reported to the listener
                            // as a failure with error code -1, and downloaded is not called.
                            if (!file.exists()) {
                                if (downloadListener != null) {
                                    downloadListener.onDownloadFailed(id, -1, "copy fail,maybe no space.");
                                }
                            } else {
                                downloaded(entity);
                                if (downloadListener != null) {
                                    downloadListener.onDownloadComplete(id);
                                }
                            }
                        }
                        @Override
                        public void onDownloadCancel(int id) {
                            // delete file
                            File file = new File(downloadMap.get(id).getPath());
                            if (file.exists()) {
                                FileUtil.deleteDir(file);
                            }
                            downloadMap.remove(id);
                            if (downloadListener != null) {
                                downloadListener.onDownloadCancel(id);
                            }
                        }
                    });

            // The token returned by add keys downloadMap and is the id every callback receives.
            token = downloadManager.add(downloadRequest);
            downloadMap.put(token,pEntity);
        }
        return token;
    }

    /**
     * 取消下载
     * @param token
     */
    public void cancel(int token){
        // Only asks ThinDownloadManager to cancel; file deletion and map cleanup happen in the
        // onDownloadCancel callback if it fires.
        downloadManager.cancel(token);
    }


    /**
     * Only one listener is held. Each call replaces the previous one, and it receives events for
     * every entity this manager downloads.
     */
    public void setDownloadListener(DownloadStatusListener listener){
        this.downloadListener = listener;
    }
    /**
     * Package-private abstract hooks, so subclasses must live in this package. downloaded runs
     * both for a reused fresh file and after a completed transfer.
     */
    abstract int checkIsDownloading(Entity pEntity);
    abstract void downloaded(Entity pEntity);
}
