/*
 * Handles touches on the slider's two track views outside filter and clip modes. It picks the
 * track container for the touched view and clears any media selection. On a down it either
 * activates the track item under the finger or clears the current one. Events that do not activate
 * an item go on to the view's own onTouchEvent.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

class TimeSliderTouchListener implements View.OnTouchListener {
    final EditorTimeSlider3_2 timeSlider;

    TimeSliderTouchListener(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false while draggable, or in FILTER or CLIPMEDIA mode, leaves the touch
        // unconsumed, so these states get no track hit testing.
        if(timeSlider.draggable) {
            return false;
        } else if(timeSlider.currentMode.equals(TrackType.FILTER) || timeSlider.currentMode.equals(TrackType.CLIPMEDIA)) {
            return false;
        } else {
            TrackItemsContainerV3 container;
            // Only sliderTrack maps to the first container; any other view uses the second.
            if(view == timeSlider.sliderTrack) {
                container = timeSlider.trackItemsContainer;
            } else {
                container = timeSlider.secondTrackItemsContainer;
            }

            if(timeSlider.mediaAdapter.getSelectedPosition() >= 0) {
                timeSlider.selectMediaItem(-1);
            }

            switch(event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    float downX = event.getX();
                    TrackItem trackItem = container.getTrackItemAt(downX);
                    if(Math.abs(event.getX() - downX) < 8.0F) {
                        if(trackItem != null) {
                            if(timeSlider.currentTrackItem != trackItem) {
                                // In voice mode a touch on an item with a null tag is swallowed:
                                // the down is consumed but nothing is activated.
                                if(timeSlider.currentMode == TrackType.VOICE && trackItem.tag == null) {
                                    return true;
                                }

                                // Both bounds are exclusive: for an item from 1000 to 3000,
                                // currentTime 2000 passes false as the third argument, while 1000
                                // or 3000 pass true.
                                if(timeSlider.currentTime > trackItem.leftValue && timeSlider.currentTime < trackItem.rightValue) {
                                    timeSlider.activateTrackItem(trackItem, true, false);
                                } else {
                                    timeSlider.activateTrackItem(trackItem, true, true);
                                }

                                return true;
                            }

                            // Tapping the item that is already current, or a spot with no item,
                            // clears the current item and lets the view handle the event.
                            timeSlider.clearCurrentTrackItem(true);
                        } else {
                            timeSlider.clearCurrentTrackItem(true);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d("EditorTImeSLider3_2", "TouchListener   touch up");
                    break;
            }

            return view.onTouchEvent(event);
        }
    }
}
