/*
 * Downloads music files into an app music directory and tracks each one by its local path.
 * downloadMusic does one of three things: returns an existing task id, treats a file under a day
 * old as already downloaded, or queues a request whose MusicDownloadListener updates
 * pendingEntities, the entity flags and the asset database. fetchMusicUrl and requestMusicUrl
 * first ask a remote service for a track URL; the first passes it to downloadMusic, the second to
 * a caller's listener. loadMusicClips merges pending entries with stored clips and marks failed
 * tasks along the way.
 */
package com.privetix.paidashi.download;

import android.content.Context;
import android.net.Uri;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.IntervalThrottle;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.crypto.SignUtils;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * 文件下载管理类
 */

public class MusicDownloadManager {
    private static final int TASK_POOL_SIZE = 1;



    public String TAG = "DownloadMusicManager";

    /**
     * 正在下载处理状态的文件
     */

    Map<String, MusicEntity> pendingEntities = new HashMap<String, MusicEntity>();


    @QualifierPackageContext.packageContext
    @Inject
    Context context;

    @Inject
    SimpleHttpClient httpClient;

    @Inject
    HttpParamsFactory requestFactory;


    /**
     * Shared with MusicDownloadListener, which rescans task states only when this throttle reports
     * enough elapsed time.
     */
    IntervalThrottle throttle;

    /**
     * Rebuilt by loadMusicClips and returned directly, so callers hold this same list and see it
     * cleared and refilled on the next load.
     */
    public List<MusicClipVO> musicClips = new ArrayList<>();

    private DownloadQueue taskQueue;
    private String musicDir = AppDirs.getSubDir("music/").getPath();
    private long cacheExpireMillis = 86400000L;

    public MusicDownloadManager() {
        // Fills the three @Inject fields, which fetchMusicUrl, requestMusicUrl and the callbacks'
        // toasts depend on.
        PaidashiApp.getInstance().getSdk().inject(this);
        taskQueue = new DownloadQueue(TASK_POOL_SIZE);
        throttle = new IntervalThrottle(500);
    }

