/*
 * Chrome client that hides the fragment's loading layout as soon as the page reports any progress
 * above 0. The superclass handler still runs first, and a progress of 0 leaves the layout as it
 * is.
 */
package com.privetix.paidashi.presentation.fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

// 页面开始有加载进度后隐藏加载布局
class ProgressChromeClient extends WebChromeClient {

    final WebviewFragment fragment;

    ProgressChromeClient(WebviewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress > 0) {
            fragment.setLayoutVisible(false);
        }
    }
}
