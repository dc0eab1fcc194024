/*
 * Right-label handler for NewWebViewActivity. When the logout option is shown and the user is
 * logged in, it asks for confirmation through LogoutConfirmCallback; otherwise it hides the
 * keyboard, releases the web view and finishes the activity.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

class WebViewBackClickListener implements TitleBar.OnRightLabelClickListener {
    final NewWebViewActivity webViewActivity;

    WebViewBackClickListener(NewWebViewActivity activity) {
        this.webViewActivity = activity;
    }

    @Override
    public void onRightLabelClick(View view) {
        if (this.webViewActivity.isLogoutShown && this.webViewActivity.userSession.isLoggedIn()) {
            DialogUtils.showConfirmWithCancel(this.webViewActivity.beanFactory, "确认退出登录？", new LogoutConfirmCallback(this));
        } else {
            this.webViewActivity.hideKeyboard();
            this.webViewActivity.releaseWebView();
            this.webViewActivity.finish();
        }
    }
}
