package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.RequestStateListener;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.support.NetworkUtil;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.PublishState;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;

import dagger.Lazy;

/**
 * Uploads the rendered video of a work to Qiniu with the token from the pre-publish, then tells
 * the video server that the upload finished (UploadVideoCallback). Progress runs over four steps:
 * the first is the finished render, the upload fills the other three.
 */
public class UploadVideoTask extends AbsTask implements IWorkTask {
    public static final String TAG = "UploadVideoTask";
    private static final int TOTAL_STEPS = 4;

    UserInfo userInfo;
    SimpleHttpClient netClient;
    HttpParamsFactory paramsFactory;
    Lazy<RequestStateListener> lazyListener;

    final VideoWork videoInfo;
    final VideoWork publishInfo;
    final String content;
    String vid;
    volatile boolean cancelled;

    boolean zipErrorReported;
    boolean successReported;
    boolean callbackErrorReported;
    boolean failReported;

    public UploadVideoTask(Context context, VideoWork work, String content) {
        super(context, TAG);
        this.videoInfo = work;
        this.publishInfo = work;
        this.content = content;
        PaidashiManager.getInstance().getObjectGraph().injectUploadVideoTask(this);
    }

    @Override
    public IWork getWork() {
        return videoInfo;
    }

    int getTotal() {
        return TOTAL_STEPS;
    }

    /**
     * Uploads the video under the key "<vid>.mp4"; a missing file fails at once.
     */
    @Override
    protected void onStart() {
        // the upload's network listener: with 仅WiFi上传 (PublishState.isUploading) it fails a running
        // upload when Wi-Fi drops, and retries a waiting or failed one when Wi-Fi comes
        lazyListener.get().setNetworkListener(new UploadVideoNetworkListener(this));
        // 仅WiFi上传 off Wi-Fi: the upload waits, cancelled as 289, which the work shows as 等待WiFi
        // (state 11), until its network listener hears Wi-Fi and retries it
        if (PublishState.getInstance().isUploading() && !NetworkUtil.isWifi(getContext())) {
            doCancel();
            return;
        }
        doStart();
        // the work's step state 4, uploading (PublishTaskListener.onWorkEvent)
        sendMessage(null, new IntPairHolder(0, 4));
        cancelled = false;
        vid = videoInfo.getVid();
        File video = new File(videoInfo.getCardPath(getContext()));
        if (!video.exists()) {
            fail(null, ErrorCodes.LOCAL_WORK_BROKEN, "video file missing");
            return;
        }
        String token = videoInfo.pToken;
        UploadOptions options = new UploadOptions(null, "video/mp4", false,
                new UploadVideoProgressHandler(this), new UploadVideoCancelSignal(this));
        new UploadManager().put(video, vid + ".mp4", token, new QiniuUploadCompletionHandler(this, token), options);
    }

    @Override
    protected void onPause() {
        cancelled = true;
        doPause();
    }

    /**
     * A cancelled upload cannot continue: resuming uploads the file again.
     */
    @Override
    protected void onResume() {
        doResume();
        doStop();
        start();
    }

    /**
     * stop() comes from the queue (a cancelled or stopped work): the upload is aborted.
     */
    @Override
    protected void onStop() {
        cancelled = true;
        doStop();
    }

    /**
     * The file is stored: reports the upload to the video server.
     */
    void onZipUploaded() {
        RequestParams params = paramsFactory.create();
        params.putString("vid", vid);
        params.putString("bid", videoInfo.getBid());
        params.putString("p_token", videoInfo.pToken);
        params.putString("c_token", videoInfo.cToken);
        params.putString("key", vid + ".mp4");
        params.put("duration", videoInfo.getDuration());
        params.putString("content", content);
        netClient.postWithParams(ServerUrls.FINISH_UPLOAD_URL, params, new UploadVideoCallback(this));
    }

    void onZipUploaded(String token) {
        onZipUploaded();
    }

    /**
     * The server's answer to the finished upload: code 0 completes the work with its play url.
     */
    static void handleUploadResult(UploadVideoTask task, JSONObject json) {
        if ("0".equals(json.optString("code"))) {
            JSONObject data = json.optJSONObject("data");
            if (data != null && data.has("url")) {
                task.videoInfo.setUrl(data.optString("url"));
            }
            task.completeUpload();
        } else {
            task.fail(null, json.optString("code", ErrorCodes.SERVER_ERROR), json.optString("msg"));
        }
    }

    void completeUpload() {
        doComplete(videoInfo);
    }

    void fail(Throwable throwable, String code, String message) {
        doFail(throwable, code, message);
    }
}
