/*
 * Drives one timeline row that shows the media clips as a draggable strip of MediaItemTrack views,
 * with an overlay of effect track items and a range seek bar for editing one track item.
 * setMediaItems rebuilds the strip, and the sum of the clips' durations is the timeline length
 * that turns track-item positions into seek-bar fractions. At most one track item is pending:
 * applyTrackItem shows the seek bar for it, clearPending hides the bar, and updateTrackTimes
 * recomputes item geometry after a zoom change and then reapplies the pending item. Touch, click,
 * drag, swap and seek callbacks go to listener objects built with this holder, and clip selection
 * and track activation are announced by posting reused event objects on the event bus.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.component.DraggerLinearLayout;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.ChildDraggingListener;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;
import java.util.List;

public class MediaContentViewHolderV3 extends RecyclerView.ViewHolder {
    /**
     * Assigned by setMediaItems and read for every duration calculation; it stays null until a
     * non-empty list arrives.
     */
    ArrayList<MediaItem> mediaItems;
    private MediaItemTrack selectedTrack;
    TrackRangeSeekBar<Number> rangeSeekBar;
    private EditorTimeSliderTrackV3 timeSlider;
    TrackItemsContainerV3 itemsContainer;
    DraggerLinearLayout trackContainer;

    /**
     * The track item whose range the seek bar is editing; null whenever the bar has been hidden
     * through clearPending.
     */
    TrackItem pendingTrackItem;

    int currentTime;
    TrackType trackMode;
    public boolean autoScroll;
    /**
     * Each listener is created once with this holder, so the same listener instances serve every
     * rebinding of the views.
     */
    private TrackRangeSeekBar.RangeChangeListener seekListener = new RangeSeekChangeListener(this);
    private ChildDraggingListener trackChangeListener = new MediaContentChildListener(this);
    private View.OnTouchListener touchListener = new MediaContentTouchListener(this);
    private View.OnClickListener clickListener = new MediaContentClickListener(this);

    //    视频轨道
    public MediaContentViewHolderV3(View itemView) {
        super(itemView);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        trackContainer = (DraggerLinearLayout) itemView.findViewById(R.id.layout_tracker_holder);
        trackContainer.setOnViewSwapListener(new MediaContentSwapListener(this));
        trackContainer.setDragStateListener(new MediaContentDragListener(this));

        timeSlider = (EditorTimeSliderTrackV3) itemView.findViewById(R.id.slidertrack_all_content);
        timeSlider.setOnTouchListener(touchListener);
        rangeSeekBar = (TrackRangeSeekBar) itemView.findViewById(R.id.trackseekbar_all_content);
        // The seek bar is null-checked before use, while the other views here are used without a
        // check.
        if (rangeSeekBar != null) {
            rangeSeekBar.addChildListener(trackChangeListener);
            rangeSeekBar.setRangeChangeListener(seekListener);
        }
        itemsContainer = (TrackItemsContainerV3) itemView.findViewById(R.id.trackitemscontainer_all_content);
    }

    public void invalidateItems() {
        if (itemsContainer != null) {
            itemsContainer.postInvalidate();
        }
    }

    public void refreshZoom() {
        // Each child is a MediaItemTrack added by setMediaItems; the sliders are refreshed first,
        // then the overlay items are rescaled.
        for (int i = 0; i < trackContainer.getChildCount(); i++) {
            ((MediaItemTrack) trackContainer.getChildAt(i)).refreshSlider();
        }
        updateTrackTimes();
        Log.d("######", TimelineZoom.zoomLevel + "    zoom refresh");
    }

    public void updateTrackTimes() {
        List<TrackItem> trackItems = itemsContainer.getTrackItems();
        for (int i = 0; i < trackItems.size(); i++) {
            TrackItem trackItem = trackItems.get(i);
            // Items keep their time values (leftValue and rightValue) and derive drawing units
            // from them at the current zoom, so a zoom change only needs this recomputation.
            trackItem.left = TimelineZoom.toUnits(trackItem.leftValue);
            trackItem.width = TimelineZoom.toUnits(trackItem.rightValue - trackItem.leftValue);
        }
        if (itemsContainer != null) {
            itemsContainer.postInvalidate();
        }
        if (pendingTrackItem != null) {
            // The field is cleared before reselecting so that the clearPending call inside
            // applyTrackItem does not post a hide for a bar that is about to be shown again.
            TrackItem tempItem = pendingTrackItem;
            pendingTrackItem = null;
            selectTrackItem(tempItem);
        }
    }

    public void selectTrackItem(TrackItem trackItem) {
        applyTrackItem(trackItem, false, false);
    }

    private void applyTrackItem(TrackItem trackItem, boolean notifyActive, boolean addClick) {
        if (itemsContainer != null && rangeSeekBar != null) {
            // Any earlier pending item is dropped first, so only one item is edited at a time.
            clearPending(notifyActive);

            float[] range = new float[2];
            // The total duration in units is the divisor that turns unit positions into 0..1
            // fractions; for example, if it comes to 500 units, a limit of range[0] = 100 becomes
            // 0.2.
            int totalDuration = TimelineZoom.toUnits(getTotalDuration());
            itemsContainer.getRangeWithLimit(trackItem, totalDuration, range);
            // FILTER items may only move within their own current span, VOICE and MUSIC items use
            // the container's adjusted range, and every other type uses the limits from
            // getRangeWithLimit.
            if (trackItem.getType().equals(TrackType.FILTER)) {
                rangeSeekBar.setRange(trackItem.left / totalDuration, (trackItem.left + trackItem.width) / totalDuration);
            } else if (trackItem.getType().equals(TrackType.VOICE) || trackItem.getType().equals(TrackType.MUSIC)) {
                Pair<Float, Float> rangePair = itemsContainer.calculateAdjustedRange(trackItem);
                rangeSeekBar.setRange(rangePair.first / totalDuration, rangePair.second / totalDuration);
            } else {
                rangeSeekBar.setRange(range[0] / totalDuration, range[1] / totalDuration);
            }
            // The smallest selectable span is 1000 in time values, converted at the current zoom.
            rangeSeekBar.setMinGap(TimelineZoom.toUnits(1000));
            rangeSeekBar.setSelectedRange(trackItem.left / totalDuration, (trackItem.left + trackItem.width) / totalDuration);
            rangeSeekBar.setVisibility(View.VISIBLE);
            rangeSeekBar.trackType = trackItem.getType();
            // Recorded as pending so that a later clearPending hides this bar.
            pendingTrackItem = trackItem;
            if (notifyActive) {
                // startTime carries a flag here: 1 when addClick is true, otherwise 0.
                activeEvent.startTime = addClick ? 1 : 0;
                activeEvent.trackItem = trackItem;
                MvcEventBus.post(activeEvent);
            }
        }
    }

    public void clearPending(boolean notifyUnActive) {
        if (pendingTrackItem != null) {
            // The hide is posted through the UI-thread helper, so clearPending can be called from
            // any thread.
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rangeSeekBar.setVisibility(View.GONE);
                }
            });
            pendingTrackItem = null;
        }
        if (notifyUnActive) {
            unactiveEvent.trackItem = pendingTrackItem;
            MvcEventBus.post(unactiveEvent);
        }
        pendingTrackItem = null;
    }

    public int getTotalDuration() {
        // Sums each clip's trunk duration; the result is 0 when no items have been set.
        int total = 0;
        if (mediaItems != null) {
            for (MediaItem mediaItem : mediaItems) {
                total += ((TrunkVO) mediaItem.trunk).getDuration();
            }
        }
        return total;
    }

    public void setMediaItems(ArrayList<MediaItem> items) {
        // Each existing child is reset before all of them are removed.
        if (trackContainer.getChildCount() > 0) {
            for (int i = 0; i < trackContainer.getChildCount(); i++) {
                ((MediaItemTrack) trackContainer.getChildAt(i)).reset();
            }
        }
        trackContainer.removeAllViews();
        if (items.size() == 0) {
            return;
        }
        mediaItems = items;
        for (int i = 0; i < items.size(); i++) {
            MediaItem mediaItem = items.get(i);
            // Each clip gets its own MediaItemTrack built on the application context; the divider
            // is shown on every clip but the first, and each view serves as its own drag handle.
            MediaItemTrack mediaItemTrack = new MediaItemTrack(PaiApplication.getAppContext());
            mediaItemTrack.setDividerVisible(i > 0);
            mediaItemTrack.setOnClickListener(clickListener);
            mediaItemTrack.bindMediaItem(mediaItem);
            trackContainer.addView(mediaItemTrack);
            trackContainer.setViewDraggable(mediaItemTrack, mediaItemTrack);
        }
        Log.d("@@@@@@", "MediaContentViewHolderV3  setMediaItems");
        trackContainer.invalidate();
    }

    public void clearSelectedTrack() {
        if (selectedTrack != null) {
            selectedTrack.setMaskVisible(false);
            selectedTrack = null;
        }
    }

    public int getSelectedTrackIndex() {
        // The index follows the view's current place in the container, so it changes when views
        // are swapped.
        return selectedTrack != null ? trackContainer.indexOfChild(selectedTrack) : -1;
    }

    public void selectTrack(int position) {
        if (trackContainer.getChildCount() > position) {
            selectTrackView((MediaItemTrack) trackContainer.getChildAt(position));
        }
    }

    private void selectTrackView(MediaItemTrack trackView) {
        boolean notify = false;
        // Selecting the view that is already selected does nothing and posts no event.
        if (selectedTrack == null || selectedTrack != trackView) {
            if (selectedTrack != null) {
                selectedTrack.setMaskVisible(false);
                if (selectedTrack != trackView) {
                    notify = true;
                }
            }
            selectedTrack = trackView;
            if (selectedTrack != null) {
                selectedTrack.setMaskVisible(true);
                // selected is false only when nothing was selected before and the current time
                // lies strictly inside the new clip. Example: with clips of 3000 and 2000,
                // selecting index 1 at time 4000 checks 3000 < 4000 < 5000 and posts false.
                if (isTimeInSelectedItem() && !notify) {
                    selectEvent.selected = false;
                } else {
                    selectEvent.selected = true;
                }
                selectEvent.position = trackContainer.indexOfChild(trackView);
                MvcEventBus.post(selectEvent);
            }
        }
    }

    public void setFilterStatus(int positon, boolean visible) {
        ((MediaItemTrack) trackContainer.getChildAt(positon)).setFilterVisible(visible);
        Log.d("@@@@@@", "MediaContentViewHolderV3  setFilterStatus----" + visible);
    }

    public TrackItem findTrackItemAt(int time) {
        List<TrackItem> trackItems = itemsContainer.getTrackItems();
        for (int i = 0; i < trackItems.size(); i++) {
            TrackItem trackItem = trackItems.get(i);
            // Matches a half-open interval and returns the first match in list order; an item
            // spanning 0 to 1000 matches 0 and 999 but not 1000.
            if (trackItem.leftValue <= time && trackItem.rightValue > time) {
                Log.d("~~~~~~~~~~~~~~~~~", time + "~~~~~~~~~~~~~~" + trackItem.toString());
                return trackItem;
            }
        }
        return null;
    }

    public TrackItem getPendingTrackItem() {
        return pendingTrackItem;
    }

    public TrackItem getTrackItemByX(float x) {
        return itemsContainer.getFirstItemAfter(x);
    }

    public TrackItem getTrackItemAtPosition(float position) {
        return itemsContainer.getPreviousItemBefore(position);
    }

    public boolean canPlaceTrackItem(int leftValue, int rightValue) {
        int positon = TimelineZoom.toUnits(leftValue);
        // Placement is allowed when no item sits at the start position and the remaining width
        // from there, converted back by toPixels, is at least rightValue.
        return itemsContainer.getTrackItemAt(positon) == null && TimelineZoom.toPixels(itemsContainer.getRemainingWidth(positon)) >= rightValue;
    }

    public TrackItem createTrackItem(int leftValue, int rightValue, TrackType trackType) {
        if (itemsContainer != null && timeSlider != null) {
            int left = TimelineZoom.toUnits(leftValue);
            // The item stores unit geometry for drawing and the raw values for later zoom
            // recomputation; its height is the slider's current height.
            int width = TimelineZoom.toUnits(rightValue - leftValue);
            TrackItem trackItem = new TrackItem(left, width, timeSlider.getHeight(), leftValue, rightValue, trackType);
            itemsContainer.addTrackItem(trackItem);
            return trackItem;
        }
        return null;
    }

    private int indexOfMediaAtTime(int time) {
        int temp = 0;
        for (int i = 0; i < mediaItems.size(); i++) {
            temp += ((TrunkVO) mediaItems.get(i).trunk).getDuration();
            if (temp > time) {
                return i;
            }
        }
        return 0;
    }

    public boolean removeTrackItem(TrackItem trackItem) {
        if (itemsContainer != null && timeSlider != null) {
            boolean removed = itemsContainer.removeTrackItem(trackItem);
            if (removed) {
                // A successful removal hides the seek bar without posting the unactive event.
                clearPending(false);
            }
            return removed;
        }
        return false;
    }

    public void redrawTrackItems() {
        if (itemsContainer != null) {
            // Removes every track item from the overlay container.
            itemsContainer.clearTrackItems();
        }
    }

    public void setCurrentTime(int time) {
        currentTime = time;
    }

    public List<TrackItem> getTrackItems() {
        return itemsContainer.getTrackItems();
    }

    public void setTrackMode(TrackType trackType) {
        trackMode = trackType;
        // Clips can be dragged only while the mode is CLIPMEDIA.
        trackContainer.dragEnabled = trackType.equals(TrackType.CLIPMEDIA);
    }

    private boolean isTimeInSelectedItem() {
        int index = getSelectedTrackIndex();
        int offset = 0;
        // The start offset is the sum of the durations before the selected clip, and the strict
        // comparisons below treat a time exactly on a clip boundary as outside it.
        for (int i = 0; i < index; i++) {
            offset += ((TrunkVO) mediaItems.get(i).trunk).getDuration();
        }
        int endTime = offset + ((TrunkVO) mediaItems.get(index).trunk).getDuration();
        if (offset < currentTime && currentTime < endTime) {
            return true;
        }
        return false;
    }

    /**
     * The tag tells apart the four kinds of track event; the public fields are overwritten before
     * each post.
     */
    public class TrackEvent {
        public static final String UNACTIVE_TAG = "MediaContentViewHolder_trackitemUnactive";
        public static final String ACTIVE_TAG = "MediaContentViewHolder_trackItemActive";
        public static final String TIME_CHANGE_TAG = "MediaContentViewHolder_trackItemTimeChange";
        public static final String DRAG_TAG = "MediaContentViewHolder_TrackItem_Drag";

        public TrackEvent(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }

        public String tag;
        public int top;
        public int left;
        public int height;
        public int startTime;
        public int endTime;
        public TrackItem trackItem;
    }

    public class TrackSelectEvent {
        public static final int SELECT = 1;
        public static final int DESELECT = 2;
        public int eventType;

        public int position;
        public boolean selected;

        public TrackSelectEvent(int eventType) {
            this.eventType = eventType;
        }
    }

    /**
     * Each event object is shared and reused, so its fields reflect only the most recent post.
     */
    TrackEvent timeChangeEvent = new TrackEvent(TrackEvent.TIME_CHANGE_TAG);
    private TrackEvent unactiveEvent = new TrackEvent(TrackEvent.UNACTIVE_TAG);
    private TrackEvent activeEvent = new TrackEvent(TrackEvent.ACTIVE_TAG);
    TrackEvent dragEvent = new TrackEvent(TrackEvent.DRAG_TAG);
    private TrackSelectEvent selectEvent = new TrackSelectEvent(TrackSelectEvent.SELECT);
}
