/*
 * Scroll listener that enables pull-to-refresh only while the inner web view sits at the very top.
 * Any vertical offset disables it, so a downward drag scrolls the page instead of refreshing.
 */
package com.privetix.paidashi.presentation.fragment;

import android.util.Log;
import android.view.ViewTreeObserver;

// 页面滚动时根据位置启用或禁用下拉刷新
class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

    final WebviewFragment fragment;

    ScrollChangeListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged() {
        // The int scroll position is widened to float, and comparing it to 0.0 still matches
        // exactly zero.
        float scrollY = fragment.webView.getWebView().getScrollY();
        Log.i("info--NewWewActivity", scrollY + " ::scroll,,,,,,,,,,,,,scroolX:" + (float) fragment.webView.getWebView().getScrollX());

        // 仅在页面顶部时允许下拉刷新
        if (scrollY == 0.0) {
            fragment.refreshLayout.setEnabled(true);
        } else {
            fragment.refreshLayout.setEnabled(false);
        }
    }
}
