/*
 * Shows a row of media thumbnails along a timeline and converts between time offsets and pixels
 * through one scale value, in pixels per time unit. setData stores the start offset, item count
 * and duration, resets the zoom, and updateScale derives the visible span, tick interval,
 * subdivisions and base scale from the duration. zoomIn and zoomOut move the scale in steps of the
 * base scale. refresh rebuilds the child thumbnails with addClipItems or addMenuItems, chosen by
 * trackType, and gives each thumbnail a picture index that starts from startOffset. tickInterval
 * and defaultSpan are static, so every instance shares them and the latest updateScale or
 * addClipItems call sets them.
 */
package com.privetix.paidashi.presentation.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.MediaItemView;

/**
 * Customized LinearLayout as a Track.
 */
public class TimeSliderTrack extends LinearLayout {
    /**
     * Time distance between neighbouring thumbnails. It is rewritten by updateScale and
     * addClipItems, and it is the loop step when thumbnails are built.
     */
    public static int tickInterval = 10000;

    static private int defaultSpan = tickInterval * 9;
    final private int MIN_SPAN = 30000;
    final private int MAX_SPAN = 360000;

    /**
     * Each zoom call changes zoomLevel by this amount, and the scale is zoomLevel times the base
     * scale scaleBounds[0].
     */
    private static final float zoomStep = 0.5f;
    private float zoomLevel = 1.0f;

    private String mediaName;
    private int startOffset;
    private int totalDuration;
    private int itemCount;
    private int visibleSpan;
    private int maxSpan, minSpan;
    private Paint trackPaint, tickerPaint;
    /**
     * Pixels per time unit, read by positionToIndex, indexToPixel, getContentWidth and
     * getTickWidth.
     */
    private float scale;
    /**
     * Index 0 is the base scale set when the layout is computed, index 1 is the upper limit for
     * zoomIn and index 2 is the lower limit for zoomOut; this class never changes indices 1 and 2
     * from 1.
     */
    private float[] scaleBounds = {1f, 1f, 1f};
    private int trackBgColor, tickerColor;
    /**
     * Highest picture index a thumbnail may get, and the factor that turns startOffset into the
     * first index.
     */
    private int subdivisions;
    /**
     * Picks the builder refresh uses; CLIPMEDIA gives clip thumbnails, any other type gives menu
     * thumbnails, and null leaves the track empty.
     */
    public TrackType trackType = TrackType.MENU;

    public TimeSliderTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fallbacks are the fields' current values, which are still 0 here, so a missing
        // attribute gives colour 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeSlider, 0, 0);
        try {
            trackBgColor = a.getColor(R.styleable.TimeSlider_trackbg, trackBgColor);
            tickerColor = a.getColor(R.styleable.TimeSlider_ticker, tickerColor);
        } finally {
            // Recycling in finally returns the TypedArray even if a colour lookup throws.
            a.recycle();
        }
        // Runs after the colours are read, so both paints start with the styled colours.
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setColor(trackBgColor);
        tickerPaint = new Paint();
        tickerPaint.setColor(tickerColor);
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    public void setTickerColor(int color) {
        tickerPaint.setColor(color);
        invalidate();
    }

    /**
     * Only recomputes scale and layout; the thumbnails stay as they are until refresh is called.
     */
    public void setData(int startOffset, int itemCount, int totalDuration) {
        this.startOffset = startOffset;
        this.itemCount = itemCount;
        this.totalDuration = totalDuration;

        zoomLevel = 1f;
        updateScale();
        requestLayout();
        invalidate();
    }

