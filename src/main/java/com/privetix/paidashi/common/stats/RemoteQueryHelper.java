/*
 * Wraps a remote lookup keyed by an integer id and hands its results to the nested callback
 * interfaces. queryIds wraps a ResultCallback in a UrlPairCallback, which is then passed as the
 * ListCallback that a UrlListDispatcher receives.
 */
package com.privetix.paidashi.common.stats;

import android.text.TextUtils;

import java.util.List;

public class RemoteQueryHelper {

    /**
     * The id goes out as its decimal string; for example, 42 becomes "42".
     */
    private static void queryIdsWithCallback(int aid, ListCallback callback) {
        String id = aid + "";
        com.u9a76.u9a76.u793a.u9a76_2.驶()
                .驶(id, new UrlListDispatcher(callback));
    }

    public static void queryIds(int aid, ResultCallback callback) {
        UrlPairCallback cb = new UrlPairCallback(callback);
        queryIdsWithCallback(aid, cb);
    }

    /**
     * Replaces the last character with z when it is not already z, rather than appending. Example:
     * abcx becomes abcz, abcz stays as it is, and an empty or null url gives an empty string.
     */
    private static String ensureZSuffix(String url) {
        if (!TextUtils.isEmpty(url)) {
            String lastCh = url.substring(url.length() - 1, url.length());
            if (!"z".equals(lastCh)) {
                url = url.substring(0, url.length() - 1) + "z";
            }
        } else {
            url = "";
        }
        return url;
    }

    public interface ResultCallback {
        void onResult(String s1, String s2, boolean needsZSuffix);
    }

    public interface Listener {
        void onSuccess(String url);

        void onFailure();
    }

    interface ListCallback {
        void onLoaded(List<String> items);

        void onEmpty();
    }
}
