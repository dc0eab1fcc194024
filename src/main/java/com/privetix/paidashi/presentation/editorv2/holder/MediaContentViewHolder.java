/*
 * A RecyclerView holder for one media track row. It links a time slider, a container of track
 * items and a range seek bar. Selecting an item with showItem converts its pixel bounds into
 * fractions of the container width for the seek bar. Drags on the seek bar come back through
 * onRangeChanged, which rewrites the active item's position and its times through the slider.
 * Subtitle and clip-media items are added to the same container.
 */
package com.privetix.paidashi.presentation.editorv2.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.component.MediaTrackHolder;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.editorv2.timeline.EditorTimeSliderTrack;
import com.privetix.paidashi.presentation.timeline.ChildDraggingListener;
import com.privetix.paidashi.presentation.timeline.TrackItemsContainer;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

public class MediaContentViewHolder extends RecyclerView.ViewHolder implements TrackRangeSeekBar.RangeChangeListener<Number>, ChildDraggingListener {

    private MediaTrackHolder trackHolder;
    private TrackRangeSeekBar<Number> rangeSeekBar;
    private EditorTimeSliderTrack timeSlider;
    private TrackItemsContainer itemsContainer;
    private View.OnTouchListener touchListener;
    /**
     * The item the range seek bar is currently editing; it is null whenever the seek bar is
     * hidden.
     */
    private TrackItem activeItem;
    /**
     * Created on the first call to showClipMedia and reused after that.
     */
    private TrackItem clipItem;

    public MediaContentViewHolder(View itemView) {
        super(itemView);
        touchListener = new ContentTouchListener(this);
        initViews(itemView);
    }

    public View getItemView() {
        // Returns the track holder view found in initViews rather than the RecyclerView itemView.
        return trackHolder;
    }

    private void initViews(View itemView) {
        trackHolder = itemView.findViewById(R.id.frameLayoutTrackHolder);
        timeSlider = itemView.findViewById(R.id.sliderTrack);
        // The slider is used without a null check, unlike the seek bar, so the layout must contain
        // it.
        timeSlider.setOnTouchListener(touchListener);

        rangeSeekBar = itemView.findViewById(R.id.trackSeekBar);
        if (rangeSeekBar != null) {
            rangeSeekBar.setTouchListener(this);
            rangeSeekBar.setRangeListener(this);
        }
        itemsContainer = itemView.findViewById(R.id.trackItemsContainer);
    }

    public void bind(MediaItem item) {
        // The item's trunk must already be a non-null TrunkVO.
        TrunkVO trunkVO = (TrunkVO) item.trunk;
        timeSlider.setDuration(trunkVO.getDuration());
        timeSlider.updateLayout();
        ThreadUtils.postOnUiDelayed(new ContentRefreshTask(this), 1000L);
    }

    public void addSubtitleItem() {
        itemsContainer.reset();
        // Every earlier item is cleared first. For example, a track length of 2000 at zoom level
        // 50 gives 2000 * 50 / 1000 = 100 as the second argument.
        TrackItem item = new TrackItem(0.0F, timeSlider.getTrackLength() * TimelineZoom.zoomLevel / 1000, timeSlider.getHeight(), 0,
                timeSlider.getTrackLength(), TrackType.SUBTITLE);
        itemsContainer.addItem(item);
        showItem(item, false);
        timeSlider.updateLayout();
    }

    public void showItem(TrackItem item, boolean add) {
        if (itemsContainer == null || rangeSeekBar == null) return;
        // Any previously active item is hidden before the new one is selected.
        hideActiveItem(add);
        float[] bounds = new float[2];
        // This fills bounds with the item's left and right limits in pixels.
        itemsContainer.computeBounds(item, bounds);
        // Voice items need a VoiceVO tag. The bounds shrink to the voice's begin and end pixels.
        if (item.getType().equals(TrackType.VOICE)) {
            VoiceVO voiceVO = (VoiceVO) item.tag;
            int begin = voiceVO.getBeginTime();
            int end = voiceVO.getEndTime();
            int x = timeSlider.timeToPixel(begin);
            int endX = timeSlider.timeToPixel(end);
            rangeSeekBar.setLimitPixels(x, endX);
            if (x > bounds[0]) {
                bounds[0] = x;
            }
            if (endX < bounds[1]) {
                bounds[1] = endX;
            }
        }
        // The pixel bounds become fractions of the container width; for example, 100 to 500 in a
        // width of 1000 gives 0.1 to 0.5.
        rangeSeekBar.setRangeBounds(bounds[0] / itemsContainer.getWidth(), bounds[1] / itemsContainer.getWidth());
        // The number of pixels that one second of time spans on the slider.
        rangeSeekBar.setPixelsPerSecond(timeSlider.timeToPixel(TimelineZoom.MILLIS));
        rangeSeekBar.setSelectedRange((item.x) / itemsContainer.getWidth(), (item.x + item.width) / itemsContainer.getWidth());
        rangeSeekBar.setVisibility(View.VISIBLE);
        rangeSeekBar.trackType = item.getType();
        activeItem = item;
    }

    public void hideActiveItem(boolean add) {
        if (activeItem != null) {
            rangeSeekBar.setVisibility(View.GONE);
            activeItem = null;
        }
    }

    public void invalidateItems() {
        if (itemsContainer != null) {
            itemsContainer.postInvalidate();
        }
    }

    @Override
    public void onRangeChanged(TrackRangeSeekBar<Number> rangeSeekBar, Number a, Number b, int action, int flag) {
        if (activeItem != null) {
            // Action 0 moves the left edge and keeps the right edge fixed; a and b arrive as
            // percentages. For example, with a container width of 1000 and an end of 500, a = 20
            // gives x = 200 and width = 300.
            if (action == 0) {
                float end = activeItem.x + activeItem.width;
                activeItem.x = a.floatValue() / 100f * itemsContainer.getWidth();
                activeItem.width = end - activeItem.x;
                activeItem.startTime = timeSlider.pixelToTime(activeItem.x);
            } else {
                // Any other action moves the right edge only, so x and startTime stay unchanged.
                activeItem.width = b.floatValue() / 100f * itemsContainer.getWidth() - activeItem.x;
                activeItem.endTime = timeSlider.pixelToTime(activeItem.x + activeItem.width);
            }
            invalidateItems();
        }
    }

    @Override
    public void onChildDragging(View view, boolean isDown) {

    }

    public void showClipMedia() {
        // The item is created and added to the container only once; later calls only toggle its
        // visibility.
        if (clipItem == null) {
            clipItem = new TrackItem(0.0F, timeSlider.getTrackLength() * TimelineZoom.zoomLevel / 1000, timeSlider.getHeight(), 0,
                    timeSlider.getTrackLength(), TrackType.CLIPMEDIA);
            itemsContainer.addItem(clipItem);
        }

        // The refresh runs only when the item actually changes from hidden to shown.
        if (!clipItem.visible) {
            clipItem.visible = true;
            itemsContainer.refreshItems();
        }
    }

    public void hideClipMedia() {
        // If the clip item does not exist yet, the container is still refreshed; if it is already
        // hidden, the method returns without refreshing.
        if (clipItem != null) {
            if (!clipItem.visible) {
                return;
            }
            clipItem.visible = false;
        }
        itemsContainer.refreshItems();
    }
}
