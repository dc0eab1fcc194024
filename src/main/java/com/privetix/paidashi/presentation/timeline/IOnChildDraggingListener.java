package com.privetix.paidashi.presentation.timeline;

import android.view.View;

/**
 * isStarting tells whether this call begins the drag of view.
 */
public interface IOnChildDraggingListener {
    /**
     * 拖动
     *
     * @param view
     * @param isStarting
     */
    void onChildDrag(View view, boolean isStarting);
}
