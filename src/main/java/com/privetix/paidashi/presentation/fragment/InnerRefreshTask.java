/*
 * Runnable tied to a RefreshTimerTask. Through the outer task's fragment it hides the loading
 * layout and ends the pull-to-refresh animation.
 */
package com.privetix.paidashi.presentation.fragment;

// 隐藏加载布局并结束下拉刷新
class InnerRefreshTask implements Runnable {

    final WebviewFragment.RefreshTimerTask outer;

    InnerRefreshTask(WebviewFragment.RefreshTimerTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.fragment.setLayoutVisible(false);
        outer.fragment.refreshLayout.finishRefresh();
    }
}
