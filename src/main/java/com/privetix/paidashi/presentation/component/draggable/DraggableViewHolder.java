package com.privetix.paidashi.presentation.component.draggable;

/**
 * A view holder that DragUtils can drag: it keeps the adapter index it had when the drag began.
 */
public interface DraggableViewHolder {
    void setItemIndex(int position);

    int getItemIndex();
}
