/*
 * Runnable that shows or hides the logout part of logoutLabel according to the fragment's
 * isLogoutButton flag, reached through the outer ContentBox.
 */
package com.privetix.paidashi.presentation.fragment;

// 按是否为退出登录按钮更新标签状态
class ScheduledLoadTask implements Runnable {

    final ContentBox outer;

    ScheduledLoadTask(ContentBox outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.logoutLabel.setLogoutVisible(outer.fragment.isLogoutButton);
    }
}
