/*
 * Follows a drag inside a media content holder's track container. onStartDrag records the index of
 * the dragged child and turns autoScroll on. onStopDrag finds where the child ended, reorders the
 * holder's mediaItems to match, refreshes the dividers of the two affected slots, posts the
 * holder's dragEvent when the index changed, and turns autoScroll off. Both callbacks share
 * dragEvent, so onStopDrag relies on onStartDrag having run first for the same drag.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.editorv2.component.DraggerLinearLayout;

import java.util.Collections;

class MediaContentDragListener implements DraggerLinearLayout.DragCallback {
    final MediaContentViewHolderV3 viewHolder;

    MediaContentDragListener(MediaContentViewHolderV3 holder) {
        viewHolder = holder;
    }

    @Override
    public void onStartDrag(View view) {
        viewHolder.autoScroll = true;
        MediaItemTrack mediaItemTrack;
        // Finds the dragged view's index by comparing each child with equals; if no child matches,
        // startPosition keeps whatever value it held before.
        for(int i = 0; i < viewHolder.trackContainer.getChildCount(); ++i) {
            mediaItemTrack = (MediaItemTrack)viewHolder.trackContainer.getChildAt(i);
            Log.d("####", i + "  ----onStartDrag------------" + mediaItemTrack.toString());
            if(mediaItemTrack.equals(view)) {
                viewHolder.dragEvent.startPosition = i;
                break;
            }
        }

    }

    @Override
    public void onStopDrag(View view) {
        MediaItemTrack mediaItemTrack;
        for(int i = 0; i < viewHolder.trackContainer.getChildCount(); ++i) {
            mediaItemTrack = (MediaItemTrack)viewHolder.trackContainer.getChildAt(i);
            Log.d("####", i + "   ----onStopDrag------------" + mediaItemTrack.toString());
            if(mediaItemTrack.equals(view)) {
                // This moves the dragged item to its new index and shifts the items between them.
                // For example, start 0 and end 2 on [A,B,C] gives [B,C,A].
                int from = viewHolder.dragEvent.startPosition;
                // Moving forward rotates left and moving backward rotates right, so start 2 and
                // end 0 on [A,B,C] gives [C,A,B]; when start equals end the sublist has one
                // element and nothing moves.
                Collections.rotate(viewHolder.mediaItems.subList(Math.min(from, i), Math.max(from, i) + 1), from < i ? -1 : 1);
                viewHolder.dragEvent.endPosition = i;
                // Index 0 hides its divider and every other index shows it, so only the two moved
                // slots need refreshing.
                if(viewHolder.dragEvent.startPosition != viewHolder.dragEvent.endPosition) {
                    ((MediaItemTrack)viewHolder.trackContainer.getChildAt(viewHolder.dragEvent.startPosition)).setDividerVisible(viewHolder.dragEvent.startPosition != 0);
                    ((MediaItemTrack)viewHolder.trackContainer.getChildAt(viewHolder.dragEvent.endPosition)).setDividerVisible(viewHolder.dragEvent.endPosition != 0);
                    MvcEventBus.post(viewHolder.dragEvent);
                }
                break;
            }
        }

        viewHolder.autoScroll = false;
    }
}
