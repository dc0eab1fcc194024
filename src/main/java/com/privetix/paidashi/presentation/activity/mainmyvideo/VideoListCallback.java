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

/**
 * Handles the response for one recommended-video page. On success it caches the raw JSON array in
 * the fragment's key-value store under tag, parses it into entities and shows them in the grid. On
 * failure it shows a toast and the no-data view, then tries to rebuild the list from the last
 * cached array so the page can still show earlier content. Both paths stop the refresh spinner,
 * close the loading dialog and clear the fragment's requestHandle.
 */
class VideoListCallback extends ObjectResponseHandler {
    final RecommendedVideoFragment.VideoPage listHolder;
    final String tag;
    /**
     * When type is 3, a successful load also shows the "see more" view.
     */
    final int type;

    VideoListCallback(RecommendedVideoFragment.VideoPage listHolder, String tag, int type) {
        this.listHolder = listHolder;
        this.tag = tag;
        this.type = type;
    }

    @Override
    protected void onSuccess(JSONObject object) {
        // The page is marked loaded before parsing; a parse error then calls onFailure, which sets
        // loaded back to false.
        listHolder.loaded = true;
        listHolder.noDataView.setVisibility(View.GONE);
        listHolder.fragment.dismissLoading();
        listHolder.refreshLayout.setRefreshing(false);
        try {
            List items = new ArrayList<>();
            JSONArray array = object.getJSONArray("data");
            // The raw array is cached before it is parsed, so onFailure can rebuild the list from
            // the last response received.
            listHolder.fragment.keyValueStore.put(tag, array.toString());
            items = listHolder.parseEntities(array);
            // set items
            listHolder.adapter.setItems(items);
            listHolder.gridView.setVisibility(View
                    .VISIBLE);
            // Only this page type gets the "see more" view; other types leave it as it was.
            if (type == 3) {
                listHolder.seeMoreView.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A null content with a non-empty message makes the toast in onFailure show the
            // data-format message and not the network one.
            onFailure(null, null, listHolder.fragment.getString(R.string.data_format_error));
        }
        // This runs after the try block, so the handle is cleared whether parsing succeeded or
        // fell back to onFailure.
        listHolder.fragment.requestHandle = null;
    }

    @Override
    protected void onFailure(Throwable error, String content, String msg) {
        listHolder.refreshLayout.setRefreshing(false);
        listHolder.fragment.dismissLoading();
        // Clearing loaded marks the page as not loaded after the error.
        listHolder.loaded = false;
        listHolder.fragment.requestHandle = null;
        listHolder.noDataView.setVisibility(View.VISIBLE);
        // When content is non-null or msg is empty, the generic network-unavailable text is shown;
        // otherwise msg is shown. For example, a call from onSuccess's parse error passes null
        // content and a message, so the message is shown.
        ToastUtil.showSuperToastAlt(listHolder.fragment.context,
                content != null || StringUtils.isEmpty(msg)
                        ? listHolder.fragment.context.getString(R.string.network_unavailiable)
                        : msg);

        // The cache key is this page's tag, so each page restores only its own last response.
        String cachedData = listHolder.fragment.keyValueStore.get(tag);
        if (!StringUtils.isEmpty(cachedData)) {
            try {
                JSONArray array = new JSONArray(cachedData);
                List items = listHolder.parseEntities(array);
                listHolder.adapter.setItems(items);
                // The grid is shown and the no-data view hidden through a runnable on the UI
                // thread. This reverses the no-data view made visible above once cached items are
                // in the adapter.
                ThreadUtils.runOnUiThread(new ShowListRunnable(this));
            } catch (JSONException e) {
                // If the cached text cannot be parsed, the no-data view set above stays visible.
                e.printStackTrace();
            }
        }
    }
}
