package com.privetix.paidashi.presentation.component.draggable;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-to-reorder for a RecyclerView: a long press picks an item up and dragging moves it. The
 * adapter is told through ItemMoveCallback (when it implements it) and the DragCallback hears the
 * start, each step and the end of a drag.
 */
public class DragUtils {

    public interface DragCallback {
        void onDragStart(int index);

        void onDragMoved(int fromPosition, int toPosition);

        /**
         * @param update whether the item ended somewhere else than where it started
         */
        void onDragEnd(int from, int to, boolean update);

        void onDragScrolled(int fromPos, int toPos);
    }

    private boolean dragEnabled = true;
    private boolean swipeEnabled;
    private DragCallback dragCallback;
    private RecyclerView.Adapter adapter;
    private ItemTouchHelper touchHelper;
    private int dragFrom = -1;
    private int dragTo = -1;

    /**
     * Width of the screen in pixels, the farthest a dragged or laid-out strip needs to reach.
     */
    public static int getScreenLimit(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    public void setDragCallback(DragCallback callback) {
        this.dragCallback = callback;
    }

    /**
     * Remembers the adapter whose items are dragged and returns it for the RecyclerView.
     */
    public RecyclerView.Adapter wrapAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return adapter;
    }

    public void attachTo(RecyclerView recyclerView) {
        if (touchHelper == null) {
            touchHelper = new ItemTouchHelper(new MoveCallback());
        }
        // A change animation swaps the picked-up item's holder for a new one, and ItemTouchHelper
        // drops a drag whose holder leaves the list, so the items rebind in place instead.
        if (recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        touchHelper.attachToRecyclerView(recyclerView);
    }

    private ItemMoveCallback<RecyclerView.ViewHolder> moveCallback() {
        return adapter instanceof ItemMoveCallback ? (ItemMoveCallback<RecyclerView.ViewHolder>) adapter : null;
    }

    private class MoveCallback extends ItemTouchHelper.Callback {
        private RecyclerView.ViewHolder dragged;

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int drag = dragEnabled ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            int swipe = swipeEnabled ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            return makeMovementFlags(drag, swipe);
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return dragEnabled;
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return swipeEnabled;
        }

        @Override
        public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
            ItemMoveCallback<RecyclerView.ViewHolder> callback = moveCallback();
            return callback == null || callback.canDropAt(current, target.getAdapterPosition(),
                    (int) current.itemView.getX(), (int) current.itemView.getY());
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            int from = viewHolder.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
                return false;
            }
            ItemMoveCallback<RecyclerView.ViewHolder> callback = moveCallback();
            if (callback != null) {
                if (!callback.isSwapAllowed(from, to)) {
                    return false;
                }
                callback.onItemMove(from, to);
            }
            recyclerView.getAdapter().notifyItemMoved(from, to);
            dragTo = to;
            if (dragCallback != null) {
                dragCallback.onDragMoved(from, to);
            }
            return true;
        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                dragged = viewHolder;
                dragFrom = viewHolder.getAdapterPosition();
                dragTo = dragFrom;
                if (viewHolder instanceof DraggableViewHolder) {
                    ((DraggableViewHolder) viewHolder).setItemIndex(dragFrom);
                }
                ItemMoveCallback<RecyclerView.ViewHolder> callback = moveCallback();
                if (callback != null) {
                    callback.onDragStart(dragFrom, viewHolder);
                }
                if (dragCallback != null) {
                    dragCallback.onDragStart(dragFrom);
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (dragged != viewHolder) {
                return;
            }
            dragged = null;
            ItemMoveCallback<RecyclerView.ViewHolder> callback = moveCallback();
            if (callback != null) {
                callback.onDragEnd(dragTo, viewHolder);
            }
            if (dragCallback != null) {
                dragCallback.onDragEnd(dragFrom, dragTo, dragFrom != dragTo);
            }
            dragFrom = -1;
            dragTo = -1;
        }

        @Override
        public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
                            RecyclerView.ViewHolder target, int toPos, int x, int y) {
            super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
            if (dragCallback != null) {
                dragCallback.onDragScrolled(fromPos, toPos);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
    }
}
