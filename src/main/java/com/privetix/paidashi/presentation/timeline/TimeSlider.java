/*
 * Implements a horizontally scrolling timeline whose scroll offset maps to a time value through
 * the child TimeSliderTrack's indexToPixel and positionToIndex conversions. The track, the range
 * seek bar and the item container are found by id in onAttachedToWindow, so most methods do
 * nothing or return null before attach. Scrolling and finger release set currentTime and dispatch
 * reused TimeSliderEvent objects through EventBus2. Tapping an item selects it and shows the seek
 * bar, whose thumb drags rewrite the item's pixel and time bounds. In CLIPMEDIA mode the view
 * stays at scroll 0 and draws the cursor at currentTime; in every other mode the content scrolls
 * under a cursor fixed at padding.
 */
package com.privetix.paidashi.presentation.timeline;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventBus2;
import com.privetix.framework.event.EventDispatcher;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.event.BaseEvent;
import com.privetix.framework.utils.RomUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;

import java.util.Iterator;
import java.util.List;

/**
 * @Description:时间轴滑块view
 */

public class TimeSlider extends HorizontalScrollView
        implements EventDispatcher, TrackRangeSeekBar.RangeChangeListener<Number>, ChildDraggingListener {

    /**
     * Pixel offset from the view's left edge to time zero. The cursor is drawn at scroll +
     * padding, and onSizeChanged uses padding and w - padding as the children's margins.
     */
    private int padding = 50;
    /**
     * mode, unit and scale are stored by configure and sent again by setTrackTag. unit holds
     * configure's scale argument and scale holds its divide argument, so setData receives them
     * back in the same order.
     */
    private int mode = 0;
    private int unit = 0;
    private int scale = 0;
    /**
     * Changed only through setBeingDragged, so each change dispatches exactly one DRAG event.
     */
    private boolean isBeingDragged;
    /**
     * True while the last computeScroll frame moved the scroll position, as during a fling;
     * setCurrentTime refuses to act while it is set.
     */
    private boolean isRolling;
    /**
     * Time in the track's index units, the same units indexToPixel takes.
     */
    private int currentTime = 0;
    /**
     * Makes onSizeChanged adjust margins only once; the margins are added to the existing ones, so
     * a second pass would shift the children again.
     */
    private boolean layoutInitialized;
    private TimeSliderTrack sliderTrack;
    private Paint paint;
    private TrackRangeSeekBar<Number> rangeSeekBar;
    private TrackItemsContainer trackItemsContainer;
    private boolean showCursor;
    /**
     * 游标x值
     */
    private int cursorX;

    /**
     * CLIPMEDIA selects the fixed-scroll behaviour with no tap selection; any other type scrolls
     * under a fixed cursor.
     */
    private TrackType sliderType = TrackType.MENU;

    private String trackTag;
    /**
     * When set, selectItem and deselect do nothing.
     */
    private boolean isLocked;
    /**
     * Set from onChildDragging; while true, touch interception is refused so the child keeps its
     * gesture, and setCurrentTime is refused.
     */
    private boolean disallowIntercept;

    /**
     * One event object per type is reused for every dispatch, so a listener that keeps a reference
     * will see the fields change on the next dispatch.
     */
    private TimeSliderEvent timeChangeEvent = new TimeSliderEvent(TimeSliderEvent.TIME_CHANGE);
    private TimeSliderEvent trackItemActiveEvent = new TimeSliderEvent(TimeSliderEvent.TRACK_ITEM_ACTIVE);
    private TimeSliderEvent trackItemUnactiveEvent = new TimeSliderEvent(TimeSliderEvent.TRACK_ITEM_UNACTIVE);
    private TimeSliderEvent trackItemTimeChangeEvent = new TimeSliderEvent(TimeSliderEvent.TRACK_ITEM_TIME_CHANGE);
    private TimeSliderEvent dragEvent = new TimeSliderEvent(TimeSliderEvent.DRAG);
    /**
     * Time of the seek bar edge being dragged; draw shows it as a label while a thumb is pressed
     * in CLIPMEDIA mode.
     */
    private int cursorTime;

    /**
     * Every EventDispatcher method of this view delegates to this bus.
     */
    private EventBus2 eventDispatcher = new EventBus2(this);
    private TrackItem selectedItem;
    /**
     * When set, onTouchEvent ignores touches and onScrollChanged skips both super and time
     * dispatch.
     */
    private boolean scrollLocked;
    private Drawable timeScaleDrawable;
    /**
     * Width in pixels of the cursor drawable's bounds; draw shifts the cursor left by half of it
     * to center it on cursorX.
     */
    private static final int DRAWABLE_WIDTH = 4;
    private Context context;

    public TimeSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a =
                context
                        .getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.TimeSlider, defStyle,
                                0);

        // The finally block recycles the TypedArray even if reading the drawable throws.
        try {
            timeScaleDrawable = a.getDrawable(R.styleable.TimeSlider_timeScale);
        } finally {
            a.recycle();
        }
        paint = new Paint();

        paint.setColor(Color.parseColor("#838383"));
        // The integer resource is used directly as the text size in pixels.
        paint.setTextSize(context.getResources().getInteger(R.integer.ticker_text_size));


    }


    @Override
    public void computeScroll() {
        // The scroll position is read before super advances the scroller; if the position changed,
        // a fling or smooth scroll is still moving.
        int startX = getScrollX();
        super.computeScroll();
        //判断滑动是否已停止的标志
        isRolling = startX != getScrollX();
    }

    private float downX;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While a child such as a seek bar thumb is dragging, the gesture is left with the child.
        if (disallowIntercept) {
            return false;
        }
        // Super decides whether a horizontal drag has begun; the result goes through
        // setBeingDragged so a change fires a DRAG event.
        setBeingDragged(super.onInterceptTouchEvent(ev));
        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false means a locked view neither scrolls nor handles taps.
        if (scrollLocked) {
            return false;
        }
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // A touch that lands during a fling counts as a drag at once, because it catches
                // the moving content.
                if (isRolling) {
                    setBeingDragged(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                Log.d("####", "ACTION_MOVE");
                // An 8-pixel move separates a drag from a tap; ACTION_UP uses the same threshold
                // to decide whether to run tap selection.
                if (Math.abs(ev.getX() - downX) >= 8) {
                    setBeingDragged(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                setBeingDragged(false);
                break;
            case MotionEvent.ACTION_UP:
                Log.d("####", "ACTION_UP");
                // A release dispatches TIME_CHANGE with updateType 1, while scrolling dispatches
                // it with 0. It runs before setBeingDragged(false), so the event still carries
                // isDragging as true after a drag.
                dispatchTimeChange(1);
                setBeingDragged(false);
                // CLIPMEDIA sliders do not select items by tapping.
                if (!sliderType.equals(TrackType.CLIPMEDIA)) {
                    // Converts the touch point to container coordinates: add the scroll offset,
                    // then subtract padding, the container's left margin. For example, downX 120,
                    // scroll 300 and padding 50 give x = 370.
                    TrackItem item = trackItemsContainer.findItemAt(downX + getScrollX() - padding);
                    if (Math.abs(ev.getX() - downX) < 8) {
                        if (item != null) {
                            // Tapping the already selected item deselects it, and tapping empty
                            // space also deselects.
                            if (selectedItem != item) {
                                selectItem(item);
                            } else {
                                deselect();
                            }
                        } else {

                            deselect();
                        }
                    }
                }


                break;

        }

        // Super still runs for every action so normal scrolling and flinging work.
        return super.onTouchEvent(ev);

    }


    /**
     * Dispatches DRAG only on a transition, together with the current isRolling value.
     */
    private void setBeingDragged(boolean dragged) {
        if (isBeingDragged != dragged) {
            isBeingDragged = dragged;
            dragEvent.isDragging = isBeingDragged;
            dragEvent.isRolling = isRolling;
            dispatchEvent(dragEvent);
        }

    }

    /**
     * Does nothing when no item is selected or the slider is locked. The unactive event is
     * optional so that selectItem can switch items without reporting the old one.
     */
    public void deselect(boolean dispatchDeselectEvent) {
        if (selectedItem != null && !isLocked) {
            rangeSeekBar.setVisibility(GONE);
            if (dispatchDeselectEvent) {
                trackItemUnactiveEvent.item = selectedItem;
                dispatchEvent(trackItemUnactiveEvent);
            }
            selectedItem = null;
        }

    }

    public void deselect() {
        deselect(true);
    }

    /**
     * Matches the item by tag equality through findItemByData; if nothing matches, the current
     * selection is kept.
     */
    public void selectByData(Object tag) {
        TrackItem item = findItemByData(tag);
        if (item != null) {
            selectItem(item);
        }
    }

    /**
     * The previous selection is cleared first, which hides the seek bar and may report it, before
     * the new range is computed. Returns early when a child view is missing or the slider is
     * locked.
     */
    public void selectItem(TrackItem item, boolean dispatchSelectEvent) {
        if (trackItemsContainer == null || rangeSeekBar == null || isLocked) {
            return;
        }
        deselect(dispatchSelectEvent);
        float[] gapRange = new float[2];
        // gapRange receives the two pixel bounds that become the seek bar's allowed range below.
        trackItemsContainer.getGapBoundsOf(item, gapRange);
        // A voice item's tag must be a VoiceVO. Its allowed range is narrowed to the clip's own
        // begin and end times: gap 100..900 px with a voice mapped to 200..600 px gives 200..600.
        if (item.getType().equals(TrackType.VOICE)) {
            VoiceVO voiceVO = (VoiceVO) item.tag;
            // sliderTrack can still be null if selection happens before attach, so it is looked up
            // again here.
            if (sliderTrack == null) {
                sliderTrack = (TimeSliderTrack) findViewById(R.id.sliderTrack);
            }

            int beginTime = voiceVO.getBeginTime();

            int endTime = voiceVO.getEndTime();

            int start = sliderTrack.indexToPixel(beginTime);
            int end = sliderTrack.indexToPixel(endTime);
            rangeSeekBar.setPixelRange(start, end);

            if (start > gapRange[0]) {
                gapRange[0] = start;
            }
            if (end < gapRange[1]) {
                gapRange[1] = end;
            }
        }

        // The seek bar works in fractions of the container width: with width 1000, a gap of
        // 200..600 px becomes 0.2..0.6.
        rangeSeekBar.setRange(
                gapRange[0] / trackItemsContainer.getWidth(),
                gapRange[1] / trackItemsContainer.getWidth());
        // The smallest selectable span is the pixel length of 1000 time units.
        rangeSeekBar.setMinGap(sliderTrack.indexToPixel(1000));


        // The thumbs start at the item's current pixel extent, also expressed as fractions.
        rangeSeekBar.setSelectedRange(
                item.left / trackItemsContainer.getWidth(),
                (item.left + item.width) / trackItemsContainer.getWidth());
        rangeSeekBar.setVisibility(VISIBLE);
        rangeSeekBar.trackType = sliderType;

        selectedItem = item;
        trackItemActiveEvent.item = item;
        // If the current time lies outside the item, it jumps to the item's start; setCurrentTime
        // may refuse this while the view is moving.
        if (currentTime < item.leftValue || currentTime > item.rightValue) {

            setCurrentTime(item.leftValue);
        }
        // The active event's item is set even when the event is not dispatched.
        if (dispatchSelectEvent) {
            dispatchEvent(trackItemActiveEvent);
        }
    }

    public void selectItem(TrackItem item) {
        selectItem(item, true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The children are looked up on attach; until then, the methods that null-check them
        // return early.
        sliderTrack = (TimeSliderTrack) findViewById(R.id.sliderTrack);
        rangeSeekBar = (TrackRangeSeekBar<Number>) findViewById(R.id.trackSeekBar);

        if (rangeSeekBar != null) {
            // This view receives the seek bar's child-drag notices, which toggle
            // disallowIntercept, and its range changes.
            rangeSeekBar.setTouchListener(this);
            rangeSeekBar.setRangeListener(this);
        }


        trackItemsContainer = (TrackItemsContainer) findViewById(R.id.trackItemsContainer);


    }

    private int resetTrack() {

        if (sliderTrack != null) {
            sliderTrack.getTickWidth();
        }
        return 0;
    }


    /**
     * 创建trackItem并加入容器里面
     */
    public TrackItem addItem(int startAt, int endAt) {
        // Returns null before the children are attached. left comes from startAt and width from
        // the duration endAt - startAt, both converted to pixels; the item is as tall as the
        // track.
        if (trackItemsContainer == null || sliderTrack == null) {
            return null;
        }
        int left = sliderTrack.indexToPixel(startAt);
        int width = sliderTrack.indexToPixel(endAt - startAt);
        TrackItem trackItem = new TrackItem(left, width, sliderTrack.getHeight(), startAt, endAt, sliderType);
        trackItemsContainer.addItem(trackItem);
        return trackItem;
    }

    /**
     * Moves the left edge and keeps the right edge fixed: with left 100 and width 200 (right 300),
     * a new start at 150 px gives width 150. The seek bar's minimum thumb follows.
     */
    public void setSelectedStartTime(int startTime) {
        if (selectedItem != null) {
            selectedItem.leftValue = startTime;
            float right = selectedItem.left + selectedItem.width;
            selectedItem.left = sliderTrack.indexToPixel(startTime);
            selectedItem.width = right - selectedItem.left;
            rangeSeekBar.setMinFraction(selectedItem.left / trackItemsContainer.getWidth());
            invalidate();
        }
    }

    /**
     * Moves the right edge and keeps left fixed, then moves the seek bar's maximum thumb to match.
     */
    public void setSelectedEndTime(int endTime) {
        if (selectedItem != null) {
            selectedItem.rightValue = endTime;
            selectedItem.width = sliderTrack.indexToPixel(endTime) - selectedItem.left;
            rangeSeekBar.setMaxFraction((selectedItem.left + selectedItem.width) / trackItemsContainer.getWidth());
            invalidate();
        }
    }

    public TrackItem findItemBefore(TrackItem item) {
        return trackItemsContainer.getPreviousItem(item);
    }

    public TrackItem findItemAfter(TrackItem item) {
        return trackItemsContainer.getNextItem(item);
    }


    /**
     * Returns the container's findItemStartingAfter result for the current time's pixel position.
     */
    public TrackItem findItemAtTimeWithOffset() {


        return trackItemsContainer.findItemStartingAfter(timeToPixel(getCurrentTime()));
    }


    /**
     * Returns the container's findLastEndingBefore result for the current time's pixel position.
     */
    public TrackItem findItemAfterTimeWithOffset() {
        return trackItemsContainer.findLastEndingBefore(timeToPixel(getCurrentTime()));

    }

    public int timeToPixel(int time) {
        return sliderTrack.indexToPixel(time);
    }


    /**
     * 创建item
     */
    public TrackItem createItem(int startAt, int minLength) {
        // The new item starts at the content x of the last drawn cursor (cursorX - padding). Its
        // width is the smaller of the gap to the next item and minLength in pixels: cursorX 350,
        // padding 50, gap 400 and minLength 250 px give x 300 and width 250. The pixels are
        // converted back to times for addItem.
        if (trackItemsContainer == null || sliderTrack == null || !canCreateItem(startAt, minLength)) {
            return null;
        }
        float x = cursorX - padding;
        float width = Math.min(trackItemsContainer.distanceToNext(x), sliderTrack.indexToPixel(minLength));
        return addItem(sliderTrack.positionToIndex(x), sliderTrack.positionToIndex(x + width));
    }


    public boolean canCreateItem(int startAt, int minLength) {
        // The check uses currentTime's pixel position, not cursorX.
        float x = sliderTrack.indexToPixel(getCurrentTime());
        TrackItem item = trackItemsContainer.findItemAt(x);
        // Creation is refused when the cursor is on an item; otherwise the free span, converted to
        // index units, must be at least minLength.
        if (item == null) {
            float width = trackItemsContainer.distanceToNext(x);
            return sliderTrack.positionToIndex(width) >= minLength;
        } else {
            return false;
        }
    }


    public void setItems(List<TrackItem> trackItemList) {
        if (trackItemsContainer != null) {
            trackItemsContainer.setItems(trackItemList);
        }
    }

    public List<TrackItem> getItems() {
        return trackItemsContainer != null ? trackItemsContainer.getItems() : null;
    }


    /**
     * getSelectedItem有可能为空
     */
    public TrackItem getItemAtCurrentTime() {
        // The selected item is returned even if it does not cover the current time. Otherwise the
        // first item in list order whose [leftValue, rightValue) contains the current time is
        // returned, or null.
        TrackItem trackItem = null;

        trackItem = getSelectedItem();
        if (trackItem == null) {

            List<TrackItem> trackItemList = trackItemsContainer.getItems();
            for (int i = 0; i < trackItemList.size(); i++) {
                trackItem = trackItemList.get(i);
                if (trackItem.leftValue <= getCurrentTime()
                        && trackItem.rightValue > getCurrentTime()) {
                    Log.d("~~~~~~~~~~~~~~~~~", getCurrentTime() + "~~~~~~~~~~~~~~" + trackItem.toString());

                    return trackItem;
                }

            }
            return null;
        }
        return trackItem;
    }

    public TrackItem findItemAtCurrentTime() {
        // Same half-open search as above, with no preference for the selected item.
        List<TrackItem> trackItemList = trackItemsContainer.getItems();
        for (int i = 0; i < trackItemList.size(); i++) {
            TrackItem trackItem = trackItemList.get(i);
            if (trackItem.leftValue <= getCurrentTime()
                    && trackItem.rightValue > getCurrentTime()) {
                return trackItem;
            }
        }
        return null;
    }

    public TrackItem findItemAtTime(int time) {
        List<TrackItem> trackItemList = trackItemsContainer.getItems();
        for (int i = 0; i < trackItemList.size(); i++) {
            TrackItem trackItem = trackItemList.get(i);
            // The range is half-open: an item starting at time matches, but one ending at time
            // does not, so two adjacent items never both match.
            if (trackItem.leftValue <= time
                    && trackItem.rightValue > time) {
                return trackItem;
            }
        }
        return null;
    }

    public boolean isScrolling() {
        // True during a fling or while a finger drag is active.
        return isRolling || isBeingDragged;
    }

    /**
     * 获取子Item数
     */
    public int getItemCount() {
        // Returns 0 before attach instead of failing.
        return trackItemsContainer != null ? trackItemsContainer.getItems().size() : 0;
    }


    /**
     * Returns the first item in list order whose tag equals data, or null.
     */
    public TrackItem findItemByData(Object data) {
        if (trackItemsContainer != null) {
            List<TrackItem> items = trackItemsContainer.getItems();
            Iterator<TrackItem> it = items.iterator();
            while (it.hasNext()) {
                TrackItem item = it.next();
                if (item.tag.equals(data)) {
                    return item;
                }
            }
        }
        return null;
    }

    public boolean removeSelectedItem() {
        boolean result = false;
        if (trackItemsContainer != null && sliderTrack != null && selectedItem != null) {
            // Returns false when there is no selection or a child is missing.
            result = removeItem(selectedItem);
        }
        return result;
    }

    public boolean removeItem(TrackItem item) {
        boolean result = false;
        if (trackItemsContainer != null && sliderTrack != null) {
            result = trackItemsContainer.removeItem(item);
            // Any successful removal deselects the current selection, even if the removed item was
            // not the selected one.
            if (result) {
                deselect();
            }
        }
        return result;
    }

    public void clearItems() {
        if (trackItemsContainer != null) {
            trackItemsContainer.clear();
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Runs once. Giving the track a right padding of w - padding lets the view scroll until
        // the content end reaches the cursor, so scrollX equals the content pixel under the
        // cursor. For w = 1080, the left padding is 50 and the right padding 1030.
        if (layoutInitialized) return;
        layoutInitialized = true;
        final int leftBoundary = padding, rightBoundary = w - padding;
        if (sliderTrack != null)
            sliderTrack.setPadding(leftBoundary, 0, rightBoundary, 0);
        if (rangeSeekBar != null) {
            LayoutParams lp = (LayoutParams) rangeSeekBar.getLayoutParams();
            // The seek bar's margins are reduced by its drag icon offset so the thumb icons center
            // on the container edges; existing XML margins are kept by adding to them.
            lp.leftMargin = leftBoundary - (int) rangeSeekBar.getDragIconOffset() + lp.leftMargin;
            lp.rightMargin =
                    rightBoundary - (int) rangeSeekBar.getDragIconOffset() + lp.rightMargin;
            rangeSeekBar.setLayoutParams(lp);
        }
        if (trackItemsContainer != null) {
            LayoutParams lp2 = (LayoutParams) trackItemsContainer.getLayoutParams();
            lp2.leftMargin = leftBoundary + lp2.leftMargin;

            lp2.rightMargin = rightBoundary + lp2.rightMargin;

            trackItemsContainer.setLayoutParams(lp2);
        }
    }


    public int getCursorX() {
        // Converts scroll + padding through positionToIndex, so the result is in time units, not
        // pixels.
        int x = getScrollX() + padding;

        return sliderTrack.positionToIndex(x);
    }

    @Override
    public void draw(Canvas canvas) {
        // Ticks and the cursor are drawn after super so they appear on top of the children.
        super.draw(canvas);
        if (sliderTrack != null) {
            drawTicks(canvas);
        }

        if (timeScaleDrawable != null && sliderTrack != null) {

            // The cursor drawable reaches 10 px above and below the track.
            timeScaleDrawable.setBounds(0, (int) (sliderTrack.getY() - 10), DRAWABLE_WIDTH, (int) (sliderTrack.getHeight() + sliderTrack.getY() + 10));
            int left = getScrollX();
            int top = getScrollY();

            // In CLIPMEDIA mode the cursor moves with currentTime; otherwise it stays padding px
            // from the visible left edge, which is scroll + padding in canvas coordinates.
            if (sliderType.equals(TrackType.CLIPMEDIA)) {
                if (showCursor) {
                    canvas.save();
                    // cursorX is stored here because createItem reads it.
                    cursorX = padding + sliderTrack.indexToPixel(currentTime);
                    canvas.translate(
                            cursorX - timeScaleDrawable.getBounds().width() / 2,
                            top
                    );
                    timeScaleDrawable.draw(canvas);
                    canvas.restore();
                }
            } else {
                canvas.save();
                cursorX = left + padding;
                canvas.translate(
                        cursorX - timeScaleDrawable.getBounds().width() / 2,
                        top
                );
                timeScaleDrawable.draw(canvas);
                canvas.restore();
            }
        }


        // While a seek bar thumb is pressed in CLIPMEDIA mode, the dragged edge's time is drawn as
        // a label at the bottom of the view.
        if (rangeSeekBar != null && rangeSeekBar.isThumbPressed() && sliderType.equals(TrackType.CLIPMEDIA)) {
            canvas.save();

            canvas.translate(sliderTrack.indexToPixel(cursorTime),
                    getScrollY());
            String text = TimeFormatter.formatTime(cursorTime);
            Rect bounds = new Rect();
            Paint paint = new Paint();
            paint.setTextSize(context.getResources().getInteger(R.integer.ticker_text_size));
            paint.getTextBounds(text, 0, text.length(), bounds);
            paint.setColor(Color.parseColor("#ffb201"));
            canvas.drawText(text, bounds.width() / 2, getHeight(), paint);
            canvas.restore();
        }

    }

    private void drawTicks(Canvas canvas) {
        // Draws a tick every sixth of the screen width, starting at the track's left padding, and
        // labels every other tick with its time. For a 1080 px screen, ticks fall every 180 px and
        // labels every 360 px.
        float remainingWidth = sliderTrack.getContentWidth();

        // Nothing is drawn for empty content or a non-positive scale.
        if (remainingWidth <= 0 || sliderTrack.getScale() <= 0) {
            return;
        }
        canvas.save();
        canvas.translate(sliderTrack.getPaddingLeft(), 0);
        float tickWidth = RomUtils.getScreenWidth(getContext()) / 6;

        // only every other tick gets a time label
        boolean textFlag = true;
        // The >= 0 test draws one more tick at the content end when the width divides evenly.
        while (remainingWidth >= 0) {
            // Ticks are an eighth of the height left over by the track, and they end at the
            // track's top edge.
            float height = (getHeight() - sliderTrack.getHeight()) / 8;
            canvas.drawRect(-1f / 2, sliderTrack.getY() - height, 1, sliderTrack.getY(), paint);
            if (textFlag) {
                // The label shows the time at the content distance covered so far.
                int i = sliderTrack.positionToIndex(sliderTrack.getContentWidth() - remainingWidth);
                Rect bounds = new Rect();
                String text = TimeFormatter.formatTime(i);
                paint.getTextBounds(text, 0, text.length(), bounds);
                canvas.drawText(text, 0 - bounds.width() / 2, bounds.height(), paint);
            }
            remainingWidth -= tickWidth;
            canvas.translate(tickWidth, 0);
            textFlag = !textFlag;
        }
        canvas.restore();
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When locked, super is skipped too, so no scroll callbacks or time events happen.
        if (scrollLocked) {
            return;
        }


        super.onScrollChanged(l, t, oldl, oldt);
        // Only horizontal changes dispatch TIME_CHANGE, with updateType 0.
        if (sliderTrack != null && l != oldl) {
            dispatchTimeChange(0);
        }

    }

    private void dispatchTimeChange(int timeUpdateType) {
        // scrollX is passed straight to positionToIndex because it equals the content pixel under
        // the cursor.
        currentTime = sliderTrack.positionToIndex(getScrollX());
        timeChangeEvent.currentTime = currentTime;
        timeChangeEvent.isDragging = isBeingDragged;
        timeChangeEvent.isRolling = isRolling;
        timeChangeEvent.updateType = timeUpdateType;

        Log.d("####", currentTime + "    dispatchTimeChangeEvent" + "   timeUpdateType=" + timeUpdateType + " mRolling=" + isRolling + "   mIsBeingDragged=" + isBeingDragged);

        dispatchEvent(timeChangeEvent);
    }


    /**
     * Returns false and does nothing while the view is rolling, being dragged or a child is
     * dragging. In CLIPMEDIA mode the scroll stays at 0 and only the cursor redraws. In other
     * modes scrollTo fires onScrollChanged, which dispatches TIME_CHANGE and recomputes
     * currentTime from the new scroll.
     */
    public boolean setCurrentTime(int time) {
        boolean result = false;

        if (!isRolling && !isBeingDragged && !disallowIntercept) {

            if (sliderType.equals(TrackType.CLIPMEDIA)) {
                scrollTo(0, 0);
                currentTime = time;
                invalidate();
            } else {
                currentTime = time;
                if (sliderTrack != null) {
                    scrollTo(sliderTrack.indexToPixel(time), 0);
                    Log.d("@@@@", "time=" + time);
                }
            }
            result = true;
        }
        return result;
    }


    public int getCurrentTime() {
        return currentTime;
    }


    public TrackItem getSelectedItem() {
        return selectedItem;
    }


    public void setTrackScale(int scale) {
        if (sliderTrack != null) {
            sliderTrack.setTrackColor(scale);
        }
    }

    public void setTrackPadding(int padding) {
        if (sliderTrack != null) {
            sliderTrack.setTickerColor(padding);
        }
    }

    public int getScale() {
        // Before attach, this returns the unit stored by configure.
        return sliderTrack != null ? sliderTrack.getItemCount() : unit;
    }


    @Override
    public void onChildDragging(View child, boolean disallowInterceptTouchEvent) {
        // While true, onInterceptTouchEvent returns false and setCurrentTime is refused.
        disallowIntercept = disallowInterceptTouchEvent;


    }

    @Override
    public void onRangeChanged(TrackRangeSeekBar<Number> bar, Number minValue, Number maxValue, int dragType, int updateType) {
        if (selectedItem != null) {
            if (dragType == 0) {
                float right = selectedItem.left + selectedItem.width;
                selectedItem.left =
                        minValue.floatValue() / 100.0F * trackItemsContainer.getWidth();
                selectedItem.width = right - selectedItem.left;
                selectedItem.leftValue = sliderTrack.positionToIndex(selectedItem.left);
                cursorTime = selectedItem.leftValue;
            } else {
                selectedItem.width =
                        maxValue.floatValue() / 100.0F * trackItemsContainer.getWidth()
                                - selectedItem.left;
                selectedItem.rightValue =
                        sliderTrack.positionToIndex(selectedItem.left + selectedItem.width);
                cursorTime = selectedItem.rightValue;
            }

            // The container draws the items, so it is redrawn separately; invalidate below
            // refreshes this view's drag label.
            postInvalidateTrack();

            trackItemTimeChangeEvent.item = selectedItem;
            trackItemTimeChangeEvent.dragType = dragType;
            trackItemTimeChangeEvent.updateType = updateType;
            dispatchEvent(trackItemTimeChangeEvent);
            invalidate();
        }
    }

    public void postInvalidateTrack() {
        if (trackItemsContainer != null) {
            trackItemsContainer.postInvalidate();
        }

    }

    @Override
    public void addEventListener(String type, EventListener listener) {
        eventDispatcher.addEventListener(type, listener);
    }

    @Override
    public void removeEventListener(String type, EventListener listener) {
        eventDispatcher.removeEventListener(type, listener);
    }

    @Override
    public boolean hasEventListener(String type, EventListener listener) {
        return eventDispatcher.hasEventListener(type, listener);
    }

    @Override
    public void dispatchEvent(Event event) {
        eventDispatcher.dispatchEvent(event);
    }

    public boolean isScrollLocked() {
        return scrollLocked;
    }

    public void setScrollLocked(boolean scrollLocked) {
        this.scrollLocked = scrollLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    public void clearTrackSelection() {
        // Clears the items held by sliderTrack, not those in trackItemsContainer.
        if (sliderTrack != null) {
            sliderTrack.clearItems();
        }
    }

    public void showCursor() {
        // Unlike hideCursor, this does not invalidate, so the cursor appears on the next draw.
        showCursor = true;
    }

    public void hideCursor() {
        showCursor = false;
        invalidate();
    }

    public void setShowCursor(boolean showCursor) {
        this.showCursor = showCursor;
    }

    public void configure(int divide, int scale, int mode) {
        // currentTime is reset without scrolling, and the values are kept so setTrackTag can send
        // them again.
        currentTime = 0;
        unit = scale;
        this.scale = divide;
        this.mode = mode;


        if (sliderTrack != null) {
            sliderTrack.setData(divide, scale, this.mode);
        }

    }

    public void refreshTrack() {
        if (sliderTrack != null) {
            sliderTrack.refresh();
            invalidate();
        }
    }

    public void setSliderType(TrackType tackType) {
        // The type is copied to the track, which is then refreshed and redrawn.
        this.sliderType = tackType;
        if (sliderTrack != null) {
            sliderTrack.trackType = tackType;
            refreshTrack();
        }
    }


    /**
     * One instance per type is reused. TIME_CHANGE fills currentTime, isDragging, isRolling and
     * updateType. DRAG fills isDragging and isRolling. The item events fill item, and
     * TRACK_ITEM_TIME_CHANGE also fills dragType and updateType. This class never dispatches
     * TIME_CHANGE_STOP.
     */
    public class TimeSliderEvent extends BaseEvent {
        public static final String DRAG = "TimeSliderEvent_Drag";

        public static final String TIME_CHANGE = "TimeSliderEvent_timeChange";
        public static final String TIME_CHANGE_STOP = "TimeSliderEvent_timeChange_stop";
        /**
         * trackitem被选中
         */
        public static final String TRACK_ITEM_ACTIVE = "TimeSliderEvent_trackItemActive";

        public static final String TRACK_ITEM_UNACTIVE = "TimeSliderEvent_trackitemUnactive";
        public static final String TRACK_ITEM_TIME_CHANGE = "TimeSliderEvent_trackItemTimeChange";
        //time推进回调
        public int currentTime;

        public boolean isDragging;
        public boolean isRolling;
        public TrackItem item;
        public int dragType;
        /**
         * 用于标识TimeChange的触发源
         */
        public int updateType;

        public TimeSliderEvent(String type) {
            super(type);
        }
    }

    ;

    public void setTrackTag(String trackTag) {
        // Sends the stored type and configuration to the track again, and the tag as its media
        // name when the tag is not null.
        this.trackTag = trackTag;
        if (sliderTrack != null) {
            sliderTrack.trackType = sliderType;
            sliderTrack.setData(scale, unit, mode);
            if (this.trackTag != null) {
                sliderTrack.setMediaName(this.trackTag);
            }
        }

    }


}
