/*
 * Handles the online music search response by filling the activity's searchResults and pushing
 * them to the list adapter. Page 1 replaces earlier results and later pages append to them.
 * received counts every entry in the response, including those the duration filter drops.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.domain.entity.MusicEntity;

import org.json.JSONArray;
import org.json.JSONObject;

class MusicListCallback extends ObjectResponseHandler {
    final GetMusicActivity activity;

    MusicListCallback(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onSuccess(JSONObject response) {
        activity.loadMoreProgress.setVisibility(View.GONE);
        // A first page resets both the list and received. For example, page 1 with 20 items gives
        // received 20, and page 2 with 20 more gives 40.
        if (activity.page == 1) {
            activity.searchResults.clear();
            activity.received = 0;
        }
        if (response.optInt("status") == 1) {
            JSONArray jsonArray = response.optJSONArray("data");
            if (jsonArray == null) {
                // A missing data array is handled as a network failure: the toast shows, and the
                // return skips setItems.
                onFailure(null, null, null);
                return;
            }
            activity.received += jsonArray.length();
            for (int i = 0; i < jsonArray.length(); i++) {
                MusicEntity musicEntity = new MusicEntity();
                musicEntity.fillFromJson(jsonArray.optJSONObject(i));
                // 只保留时长超过3秒的音乐
                if(musicEntity.getDuration() > 3 * 1000) {
                    activity.searchResults.add(musicEntity);
                }
            }
        } else {
            ToastUtil.showSuperToastAlt(activity, "网络不可用");
        }
        // This also runs after a status other than 1, so a page 1 that was cleared shows an empty
        // list.
        activity.musicListAdapter.setItems(activity.searchResults);
    }

    @Override
    protected void onFailure(Throwable error, String content, String errorMsg) {
        activity.loadMoreProgress.setVisibility(View.GONE);
        ToastUtil.showSuperToastAlt(activity, "网络不可用");
    }
}
