/*
 * Drives live timeline zoom for EditorTimeSlider3_2. onScaleBegin saves the current scale and
 * marks the slider as flinging, which stops list moves from updating the time. Each onScale
 * derives a new global time from the saved scale and refreshes the list and tracks. onScaleEnd
 * clears the flag and dispatches the current time as a final change with end 1.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;

class TimeSliderZoomListener implements ScaleGestureDetector.OnScaleGestureListener {
    final EditorTimeSlider3_2 timeSlider;

    TimeSliderZoomListener(EditorTimeSlider3_2 slider) {
        timeSlider = slider;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        timeSlider.scaleFactor = detector.getScaleFactor();
        // Since onScale returns false, the factor stays relative to the gesture start; e.g. a
        // saved scale of 1000 gives 500 with factor 2 and 2000 with factor 0.5.
        int newTime = (int)(timeSlider.startScale / timeSlider.scaleFactor);
        timeSlider.setGlobalTime(newTime);
        timeSlider.mediaAdapter.notifyDataSetChanged();
        timeSlider.relayoutTrackItems();
        timeSlider.mediaRecyclerView.invalidateItemDecorations();
        Log.d("EditorTImeSLider3_2", "onScale-----" + detector.getScaleFactor() + "----" + TimelineZoom.getUnitMillis());
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.d("EditorTImeSLider3_2", "onScaleBegin-----" + detector.toString());
        timeSlider.isFlinging = true;
        timeSlider.startScale = TimelineZoom.getScale();
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        timeSlider.isFlinging = false;
        timeSlider.timeChangeEvent.start = timeSlider.currentTime;
        timeSlider.setCurrentTime(timeSlider.timeChangeEvent.start);
        timeSlider.timeChangeEvent.end = 1;
        timeSlider.dispatchEvent(timeSlider.timeChangeEvent);
        Log.d("EditorTImeSLider3_2", "onScaleEnd-----" + detector.toString());
    }
}
