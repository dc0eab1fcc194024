/*
 * Handles drag-and-drop of media items in an EditorTimeSlider3_2. A drag start sets the draggable
 * flag and clears track, media and position selection. A drag end records the from and to indices
 * in the shared drag event, posts it on the event bus, lays out the items again and clears the
 * flag.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.paidashi.presentation.component.draggable.DragUtils;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

class EditorTimeSlider3_2DragListener implements DragUtils.DragCallback {
    final EditorTimeSlider3_2 slider;

    EditorTimeSlider3_2DragListener(EditorTimeSlider3_2 editorTimeSlider32) {
        slider = editorTimeSlider32;

    }

    @Override
    public void onDragStart(int index) {
        slider.draggable = true;
        slider.deactivateTrackItem();
        slider.selectMediaItem(-1);
        slider.setSelectedPosition(-1);
    }

    @Override
    public void onDragMoved(int fromPosition, int toPosition) {

    }

    @Override
    public void onDragEnd(int from, int to, boolean update) {
        slider.trackItemDragEvent.startDragIndex = from;
        slider.trackItemDragEvent.endDragIndex = to;

        // 拖到首位时，首个素材为类型 3 则不发送事件
        if(to == 0){
            // A drop at index 0 is posted only when a first media item exists and its clip type is
            // not 3. An empty list posts nothing.
            if(slider.mediaAdapter.getMediaItems()!=null && slider.mediaAdapter.getMediaItems().size()>0){
                MediaItem firstItem = slider.mediaAdapter.getMediaItem(0);
                if (firstItem!=null && firstItem.getClip().getType() != 3){
                    MvcEventBus.post(slider.trackItemDragEvent);
                }
            }
        }else{
            MvcEventBus.post(slider.trackItemDragEvent);
        }


        slider.mediaRecyclerView.requestLayout();
        slider.relayoutTrackItems();
        // EditorTimeSlider3_2ScrollListener returns early while draggable is true; the flag is
        // reset only here.
        slider.draggable = false;
    }

    @Override
    public void onDragScrolled(int fromPos, int toPos) {

    }
}