    public int downloadMusic(MusicEntity entity) {
        int result;
        // A positive kind is the task id stored by an earlier call, so the entity is not queued
        // twice. MusicDownloadListener never resets kind, so this still holds after the download
        // ends.
        if (entity.kind > 0) {
            result = entity.kind;
        }else{
            File localFile = new File(this.getLocalPath(entity));
            if (localFile.exists() && localFile.isFile()) {
                long modifiedTime = localFile.lastModified();
                // With the one-day default, a file written an hour ago gives 3,600,000 <
                // 86,400,000, so it counts as downloaded. It then gets kind -1, which fails the
                // kind > 0 check so the next call checks the file again, plus flag 2 and
                // onSuccess(-1).
                if (System.currentTimeMillis() - modifiedTime < this.cacheExpireMillis) {
                    result = -1;
                    entity.kind = -1;
                    entity.flag = 2;
                    entity.setPath(this.getLocalPath(entity));
                    if (this.progressListener!= null) {
                        this.progressListener.onSuccess(-1);
                    }
                    // 某些情况下文件存在 但是数据库没有
                    try {
                        // An empty result is the only case that creates a row; a SQLException is
                        // printed, and the success already reported stands.
                        if(StoryAssetCenter.getInstance().getMusicByPath(this.getLocalPath(entity)).size()==0){
                            StoryAssetCenter.getInstance().createMusicClip(this.getLocalPath(entity),entity.getName()+entity.extension,entity.getDuration());
                        }
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A stale file is deleted and fetched again into the same path; unlike
                    // FileDownloader, the request writes straight to the final file.
                    FileUtils.deleteFile(localFile);
                    DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

                    String downloadPath = this.getLocalPath(entity);
                    if(StringUtils.isEmpty(downloadPath)){
                        downloadPath = this.getLocalPath(entity);
                    }
                    Uri downloadUri = Uri.parse(entity.url);
                    Uri destinationUri = Uri.parse(downloadPath);
                    DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                            .setDestinationUri(destinationUri).setPriority(DownloadRequest.DownloadPriority.NORMAL)
                            .setRetryPolicy(retryPolicy).setDownloadListener(new MusicDownloadListener(this, entity));
                    result = taskQueue.add(downloadRequest);
                    entity.flag = 1;
                    // The key is the same getLocalPath value that MusicDownloadListener uses for
                    // every lookup.
                    pendingEntities.put(this.getLocalPath(entity), entity);
                    entity.kind = result;
                    if (this.progressListener != null) {
                        // Reports a starting progress event with the new task id right after
                        // queuing.
                        this.progressListener.onProgress(result, entity.fileSize, 0, 0);
                    }
                }
            }else{
                DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

                String downloadPath = this.getLocalPath(entity);
                if(StringUtils.isEmpty(downloadPath)){
                    downloadPath = this.getLocalPath(entity);
                }
                Uri downloadUri = Uri.parse(entity.url);
                Uri destinationUri = Uri.parse(downloadPath);
                DownloadRequest downloadRequest = new DownloadRequest(downloadUri)
                        .setDestinationUri(destinationUri).setPriority(DownloadRequest.DownloadPriority.NORMAL)
                        .setRetryPolicy(retryPolicy).setDownloadListener(new MusicDownloadListener(this, entity));
                result = taskQueue.add(downloadRequest);
                entity.flag = 1;
                pendingEntities.put(this.getLocalPath(entity), entity);
                entity.kind = result;

                if (this.progressListener != null) {
                    this.progressListener.onProgress(result, entity.fileSize, 0, 0);
                }
            }
        }
        return result;
    }

    /**
     * 取消任务。
     */
    public void cancelTask(int taskId) {
        taskQueue.cancel(taskId);
    }



    /**
     * 获取保存目录。
     */
    public String getMusicDir() {
        return musicDir;
    }

    public void fetchMusicUrl(MusicEntity entity) {
        RequestParams params = requestFactory.create();

        // Query parameters for the track lookup; key is SignUtils.sign of the hash followed by a
        // fixed suffix.
        params.put("pid", 6);
        params.put("hash", (Object) entity.hash);
        params.put("cmd", 3);
        params.put("acceptmp3", 1);
        params.put("key", (Object) SignUtils.sign(entity.hash + "<salt>"));
        // The callback fills the entity from the response and calls downloadMusic only when a URL
        // came back.
        httpClient.getAsyncWithParams("http://trackercdn.kugou.com/i", params, new MusicHashCallback(this, entity));
    }


    public void requestMusicUrl(String hash, MusicUrlListener listener) {
        RequestParams params = requestFactory.create();

        params.put("pid", 6);
        params.put("hash", (Object) hash);
        params.put("cmd", 3);
        params.put("acceptmp3", 1);
        params.put("key", (Object) SignUtils.sign(hash + "<salt>"));
        // Same request as fetchMusicUrl, but the URL goes to the caller's listener and nothing is
        // downloaded.
        httpClient.getAsyncWithParams("http://trackercdn.kugou.com/i", params, new MusicUrlCallback(this, listener));
    }

    public static interface MusicUrlListener {
        public void onSuccess(String url);

        public void onFailure();
    }




    /**
     * One listener receives events for every music task; setProgressListener replaces it.
     */
    DownloadManager progressListener;

    public void setProgressListener(DownloadManager downloadListener) {
        this.progressListener = downloadListener;
    }

    /**
     * 根据缓存和正在下载列表获取最新列表
     */
    public List<MusicClipVO> loadMusicClips() {
        // Pending entries go in first so that refreshTaskStates, which scans musicClips, can mark
        // their failures before the stored clips are appended.
        musicClips.clear();
        for (Map.Entry<String, MusicEntity> testMapEntity : pendingEntities.entrySet()) {
            musicClips.add(testMapEntity.getValue());
        }

        this.refreshTaskStates();

        musicClips.addAll(StoryAssetCenter.getInstance().getMusic());

        return musicClips;
    }

    public String getLocalPath(MusicEntity entity) {
        // The "" returned for null is what lets the listener's lookups survive a missing pending
        // entry.
        if (entity == null) return "";
        // Separators in the name become underscores so the file stays directly in musicDir: name
        // "a/b" with extension ".mp3" gives musicDir + "/a_b.mp3".
        String fileName = (entity.getName() + entity.extension).replace(File.separatorChar, '_');
        return this.musicDir + File.separator + fileName;
    }

    /**
     * 将下载失败的任务标记为失败状态
     */
    final void refreshTaskStates() {
        for (int i = 0; i < musicClips.size(); i++) {
            // Only MusicEntity items carry a task id in kind; other MusicClipVO items are skipped.
            if (musicClips.get(i) instanceof MusicEntity) {
                // 64 为任务队列返回的下载失败状态
                if (this.taskQueue.query(((MusicEntity) musicClips.get(i)).kind) == 64) {
                    ((MusicEntity) musicClips.get(i)).flag = 3;
                }
            }
        }
    }

}
