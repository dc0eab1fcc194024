/*
 * A view that holds one row's track items, keeps them sorted by left position and draws each onto
 * its canvas. Every change goes through sortTrackItems and then postUpdate, which posts an
 * invalidate to the UI thread so the view redraws. The lookup methods find the item under an x
 * position, an item's list neighbours, and the free space around a position or item. That space is
 * bounded by this view's width, or the parent's width while this view is 0 wide.
 * calculateAdjustedRange clips a voice item's original time span to its neighbours.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TrackItemsContainerV3 extends View {
    /**
     * getTrackItems returns this live list, so edits made through it skip both the sort and the
     * redraw.
     */
    private List<TrackItem> trackItems = new ArrayList<>();

    public TrackItemsContainerV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies the given items into the existing list rather than keeping the caller's list.
     */
    public void setTrackItems(List<TrackItem> trackItems){
        this.trackItems.clear();
        this.trackItems.addAll(trackItems);
        sortTrackItems();
        postUpdate();
    }

    public void clearTrackItems(){
        trackItems.clear();
        postUpdate();
    }

    public List<TrackItem> getTrackItems() {
        return trackItems;
    }

    public void addTrackItem(TrackItem trackItem){
        trackItems.add(trackItem);
        sortTrackItems();
        postUpdate();
    }

    /**
     * Sorts and redraws only when something was actually removed; the match uses equals.
     */
    public boolean removeTrackItem(TrackItem trackItem){
        boolean removed = trackItems.remove(trackItem);
        if(removed){
            sortTrackItems();
            postUpdate();
        }
        return removed;
    }

    public void postUpdate() {
        ThreadUtils.runOnUiThread(new TrackContainerInvalidateRunnable(this));
    }

    public boolean removeTrackItemAt(float position){
        TrackItem trackItem = getTrackItemAt(position);
        if(trackItem!=null){
            return removeTrackItem(trackItem);
        }
        return false;
    }

    /**
     * Returns the first item whose span [left, left + width) contains position. The right edge is
     * excluded: left 10 with width 20 matches 10 up to 29.99 but not 30. Returns null when nothing
     * matches.
     */
    public TrackItem getTrackItemAt(float position){
        for (TrackItem trackItem : trackItems) {
            if (trackItem.left <= position && (trackItem.left + trackItem.width) > position){
                return trackItem;
            }
        }
        return null;
    }

    /**
     * indexOf uses equals. An item that is not in the list, or is last, yields null.
     */
    public TrackItem getNextTrackItem(TrackItem trackItem){
        int index = trackItems.indexOf(trackItem);
        if (index != -1){
            int nextIndex = index+1;
            if (nextIndex < trackItems.size()){
                return trackItems.get(nextIndex);
            }
        }
        return null;
    }

    public TrackItem getPreviousTrackItem(TrackItem trackItem){
        int index = trackItems.indexOf(trackItem);
        if (index != -1){
            int previousIndex = index-1;
            if (previousIndex > -1){
                return trackItems.get(previousIndex);
            }
        }
        return null;
    }

    /**
     * Scans from the end and returns the last item in list order whose right edge is strictly less
     * than position. An item ending exactly at position does not count.
     */
    public TrackItem getPreviousItemBefore(float position){
        for (int i = trackItems.size()-1; i >= 0; i--) {
            TrackItem trackItem = trackItems.get(i);
            if (trackItem.left+trackItem.width < position){
                Log.e("getPreTrackItem",trackItem.left+trackItem.width+"===="+position);
                return trackItem;
            }
        }
        return null;
    }

    /**
     * Returns the first item in list order that starts strictly after position. An item starting
     * exactly at position is skipped.
     */
    public TrackItem getFirstItemAfter(float position){
        int count = trackItems.size();
        for (int i = 0; i < count; i++) {
            TrackItem trackItem = trackItems.get(i);
            if(trackItem.left > position){
                return trackItem;
            }
        }
        return null;
    }

    /**
     * Writes the free gap around position into boundingPos[0] and [1]: from the right edge of the
     * item before to the left edge of the item after, or 0 and the view width at the ends. For
     * example, items at 0 to 40 and 100 to 150 with position 60 give 40 and 100. boundingPos needs
     * at least two slots.
     */
    public void getRangeAt(float position, float[] boundingPos) {
        TrackItem previousItem = getPreviousItemBefore(position);
        TrackItem firstItemAfter = getFirstItemAfter(position);

        float rangeMin = previousItem==null ? 0 : previousItem.left + previousItem.width;
        float rangeMax = (firstItemAfter == null) ? getWidth() : (firstItemAfter.left);

        boundingPos[0] = rangeMin;
        boundingPos[1] = rangeMax;
    }

    /**
     * Like getRangeAt, but bounded by the item's list neighbours rather than by position. With no
     * next item, the maximum is this view's width, or the parent's width while this view is 0
     * wide.
     */
    public void getRangeOf(TrackItem trackItem, float[] boundingPos){
        TrackItem previousItem = getPreviousTrackItem(trackItem);
        TrackItem nextItem = getNextTrackItem(trackItem);

        float rangeMin = (previousItem==null ? 0 : previousItem.left + previousItem.width);
        float rangeMax = (nextItem==null ? (getWidth()>0?getWidth():((View)getParent()).getWidth()) : nextItem.left);

        boundingPos[0] = rangeMin;
        boundingPos[1] = rangeMax;
    }

    // 从 fromLeft 到下一个 TrackItem（或容器末尾）的剩余宽度
    public int getRemainingWidth(int fromLeft){
        // For example, fromLeft 30 with the next item at 80 gives 50. With no later item, a
        // fromLeft past the end gives a negative result.
        TrackItem firstItemAfter = getFirstItemAfter(fromLeft);
        if (firstItemAfter == null) {
            return (getWidth() == 0 ? ((View)getParent()).getWidth() : getWidth()) - fromLeft;
        }
        return (int)firstItemAfter.left - fromLeft;
    }

    /**
     * Like getRangeOf, but uses the caller's limit instead of a view width when the item has no
     * next neighbour.
     */
    public void getRangeWithLimit(TrackItem trackItem, int limit, float[] boundingPos){
        TrackItem previousItem = getPreviousTrackItem(trackItem);
        TrackItem nextItem = getNextTrackItem(trackItem);

        float rangeMin = previousItem==null ? 0 : previousItem.left + previousItem.width;
        float rangeMax = nextItem==null ? limit : nextItem.left;

        boundingPos[0] = rangeMin;
        boundingPos[1] = rangeMax;
    }


    /**
     * Items are drawn in list order, so where they overlap, items later in the sorted list paint
     * on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        for (TrackItem trackItem : trackItems) {
            trackItem.draw(getContext(), canvas);
            Log.d("####",trackItems.indexOf(trackItem)+"   画TrackItem "+trackItem.toString());
        }

    }

    public void sortTrackItems() {
        Collections.sort(trackItems, new TrackItemComparator());
    }

    /**
     * Orders by the truncated left value. Ties fall back to comparing the exact left values.
     */
    private class TrackItemComparator implements Comparator<TrackItem> {
        public int compare(TrackItem point1, TrackItem point2) {
            return compareTrackItems(point1, point2);
        }

        public int compareTrackItems(TrackItem point1, TrackItem point2) {
            int startNumber1 = (int) point1.left;
            int startNumber2 = (int) point2.left;

            // For example, lefts 10.7 and 10.2 both truncate to 10, so Float.compare breaks the
            // tie and 10.2 sorts first.
            int result = Integer.valueOf(startNumber1).compareTo(startNumber2);
            if (result == 0) {
                result = Float.compare(point1.left, point2.left);
            }
            return result;
        }
    }

    // 将音轨的原始范围限制在相邻 TrackItem 之间
    public Pair<Float, Float> calculateAdjustedRange(TrackItem currentTrackItem) {

        Pair<Float, Float> range;
        // The tag must be a VoiceVO, or the cast throws. A null tag passes the cast but fails at
        // getBeginTime.
        VoiceVO model = (VoiceVO) currentTrackItem.tag;

        // The begin and end times are converted with TimelineZoom.toUnits to form the original
        // span.
        float originLeft = TimelineZoom.toUnits(model.getBeginTime());
        float originWidth = TimelineZoom.toUnits(model.getEndTime() - model.getBeginTime());
        float originRight = originLeft + originWidth;

        Log.e("beforeReCalculateRange","time"+model.getBeginTime()+"==="+model.getEndTime()+"==="+originLeft+"==="+originRight);

        if (trackItems == null) {
            return null;
        } else if (trackItems.size() < 2) {
            range = new Pair<>(originLeft, originRight);
        } else {
            // If the item is not in the list, currentIndex is -1: the left stays originLeft and
            // the right is clipped by item 0's left.
            int currentIndex = trackItems.indexOf(currentTrackItem);

            float adjustedLeft = originLeft;
            if(currentIndex>0){
                // The left moves to the previous item's right edge when that edge is later. For
                // example, an origin of 50 with the previous item ending at 70 gives 70.
                adjustedLeft = Math.max(trackItems.get(currentIndex-1).left+trackItems.get(currentIndex-1).width,originLeft);
            }

            if (currentIndex < trackItems.size()-1){
                // The right shrinks to the next item's left when that is earlier. With fewer than
                // two items, the original span is returned unchanged.
                originRight = Math.min(trackItems.get(currentIndex+1).left,originLeft+originWidth);
            }

            Log.e("afterReCalculateRange",adjustedLeft+"==="+originRight);
            range = new Pair<Float, Float>(adjustedLeft, originRight);
        }

        return range;
    }
}
