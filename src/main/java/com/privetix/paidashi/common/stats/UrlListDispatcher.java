/*
 * Converts a batch of UrlItem results into plain URL strings for a ListCallback. Null items and
 * empty URLs are dropped, and the rest go to onLoaded in input order. A null or empty batch, or
 * one where every item is filtered out, calls onEmpty instead.
 */
package com.privetix.paidashi.common.stats;

import android.text.TextUtils;

import com.privetix.paidashi.common.stats.RemoteQueryHelper.ListCallback;
import com.linkprobe.core.model.UrlItem;
import com.linkprobe.core.callback.ProbeCallbacks.UrlBatchListener;

import java.util.ArrayList;
import java.util.List;

final class UrlListDispatcher implements UrlBatchListener {
    final ListCallback listener;

    UrlListDispatcher(ListCallback callback) {
        this.listener = callback;
    }

    @Override
    public void dispatchUrls(List<UrlItem> items) {
        if (items != null && items.size() > 0) {
            List<String> urlList = new ArrayList<>();
            for (UrlItem item : items) {
                if (item != null && !TextUtils.isEmpty(item.getUrl())) {
                    urlList.add(item.getUrl());
                }
            }

            if (urlList.size() > 0) {
                // A null listener turns every path into a no-op, although the list is still built.
                if (listener != null) {
                    listener.onLoaded(urlList);
                }
            } else if (listener != null) {
                listener.onEmpty();
            }
        } else {
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }
}
