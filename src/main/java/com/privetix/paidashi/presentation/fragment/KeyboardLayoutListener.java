/*
 * Global-layout listener that, in full-screen mode, sizes the header scroll view to the root
 * view's height.
 */
package com.privetix.paidashi.presentation.fragment;

import android.view.ViewTreeObserver;

// 全屏时按根视图高度调整头部滚动视图
class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final WebviewFragment fragment;

    KeyboardLayoutListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = fragment.headerScrollView.getRootView().getHeight();
        // Root heights of 100 or less are ignored, as is every layout pass while not full screen.
        // Both the max and the current header height are set, so the header fills the root view.
        if (screenHeight > 100 && fragment.isFullScreen) {
            fragment.headerScrollView.setMaxHeaderHeight(screenHeight);
            fragment.headerScrollView.setCurrentHeaderHeight(screenHeight);
        }
    }
}
