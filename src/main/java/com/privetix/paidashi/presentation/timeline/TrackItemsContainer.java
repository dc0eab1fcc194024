/*
 * Keeps TrackItem objects sorted by their left edge and draws each one onto the view's canvas.
 * Every add, replace or successful remove re-sorts the list and posts a redraw. The sort order
 * lets lookups scan forward for the first item starting after x, backward for the last item ending
 * before x, and use list neighbours as previous and next items. Gap queries return the free
 * horizontal interval around a point or an item, using 0 and the view width when there is no
 * neighbour.
 */
package com.privetix.paidashi.presentation.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Track item container based on View that has customized view logic.
 * Items in this Container would be drawn directly with Canvas.
 */
public class TrackItemsContainer extends View {
    /**
     * Kept sorted by left. getItems returns this live list, so changes made through it skip
     * sorting and redrawing.
     */
    private List<TrackItem> items = new ArrayList<TrackItem>();

    public TrackItemsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 替换当前所有item
     */
    public void setItems(List<TrackItem> trackItems) {
        // Copies the given items into the existing list instead of keeping the caller's list.
        this.items.clear();
        this.items.addAll(trackItems);
        sortItems();
        scheduleRefresh();
    }

    /**
     * 清空item
     */
    public void clear() {
        items.clear();
        scheduleRefresh();
    }

    public List<TrackItem> getItems() {
        return items;
    }

    public void addItem(TrackItem item) {
        items.add(item);
        sortItems();
        scheduleRefresh();
    }

    public boolean removeItem(TrackItem item) {
        // Matches by equals, and it re-sorts and redraws only when something was removed.
        boolean contains = items.remove(item);
        if (contains) {
            sortItems();
            scheduleRefresh();
        }
        return contains;
    }

    /**
     * postInvalidate lets these methods be called from a non-UI thread.
     */
    public void scheduleRefresh() {
        // Every mutator ends here, and the redraw is posted to the UI thread.
        postInvalidate();
    }

    public boolean removeItemAt(float x) {
        TrackItem item = findItemAt(x);
        return item != null ? removeItem(item) : false;
    }

    public TrackItem findItemAt(float x) {
        for (TrackItem each : items) {
            // The span is half-open. Example: items at left 100 width 50 and at left 150 both
            // touch x = 150, and the second one wins.
            if ((each.left <= x) && (each.left + each.width > x)) {
                return each;
            }
        }
        return null;
    }

    /**
     * Returns null when the item is not in the list or is the last one.
     */
    public TrackItem getNextItem(TrackItem item) {
        int index = items.indexOf(item);
        if (index == -1) {
            return null;
        }
        if (index + 1 >= items.size()) {
            return null;
        }
        return items.get(index + 1);
    }

    /**
     * Example: x = 120 with the next item at left 200 gives 80. With no next item it measures to
     * the right edge, which is 0 before layout.
     */
    public float distanceToNext(float x) {
        TrackItem item = findItemStartingAfter(x);
        if (item == null) {
            return getWidth() - x;
        }
        return item.left - x;
    }

    public TrackItem findItemStartingAfter(float x) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            TrackItem item = items.get(i);
            // The check is strict, so an item starting exactly at x is skipped. The sort makes the
            // first match the nearest one.
            if (item.left > x) {
                return item;
            }
        }
        return null;
    }

    public TrackItem getPreviousItem(TrackItem item) {
        int index = items.indexOf(item);
        if (index == -1) return null;
        if (--index > -1) {
            return items.get(index);
        } else {
            return null;
        }
    }

    public TrackItem findLastEndingBefore(float x) {
        for (int i = items.size() - 1; i >= 0; i--) {
            TrackItem item = items.get(i);
            // The check is strict, so an item ending exactly at x does not count.
            if (item.left + item.width < x) {
                return item;
            }
        }
        return null;
    }

    /**
     * Example: items spanning 0–100 and 200–300 with x = 150 give bounds 100 and 200.
     */
    public void getGapBounds(float x, float[] gapBounds) {
        TrackItem item1 = findLastEndingBefore(x);
        TrackItem item2 = findItemStartingAfter(x);

        gapBounds[0] = (item1 == null) ? 0 : (item1.left + item1.width);
        gapBounds[1] = (item2 == null) ? getWidth() : item2.left;
    }

    /**
     * The room the item can take between its list neighbours. Example: an item between those two
     * gives 100 and 200 whatever its own span is.
     */
    public void getGapBoundsOf(TrackItem item, float[] gapBounds) {
        TrackItem item1 = getPreviousItem(item);
        TrackItem item2 = getNextItem(item);

        gapBounds[0] = (item1 == null) ? 0 : (item1.left + item1.width);
        gapBounds[1] = (item2 == null) ? getWidth() : item2.left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws in sorted order, so where items overlap the one further right paints on top.
        for (TrackItem item : items) {
            item.draw(getContext(), canvas);
        }
    }

    public void sortItems() {
        Collections.sort(items, new ItemComparator());
    }

    /**
     * A raw Comparator, so compare casts both arguments; any element that is not a TrackItem
     * throws ClassCastException.
     */
    private class ItemComparator implements Comparator {
        @Override
        public int compare(Object arg0, Object arg1) {
            TrackItem item0 = (TrackItem) arg0;
            TrackItem item1 = (TrackItem) arg1;
            return compareItems(item0, item1);
        }

        public int compareItems(TrackItem item0, TrackItem item1) {
            // Compares truncated left first, then the exact values. Example: 10.25 and 10.5
            // both truncate to 10, and 10.25 sorts before 10.5.
            int int_result = Integer.valueOf((int) item0.left).compareTo((int) item1.left);
            if (int_result == 0) {
                return Double.compare(item0.left, item1.left);
            } else {
                return int_result;
            }
        }
    }
}
