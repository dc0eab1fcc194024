/*
 * Keeps a time slider's recycler view and its time in step. Any scroll clears the first track
 * holder's selected track. When scrolling stops, the offset is snapped, converted to a time,
 * stored as the current time and sent out as a change event of type 1.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

class EditorTimeSlider3ScrollListener extends RecyclerView.OnScrollListener {
    final EditorTimeSlider3 slider;

    EditorTimeSlider3ScrollListener(EditorTimeSlider3 editorTimeSlider3) {
        slider = editorTimeSlider3;

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        //当recyclerView滚动的时候，清除第一个选中的TrackItem
        if (slider.getFirstTrackHolder() != null) {
            slider.getFirstTrackHolder().clearSelectedTrack();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        // The offset is read on every state change, but it is used only once the list is idle.
        int offset = slider.recyclerView.computeHorizontalScrollOffset();
        if(newState == RecyclerView.SCROLL_STATE_IDLE){
            // 结束滚动操作
            offset = slider.snapScrollOffset(offset, true);
            // The value from timeToOffset(offset) is lowered by one and clamped at zero, so a
            // result of 0 stays 0 rather than becoming -1.
            slider.timeChangeEvent.position = Math.max(slider.timeToOffset(offset) - 1,0);
            slider.setCurrentTime(slider.timeChangeEvent.position);
            slider.timeChangeEvent.type = 1;
            slider.dispatchEvent(slider.timeChangeEvent);
            Log.d("QWEQWEQWE-----", slider.currentTime +"/overrallXScroll=/offset="+offset);

            Log.d("@@@@@@", "ScrollOffset="+slider.recyclerView.computeHorizontalScrollOffset()+"--ScrollRange="+slider.recyclerView.computeHorizontalScrollRange()+"-ScrollExtent="+slider.recyclerView.computeHorizontalScrollExtent());
        }
    }
}
