/*
 * Ties an EditorTimeSlider3_2 to its recycler view's scrolling. Each scroll step calls
 * followRecycleView. When scrolling settles and no drag is in progress, the offset is snapped to
 * an item, converted to a time, stored as the current time and dispatched in the time change
 * event.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class EditorTimeSlider3_2ScrollListener  extends RecyclerView.OnScrollListener {
    final EditorTimeSlider3_2 slider;

    EditorTimeSlider3_2ScrollListener(EditorTimeSlider3_2 editorTimeSlider32) {
        slider = editorTimeSlider32;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        slider.followRecycleView();

        if(slider.draggable){
            return;
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if(slider.draggable){
            return;
        }

        int offset = slider.getScrollOffset();
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // 结束滚动操作
            offset = slider.snapPixelToItem(offset, true);
            // start gets the converted time minus one, clamped at zero, and end is set to the
            // constant 1.
            slider.timeChangeEvent.start = Math.max(slider.getTimeFromPixel(offset) - 1,0);
            slider.updateCurrentTime(slider.timeChangeEvent.start);
            slider.timeChangeEvent.end = 1;
            slider.dispatchEvent(slider.timeChangeEvent);
            Log.d("EditorTImeSLider3_2", slider.currentTime +"/overrallXScroll=/offset="+offset);
        }
    }
}
