/*
 * In-memory ShareInfo in which an active flag gates writes. start() fills the content and counters
 * and sets active. setShareResult and setShareText only take effect while active, and reset()
 * clears everything back to the initial state. Callers must call start() before any result can be
 * recorded.
 */
package com.privetix.system.beans.sharing.impl;

import com.privetix.system.beans.sharing.ShareInfo;

public class ShareInfoImpl implements ShareInfo {
    private boolean active = false;
    private String shareUrl = null;
    private String shareTitle = null;
    private String shareImage = null;
    private String shareResult = null;
    private String shareText = null;
    private int index;
    private int total;
    private int offset;

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getShareTitle() {
        return shareTitle;
    }

    @Override
    public String getShareImage() {
        return shareImage;
    }

    @Override
    public String getShareResult() {
        return shareResult;
    }

    @Override
    public String getShareText() {
        return shareText;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getTotal() {
        return total;
    }

    @Override
    public int getOffset() {
        return offset;
    }

    @Override
    public void setShareText(String result) {
        // Writes made before start() or after reset() are silently dropped, so a late callback
        // cannot overwrite a cleared share.
        if (this.active) {
            this.shareText = result;
        }
    }

    @Override
    public void setShareResult(String result) {
        if (this.active) {
            this.shareResult = result;
        }
    }

    @Override
    public void reset() {
        // Returns every field to its initial value. For example, after start(url, title, text,
        // img, 2, 5, 0), reset() leaves active false, every string null and index, total and
        // offset at 0.
        this.active = false;
        this.shareUrl = null;
        this.shareTitle = null;
        this.shareText = null;
        this.shareImage = null;
        this.shareResult = null;
        this.index = 0;
        this.offset = 0;
        this.total = 0;
    }

    @Override
    public void start(String shareUrl, String shareTitle, String shareText, String shareImage, int index, int total, int offset) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.active = true;
        this.shareImage = shareImage;
        // Clears any result left over from an earlier share, so getShareResult() returns null
        // until the new share reports one. The counters are stored as given, with no check that
        // index is below total.
        this.shareResult = null;
        this.index = index;
        this.total = total;
        this.offset = offset;
    }
}
