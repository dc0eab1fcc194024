// Stand-in for the link-probe library's callback holder (com.linkprobe.core), which no registry
// serves: UrlBatchListener receives the addresses of one probe query at once.
package com.linkprobe.core.callback;

import com.linkprobe.core.model.UrlItem;

import java.util.List;

public final class ProbeCallbacks {
    private ProbeCallbacks() {
    }

    public interface UrlBatchListener {
        /** Called once per query with the found items; null or empty when nothing was found. */
        void dispatchUrls(List<UrlItem> items);
    }
}
