package com.privetix.paidashi.presentation.fragment;

// 隐藏加载布局并结束下拉刷新
class InnerRefreshTask implements Runnable {

    final WebviewFragment.UiTimerTask outer;

    InnerRefreshTask(WebviewFragment.UiTimerTask outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        WebviewFragment.setLayoutVisible(outer.fragment, false);
        outer.fragment.refreshLayout.finishRefresh();
    }
}