    /**
     * Example with a 1080 px screen: a duration of 12000 gives span 12000, scale 0.09 and tick
     * 1200; 40000 gives 20 subdivisions, span 20000, scale 0.054 and tick 2000; 90000 gives span
     * 30000, scale 0.036 and tick 3000. A duration of 0 gives span 0, an infinite scale and tick
     * 1.
     */
    private void updateScale() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (totalDuration < 20000) {//20秒以下
            subdivisions = 10;
            defaultSpan = totalDuration;
            visibleSpan = defaultSpan;
            scaleBounds[0] = (float) screenWidth / visibleSpan;
            setScale(scaleBounds[0]);
            //小于20秒，visiablespan 等于总长度，tickInterval为总长度/10
            tickInterval = Math.max(1, visibleSpan / subdivisions);
        } else if (totalDuration < 60000) {//20秒-60秒之间
            // Gives 10 to 29 subdivisions here, for example 20 for a duration of 40000.
            subdivisions = totalDuration / 2000;
            defaultSpan = 20000;
            visibleSpan = 20000;
            scaleBounds[0] = (float) screenWidth / visibleSpan;
            setScale(scaleBounds[0]);
            //20-60秒，visiablespan都等于20秒，tickInterval为20秒/10
            tickInterval = visibleSpan / 10;
        } else {//60秒以上
            subdivisions = 30;
            defaultSpan = totalDuration / 3;
            visibleSpan = defaultSpan;
            scaleBounds[0] = (float) screenWidth / visibleSpan;
            setScale(scaleBounds[0]);
            //60秒以上，visiablespan都等于 总长度/3，tickInterval为总长度/3/10
            tickInterval = visibleSpan / 10;
        }
    }

    private void resetScale() {
        visibleSpan = defaultSpan;
        minSpan = MIN_SPAN;
        maxSpan = MAX_SPAN;
    }

    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Example: with base scale 0.054 each call adds 0.027 (0.081, 0.108, …). When the next step
     * would pass scaleBounds[1], the scale snaps to that limit. It returns false, with no
     * relayout, once the limit is reached.
     */
    public boolean zoomIn() {
        boolean success = false;
        if (getScale() >= scaleBounds[1]) {// if current scale is max scale
        } else if ((zoomLevel + zoomStep) * scaleBounds[0] > scaleBounds[1]) {// if zooming in would exceed max scale
            // Keeps zoomLevel matching the clamped scale, so a later zoomOut steps down from the
            // real value.
            zoomLevel = scaleBounds[1] / scaleBounds[0];
            setScale(scaleBounds[1]);
            success = true;
        } else {
            zoomLevel = zoomLevel + zoomStep;
            setScale(zoomLevel * scaleBounds[0]);
            success = true;
        }

        if (success) {
            requestLayout();
            invalidate();
        }

        return success;
    }

    /**
     * Mirror of zoomIn: shrinks by 0.5 per call and is clamped to scaleBounds[2], or to the base
     * scale when that is lower.
     */
    public boolean zoomOut() {
        boolean success = false;
        // Because scaleBounds[2] is 1, a base scale below 1 becomes the floor, so zooming out
        // stops at the scale setData produced. Example: at zoomLevel 1.5 with base 0.054, one call
        // gives 0.054; the next one computes 0.027, snaps back to 0.054 and sets zoomLevel to 1.
        float minScale = Math.min(scaleBounds[2], scaleBounds[0]);
        if (getScale() <= minScale) {
        } else if ((zoomLevel - zoomStep) * scaleBounds[0] < minScale) {
            zoomLevel = minScale / scaleBounds[0];
            setScale(minScale);
            success = true;
        } else {
            zoomLevel = zoomLevel - zoomStep;
            setScale(zoomLevel * scaleBounds[0]);
            success = true;
        }

        if (success) {
            requestLayout();
            invalidate();
        }

        return success;
    }

    /**
     * Drops all children before adding a new set, so repeated refresh calls do not stack
     * thumbnails.
     */
    private void rebuildViews() {
        removeAllViews();
        if (trackType == null) {
        } else if (trackType.equals(TrackType.CLIPMEDIA)) {
            addClipItems();
        } else {
            addMenuItems();
        }
    }

    /**
     * Fits itemCount units into the screen width minus 100 px and splits them into about 15
     * thumbnails. Example: 1080 px gives width 980 and thumbWidth 65; itemCount 45000 gives scale
     * about 0.0218 and tick 3000, so indices 0, 3000, …, 42000 make 15 thumbnails. With itemCount
     * 0 the loop does not run.
     */
    private void addClipItems() {
        int width = RomUtils.getScreenWidth(getContext()) - 100;
        int thumbWidth = width / 15;
        // Also overwrites the static defaultSpan with the item count.
        visibleSpan = defaultSpan = getItemCount();
        scaleBounds[0] = (float) width / visibleSpan;
        setScale(scaleBounds[0]);
        tickInterval = Math.max(1, visibleSpan / 15);

        // The first picture index is ceil(startOffset / totalDuration × subdivisions), using
        // subdivisions from the last updateScale. Example: 30000 / 90000 × 30 gives 10.
        double radio = (double) 0 + startOffset;
        radio = radio / totalDuration;
        radio = Math.ceil(radio * subdivisions);
        int pic_num = (int) radio;
        int leftItems = itemCount;
        for (int index = 0; index < leftItems; index += tickInterval) {
            MediaItemView label = (MediaItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_media, null);
            // shrink the last thumbnail to the remaining length
            if (leftItems - index < tickInterval) {
                // Example: 10000 items, tick 3000, index 9000 leave 1000, so the width becomes 65
                // × 1000 / 3000 = 21 px, never less than 1.
                thumbWidth = ((leftItems - index) * thumbWidth) / tickInterval;
                thumbWidth = Math.max(thumbWidth, 1);
            }
            // Over 15 s the index moves 2 per thumbnail, capped at 45. Otherwise it moves 1,
            // clamped to 1..subdivisions.
            if (totalDuration > 15000) {
                pic_num += 2;
                pic_num = Math.max(1, pic_num);
                pic_num = Math.min(pic_num, 45);
            } else {
                pic_num += 1;
                pic_num = Math.max(1, pic_num);
                pic_num = Math.min(pic_num, subdivisions);
            }
            // Before layout the height is 0, so the thumbnail is made square at thumbWidth.
            label.setItemLayout(mediaName, thumbWidth, getHeight() > 0 ? getHeight() : thumbWidth, pic_num);
            addView(label, getChildCount());
        }
    }

    /**
     * Calls updateScale first, which puts the scale back to the base value and resets tickInterval
     * and subdivisions from totalDuration. Each thumbnail is screen/10 wide and the tick is
     * visibleSpan/10, so at base scale each thumbnail is exactly getTickWidth wide. Example:
     * duration and itemCount 90000 with tick 3000 give 30 thumbnails, 10 per screen.
     */
    private void addMenuItems() {
        updateScale();
        int width = RomUtils.getScreenWidth(getContext());
        int thumbWidth = width / 10;

        if (itemCount < 20000) {
            double radio = (double) 0 + startOffset;
            radio = radio / totalDuration;
            radio = Math.ceil(radio * subdivisions);
            int pic_num = (int) radio;
            int leftItems = itemCount;
            for (int index = 0; index < leftItems; index += tickInterval) {
                MediaItemView label = (MediaItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_media, null);
                if (leftItems - index < tickInterval) {
                    thumbWidth = ((leftItems - index) * thumbWidth) / tickInterval;
                    thumbWidth = Math.max(thumbWidth, 1);
                }
                // The picture index moves up by one per thumbnail and stays within 1 to
                // subdivisions. Example: a start of 10 with 30 subdivisions gives 11, 12, …, 30,
                // 30.
                pic_num += 1;
                pic_num = Math.max(1, pic_num);
                pic_num = Math.min(pic_num, subdivisions);
                label.setItemLayout(mediaName, thumbWidth, getHeight() > 0 ? getHeight() : thumbWidth, pic_num);
                addView(label, getChildCount());
            }
        } else if (itemCount < 60000) {
            double radio = (double) 0 + startOffset;
            radio = radio / totalDuration;
            radio = Math.ceil(radio * subdivisions);
            int pic_num = (int) radio;
            int leftItems = itemCount;
            for (int index = 0; index < leftItems; index += tickInterval) {
                MediaItemView label = (MediaItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_media, null);
                if (leftItems - index < tickInterval) {
                    thumbWidth = ((leftItems - index) * thumbWidth) / tickInterval;
                    thumbWidth = Math.max(thumbWidth, 1);
                }
                pic_num += 1;
                pic_num = Math.max(1, pic_num);
                pic_num = Math.min(pic_num, subdivisions);
                label.setItemLayout(mediaName, thumbWidth, getHeight() > 0 ? getHeight() : thumbWidth, pic_num);
                addView(label, getChildCount());
            }
        } else {
            double radio = (double) 0 + startOffset;
            radio = radio / totalDuration;
            radio = Math.ceil(radio * subdivisions);
            int pic_num = (int) radio;
            int leftItems = itemCount;
            for (int index = 0; index < leftItems; index += tickInterval) {
                pic_num += 1;
                MediaItemView label = (MediaItemView) LayoutInflater.from(getContext()).inflate(R.layout.item_media, null);
                if (leftItems - index < tickInterval) {
                    thumbWidth = ((leftItems - index) * thumbWidth) / tickInterval;
                    thumbWidth = Math.max(thumbWidth, 1);
                }
                pic_num = Math.max(1, pic_num);
                pic_num = Math.min(pic_num, subdivisions);
                label.setItemLayout(mediaName, thumbWidth, getHeight() > 0 ? getHeight() : thumbWidth, pic_num);
                addView(label, getChildCount());
            }
        }
    }

    /**
     * Example: scale 0.036 × 90000 items = 3240 px.
     */
    public float getContentWidth() {
        return getScale() * itemCount;
    }

    /**
     * Locates the index of an item that is pointed by the X position.
     */
    public int positionToIndex(float posX) {
        // Example: posX 540 at scale 0.036 gives 15000. The result stays within 0 to itemCount,
        // and the upper bound is itemCount itself.
        float index = posX / getScale();
        if (index < 0) {
            return 0;
        } else if (index > itemCount) {
            return itemCount;
        } else {
            return (int) index;
        }
    }

    /**
     * Returns the X-axis offset pixels by the given time index.
     */
    public int indexToPixel(int index) {
        // Inverse of positionToIndex; the result is cut toward zero, so 15000 at 0.036 gives 540
        // px.
        return (int) (getScale() * index);
    }

    /**
     * Does nothing by default. Sub class should override this method if it has some customized
     * logic for the scale.
     */
    public void onResetTrack() {
        return;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    /**
     * Call this after setData, setMediaName or a trackType change so the thumbnails show the new
     * values.
     */
    public void refresh() {
        rebuildViews();
    }

    public float getScale() {
        return this.scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * Depends on the shared static tickInterval, so the value reflects whichever track last set
     * it.
     */
    public int getTickWidth() {
        return (int) (scale * tickInterval);
    }

    public void clearItems() {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The cast requires every child to be a MediaItemView; the builders here add no other
            // kind.
            MediaItemView child = (MediaItemView) getChildAt(i);
            child.recycleBackground();
        }
        removeAllViews();
    }
}
