/*
 * The same share lifecycle as ShareInfo, without the index, total and offset counters: start()
 * opens a share and reset() clears it.
 */
package com.privetix.system.beans.sharing;

public interface ShareStatus {
    boolean isActive();
    String getShareUrl();
    String getShareTitle();
    String getShareImage();
    String getShareResult();
    String getShareText();
    void setShareResult(String result);
    void setShareText(String result);
    void reset();
    void start(String shareUrl, String shareTitle, String shareText, String shareImage);
}
