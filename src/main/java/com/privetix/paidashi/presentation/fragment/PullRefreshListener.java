/*
 * Pull-to-refresh listener that reloads the fragment's current url in its web view.
 */
package com.privetix.paidashi.presentation.fragment;

import android.util.Log;

import com.privetix.framework.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

// 下拉刷新时重新加载当前页面
class PullRefreshListener implements OnRefreshListener {

    final WebviewFragment fragment;

    PullRefreshListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Nothing loads when url is empty or webView is null. This listener never calls
        // finishRefresh itself; onPageFinished and onReceivedError in WebviewUrlHandler end the
        // animation.
        if (!StringUtils.isEmpty(fragment.url) && fragment.webView != null) {
            Log.i("info--NewWewActivity", "goURL----url: " + fragment.url);
            fragment.webView.loadUrl(fragment.url);
        }
    }
}
