/*
 * Turns a URL list into a pair for a ResultCallback, with the last entry first and the one before
 * it second, and reports success. A null or empty list, or onEmpty, reports two empty strings and
 * false.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.paidashi.common.stats.RemoteQueryHelper.ResultCallback;
import com.privetix.paidashi.common.stats.RemoteQueryHelper.ListCallback;

import java.util.List;

final class UrlPairCallback implements ListCallback {
    final ResultCallback callback;

    UrlPairCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onLoaded(List<String> list) {
        if (list != null && list.size() > 0) {
            String url1;
            String url2;

            // A single entry fills both slots, e.g. [a] gives (a, a), while [a, b, c] gives (c,
            // b).
            if (list.size() == 1) {
                url1 = list.get(0);
                url2 = url1;
            } else {
                url1 = list.get(list.size() - 1);
                url2 = list.get(list.size() - 2);
            }

            if (callback != null) {
                callback.onResult(url1, url2, true);
            }
        } else {
            if (callback != null) {
                callback.onResult("", "", false);
            }
        }
    }

    @Override
    public void onEmpty() {
        if (callback != null) {
            callback.onResult("", "", false);
        }
    }
}
