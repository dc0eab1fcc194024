/*
 * Applies drags of a range seek bar's thumbs to the view holder's pending track item. It converts
 * the bar's percentages into a pixel position and width within the items container, then into
 * timeline times. After the update it redraws the container and holder and posts the holder's
 * time-change event on the MVC event bus, carrying the item, the moved thumb index and the other
 * index.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;

class RangeSeekChangeListener implements TrackRangeSeekBar.RangeChangeListener {
    final MediaContentViewHolderV3 viewHolder;

    RangeSeekChangeListener(MediaContentViewHolderV3 viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void onRangeChanged(TrackRangeSeekBar seekBar, Number newBound, Number otherBound, int newBoundIndex, int otherBoundIndex) {
        // Without a pending item there is nothing to edit, so the drag is ignored.
        if (viewHolder.pendingTrackItem == null) return;
        // index 0 moves the start of the item, any other index its end
        if (newBoundIndex == 0) {
            // Keeping the old end lets a start-thumb move resize the item while its right edge
            // stays put. For example, startX 100 and width 200 give an end of 300; moving the
            // start to 25% of a 600 px container gives startX 150 and width 150.
            float oldEnd = viewHolder.pendingTrackItem.startX + viewHolder.pendingTrackItem.width;
            viewHolder.pendingTrackItem.startX = (newBound.floatValue() / 100) * viewHolder.itemsContainer.getWidth();
            viewHolder.pendingTrackItem.width = oldEnd - viewHolder.pendingTrackItem.startX;

            // The time comes from the pixel position via TimelineZoom, truncated to a whole pixel
            // first.
            viewHolder.pendingTrackItem.startTime = TimelineZoom.toUnits((int) viewHolder.pendingTrackItem.startX);
        } else {
            // Here startX is kept and only the width changes, so the end lands at otherBound's
            // percentage of the container width.
            viewHolder.pendingTrackItem.width = (otherBound.floatValue() / 100) * viewHolder.itemsContainer.getWidth() - viewHolder.pendingTrackItem.startX;
            viewHolder.pendingTrackItem.endTime = TimelineZoom.toUnits((int) (viewHolder.pendingTrackItem.startX + viewHolder.pendingTrackItem.width));
        }

        Log.d("####", newBound + "----" + otherBound + "---" + viewHolder.pendingTrackItem.toString());
        if (viewHolder.itemsContainer != null) {
            viewHolder.itemsContainer.postInvalidate();
        }

        // The same event object is refilled and reposted on every change, so its fields reflect
        // only the latest drag.
        viewHolder.timeChangeEvent.trackItem = viewHolder.pendingTrackItem;
        viewHolder.timeChangeEvent.thumbIndex = newBoundIndex;
        viewHolder.timeChangeEvent.extra = otherBoundIndex;


        MvcEventBus.post(viewHolder.timeChangeEvent);
        viewHolder.itemView.invalidate();
    }
}
