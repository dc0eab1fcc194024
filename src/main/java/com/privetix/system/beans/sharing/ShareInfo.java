/*
 * Mutable record of one share in progress: its content, result text and position counters. Calling
 * start() opens a share and reset() clears it.
 */
package com.privetix.system.beans.sharing;

public interface ShareInfo {
    boolean isActive();
    String getShareUrl();
    String getShareTitle();
    String getShareImage();
    String getShareResult();
    String getShareText();
    void setShareResult(String result);
    void setShareText(String result);
    void reset();
    /**
     * Sets all content fields and counters together and marks the share active.
     */
    void start(String shareUrl, String shareTitle, String shareText, String shareImage, int index, int total, int offset);
    int getIndex();
    int getTotal();
    int getOffset();
}
