package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.tools.taskqueue.abs.AbsTask;
import com.privetix.paidashicore.config.ErrorCodes;
import com.privetix.paidashicore.config.ServerUrls;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.tasks.base.IWorkTask;
import com.privetix.system.beans.sharing.ShareConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Registers a video work with the video server before it is made and uploaded: gets the upload
 * token (PrePublishTokenCallback), creates the video record (VideoPrePublishCallback: vid, url,
 * short url) and asks where the file goes (UploadInfoCallback). The reply is cached beside the
 * work, so a work that was already registered completes from the cache while it holds its upload
 * token (the token is not stored: after a restart the work is registered again).
 */
public class VideoPrePublishTask extends AbsTask implements IWorkTask {
    public static final String TAG = "VideoPrePublishTask";

    SimpleHttpClient netClient;
    HttpParamsFactory netImpl;
    Context context;

    ShareConfig config;
    VideoWork publishInfo;
    VideoWork.UploadInfo uploadInfo;
    final String cacheKey = "prepublished";

    public VideoPrePublishTask() {
    }

    public VideoPrePublishTask setConfig(ShareConfig config) {
        this.config = config;
        return this;
    }

    public VideoPrePublishTask setWork(VideoWork work) {
        this.publishInfo = work;
        this.uploadInfo = work.getUploadInfo();
        return this;
    }

    @Override
    public IWork getWork() {
        return publishInfo;
    }

    private String getCachePath() {
        return publishInfo.getCacheFile(context).getAbsolutePath();
    }

    /**
     * Starts with the token request, or completes at once from the cached reply.
     */
    @Override
    protected void onStart() {
        doStart();
        JSONObject cached = readCache();
        if (cached != null && publishInfo.getFileFor(cacheKey).exists() && publishInfo.pToken != null) {
            doComplete(cached);
            return;
        }
        RequestParams params = netImpl.create();
        params.putString("bid", publishInfo.getBid());
        params.putString("channel", config != null ? config.getChannel() : "");
        netClient.postWithParams(ServerUrls.PREPARE_VERIFY_URL, params, new PrePublishTokenCallback(this));
    }

    @Override
    protected void onStop() {
        resetGuard();
    }

    /**
     * Called once the tokens are known: creates the video record on the server.
     */
    void startUpload() {
        RequestParams params = netImpl.create();
        params.putString("channel", config != null ? config.getChannel() : "");
        params.putString("p_token", publishInfo.pToken);
        params.putString("c_token", publishInfo.cToken);
        params.putString("title", publishInfo.getTitle());
        params.putString("summary", publishInfo.getSummary());
        params.putString("tags", publishInfo.getTags());
        params.put("category", publishInfo.getCategoryId());
        params.put("second_category", publishInfo.getSecondCategoryId());
        params.putString("game_name", publishInfo.getGameName());
        params.put("duration", publishInfo.getDuration());
        params.put("publish_state", publishInfo.getPublishState());
        params.putString("device", publishInfo.getDeviceName());
        netClient.postWithParams(ServerUrls.UPLOAD_START_URL, params, new VideoPrePublishCallback(this, getCachePath()));
    }

    /**
     * The reply of the record request: on code 0 asks for the upload target, else fails with the
     * server's code and message.
     */
    void handleResult(JSONObject json) {
        if ("0".equals(json.optString("code"))) {
            RequestParams params = netImpl.create();
            params.putString("vid", publishInfo.getVid());
            params.putString("p_token", publishInfo.pToken);
            netClient.postWithParams(ServerUrls.GET_UPLOAD_URL, params, new UploadInfoCallback(this, getCachePath()));
        } else {
            fail(null, json.optString("code", ErrorCodes.SERVER_ERROR), json.optString("msg"));
        }
    }

    void fail(Throwable throwable, String code, String message) {
        doFail(throwable, code, message);
    }

    private JSONObject readCache() {
        File file = new File(getCachePath());
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(data, 0, read, "UTF-8"));
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
