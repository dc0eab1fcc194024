/*
 * A FrameLayout that shows one media clip in the timeline strip. It inflates a layout holding a
 * thumbnail time slider, a selection mask, a filter overlay and a divider, then feeds the clip's
 * source and duration to the slider. Its owner switches the mask, overlay and divider on and off,
 * and refreshes the slider after zoom changes.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

public class MediaItemTrack extends FrameLayout {
    private TrackItemsContainerV3 itemsContainer;
    private TrackRangeSeekBar<Number> rangeSeekBar;
    private EditorTimeSliderTrackV3 timeSlider;
    private View maskView;
    private View filterView;
    private ImageView dividerImage;
    private View.OnTouchListener touchListener = new MediaItemTouchListener(this);

    public MediaItemTrack(Context context) {
        // Delegates to the attribute constructor with no attributes, so code and XML creation
        // share the same setup.
        this(context, null);
    }

    public MediaItemTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly to this
        // frame.
        View view = inflate(getContext(), R.layout.editor_v3_media_tracker_holder, this);
        dividerImage = (ImageView) view.findViewById(R.id.imageview_divider);
        maskView = view.findViewById(R.id.layout_mask);
        filterView = view.findViewById(R.id.layout_filter);
        timeSlider = (EditorTimeSliderTrackV3) view.findViewById(R.id.slidertrack_item);
        rangeSeekBar = (TrackRangeSeekBar) view.findViewById(R.id.trackseekbar_item);
        if (rangeSeekBar != null) {
        }
        itemsContainer = (TrackItemsContainerV3) view.findViewById(R.id.trackitemscontainer_item);
    }

    public void bindMediaItem(MediaItem mediaItem) {
        TrunkVO trunkVO = (TrunkVO) mediaItem.trunk;
        String path = "";
        // Clips of type 1 give the slider their thumbnail path and all other clips give their
        // media path; the duration always comes from the trunk.
        if (mediaItem.getClip().getType() == 1) {
            path = mediaItem.getClip().getThumb();
        } else {
            path = mediaItem.getClip().getPath();
        }
        timeSlider.setMediaSource(path, trunkVO.getDuration());
    }

    public void refreshSlider() {
        timeSlider.refresh();
    }

    public void setDividerVisible(boolean visible) {
        // The divider stays hidden whenever zoom is disabled, whatever visible says.
        if (!TimelineZoom.enabled) {
            dividerImage.setVisibility(GONE);
        } else {
            if (visible) {
                dividerImage.setVisibility(VISIBLE);
            } else {
                dividerImage.setVisibility(GONE);
            }
        }
    }

    public void setMaskVisible(boolean visible) {
        if (visible) {
            maskView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the mask's layout space, while the divider uses GONE.
            maskView.setVisibility(INVISIBLE);
        }
    }

    @Override
    public String toString() {
        // Puts the divider's visibility value in front of the default string so that log output
        // shows it.
        return dividerImage != null ? dividerImage.getVisibility() + "" + "   ------- " + super.toString() : super.toString();
    }

    public void reset() {

    }

    public void setFilterVisible(boolean visible) {
        if (visible) {
            filterView.setVisibility(VISIBLE);
        } else {
            filterView.setVisibility(INVISIBLE);
        }
    }

    public void setTimeSliderEnabled(boolean enabled) {
        // Passes the enabled state straight to the time slider.
        timeSlider.setEnabled(enabled);
    }
}
