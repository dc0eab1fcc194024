/*
 * Seeds lastTouchPoint with the centre of the container's parent, e.g. a parent at x 0 and 1080
 * wide gives x 540, then unregisters helper.layoutListener from the container's tree observer.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final PreviewBoundsHelper helper;

    GlobalLayoutListener(PreviewBoundsHelper previewBoundsHelper) {

        helper = previewBoundsHelper;
    }

    public void onGlobalLayout() {
        ViewGroup gp = (ViewGroup) helper.container.getParent();

        if (gp != null) {
            // 取父布局的中心点
            int parentX = (int) (gp.getX() + gp.getWidth() / 2f);
            int parentY = (int) (gp.getY() + gp.getHeight() / 2f);
            helper.lastTouchPoint.set(parentX, parentY);
        }
        helper.container.getViewTreeObserver().removeOnGlobalLayoutListener(helper.layoutListener);
    }
}
