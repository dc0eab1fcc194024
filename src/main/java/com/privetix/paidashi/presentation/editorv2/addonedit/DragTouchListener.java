/*
 * Drags the container across the preview with one finger while keeping its images inside the
 * editing area, then asks the helper to align images on release. ACTION_DOWN must come first: it
 * stores the grip offset, the down point and the editor bounds that each ACTION_MOVE reads, all
 * kept on the shared PreviewBoundsHelper.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.meditor.model.Rect2;

class DragTouchListener implements View.OnTouchListener {

    private final PreviewBoundsHelper helper;

    DragTouchListener(PreviewBoundsHelper previewBoundsHelper) {

        helper = previewBoundsHelper;
    }

    public boolean onTouch(View v, MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // 记录第一个点的位置以及控件相对触点的偏移
                helper.downPoint.set(event.getRawX(), event.getRawY());
                // Keeps the finger's grip on the view: a container at x 300 touched at raw x 350
                // gives -50, so the corner stays 50 px left of the finger while dragging.
                helper.dragOffsetX = helper.container.getX() - event.getRawX();
                helper.dragOffsetY = helper.container.getY() - event.getRawY();

                helper.editor =
                        new Rect2(0, 0, helper.referenceView.getWidth(), helper.referenceView.getHeight());
                break;
            }
            case MotionEvent.ACTION_MOVE:
                helper.offset.set(event.getRawX(), event.getRawY());
                helper.lastTouchPoint.x += helper.offset.x - helper.downPoint.x;
                helper.lastTouchPoint.y += helper.offset.y - helper.downPoint.y;


                // 左右是否超出编辑区的控制
                float left = event.getRawX() + helper.dragOffsetX;
                // Past the left edge, the third image is aligned to the editor's left edge when
                // the left image sits at x 0; otherwise the left image is aligned, but only if it
                // would cross.
                if (left < helper.editor.getLeft()) {
                    if (helper.leftImage.getX() == 0) {
                        left = helper.editor.getLeft() - helper.thirdImage.getLeft();
                    } else if (helper.leftImage.getX() + left < helper.editor.getLeft()) {
                        left = helper.editor.getLeft() - helper.leftImage.getX();
                    }
                } else if (helper.container.getWidth() + left > helper.editor.getRight()) {
                    // Past the right edge; e.g. editor right 1080, container width 400, left 800,
                    // left image at x 0 with width 200: 800 + 200 stays within 1080, so left is
                    // kept and the container may overhang while that image stays inside.
                    if (helper.leftImage.getX() > 0) {
                        left = helper.editor.getRight() - helper.thirdImage.getRight();
                    } else if (helper.leftImage.getX() + left + helper.leftImage.getWidth() > helper.editor.getRight()) {
                        left = helper.editor.getRight() - helper.leftImage.getX()
                                - helper.leftImage.getWidth();
                    }
                }


                // 上下是否超出编辑区的控制
                float top = event.getRawY() + helper.dragOffsetY;
                if (top < helper.editor.getTop()) {
                    if (helper.leftImage.getY() == 0) {
                        top = helper.editor.getTop() - helper.thirdImage.getTop();
                    } else if (helper.leftImage.getY() + top < helper.editor.getTop()) {
                        top = helper.editor.getTop() - helper.leftImage.getY();
                    }
                    // Set on any overshoot of the top, whichever inner branch ran; nothing here
                    // clears it.
                    helper.overflowTop = true;
                } else if (helper.container.getHeight() + top > helper.editor.getBottom()) {
                    if (helper.leftImage.getY() > 0) {
                        top = helper.editor.getBottom() - helper.container.getHeight();
                    } else if (helper.leftImage.getY() + top + helper.leftImage.getHeight() > helper.editor.getBottom()) {
                        top = helper.editor.getBottom() - helper.leftImage.getY() - helper.leftImage.getHeight();
                    }
                }

                helper.container.animate().x(left).y(top).setDuration(0).start();


                // Makes the next move's delta relative to this event, not to the first press.
                helper.downPoint.set(helper.offset);
                break;
            case MotionEvent.ACTION_UP:
                helper.alignImages();
                break;
        }
        return helper.alignAllowed;
    }
}
