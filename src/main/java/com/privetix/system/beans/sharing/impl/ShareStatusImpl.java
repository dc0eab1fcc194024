/*
 * In-memory ShareStatus in which an active flag gates writes. start() fills the fields and
 * activates the share. The two setters change state only while active, and reset() returns all
 * fields to their initial values. As a singleton, one instance is shared by every injection point.
 */
package com.privetix.system.beans.sharing.impl;

import com.privetix.system.beans.sharing.ShareStatus;

public class ShareStatusImpl implements ShareStatus {
    private boolean active=false;
    private String shareUrl= null;
    private String shareTitle= null;
    private String shareImage= null;
    private String shareResult= null;
    private String shareText= null;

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
    public final void start(String shareUrl, String shareTitle, String shareText, String shareImage) {
        this.shareUrl = shareUrl;
        this.shareTitle = shareTitle;
        this.shareText = shareText;
        this.active = true;
        this.shareImage = shareImage;
        this.shareResult = null;
    }

    @Override
    public void setShareText(String result) {
        // Has no effect unless start() has run since the last reset(); for example,
        // setShareText("x") after reset() leaves the text null.
        if(this.active){
            this.shareText=result;
        }
    }

    @Override
    public void setShareResult(String result) {
        if(this.active){
            this.shareResult=result;
        }
    }

    @Override
    public void reset() {
        // Clears every field and sets active to false, which also disables both setters until the
        // next start().
        this.active=false;
        this.shareUrl=null;
        this.shareTitle=null;
        this.shareText=null;
        this.shareImage=null;
        this.shareResult=null;
    }
}
