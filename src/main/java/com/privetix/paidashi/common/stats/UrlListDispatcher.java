package com.privetix.paidashi.common.stats;

import android.text.TextUtils;

import com.privetix.paidashi.common.stats.StatsCallbacks.UrlListCallback;
import com.linkprobe.core.model.UrlItem;
import com.linkprobe.core.callback.ProbeCallbacks.UrlBatchListener;

import java.util.ArrayList;
import java.util.List;

final class UrlListDispatcher implements UrlBatchListener {
    final UrlListCallback listener;

    UrlListDispatcher(UrlListCallback callback) {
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
                if (listener != null) {
                    listener.onUrlList(urlList);
                }
            } else if (listener != null) {
                listener.onNoUrls();
            }
        } else {
            if (listener != null) {
                listener.onNoUrls();
            }
        }
    }
}
