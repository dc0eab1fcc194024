package com.privetix.paidashi.presentation.timeline;

import android.view.View;

/**
 * isStarting tells whether this call begins the drag of view.
 */
public interface ChildDraggingListener {
    /**
     * 拖动
     *
     * @param view
     * @param isStarting
     */
    void onChildDragging(View view, boolean isStarting);
}
