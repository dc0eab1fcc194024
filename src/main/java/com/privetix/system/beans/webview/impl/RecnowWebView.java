/*
 * PaidashiWebView whose back step first checks the current URL. A marker prefix carries an encoded
 * previous URL to load, and two index pages with index=1 close the view. Any other URL falls back
 * to AbsWebView.goBack.
 */
package com.privetix.system.beans.webview.impl;

import android.content.Context;
import android.util.AttributeSet;

import java.net.URLDecoder;

public class RecnowWebView extends PaidashiWebView {

    public RecnowWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String rewriteUrl(String url) {
        url = super.rewriteUrl(url);
        return url;
    }

    @Override
    public void goBack() {
        String prevUrl = "privetix-vw://prevUrl/";
        String bianxinIndex = "http://m.acme.example/mobile/sdk/index_appId-";
        
        String friendsGame = "http://m.acme.example/mobile/sdk/user_action-address_bid-";

        if(getUrl().contains(prevUrl)) {
            // Decodes the text past the marker's length and sends it through loadUrl, so patterns
            // and rewriting still apply.
            loadUrl(URLDecoder.decode(getUrl().substring(prevUrl.length())));
        }
        else if(getUrl().contains(bianxinIndex) && getUrl().contains("index=1")) {
            requestClose();
        }
        else if(getUrl().contains(friendsGame) && getUrl().contains("index=1")) {
            requestClose();
        }
        else {
            super.goBack();
        }
    }

}
