package com.privetix.paidashi.presentation.component.draggable;

import android.support.v7.widget.RecyclerView;

/**
 * Implemented by an adapter whose items DragUtils reorders by dragging.
 */
public interface ItemMoveCallback<VH extends RecyclerView.ViewHolder> {
    void onDragStart(int position, VH holder);

    void onDragEnd(int position, VH holder);

    /**
     * Whether the dragged holder may be dropped on the item at target; x and y are the dragged
     * view's position in the list.
     */
    boolean canDropAt(VH dragging, int target, int x, int y);

    DragSource createDragSource(VH holder, int position);

    /**
     * Moves the item in the adapter's data; DragUtils tells the list about the move afterwards.
     */
    void onItemMove(int fromPosition, int toPosition);

    boolean isSwapAllowed(int fromPosition, int toPosition);
}
