package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.framework.utils.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh of the web page: loads the page's url again.
 */
class WebViewRefreshListener implements OnRefreshListener {
    final NewWebViewActivity activity;

    WebViewRefreshListener(NewWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (!StringUtils.isEmpty(activity.url) && activity.webView != null) {
            Log.i("info--NewWewActivity", "goURL----url: " + activity.url);
            activity.webView.loadUrl(activity.url);
        }
    }
}
