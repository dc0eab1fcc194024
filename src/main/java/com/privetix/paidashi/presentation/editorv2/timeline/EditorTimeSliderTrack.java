/*
 * A horizontal strip that shows a media file's duration as a row of inflated item views, one per
 * second of media, and converts between milliseconds and pixels using a scale derived from
 * TimelineZoom. Items are built only once contentHeight is known, either set by a caller or taken
 * from the first positive layout height by TrackLayoutListener, which then rebuilds. setDuration
 * and refresh rebuild the row from scratch.
 */
package com.privetix.paidashi.presentation.editorv2.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.MediaItemView;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackType;

public class EditorTimeSliderTrack extends LinearLayout {
    private Paint bgPaint;
    private Paint tickPaint;
    private int bgColor;
    private int tickerColor;
    /**
     * Pixels per millisecond; the constructor replaces this default with a value from
     * TimelineZoom.
     */
    private float scale = 0.05f;
    private int duration;
    private String mediaPath;
    private int offset;
    public TrackType trackType = TrackType.MENU;
    boolean laidOut;
    int contentHeight;

    public EditorTimeSliderTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A color missing from the attributes keeps the field's current value, which is 0 at
        // construction.
        TypedArray a = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.TimeSlider, 0, 0);

        try {
            bgColor = a.getColor(R.styleable.TimeSlider_trackbg, bgColor);
            tickerColor = a.getColor(R.styleable.TimeSlider_ticker, tickerColor);
        } finally {
            a.recycle();
        }
        initPaints();

        // zoomLevel*zoomFactor is the width buildThumbnails gives one second of media, so dividing
        // by 1000 gives pixels per millisecond.
        setScale(TimelineZoom.zoomLevel * TimelineZoom.zoomFactor / 1000f);
        getViewTreeObserver().addOnGlobalLayoutListener(new TrackLayoutListener(this));
    }

    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(bgColor);

        tickPaint = new Paint();
        tickPaint.setColor(tickerColor);

    }

    public void setTrackColor(int color) {
        bgPaint.setColor(color);
        invalidate();
    }

    public void setTickerColor(int color) {
        tickPaint.setColor(color);
        invalidate();
    }

    public int getDuration() {
        return duration;
    }

    final void rebuild() {
        removeAllViews();
        buildThumbnails();
    }

    public void setContentHeight(int height) {
        this.contentHeight = height;
        Log.d("@@@@", "mContentHeight=" + contentHeight);
    }

    private void buildThumbnails() {

        // Nothing is built without a height. This happens when setDuration runs before the first
        // layout; TrackLayoutListener rebuilds once a height exists.
        if (contentHeight == 0) {
            Log.e("@@@@@", "没有高度  错了!!!!");
            return;
        }

        int maxItemWidth = (int) (TimelineZoom.zoomLevel * TimelineZoom.zoomFactor);

        Log.d("####", "时长：" + duration + "  当前素材的长度  " + TimelineZoom.zoomLevel * duration / 1000 + "------------" + toString());

        int viewWidth = maxItemWidth;
        // one item per second; the last, shorter item is scaled down
        for (int i = 0, n = 0; i < duration; i = i + 1000, n++) {
            MediaItemView mediaItemView = (MediaItemView) inflate(getContext(), R.layout.item_media, null);
            if (duration - i < 1000) {
                viewWidth = Math.max(maxItemWidth * (duration - i) / 1000, 1);
            }

            mediaItemView.setItemLayout(mediaPath, viewWidth, contentHeight, n + 1);

            addView(mediaItemView, getChildCount());
        }
    }

    public float getTotalWidth() {
        return getScale() * duration;
    }


    /**
     * The result is clamped to 0..duration. At scale 0.05, 30 px gives 600, negative pixels give
     * 0, and anything past the end gives duration.
     */
    public int pixelToTime(float pixels) {

        float time = pixels / getScale();

        return (int) (time < 0 ? 0 : (time > duration ? duration : time));
    }

    public int timeToPixel(int time) {
        return (int) (getScale() * time);
    }

    public void setMediaPath(String mediaPath) {
        this.mediaPath = mediaPath;
    }

    public void refresh() {
        rebuild();
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Returns scale times 1000, truncated; for example, 0.05 gives 50.
     */
    public int getUnitMillis() {
        return (int) (scale * 1000);
    }

    public void clearTrack() {
        // Each child's background is recycled before removal, which assumes every child is a
        // MediaItemView.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            MediaItemView child = (MediaItemView) getChildAt(i);
            child.recycleBackground();
        }
        removeAllViews();
    }

    public void setDuration(int duration) {
        // Resets offset and rebuilds the row for the new duration; before layout the rebuild
        // produces no items.
        this.offset = 0;
        this.duration = duration;
        rebuild();
        invalidate();
    }
}
