// Stand-in for the query entry of the link-probe library (com.linkprobe, not served by any
// registry) that RemoteQueryHelper calls under this hidden name: 驶() gives the one instance,
// 驶(id, listener) asks the probe service for the addresses of the id. The service can't be had
// here, so every query answers that nothing was found.
package com.u9a76.u9a76.u793a;

import com.linkprobe.core.callback.ProbeCallbacks.UrlBatchListener;

public final class u9a76_2 {
    private static final u9a76_2 INSTANCE = new u9a76_2();

    private u9a76_2() {
    }

    public static u9a76_2 驶() {
        return INSTANCE;
    }

    public void 驶(String id, UrlBatchListener listener) {
        if (listener != null) {
            listener.dispatchUrls(null);
        }
    }
}
