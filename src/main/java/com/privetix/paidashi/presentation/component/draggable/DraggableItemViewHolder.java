package com.privetix.paidashi.presentation.component.draggable;

/**
 * Interface for ItemViewHolder which supports drag-and-drop.
 */
public interface DraggableItemViewHolder {
  /**
   * Sets the drag state flags of this item.
   */
  void setDragStateFlags(int flags);

  /**
   * Returns the drag state flags of this item.
   */
  int getDragStateFlags();
}
