/*
 * Configures an ItemTouchHelper for reordering a list. A long press starts a drag in any of four
 * directions, and swiping is turned off. Drag events go to an ItemTouchAdapter, while selection
 * changes and completed moves also go to an optional SelectionCallback. onMove reports each target
 * the item passes over to onItemMove and returns true, so the helper treats the move as done and
 * then calls onMoved, which notifies both listeners.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class SimpleItemTouchHelperCallBack extends ItemTouchHelper.Callback {

    /**
     * Receives list changes: onItemMove while the dragged item passes over a target, onItemMoved
     * after the helper has moved it, and onItemDismissed when onSwiped runs.
     */
    interface ItemTouchAdapter{
        void onItemMove(int fromPosition, int toPosition);
        void onItemMoved(int fromPosition, int toPosition);
        void onItemDismissed(int position);
    }

    interface SelectionCallback{
        void onItemSelected(int actionState);
        void onItemMoved(int fromPos, int toPos);
    }

    private final ItemTouchAdapter touchAdapter;
    /**
     * Optional and may stay null. In that case, selection and move notices go only to
     * touchAdapter.
     */
    private SelectionCallback adapter;

    public void setSelectionCallback(SelectionCallback adapter) {
        this.adapter = adapter;
    }

    public SimpleItemTouchHelperCallBack(ItemTouchAdapter touchAdapter){
        this.touchAdapter = touchAdapter;
    }

    /**
     *  设置 拖拽、滑动 方向
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Swipe directions UP and DOWN are declared, but isItemViewSwipeEnabled returns false, so
        // the helper starts no swipe from a gesture.
        return makeMovementFlags(ItemTouchHelper.LEFT |ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN | ItemTouchHelper.UP, ItemTouchHelper.DOWN | ItemTouchHelper.UP);
    }

    /**
     * 拖拽的时候调用
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        touchAdapter.onItemMove(source.getAdapterPosition(),target.getAdapterPosition());
        return true;
    }

    /**
     * 滑动的时候调用
     * @param direction  方向
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        touchAdapter.onItemDismissed(viewHolder.getAdapterPosition());
    }

    /**
     *  当Item被长按的时候是否可以被拖拽。
     *  @return true = 可以
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    /**
     * Item是否可以被滑动，这里不允许。
     * @return false = 不可以
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        if(adapter!=null){
            // actionState is the helper's state, for example ACTION_STATE_DRAG when a drag starts
            // and ACTION_STATE_IDLE when the item is released.
            adapter.onItemSelected(actionState);
        }
    }

    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        touchAdapter.onItemMoved(fromPos,toPos);

        if(adapter!=null){
            adapter.onItemMoved(fromPos,toPos);
        }
    }
}
