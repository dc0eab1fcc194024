/*
 * Implements the child-dragging callback for a media content holder with an empty body, so drag
 * starts and ends from children cause no action here.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.view.View;

import com.privetix.paidashi.presentation.timeline.ChildDraggingListener;

class MediaContentChildListener implements ChildDraggingListener {
    final MediaContentViewHolderV3 holder;

    MediaContentChildListener(MediaContentViewHolderV3 viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onChildDragging(View view, boolean draggable) {
    }
}
