/*
 * Response handler for a video list request. On success it caches the raw "data" array under the
 * given key, parses each element into a VideoEntity and appends it to the caller's list. A parse
 * error or request failure sets the handler's offline flag instead of throwing.
 */
package com.privetix.paidashi.application.command;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.paidashi.domain.entity.VideoEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoListCallback extends ObjectResponseHandler{
    final VideoListHandler outer;
    final String cacheKey;
    final List results;

    VideoListCallback(VideoListHandler videoListCommand, String key, List list) {
        this.outer = videoListCommand;
        this.cacheKey = key;
        this.results = list;
    }

    /**
     * The raw array is cached before parsing, so an error on a later element leaves the cache
     * written and the list partly filled. A missing "data" key fails before caching. Either error
     * sets offline.
     */
    @Override protected void onSuccess(JSONObject res) {
        JSONArray jsonArray;
        try {
            jsonArray = res.getJSONArray("data");
            outer.cacheStore.put(cacheKey, jsonArray.toString());
            for(int i = 0; i < jsonArray.length(); i++){
                JSONObject json = jsonArray.getJSONObject(i);
                VideoEntity vo = new VideoEntity();
                vo.parse(json);
                this.results.add(vo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            outer.offline = true;
        }
    }

    /**
     * The error and message are dropped; only the offline flag records the failure.
     */
    @Override protected void onFailure(Throwable error, String extra, String msg) {
        outer.offline = true;
    }
}
