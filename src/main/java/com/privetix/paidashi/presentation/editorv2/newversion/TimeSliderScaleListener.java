/*
 * Throttles pinch zoom on an EditorTimeSlider3. onScale applies one zoom step and sets
 * trackingTouch, and a ScaleResetRunnable posted 200 ms later clears it. onScaleBegin and
 * onScaleEnd bracket the gesture with the slider's scrolling flag, and the end scrolls back to the
 * current time.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.ScaleGestureDetector;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;

class TimeSliderScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    final EditorTimeSlider3 timeSlider;

    TimeSliderScaleListener(EditorTimeSlider3 slider3) {
        timeSlider = slider3;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if(!timeSlider.trackingTouch) {
            // A reset is posted on every call made while trackingTouch is clear, even when the
            // check below rejects the zoom.
            ThreadUtils.postOnUiDelayed(new ScaleResetRunnable(this), 200L);
            // Zooming in is always accepted; zooming out is accepted only while the current
            // position, in units, is past half the screen width.
            if(detector.getScaleFactor() > 1.0F || TimelineZoom.toUnits(timeSlider.getCurrentPosition()) > RomUtils.getScreenWidth(timeSlider.getContext()) / 2) {
                timeSlider.trackingTouch = true;
                timeSlider.scaleFactor = detector.getScaleFactor();
                TimelineZoom.zoom(timeSlider.scaleFactor);
                timeSlider.getFirstTrackHolder().reset();

                Log.d("QWEQWEQWE " + timeSlider.scaleFactor, "onScale-----" + detector.getScaleFactor() + "----" + TimelineZoom.zoomLevel);
            }
        }

        // Returning false makes the detector keep accumulating, so getScaleFactor stays relative
        // to the span at the start of the gesture.
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        Log.d("QWEQWEQWE", "onScaleBegin-----" + detector.toString());
        timeSlider.scrolling = true;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        timeSlider.scrolling = false;
        timeSlider.scrollToTime(timeSlider.currentTime);
        Log.d("QWEQWEQWE", "onScaleEnd-----" + detector.toString());
    }
}
