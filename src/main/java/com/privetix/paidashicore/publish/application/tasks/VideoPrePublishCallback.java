/*
 * Processes the pre-publish reply for a VideoPrePublishTask. When code is "0", it copies id, url
 * and short_url from data into publishInfo, touches the cache file for the task's cacheKey and
 * writes the whole reply to cachePath. The reply then reaches the task's handleResult whatever its
 * code, and an exception along the way or a failed request fails the task.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.util.Log;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashicore.config.ErrorCodes;

import java.io.File;

import org.json.JSONObject;

class VideoPrePublishCallback extends ObjectResponseHandler {

    final VideoPrePublishTask prePublishTask;
    final String cachePath;

    VideoPrePublishCallback(VideoPrePublishTask task, String cachePath) {
        this.prePublishTask = task;
        this.cachePath = cachePath;
    }

    @Override
    protected void onSuccess(JSONObject json) {
        try {
            if (json.has("code") && json.getString("code").equals("0")) {
                // A key missing inside data throws at that point. For example, a reply without
                // short_url leaves vid and url set on publishInfo but writes no cache.
                String data = json.getJSONObject("data").getString("id");
                prePublishTask.publishInfo.setVid(data);
                String url = json.getJSONObject("data").getString("url");
                prePublishTask.publishInfo.setUrl(url);
                String shortUrl = json.getJSONObject("data").getString("short_url");
                prePublishTask.publishInfo.setShortUrl(shortUrl);

                FileUtils.touch(prePublishTask.publishInfo.getFileFor(prePublishTask.cacheKey).getAbsolutePath(), true);
                FileUtils.writeFile(cachePath, json.toString());
                Log.d("@@@@", cachePath + "  是否存在： " + new File(cachePath).exists());
            }
            // This runs for non-zero codes as well, so handleResult decides what such replies
            // mean.
            prePublishTask.handleResult(json);
        } catch (Exception e) {
            Log.e("@@@@", "pre publish error   " + e.getMessage());
            prePublishTask.fail(e, ErrorCodes.SERVER_ERROR, e.getMessage());
        }
    }

    @Override
    protected void onFailure(Throwable throwable, String resCode, String errDesc) {
        Log.e("@@@@", "qiniu error   " + errDesc);
        prePublishTask.fail(throwable, resCode, errDesc);
    }
}
