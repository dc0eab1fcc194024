// Stand-in for the link-probe library's UrlItem (com.linkprobe.core), which no registry serves:
// one address found by a probe, as UrlListDispatcher reads it.
package com.linkprobe.core.model;

public class UrlItem {
    private final String url;

    public UrlItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
