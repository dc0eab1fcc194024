package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoListCallback extends ObjectResponseHandler {
    final RecommendedVideoFragment.VideoPage listHolder;
    final String tag;
    final int type;

    VideoListCallback(RecommendedVideoFragment.VideoPage listHolder, String tag, int type) {
        this.listHolder = listHolder;
        this.tag = tag;
        this.type = type;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        listHolder.loaded = true;
        listHolder.loadingView.setVisibility(View.GONE);
        listHolder.fragment.hideLoading();
        listHolder.refreshLayout.setRefreshing(false);
        try {
            List items = new ArrayList<>();
            JSONArray array = object.getJSONArray("data");
            listHolder.fragment.cache.put(tag, array.toString());
            items = listHolder.parseVideos(array);
            // set items
            listHolder.adapter.setItems(items);
            listHolder.contentView.setVisibility(View
                    .VISIBLE);
            if (type == 3) {
                listHolder.footerView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(null, null, listHolder.fragment.getString(R.string.data_format_error));
        }
        listHolder.fragment.pendingRequest = null;
    }

    @Override
    protected void onFailure(Throwable error, String content, String msg) {
        listHolder.refreshLayout.setRefreshing(false);
        listHolder.fragment.hideLoading();
        listHolder.loaded = false;
        listHolder.fragment.pendingRequest = null;
        listHolder.loadingView.setVisibility(View.VISIBLE);
        ToastUtil.showSuperToastAlt(listHolder.fragment.context,
                listHolder.fragment.context.getString(R.string.network_unavailiable));

        String cachedData = listHolder.fragment.cache.get(tag);
        if (!StringUtils.isEmpty(cachedData)) {
            try {
                JSONArray array = new JSONArray(cachedData);
                List items = listHolder.parseVideos(array);
                listHolder.adapter.setItems(items);
                ThreadUtils.runOnUiThread(new ShowListRunnable(this));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
