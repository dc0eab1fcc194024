/*
 * Applies a range seek bar's handle movement to the slider's current track item and broadcasts the
 * change. The thumb index picks the edit: 0 moves the left edge with the right edge fixed, 1 moves
 * the right edge, and 2 shifts the whole item and its sound range, while any other value changes
 * no geometry. Whenever there is a current item, the container is redrawn and the slider's single
 * trackItemChangeEvent is refilled and posted.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.util.Pair;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;

class TrackRangeChangeListener implements TrackRangeSeekBar.RangeChangeListener {
    final EditorTimeSlider3_2 timeSlider;

    TrackRangeChangeListener(EditorTimeSlider3_2 slider) {
        timeSlider = slider;
    }

    @Override
    public void onRangeChanged(TrackRangeSeekBar seekBar, Number minValue, Number maxValue, int thumb, int action) {
        if(timeSlider.currentTrackItem != null) {
            float right;
            float start;
            if(thumb == 0) {
                right = timeSlider.currentTrackItem.left + timeSlider.currentTrackItem.width;
                // Handle values are percentages of the container width: with width 1000, left 200
                // and item width 300, minValue 10 gives left 100 and width 400, keeping the right
                // edge at 500.
                timeSlider.currentTrackItem.left = minValue.floatValue() / 100.0F * timeSlider.getTrackItemsContainer().getWidth();
                timeSlider.currentTrackItem.width = right - timeSlider.currentTrackItem.left;
                timeSlider.currentTrackItem.leftValue = timeSlider.getTimeFromPixel((int)timeSlider.currentTrackItem.left);
            } else if(thumb == 1) {
                timeSlider.currentTrackItem.width = maxValue.floatValue() / 100.0F * timeSlider.getTrackItemsContainer().getWidth() - timeSlider.currentTrackItem.left;
                // The width is floored at 1 px; e.g. maxValue 30 gives a 300 px right edge, and a
                // left of 350 would leave -50, which becomes 1.
                if(timeSlider.currentTrackItem.width < 1.0F) {
                    timeSlider.currentTrackItem.width = 1.0F;
                }

                timeSlider.currentTrackItem.rightValue = timeSlider.getTimeFromPixel((int)(timeSlider.currentTrackItem.left + timeSlider.currentTrackItem.width));
            } else if(thumb == 2) {
                timeSlider.currentTrackItem.left = minValue.floatValue() / 100.0F * timeSlider.getTrackItemsContainer().getWidth();
                // start is how far the left edge moved in time; shiftSoundRange takes it as
                // its offset.
                start = timeSlider.getTimeFromPixel((int)timeSlider.currentTrackItem.left) - timeSlider.currentTrackItem.leftValue;
                timeSlider.currentTrackItem.leftValue = timeSlider.getTimeFromPixel((int)timeSlider.currentTrackItem.left);
                if(timeSlider.currentTrackItem.width < 1.0F) {
                    timeSlider.currentTrackItem.width = 1.0F;
                }

                timeSlider.currentTrackItem.rightValue = timeSlider.getTimeFromPixel((int)(timeSlider.currentTrackItem.left + timeSlider.currentTrackItem.width));
                Pair range = timeSlider.shiftSoundRange(timeSlider.currentTrackItem, start);
                // shiftSoundRange returns pixel bounds as Float values, which are divided by the
                // container width to set the bar's range as fractions.
                timeSlider.getRangeSeekBar(timeSlider.currentTrackItem).setRange(((Float)range.first).floatValue() / timeSlider.getTrackItemsContainer().getWidth(), ((Float)range.second).floatValue() / timeSlider.getTrackItemsContainer().getWidth());
            }

            Log.d("EditorTImeSLider3_2", "TrackRangeSeekBar.OnRangeSeekBarChangeListener" + minValue + "----" + maxValue + "---" + timeSlider.currentTrackItem.toString());
            if(timeSlider.getTrackItemsContainer() != null) {
                timeSlider.getTrackItemsContainer().postInvalidate();
            }

            timeSlider.trackItemChangeEvent.trackItem = timeSlider.currentTrackItem;
            timeSlider.trackItemChangeEvent.state = thumb;
            // The action code goes into the startTime field and the thumb index into state.
            timeSlider.trackItemChangeEvent.startTime = action;
            MvcEventBus.post(timeSlider.trackItemChangeEvent);
        }

    }
}
