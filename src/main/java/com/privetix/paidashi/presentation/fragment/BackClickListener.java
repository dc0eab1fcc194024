/*
 * Handles the title bar's right-label tap: when the fragment is in logout-button mode and the user
 * is logged in, it asks for confirmation before logging out; otherwise it hides the soft keyboard
 * and releases the web view.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.View;

import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

// 标题栏右侧标签点击：已登录时确认退出登录，否则关闭页面
class BackClickListener implements TitleBar.OnRightLabelClickListener {

    final WebviewFragment fragment;

    BackClickListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightLabelClick(View v) {
        if (fragment.isLogoutButton && fragment.userInfo.isLoggedIn()) {
            DialogUtils.showConfirmWithCancel(fragment.beanContext, "确认退出登录？",
                    new LogoutConfirmCallback(this));
        } else {
            fragment.hideSoftInput();
            fragment.releaseWebView();
        }
    }
}
