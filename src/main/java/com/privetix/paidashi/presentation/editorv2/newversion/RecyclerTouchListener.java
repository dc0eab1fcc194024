/*
 * Watches raw touches on the slider's media list to keep the current time in step with scrolling.
 * A down sets touchState to 2, and an up or cancel resets it to 0 and clears isFlinging. Each move
 * clears the selection and, unless flinging or dragging, turns the scroll offset into a time and
 * dispatches it. The listener always returns false, so the list still receives every event and
 * scrolls normally.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;

class RecyclerTouchListener implements View.OnTouchListener {
    final EditorTimeSlider3_2 timeSlider;
    RecyclerTouchListener(EditorTimeSlider3_2 slider){
        timeSlider = slider;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        Log.d("EditorTImeSLider3_2", "mRecyclerView OnTouch ----" + action + "----move--" + timeSlider.touchState);
        // The scroll offset is read once per event, before the action is examined, and serves as
        // the pixel position for both the gap test and the time lookup.
        int px = timeSlider.getScrollOffset();
        switch(action){
            case MotionEvent.ACTION_DOWN:
                timeSlider.touchState = 2;
                break;
            case MotionEvent.ACTION_MOVE:
                timeSlider.clearSelection();
                if(!timeSlider.isFlinging && !timeSlider.draggable) {
                    int itemStart = 0;
                    ArrayList<MediaItem> mediaItems = timeSlider.mediaAdapter.getMediaItems();
                    int i = 0;
                    // Walks the items left to right, with itemStart as the running pixel start.
                    // With widths 100 and 150 and spacing 10, px 105 lies in the first gap and
                    // stops, while px 200 passes both checks and leads to a time lookup for 200.
                    while(true) {
                        if(i >= mediaItems.size()) {
                            int center = timeSlider.getTimeFromPixel(px);
                            timeSlider.timeChangeEvent.start = center;
                            // Moves dispatch with end 0, unlike the drag and zoom-end paths, which
                            // set end to 1.
                            timeSlider.timeChangeEvent.end = 0;
                            timeSlider.updateCurrentTime(timeSlider.timeChangeEvent.start);
                            Log.d("EditorTImeSLider3_2","Recycle Touch Move" + "current : " + timeSlider.timeChangeEvent.start);
                            timeSlider.dispatchEvent(timeSlider.timeChangeEvent);
                            break;
                        }

                        TrunkVO trunk = (TrunkVO) mediaItems.get(i).trunk;
                        MediaItem item = mediaItems.get(i);
                        int width = item.getPixelWidth();
                        // When the offset falls strictly inside the spacing after an item's width,
                        // measured from that item's start, this move sends no time update.
                        if(itemStart + width < px && px < itemStart + width + timeSlider.getSpacing()) {
                            break;
                        }

                        itemStart += width + timeSlider.getSpacing();
                        ++i;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                timeSlider.touchState = 0;
                timeSlider.isFlinging = false;
                Log.d("EditorTImeSLider3_2", "Recycle Touch Move" + " ----- ACTION_UP  ACTION_CANCEL");
                break;
            // A masked action of 5 is ACTION_POINTER_DOWN for any pointer index. It sets isFlinging so
            // later moves stop updating time.
            case MotionEvent.ACTION_POINTER_DOWN:
                timeSlider.isFlinging = true;
                break;
            default:
                break;
        }
        return false;
    }
}
