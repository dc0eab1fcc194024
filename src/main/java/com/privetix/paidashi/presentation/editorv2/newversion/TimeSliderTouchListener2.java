/*
 * Turns touches on the time slider into current-time updates while still letting every touch reach
 * the view, since onTouch returns false on all paths. Each event first goes to the slider's scale
 * detector. On a move outside a scroll, the recycler's horizontal scroll offset is converted to a
 * time, set as current, and dispatched as a time-change event with source 0.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;

class TimeSliderTouchListener2 implements View.OnTouchListener {
    final EditorTimeSlider3 slider;

    TimeSliderTouchListener2(EditorTimeSlider3 slider) {
        this.slider = slider;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While the first track holder is active, touches are left entirely to it and the scale
        // detector is not fed.
        if (slider.getFirstTrackHolder() != null && slider.getFirstTrackHolder().active) {
            return false;
        }
        slider.scaleDetector.onTouchEvent(event);
        int action = event.getAction();
        Log.d("##########", action + "----move--" + slider.pendingOffset);
        int offset = slider.recyclerView.computeHorizontalScrollOffset();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // pendingOffset marks a gesture in progress: it is 2 from down until up or cancel
                // resets it to 0.
                slider.pendingOffset = 2;

                break;
            case MotionEvent.ACTION_MOVE:

                if (slider.scrolling) {
                    break;
                } else {
                    ArrayList<MediaItem> items = slider.adapter.getMediaItems();
                    // Walks the items, summing each one's pixel width (duration divided by zoom
                    // scale) plus the decoration spacing. With two 100 px items and spacing 10,
                    // the gaps span 100–110 and 210–220, and an offset strictly inside a gap ends
                    // handling without a time change.
                    int largeItemStartPos = 0;
                    for (MediaItem item : items) {
                        TrunkVO trunkVO = (TrunkVO) item.trunk;
                        // a touch inside the spacing behind an item does not change the time
                        if (largeItemStartPos + trunkVO.getDuration() / TimelineZoom.getScale() < offset && offset < largeItemStartPos + trunkVO.getDuration() / TimelineZoom.getScale() + slider.itemDecoration.getSpacing()) {
                            return false;
                        }
                        largeItemStartPos += ((TrunkVO) item.trunk).getDuration() / TimelineZoom.getScale() + slider.itemDecoration.getSpacing();
                    }

                    slider.timeChangeEvent.time = slider.timeToOffset(offset);
                    slider.timeChangeEvent.source = 0;
                    slider.setCurrentTime(slider.timeChangeEvent.time);
                    slider.dispatchEvent(slider.timeChangeEvent);
                    break;
                }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                slider.pendingOffset = 0;
                Log.d("QWEQWEQWE", "ACTION_UP  ACTION_CANCEL");

                break;
        }

        return false;
    }
}
