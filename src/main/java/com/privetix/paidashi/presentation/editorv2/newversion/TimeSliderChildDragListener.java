/*
 * When a child drag ends, lays out the slider's current track item again and redraws the track
 * container and music seek bar. It then moves the item's range seek bar to match the item's pixel
 * extent. Drag starts are ignored.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.View;

import com.privetix.paidashi.presentation.timeline.ChildDraggingListener;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

class TimeSliderChildDragListener implements ChildDraggingListener {
    final EditorTimeSlider3_2 timeSlider;
    TimeSliderChildDragListener(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }
    @Override
    public void onChildDragging(View view, boolean start) {
        if(!start) {
            timeSlider.layoutTrackItem(timeSlider.currentTrackItem);
            Log.d("EditorTImeSLider3_2", "IOnChildDraggingListener");
            timeSlider.getTrackItemsContainer().postInvalidate();
            timeSlider.musicRangeSeekBar.postInvalidate();
            int width = timeSlider.getTrackItemsContainer().getWidth();
            TrackItem trackItem = timeSlider.currentTrackItem;
            if(trackItem != null) {
                TrackRangeSeekBar<Number> rangeSeekBar = timeSlider.getRangeSeekBar(trackItem);
                // Reads left and width after layoutTrackItem has run and converts them to
                // fractions of the container width; e.g. left 250 and width 500 in a 1000 px
                // container give 0.25 and 0.75.
                double start1 = trackItem.left / width;
                float left = trackItem.left;
                rangeSeekBar.setSelectedRange(start1, (trackItem.width + left) / width);
            }
        }

    }
}
