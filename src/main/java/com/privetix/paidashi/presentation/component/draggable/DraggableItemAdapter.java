package com.privetix.paidashi.presentation.component.draggable;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

/**
 * Interface for recyclerview adapters which supports draggable items.
 */
public interface DraggableItemAdapter<T extends RecyclerView.ViewHolder> {
  /**
   * This method is called when begin new drag-n-drop operation. When this method is called,
   * adapter must check the item is draggable or not.
   *
   * @param holder    The ViewHolder instance of target item
   * @param position  The touched item's position
   * @param x         The touched item's relative X position from drag active area view
   * @param y         The touched item's relative Y position from drag active area view
   *
   * @return True if the position point is dragging point.
   */
  boolean onCheckCanStartDrag(T holder, int position, int x, int y);

  /**
   * Return spaces of the dragging item.
   *
   * @param holder    The ViewHolder instance of target item
   * @param position  The touched item's position
   *
   * @return Item's draggable spaces
   */
  ItemDraggableRange onGetItemDraggableRange(T holder, int position);

  /**
   * This method is called after that drag-and-drop operation started to confirm the dragging item
   * is drop able target. When this method is called, adapter must check the item is drop-able or not.
   *
   * @param fromPosition  The dragging item's original position
   * @param toPosition    The dragging item's target position
   *
   * @return {@code true} if the item is drop-able target
   */
  boolean onCheckCanDrop(int fromPosition, int toPosition);

  /**
   * This method is called when after moved the dragging item.
   *
   * @param fromPosition The start position of the item has been moved
   * @param toPosition   The end position of the item has been moved
   */
  void onMoveItem(int fromPosition, int toPosition);

  /**
   * This method is called when a drag item is locked and became ready to start dragging.
   */
  void onDraggingStart(int position, @NonNull T holder);

  /**
   * This method is called when a drag item had stopped dragging.
   */
  void onDraggingStop(int position, @NonNull T holder);
}
