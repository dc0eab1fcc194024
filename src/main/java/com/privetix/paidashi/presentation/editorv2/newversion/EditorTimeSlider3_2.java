/*
 * Shows media clips on a horizontal RecyclerView, with two overlay track layers stacked over it: a
 * default one and a music one. Each layer holds draggable track items and a range seek bar. Times
 * convert to pixels and back by walking the clips in order, adding each clip's pixel width and a
 * fixed gap between clips. Half-screen padding and spacer views let both ends of the content reach
 * the screen centre. The overlay holders scroll to the same content offset as the recycler. The
 * active track item (currentTrackItem) decides which container, track and seek bar the lookups
 * return, so most track methods depend on what was activated last. Time-change events go through
 * EventBus2, and track-item and selection events are posted to MvcEventBus.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privetix.framework.event.BaseEvent;
import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventBus2;
import com.privetix.framework.event.EventDispatcher;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.StatusHolder;
import com.privetix.paidashi.presentation.component.draggable.DragUtils;
import com.privetix.paidashi.presentation.editorv2.decoration.DecorationBuilders;
import com.privetix.paidashi.presentation.editorv2.decoration.HorizontalItemDecoration;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.ChildDraggingListener;
import com.privetix.paidashi.presentation.timeline.TrackRangeSeekBar;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.AbsSoundVO;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditorTimeSlider3_2 extends FrameLayout implements EventDispatcher {
    /**
     * Track view for non-music items; createTrackItem also reads its height (via getSliderTrack)
     * for new items.
     */
    EditorTimeSliderTrackV3 sliderTrack;
    private EditorTimeSliderTrackV3 musicSliderTrack;
    private TrackRangeSeekBar<Number> rangeSeekBar;
    TrackRangeSeekBar<Number> musicRangeSeekBar;
    private LinearLayoutManager layoutManager;
    private HorizontalItemDecoration itemDecoration;
    TrackItemsContainerV3 trackItemsContainer;
    TrackItemsContainerV3 secondTrackItemsContainer;
    RecyclerView mediaRecyclerView;
    private float lastTouchX;
    /**
     * Active track item. A MusicVO tag on it switches getTrackItemsContainer(), getSliderTrack and
     * getRangeSeekBar to the music-layer views.
     */
    TrackItem currentTrackItem;
    private TrackItem lastAddedItem;
    MediaAdapterV3_2 mediaAdapter;
    private Activity activity;
    int scrollOffset;
    /**
     * Playhead time in the units of MediaItem.getTrunkDuration; written only by updateCurrentTime
     * and used as the start for tryAddTrackItem and the next/previous lookups.
     */
    int currentTime;
    float startScale;
    float scaleFactor;
    private final String tag = "EditorTImeSLider3_2";
    LinearLayout mMediaOverlayHolder;
    LinearLayout mMediaOverlayHolder2;
    /**
     * FILTER mode changes how relayoutTrackItems rebuilds items and what getSelectedTrackItem
     * returns.
     */
    TrackType currentMode = TrackType.IDLE;
    private ScaleGestureDetector scaleDetector;
    /**
     * Pixel gap placed between consecutive clips in every time/pixel conversion; set in initViews
     * from the transfer icon width.
     */
    private int spacing;
    private TransferVO transferVo;
    private static final int VALUE_TWO = 2;
    private static final int VALUE_ONE = 1;
    private static final int VALUE_ZERO = 0;
    private FrameLayout mOverlayLayout;
    private FrameLayout mOverlayLayout2;
    public boolean draggable;
    private boolean isScrolling;
    boolean isFlinging;
    /**
     * 2 while a finger is on the media strip, 0 otherwise.
     */
    int touchState;
    /**
     * The listeners get this slider so they can call back into its package-private state and
     * methods.
     */
    private TrackRangeSeekBar.RangeChangeListener seekListener = new TrackRangeChangeListener(this);
    private ChildDraggingListener childDraggingListener = new TimeSliderChildDragListener(this);
    private OnTouchListener touchListener = new TimeSliderTouchListener(this);
    private ScaleGestureDetector.OnScaleGestureListener scaleListener = new TimeSliderZoomListener(this);
    /**
     * A single instance, reused for every time-change dispatch; start and end are overwritten
     * before each dispatch.
     */
    TimeChangeEvent timeChangeEvent = new TimeChangeEvent(TimeChangeEvent.TIME_CHANGE);
    private EventBus2 eventDispatcher = new EventBus2(this);
    /**
     * Like the events below, one shared instance whose fields are overwritten before each post.
     */
    TrackItemEvent trackItemChangeEvent = new TrackItemEvent(TrackItemEvent.EVENT_TIME_CHANGE);
    private TrackItemEvent trackItemUnactiveEvent = new TrackItemEvent(TrackItemEvent.EVENT_UNACTIVE);
    private TrackItemEvent trackItemActiveEvent = new TrackItemEvent(TrackItemEvent.EVENT_ACTIVE);
    TrackItemEvent trackItemDragEvent = new TrackItemEvent(TrackItemEvent.EVENT_DRAG);
    private ScrollState scrollState = new ScrollState(1);

    public EditorTimeSlider3_2(Context context) {
        this(context, null);
    }

    public EditorTimeSlider3_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorTimeSlider3_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the layout into this FrameLayout and looks up the track views by id. The recycler
     * is set up first, so it exists before the overlay views are wired.
     */
    private void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_editor_time_slider3_2, this);
        initRecyclerView(root);
        int offset = RomUtils.getScreenWidth(getContext()) / 2;
        View head = root.findViewById(R.id.v_scroll_head);
        View foot = root.findViewById(R.id.v_scroll_foot);
        View head2 = root.findViewById(R.id.v_scroll_head_2);
        View foot2 = root.findViewById(R.id.v_scroll_foot_2);
        // All four spacers get the same LayoutParams object, so any later change to its width
        // applies to each of them. At half the screen width they let the first clip's start and
        // the last clip's end scroll to the screen centre.
        ViewGroup.LayoutParams headParams = head.getLayoutParams();
        headParams.width = offset;
        head.setLayoutParams(headParams);
        foot.setLayoutParams(headParams);
        head2.setLayoutParams(headParams);
        foot2.setLayoutParams(headParams);

        Drawable transferIcon = ContextCompat.getDrawable(context, R.drawable.icon_transfer);
        // Example: a 48 px icon and 7 dp equal to 21 px at density 3 give spacing 48 + 42 = 90 px.
        spacing = transferIcon.getIntrinsicWidth() + (DensityUtils.dpToPx(7.0F, context) * 2);

        mOverlayLayout = (FrameLayout) root.findViewById(R.id.fl_tool_bar);
        mMediaOverlayHolder = (LinearLayout) root.findViewById(R.id.ll_tool_bar_container);
        mOverlayLayout2 = (FrameLayout) root.findViewById(R.id.fl_tool_bar_2);
        mMediaOverlayHolder2 = (LinearLayout) root.findViewById(R.id.ll_tool_bar_container_2);
        sliderTrack = (EditorTimeSliderTrackV3) root.findViewById(R.id.slidertrack_all_content);
        // Both track views share one touch listener.
        sliderTrack.setOnTouchListener(touchListener);
        musicSliderTrack = (EditorTimeSliderTrackV3) root.findViewById(R.id.slidertrack_all_content_2);
        musicSliderTrack.setOnTouchListener(touchListener);
        rangeSeekBar = (TrackRangeSeekBar) root.findViewById(R.id.trackseekbar_all_content);
        musicRangeSeekBar = (TrackRangeSeekBar) root.findViewById(R.id.trackseekbar_all_content_2);
        // The seek bars are configured only if the layout provides them; the same drag and range
        // listeners serve both.
        if (rangeSeekBar != null) {
            rangeSeekBar.setTouchListener(childDraggingListener);
            rangeSeekBar.setTimeSlider(this);
            rangeSeekBar.setRangeListener(seekListener);
        }
        if (musicRangeSeekBar != null) {
            musicRangeSeekBar.setTouchListener(childDraggingListener);
            musicRangeSeekBar.setTimeSlider(this);
            musicRangeSeekBar.setRangeListener(seekListener);
        }
        trackItemsContainer = (TrackItemsContainerV3) root.findViewById(R.id.trackitemscontainer_all_content);
        secondTrackItemsContainer = (TrackItemsContainerV3) root.findViewById(R.id.trackitemscontainer_all_content_2);
    }

    /**
     * Configures the clip strip. Padding of half the screen on each side means a scroll offset
     * measured from the padded start puts that point at the screen centre.
     */
    private void initRecyclerView(View root) {
        mediaRecyclerView = (RecyclerView) root.findViewById(R.id.rv_media_view);
        mediaRecyclerView.setHasFixedSize(true);
        mediaRecyclerView.setPadding(RomUtils.getScreenWidth(getContext()) / 2, 0, RomUtils.getScreenWidth(getContext()) / 2, 0);
        Bitmap bitmap = Bitmap.createBitmap(RomUtils.getScreenWidth(getContext()) / 2, 80, Bitmap.Config.ARGB_8888);
        BitmapDrawable drawable = new BitmapDrawable(null, bitmap);
        drawable.setTargetDensity(DensityUtils.getDensity(getContext()));
        itemDecoration = DecorationBuilders.horizontalDividerBuilder(getContext())
                .setViewTypeDividerRes(0, R.drawable.divider)
                .build();
        // Dragging reorders clips and swiping is off. The recycler receives the wrapped adapter,
        // while this class keeps talking to mediaAdapter directly.
        DragUtils dragUtils = new DragUtils();
        dragUtils.setDragEnabled(true);
        dragUtils.setSwipeEnabled(false);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mediaRecyclerView.setLayoutManager(layoutManager);
        mediaAdapter = new MediaAdapterV3_2(new ArrayList<MediaItem>(), getContext());
        mediaAdapter.setSelectionListener(new MediaAdapterClickListener(this));
        mediaAdapter.setPositionListener(new MediaAdapterDragListener(this));
        // Stable ids let the drag wrapper track clips while they move.
        mediaAdapter.setHasStableIds(true);
        mediaRecyclerView.setAdapter(dragUtils.wrapAdapter(mediaAdapter));
        dragUtils.setDragCallback(new EditorTimeSlider3_2DragListener(this));
        dragUtils.attachTo(mediaRecyclerView);
        // Pinch gestures reach this detector through onTouchEvent.
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        mediaRecyclerView.setOnTouchListener(new RecyclerTouchListener(this));
        mediaRecyclerView.addOnLayoutChangeListener(new TimeSliderLayoutChangeListener(this));
        mediaRecyclerView.addOnScrollListener(new EditorTimeSlider3_2ScrollListener(this));
        // View.post queues the runnable on the UI thread, so it runs after the current layout
        // pass.
        post(new LayoutChangeLogRunnable(this));
    }

    /**
     * Sizes both overlay layers to the total clip width. Each holder is a screen width wider than
     * that, so it can scroll the content from its start to its end past the screen centre.
     * Example: three 200 px clips with a 90 px gap give 780 px, and on a 1080 px screen the holder
     * becomes 1860 px. Widths are set again only when they differ, so a layout change that leaves
     * the width alone triggers no further layout or post.
     */
    final void updateToolBarWidth() {
        ViewGroup.LayoutParams overlayParams = mOverlayLayout.getLayoutParams();
        ViewGroup.LayoutParams overlayContainerParams = mMediaOverlayHolder.getLayoutParams();
        ViewGroup.LayoutParams overlayParams2 = mOverlayLayout2.getLayoutParams();
        ViewGroup.LayoutParams overlayContainerParams2 = mMediaOverlayHolder2.getLayoutParams();
        int width = getTotalMediaWidth();
        if (overlayParams.width != width) {
            overlayParams.width = width;
            mOverlayLayout.setLayoutParams(overlayParams);
            overlayContainerParams.width = RomUtils.getScreenWidth(getContext()) + width;
            mMediaOverlayHolder.setLayoutParams(overlayContainerParams);
            Log.d(tag, "mRecycleView onLayoutChange ------width:" + overlayParams.width + "; heith:" + overlayParams.height);
            post(new TimeSliderLayoutRunnable(this));
        }
        if (overlayParams2.width != width) {
            overlayParams2.width = width;
            mOverlayLayout2.setLayoutParams(overlayParams2);
            overlayContainerParams2.width = RomUtils.getScreenWidth(getContext()) + width;
            mMediaOverlayHolder2.setLayoutParams(overlayContainerParams2);
            Log.d(tag, "mRecycleView onLayoutChange ------width:" + overlayParams2.width + "; heith:" + overlayParams2.height);
            post(new TimeSliderRelayoutRunnable(this));
        }
    }

    /**
     * Scrolls both overlay holders to the recycler's current content offset, so track items stay
     * lined up with the clips under them.
     */
    final void followRecycleView() {
        int offset = getScrollOffset();
        mMediaOverlayHolder.scrollTo(offset, 0);
        mMediaOverlayHolder2.scrollTo(offset, 0);
        Log.d(tag, "followRecycleView()-----offset:" + offset);
    }

    /**
     * Same as followRecycleView, but to a given pixel position; setCurrentTime passes
     * getPixelFromTime, not a time.
     */
    private void followRecycleViewAt(int px) {
        mMediaOverlayHolder.scrollTo(px, 0);
        mMediaOverlayHolder2.scrollTo(px, 0);
        Log.d(tag, "followRecycleView(int) ---- offset:" + px);
    }

    /**
     * The value is clamped to at least 1 before it becomes the TimelineZoom scale, so the scale is
     * never zero or negative.
     */
    final void setGlobalTime(int seconds) {
        if (seconds < 1) {
            seconds = 1;
        }

        TimelineZoom.setScale(seconds);
    }

    public void setMediaItems(List<MediaItem> mediaItems) {
        mediaAdapter.addMediaItems(mediaItems);
        rescaleTimeline();
    }

    /**
     * Zooms out only when the clips are wider than three screens. The scale becomes total duration
     * / (3 × screen width), in integer division. Example: 90000 over 3 × 1080 = 3240 gives 27.
     * Below the threshold the scale is left alone, so this never zooms back in.
     */
    private void rescaleTimeline() {
        if (getTotalMediaWidth() > RomUtils.getScreenWidth(getContext()) * 3) {
            setGlobalTime(getTotalDuration() / (RomUtils.getScreenWidth(getContext()) * 3));
            // After the scale changes, the adapter rebinds with new widths, the playhead is
            // restored at its time, and the overlays are resized.
            mediaAdapter.notifyDataSetChanged();
            setCurrentTime(currentTime);
            updateToolBarWidth();
        }
    }

    /**
     * Rescales like setMediaItems; the single-item insert, add and replace methods below do not
     * rescale.
     */
    public void addMediaItems(int start, List<MediaItem> mediaItems) {
        mediaAdapter.insertMediaItems(start, mediaItems);
        rescaleTimeline();
    }

    public void insertMediaItem(MediaItem mediaItem, int position) {
        mediaAdapter.insertMediaItem(position, mediaItem);
    }

    public void addMediaItem(MediaItem mediaItem) {
        mediaAdapter.insertMediaItem(mediaAdapter.getItemCount(), mediaItem);
    }

    public void replaceMediaItem(int index, MediaItem mediaItem) {
        mediaAdapter.replaceMediaItem(index, mediaItem);
    }

    /**
     * After a removal, if the removed clip was last, the new last clip hides its transfer icon
     * because nothing follows it. If that clip's holder is not laid out, the method returns before
     * the notify and invalidate calls.
     */
    public void removeMediaItem(int position) {
        mediaAdapter.removeMediaItemAt(position);
        if (position == mediaAdapter.getItemCount() && position - 1 >= 0) {
            ViewHolder viewHolder = mediaRecyclerView.findViewHolderForAdapterPosition(position - 1);
            if (viewHolder == null) {
                return;
            }
            MediaItemTrack_2 trackView = (MediaItemTrack_2) viewHolder.itemView;
            if (trackView == null) {
                return;
            }
            trackView.setTransferHidden(true);
        }
        mediaAdapter.notifyDataSetChanged();
        mediaRecyclerView.invalidateItemDecorations();
    }

    public List<MediaItem> getMediaItems() {
        return mediaAdapter.getMediaItems();
    }

    /**
     * Blinks the transfer icon after the clip at position. The last clip and out-of-range
     * positions are skipped because no transition follows them. A clip that is not laid out yields
     * a null holder; the exception that follows is caught and printed.
     */
    public void playAlphaAnimation(int position) {
        try {
            if (position < 0 || position >= mediaAdapter.getItemCount() - 1) {
                return;
            }
            ViewHolder viewHolder = this.mediaRecyclerView.findViewHolderForAdapterPosition(position);
            MediaItemTrack_2 trackView = (MediaItemTrack_2) viewHolder.itemView;
            if (trackView == null) {
                return;
            }
            ObjectAnimator animator = createAlphaAnimator(trackView.transferImage);
            animator.addListener(new TrackAnimatorListener(this, trackView));
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private ObjectAnimator createAlphaAnimator(View showIcon) {
        // Alpha goes 1, 0, 1, 0, 1, which is two blinks over 750 ms, and ends fully visible.
        ObjectAnimator animator = ObjectAnimator.ofFloat(showIcon, "alpha", new float[]{1.0F, 0.0F, 1.0F, 0.0F, 1.0F});
        animator.setDuration(750L);
        return animator;
    }

    /**
     * Sums the widths of the clips before the one holding time, adds one gap per earlier clip, and
     * adds the offset inside that clip. Example: durations 3000 and 2000, widths 300 and 200, gap
     * 90; time 4000 is in clip 1, so 300 + 90 + timeToPixel(1000). With no clips the result is 0.
     */
    public int getPixelFromTime(int time) {
        int position = getMediaIndexAtTime(time);
        int px = getWidthOfItemsUpTo(position - 1);
        px += getSpacing() * position;
        if (position >= 0 && position < mediaAdapter.getItemCount()) {
            MediaItem item = mediaAdapter.getMediaItems().get(position);
            return item.timeToPixel(time - this.getDurationUntil(position - 1)) + px;
        }
        return 0;
    }

    /**
     * Sums pixel widths of clips 0 to pos inclusive; a negative pos gives 0, so clip 0 starts at
     * pixel 0.
     */
    public int getWidthOfItemsUpTo(int pos) {
        pos = Math.min(pos, mediaAdapter.getItemCount());
        int width = 0;
        for (int i = 0; i <= pos; i++) {
            MediaItem item = mediaAdapter.getMediaItems().get(i);
            width += item.getPixelWidth();
        }
        return width;
    }

    /**
     * Scrolls so that pTime sits at the screen centre: the clip index and the in-clip offset go to
     * the layout manager, and the overlays get the matching content pixel. Only then is the time
     * stored and passed to the adapter.
     */
    public void setCurrentTime(int pTime) {
        int position = getMediaIndexAtTime(pTime);
        int offset = getOffsetInItem(position, pTime);
        scrollToPosition(position, offset);
        followRecycleViewAt(getPixelFromTime(pTime));

        Log.d(tag, "setWorkCurrentTime" + position + " 几个-------offset=" + offset
                + "" + "  pTime=" + pTime + "---");
        updateCurrentTime(pTime);
    }

    private void scrollToPosition(int position, int offset) {
        if (position >= 0) {
            // The offset is negated so the clip starts offset pixels before the padded edge, which
            // puts the chosen point at the screen centre.
            layoutManager.scrollToPositionWithOffset(position, -offset);
        }
    }

    private boolean canDrag(int adapterPosition) {
        return false;
    }

    /**
     * Records the time and informs the adapter without scrolling anything; setCurrentTime calls
     * this last.
     */
    public void updateCurrentTime(int pTime) {
        currentTime = pTime;
        if (mediaAdapter != null) {
            mediaAdapter.setCurrentTime(pTime);
        }

    }

    /**
     * Walks the clips with a running start pixel. A pixel strictly inside the gap after a clip
     * snaps back to that clip's end, and if byScroll is set the recycler scrolls back by the
     * overshoot. Example: a 300 px first clip with a 90 px gap; pixel 350 gives dis = 50, a scroll
     * of −50 and a result of 300. Pixels 300 and 390 themselves are returned unchanged.
     */
    final int snapPixelToItem(int pixels, boolean byScroll) {
        Log.d(tag, "justyPosition-----up 校验的距离  " + pixels);
        ArrayList<MediaItem> items = mediaAdapter.getMediaItems();
        int px = 0;
        for (int i = 0; i < items.size(); ++i) {
            MediaItem item = items.get(i);
            // pixels falls into the gap right after this item: snap back to the item's end
            if (item.getPixelWidth() + px < pixels && pixels < item.getPixelWidth() + px
                    + getSpacing()) {
                int dis = pixels - (item.getPixelWidth() + px);
                if (byScroll) {
                    mediaRecyclerView.scrollBy(0 - dis, 0);
                }
                Log.d(tag, "justyPosition-----回滚校验距离 " + dis);
                return px + item.getPixelWidth();
            }
            px += item.getPixelWidth() + getSpacing();

        }
        return pixels;
    }

    /**
     * Inverse of getPixelFromTime. Clips that end before the pixel add their full duration; the
     * clip reached adds pixelToTime of the distance from its start. Example: widths 300 and 200,
     * gap 90, durations 3000 and 2000; pixel 450 gives 3000 + pixelToTime(60). A pixel in a gap
     * maps to the end of the previous clip; one past all clips maps to the total duration.
     */
    public int getTimeFromPixel(int pixels) {
        int _time = 0;
        int px = 0;
        int index = 0;
        Iterator i = mediaAdapter.getMediaItems().iterator();
        while (i.hasNext()) {
            MediaItem item = (MediaItem) i.next();
            // Only the first clip is counted without a leading gap; every later clip adds its gap
            // before its width.
            if (px == 0) {
                px += item.getPixelWidth();
            } else {
                px += item.getPixelWidth() + getSpacing();
                index++;
            }
            if (px < pixels) {
                _time += item.getTrunkDuration();
            } else {
                int totalPx = px - item.getPixelWidth();
                if (totalPx < pixels) {
                    _time += item.pixelToTime(pixels - totalPx);
                }
                break;
            }
        }
        Log.d(tag, "getTimeFromPixel" + "pixel-->" + pixels + "    _time--> " + _time);
        return _time;
    }

    /**
     * Pixel offset of time inside item position; 0 when the index is out of range or the time is
     * negative.
     */
    private int getOffsetInItem(int position, int time) {
        int offset = 0;
        if (position < mediaAdapter.getItemCount() && position >= 0 && time >= 0) {
            MediaItem item = mediaAdapter.getMediaItems().get(position);
            // The time is made relative to the clip's start. Example: earlier clips total 3000, so
            // time 4000 becomes 1000 inside this clip.
            int prevDuration = this.getDurationUntil(position - 1);
            int diff = time - prevDuration;
            offset = item.timeToPixel(diff);
        }
        return offset;
    }

    /**
     * The adapter is told the mode on every call, even when it has not changed.
     */
    public void setCurrentMode(TrackType mode) {
        if (currentMode != mode) {
            currentMode = mode;
        }

        if (mediaAdapter != null) {
            mediaAdapter.setTrackMode(mode);
        }

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public TrackType getCurrentMode() {
        return this.currentMode;
    }

    public int getCurrentTime() {
        return this.currentTime;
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

    /**
     * Events are dropped while there are no clips, so listeners never get a time change on an
     * empty timeline.
     */
    @Override
    public void dispatchEvent(Event event) {
        if (mediaAdapter.getMediaItems().size() == 0) {
            return;
        }
        eventDispatcher.dispatchEvent(event);
    }

    private void scrollFirstItemTo(int offset) {
        layoutManager.scrollToPositionWithOffset(0, offset);
    }

    public void checkMediaEmpty() {
        if (mediaAdapter.getMediaItems().size() == 0) {
        }

    }

    public void verifyMediaEmpty() {
        if (mediaAdapter.getMediaItems().size() == 0) {
        }

    }

    /**
     * Clip widths plus one gap between each pair, with no gap after the last. Example: three 200
     * px clips with 90 px gaps give 780 px; no clips give 0.
     */
    private int getTotalMediaWidth() {
        int width = 0;
        ArrayList<MediaItem> items = mediaAdapter.getMediaItems();

        for (int i = 0; i < items.size(); ++i) {
            MediaItem item = items.get(i);
            if (i == 0) {
                width += item.getPixelWidth();
            } else {
                width += item.getPixelWidth() + getSpacing();

            }
        }

        return width;
    }

    /**
     * Sum of every clip's trunk duration; 0 when there are no clips.
     */
    public int getTotalDuration() {
        int duration = 0;
        ArrayList media = mediaAdapter.getMediaItems();
        if (media != null) {
            for (Iterator e = media.iterator(); e.hasNext(); duration +=
                    ((MediaItem) e.next()).getTrunkDuration()) {
                ;
            }
        }

        return duration;
    }

    /**
     * Returns null when canPlaceTrackItem rejects the current time; otherwise the item spans
     * currentTime to currentTime + duration on the track for type.
     */
    public TrackItem tryAddTrackItem(int pixelWidth, int duration, TrackType type) {
        // pixelWidth only decides whether the item fits; the created item's width comes from
        // duration converted through getPixelFromTime.
        return !canPlaceTrackItem(this.currentTime, pixelWidth, type) ? null :
                this.createTrackItem(this.currentTime, this.currentTime + duration, type);
    }

    /**
     * Converts the times to pixels. The right edge is capped at the total clip width, so an end
     * time past the last clip ends the item at the strip's end. The height comes from the track of
     * the current item, not from type. The container is chosen by type, and when type is not MUSIC
     * it follows the active item's tag.
     */
    public TrackItem createTrackItem(int startTime, int endTime, TrackType type) {
        if (getTrackItemsContainer(type) != null && getSliderTrack(currentTrackItem) != null) {
            int left = this.getPixelFromTime(startTime);
            int widths = Math.min(this.getPixelFromTime(endTime), this.getTotalMediaWidth()) - left;
            TrackItem trackItem = new TrackItem(left, widths, getSliderTrack(currentTrackItem).getHeight(), startTime, endTime, type);
            getTrackItemsContainer(type).addTrackItem(trackItem);
            lastAddedItem = trackItem;
            return trackItem;
        }

        return null;
    }

    /**
     * Rejects a start pixel already covered by an item. Otherwise the free width after that pixel,
     * converted by TimelineZoom.toPixels, must be at least pixelWidth.
     */
    public boolean canPlaceTrackItem(int startTime, int pixelWidth, TrackType type) {
        int left = this.getPixelFromTime(startTime);
        TrackItem item = getTrackItemsContainer(type).getTrackItemAt(left);
        if (item != null) {
            return false;
        } else {
            return TimelineZoom.toPixels(getTrackItemsContainer(type).getRemainingWidth(left)) >= pixelWidth;
        }
    }

    /**
     * Uses currentMode as the track type.
     */
    public TrackItem addTrackItem(int startTime, int endTime) {
        return this.createTrackItem(startTime, endTime, currentMode);
    }

    /**
     * The container is picked from the active item, not from trackItem. A successful removal
     * deselects without posting an event.
     */
    public void onTrackItemRemoved(TrackItem trackItem) {
        if (getTrackItemsContainer() != null && getSliderTrack(trackItem) != null) {
            boolean removed = getTrackItemsContainer().removeTrackItem(trackItem);
            if (removed) {
                this.clearCurrentTrackItem(false);
            }
        }
    }

    /**
     * Hides the seek bar of the active item and drops it. With needTrigger set, the unactive event
     * is posted carrying the previous item, which may be null.
     */
    public void clearCurrentTrackItem(boolean needTrigger) {
        TrackItem previousItem = currentTrackItem;
        if (currentTrackItem != null) {
            this.getRangeSeekBar(currentTrackItem).setVisibility(View.GONE);
            this.currentTrackItem = null;
        }
        if (needTrigger) {
            this.trackItemUnactiveEvent.trackItem = previousItem;
            MvcEventBus.post(trackItemUnactiveEvent);
        }
        currentTrackItem = null;
    }

    public void activateTrackItem(TrackItem trackItem) {
        this.activateTrackItem(trackItem, false, false);
    }

    /**
     * The guard runs before currentTrackItem changes, so it checks the previously active item's
     * container. After the assignment, getTrackItemsContainer() follows the new item, so a music
     * item is measured against the music container's width. Seek-bar bounds are fractions of that
     * width and depend on the type: FILTER uses the item's own extent, VOICE uses getSoundRange,
     * MUSIC adds neighbour limits from getMusicRange, and other types use getRangeWithLimit.
     */
    void activateTrackItem(TrackItem trackItem, boolean needTrigger, boolean isDoubleClick) {
        if (getTrackItemsContainer() != null && getRangeSeekBar(trackItem) != null) {
            this.clearCurrentTrackItem(needTrigger);
            currentTrackItem = trackItem;
            float[] range = new float[2];
            int containerWidth = getTrackItemsContainer().getWidth();
            getTrackItemsContainer().getRangeWithLimit(trackItem, containerWidth, range);
            if (trackItem.getType().equals(TrackType.FILTER)) {
                getRangeSeekBar(trackItem).setRange(trackItem.left / containerWidth, (trackItem.left + trackItem.width) / containerWidth);
            } else if (trackItem.getType().equals(TrackType.VOICE)) {
                Pair pair = this.getSoundRange(trackItem);
                getRangeSeekBar(trackItem).setRange((Float) pair.first / containerWidth, (Float) pair.second / containerWidth);
            } else if (trackItem.getType().equals(TrackType.MUSIC)) {
                Pair pair = this.getSoundRange(trackItem);
                Pair musicPair = this.getMusicRange(trackItem);
                getRangeSeekBar(trackItem).setLowerLimit((Float) musicPair.first / containerWidth);
                getRangeSeekBar(trackItem).setUpperLimit((Float) musicPair.second / containerWidth);
                getRangeSeekBar(trackItem).setRange((Float) pair.first / containerWidth, (Float) pair.second / containerWidth);
            } else {
                getRangeSeekBar(trackItem).setRange(range[0] / containerWidth, range[1] / containerWidth);
            }
            // The seek bar cannot shrink a selection below 1000 time units, converted by
            // TimelineZoom.toUnits.
            getRangeSeekBar(trackItem).setMinGap(TimelineZoom.toUnits(1000));
            getRangeSeekBar(trackItem).setSelectedRange(trackItem.left / containerWidth, (trackItem.left + trackItem.width) / containerWidth);
            getRangeSeekBar(trackItem).setVisibility(View.VISIBLE);
            getRangeSeekBar(trackItem).trackType = trackItem.getType();
            if (needTrigger) {
                // The double-click flag travels in startTime as 1 or 0.
                trackItemActiveEvent.startTime = (isDoubleClick) ? 1 : 0;
                trackItemActiveEvent.trackItem = (trackItem);
                MvcEventBus.post(trackItemActiveEvent);
            }
        }
    }

    /**
     * The track item most recently created on this slider, or null.
     */
    public TrackItem getLastAddedItem() {
        return lastAddedItem;
    }

    /**
     * Looks up the item covering currentTime in the container chosen by the active item; it does
     * not return the currentTrackItem field.
     */
    public TrackItem getCurrentTrackItem() {
        return this.findTrackItemAt(this.currentTime);
    }

    public TrackItem findTrackItemAtCurrentTime(TrackType type) {
        return findTrackItemAt(this.currentTime, type);
    }

    @Nullable
    private TrackItem findTrackItemAt(int time) {
        return findTrackItemAt(time, null);
    }

    /**
     * Ranges are half-open: an item covers leftValue up to but not including rightValue, and the
     * first match in list order wins.
     */
    private TrackItem findTrackItemAt(int time, TrackType type) {
        List items = getTrackItemsContainer(type).getTrackItems();
        for (int i = 0; i < items.size(); i++) {
            TrackItem item = (TrackItem) items.get(i);
            if (item.leftValue <= time && item.rightValue > time) {
                Log.d(tag, "getCurrentTrackItem" + time + "~~~~~~~~~~~~~~" + item.toString());
                return item;
            }
        }
        return null;
    }

    /**
     * Samples the middle of the clip. Example: earlier clips total 3000 and this clip lasts 2000,
     * so the item is looked up at 4000.
     */
    public TrackItem getTrackItemAtPosition(int position) {
        if (position >= 0 && position < mediaAdapter.getItemCount()) {
            int time = this.getDurationUntil(position - 1);
            time += (mediaAdapter.getMediaItems().get(position)).getTrunkDuration() / 2;
            return this.findTrackItemAt(time);
        } else {
            return null;
        }
    }

    /**
     * Total duration of clips 0 to position inclusive. A position past the end is clamped to the
     * last clip, and a negative one gives 0. Example: durations 3000 and 2000 give 3000 for
     * position 0 and 5000 for position 1.
     */
    public int getDurationUntil(int position) {
        int total = 0;
        if (position >= mediaAdapter.getItemCount()) {
            position = mediaAdapter.getItemCount() - 1;
        }

        List items = mediaAdapter.getMediaItems();

        for (int i = 0; i <= position; ++i) {
            MediaItem item = (MediaItem) items.get(i);
            total += item.getTrunkDuration();
        }

        return total;
    }

    public TrackItem getSelectedTrackItem() {
        // In FILTER mode the selected item is the one under the selected clip; otherwise it is the
        // active item.
        return this.currentMode == TrackType.FILTER ? this.getTrackItemAtPosition(mediaAdapter.getSelectedPosition()) : this.currentTrackItem;
    }

    /**
     * Converts the playhead to pixels because the container searches by pixel position.
     */
    public TrackItem getNextTrackItem() {
        int pixelTime = this.getPixelFromTime(this.getCurrentTime());
        return getTrackItemsContainer().getFirstItemAfter(pixelTime);
    }

    public TrackItem getNextTrackItem(TrackType type) {
        int pixelTime = this.getPixelFromTime(this.getCurrentTime());
        return getTrackItemsContainer(type).getFirstItemAfter(pixelTime);
    }


    public TrackItem getPreviousTrackItem() {
        int pixelTime = this.getPixelFromTime(this.getCurrentTime());
        return getTrackItemsContainer().getPreviousItemBefore(pixelTime);
    }

    public TrackItem getPreviousTrackItem(TrackType type) {
        int pixelTime = this.getPixelFromTime(this.getCurrentTime());
        return getTrackItemsContainer(type).getPreviousItemBefore(pixelTime);
    }

    public List<TrackItem> getTrackItems() {
        return getTrackItemsContainer().getTrackItems();
    }

    public List<TrackItem> getTrackItemsOf(TrackType type) {
        return getTrackItemsContainer(type).getTrackItems();
    }

    /**
     * Returns the first clip whose cumulative end is at or past time, so a time exactly on a
     * boundary belongs to the earlier clip. Example: durations 3000 and 2000 give 0 for 3000, 1
     * for 3001, and 1 for 9000 because times past the end map to the last clip. No clips give 0.
     */
    public int getMediaIndexAtTime(int time) {
        int index = 0;
        int totalTime = 0;
        ArrayList items = mediaAdapter.getMediaItems();
        int i = 0;
        while (i < items.size()) {
            MediaItem item = (MediaItem) items.get(i);
            totalTime += item.getTrunkDuration();
            if (totalTime >= time) {
                return i;
            }
            i++;
        }
        index = i - 1;
        if (index <= 0) {
            index = 0;
        }
        return index;
    }

    /**
     * The first call clears the container picked by the active item, which is the music one when a
     * music item is active; the music container is always cleared too.
     */
    public void resetTrackItems() {
        if (getTrackItemsContainer() != null) {
            getTrackItemsContainer().clearTrackItems();
        }
        if (getTrackItemsContainer(TrackType.MUSIC) != null) {
            getTrackItemsContainer(TrackType.MUSIC).clearTrackItems();
        }
    }

    /**
     * Behaves like clearCurrentTrackItem(true): the unactive event is always posted, even when
     * nothing was active.
     */
    public void deactivateTrackItem() {
        TrackItem previousItem = currentTrackItem;
        if (currentTrackItem != null) {
            this.getRangeSeekBar(currentTrackItem).setVisibility(View.GONE);
            this.currentTrackItem = null;
        }
        this.trackItemUnactiveEvent.trackItem = previousItem;
        MvcEventBus.post(trackItemUnactiveEvent);
        currentTrackItem = null;
    }

    /**
     * Resets the stored time to 0 without scrolling the strip.
     */
    public void clearMedia() {
        this.getMediaItems().clear();
        this.getTrackItems().clear();
        mediaAdapter.notifyDataSetChanged();
        this.updateCurrentTime(0);
    }

    public int getSelectedPosition() {
        return mediaAdapter.getSelectedPosition();
    }

    public int getTargetPosition() {
        return mediaAdapter.getTargetPosition();
    }

    /**
     * The target position always reaches the adapter. A StatusHolder with code 1 and the index is
     * posted only for a valid clip index, so −1 only clears.
     */
    public void setSelectedPosition(int index) {
        mediaAdapter.setTargetPosition(index);
        if (index >= 0 && index < mediaAdapter.getItemCount()) {
            StatusHolder statusHolder = new StatusHolder(1);
            statusHolder.setCode(index);
            MvcEventBus.post(statusHolder);
        }
        Log.d(tag, "设置选中转场位置::::::index=" + index);
    }

    public TransferVO getTransferVo() {
        return transferVo;
    }

    public void setTransferVo(TransferVO transferVo) {
        this.transferVo = transferVo;
    }

    /**
     * Order matters: selectMediaItem(-1) deactivates the track item and removes the mask first,
     * then the target is cleared, and the last deactivate posts one more unactive event.
     */
    public void clearSelection() {
        this.selectMediaItem(-1);
        this.setSelectedPosition(-1);
        this.deactivateTrackItem();
    }

    public void invalidateTrackItems() {
        Log.d(tag, "invalidateTrackItems()");
        // postInvalidate is used because it is allowed from any thread, unlike invalidate.
        if (getTrackItemsContainer() != null) {
            getTrackItemsContainer().postInvalidate();
        }
    }

    public void deselectAllMedia() {
        Iterator i = mediaAdapter.getMediaItems().iterator();

        while (i.hasNext()) {
            MediaItem item = (MediaItem) i.next();
            item.setSelected(false);
        }

    }

    /**
     * Changes the clip's flag and adds or removes its filter track item to match.
     */
    public void setMediaSelected(int position, boolean selected) {
        if (position >= 0 && position < mediaAdapter.getItemCount()) {
            (mediaAdapter.getMediaItems().get(position)).setSelected(selected);
            this.updateTrackItemForSelection(position, selected);
        }

    }

    /**
     * Selecting adds an item over the clip from its start + 1 to its end when none is there.
     * Example: earlier clips total 3000 and this clip lasts 2000, giving 3001 to 5000. The +1
     * keeps the start inside this clip, since getMediaIndexAtTime puts 3000 in the previous clip.
     * Deselecting removes the item found at the clip's midpoint.
     */
    private void updateTrackItemForSelection(int position, boolean selected) {
        if (selected) {
            TrackItem beforeEmptyItem = this.getTrackItemAtPosition(position);
            if (beforeEmptyItem == null) {
                int firstTime = this.getDurationUntil(position - 1) + 1;
                int secondTime = this.getDurationUntil(position);
                if (firstTime < secondTime) {
                    this.addTrackItem(firstTime, secondTime);
                }
            }
        } else {

            this.onTrackItemRemoved(this.getTrackItemAtPosition(position));
        }

    }

    /**
     * Deactivates the track item, moves the mask from the old selection to index, and moves the
     * playhead into the clip when it lies outside the clip's span (start, end]. Example: a clip
     * spanning 3000 to 5000 with the playhead at 2500 moves it to 3001. That move is dispatched as
     * a time change with end 0.
     */
    public void selectMediaItem(int index) {
        this.deactivateTrackItem();
        this.setMediaItemActivated(mediaAdapter.getSelectedPosition(), false);
        mediaAdapter.setSelectedPosition(index);
        this.setMediaItemActivated(index, true);
        if (index != -1 && index < mediaAdapter.getItemCount()) {
            MediaItem item = mediaAdapter.getMediaItems().get(index);
            int trunkDuration = item.getTrunkDuration();
            int durationUntil = this.getDurationUntil(index);
            if (this.getCurrentTime() > durationUntil || this.getCurrentTime() <= durationUntil - trunkDuration) {
                this.timeChangeEvent.start = durationUntil - trunkDuration + 1;
                this.timeChangeEvent.end = 0;
                this.setCurrentTime(durationUntil - trunkDuration + 1);
                this.dispatchEvent(timeChangeEvent);
            }
        }
    }

    /**
     * Only clips with a holder on screen are masked; clips that are not laid out keep whatever
     * state the adapter binds.
     */
    private void setMediaItemActivated(int index, boolean activated) {
        if (index >= 0 && index < mediaAdapter.getItemCount()) {
            ViewHolder holder = mediaRecyclerView.findViewHolderForAdapterPosition(index);
            if (holder != null) {
                MediaItemTrack_2 trackView = (MediaItemTrack_2) holder.itemView;
                if (trackView != null) {
                    trackView.setMaskVisible(activated);
                }

            }
        }
    }

    private void updateActivatedStates(int index, boolean activated) {
        for (int i = 0; i < mediaAdapter.getItemCount(); i++) {
            ViewHolder holder = mediaRecyclerView.findViewHolderForAdapterPosition(i);
            if (holder == null) {
                continue;
            }
            MediaItemTrack_2 trackView = (MediaItemTrack_2) holder.itemView;
            if (trackView != null && i == index) {
                trackView.transferImage.setActivated(activated);
            } else {
                if (trackView != null && trackView.transferImage.isActivated()) {
                    trackView.transferImage.setActivated(false);
                }
            }
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true here steals the gesture from the children, so onTouchEvent and the scale
        // detector receive it.
        int action = ev.getAction();
        int pointCount = ev.getPointerCount();
        // multi-touch gestures (pinch zoom) are handled by this view
        if (pointCount > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Every event goes through the scale detector first, so pinch zoom works whatever the
        // action is.
        scaleDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                float distance = lastTouchX - event.getX();
                lastTouchX = event.getX();
                break;

        }
        return false;
    }


    /**
     * Returns the content pixel at the screen centre. Half the screen width minus the first
     * child's left edge gives the distance into that child, and the widths and gaps of all earlier
     * clips are added. Example: first child at position 2 with left −100 on a 1080 px screen gives
     * 640; clips 0 and 1 at 300 and 200 px plus 2 × 90 add 680, for 1320. With no children the
     * result is 0.
     */
    final int getScrollOffset() {
        int offset = 0;
        View firstChild = layoutManager.getChildAt(0);
        if (firstChild != null) {
            int firstOffset = firstChild.getLeft();
            offset = RomUtils.getScreenWidth(getContext()) / 2 - firstOffset;
            int firstPosition = mediaRecyclerView.getChildAdapterPosition(firstChild);
            int len = 0;
            int px = 0;
            ArrayList<MediaItem> mItems = mediaAdapter.getMediaItems();
            for (int i = 0; i < firstPosition; ++i) {
                MediaItem item = mItems.get(i);
                len += item.getPixelWidth();
            }

            px = len + (firstPosition) * getSpacing();
            Log.d("getRecycleOffset", "firstViewOffset : " + offset + "/n firstPosition : " + firstPosition + "/n  len : " + len + " //n px : " + px);
            Log.d("getRecycleOffset", (offset + px) + "");
            offset += px;
        }
        return offset;
    }

    /**
     * Recomputes pixel positions after a scale or clip change. In FILTER mode the items are
     * rebuilt from each clip's selection flag; otherwise every item in both containers is moved to
     * its stored times.
     */
    final void relayoutTrackItems() {
        if (currentMode == TrackType.FILTER) {
            this.resetTrackItems();

            for (int i = 0; i < mediaAdapter.getItemCount(); ++i) {
                this.updateTrackItemForSelection(i, mediaAdapter.getMediaItems().get(i).isSelected());
            }
        } else {
            List<TrackItem> voiceItems = getTrackItemsContainer().getTrackItems();
            Iterator i = voiceItems.iterator();
            TrackItem item;
            while (i.hasNext()) {
                item = (TrackItem) i.next();
                this.layoutTrackItem(item);
            }
            List<TrackItem> musicItems = getTrackItemsContainer(TrackType.MUSIC).getTrackItems();
            Iterator j = musicItems.iterator();
            while (j.hasNext()) {
                item = (TrackItem) j.next();
                this.layoutTrackItem(item);
            }

        }
        Log.d(tag, "relayoutTrackItemContainer()");
        getTrackItemsContainer().postInvalidate();
        getTrackItemsContainer(TrackType.MUSIC).postInvalidate();
    }

    /**
     * Only the pixel fields change; leftValue and rightValue stay as they are.
     */
    final void layoutTrackItem(TrackItem trackItem) {
        if (trackItem != null) {
            int left = this.getPixelFromTime(trackItem.leftValue);
            int right = this.getPixelFromTime(trackItem.rightValue);
            int width = right - left;
            trackItem.left = left;
            trackItem.width = width;
        }
    }

    /**
     * Pixel span of the sound's begin and end times, clamped so it does not cross the neighbouring
     * items in the container picked by the active item. Example: a previous item ending at 400, a
     * next item starting at 900, and a sound at 350 to 1000 give 400 to 900. With fewer than two
     * items the span is returned unclamped.
     */
    public Pair<Float, Float> getSoundRange(TrackItem trackItem) {
        AbsSoundVO vo = (AbsSoundVO) trackItem.tag;
        float left = this.getPixelFromTime(vo.getBeginTime());
        float right = this.getPixelFromTime(vo.getEndTime());
        float width = right - left;
        Log.e("beforeReCalculateRange", "time" + vo.getBeginTime() + "===" + vo.getEndTime() + "===" + left + "===" + right);
        List<TrackItem> list = getTrackItemsContainer().getTrackItems();
        if (list == null) {
            return null;
        }

        if (list.size() < 2) {
            return new Pair<Float, Float>(left, right);
        }

        int index = list.indexOf(trackItem);
        float minLeft = 0;
        if (index > 0) {
            minLeft = Math.max(list.get(index - 1).left + list.get(index - 1).width, left);
        } else {
            minLeft = left;
        }

        float maxRight = 0;
        if (index < list.size() - 1) {
            maxRight = Math.min(list.get(index + 1).left, left + width);
        } else {
            maxRight = right;
        }
        Log.e("afterReCalculateRange", minLeft + "===" + maxRight);
        return new Pair<Float, Float>(minLeft, maxRight);
    }

    /**
     * offset is added to the begin, end and both cut times, so it is in time units; each result is
     * truncated to int before the range is recomputed.
     */
    public Pair<Float, Float> shiftSoundRange(TrackItem trackItem, float offset) {
        AbsSoundVO vo = (AbsSoundVO) trackItem.tag;
        vo.setmBeginTime((int) (vo.getBeginTime() + offset));
        vo.setmCutBeginTime((int) (vo.getmCutBeginTime() + offset));
        vo.setmEndTime((int) (vo.getEndTime() + offset));
        vo.setmCutEndTime((int) (vo.getmCutEndTime() + offset));
        return getSoundRange(trackItem);
    }

    /**
     * Free pixel span between the neighbours of trackItem in the music container: from the
     * previous item's right edge to the next item's left edge, or the whole container width when
     * it is alone.
     */
    public Pair<Float, Float> getMusicRange(TrackItem trackItem) {
        List<TrackItem> list = getTrackItemsContainer(TrackType.MUSIC).getTrackItems();
        int index = list.indexOf(trackItem);
        float left = 0;
        float right = getTrackItemsContainer(TrackType.MUSIC).getWidth();

        if (list == null) {
            return null;
        }

        if (list.size() < 2) {
            return new Pair<Float, Float>(left, right);
        }

        if (index > 0) {
            left = list.get(index - 1).left + list.get(index - 1).width;
        }

        if (index < list.size() - 1) {
            right = list.get(index + 1).left;
        }

        return new Pair<Float, Float>(left, right);
    }

    public void notifyMediaChanged() {
        mediaAdapter.notifyDataSetChanged();
    }

    public void invalidateTrackContainer() {
        this.getTrackItemsContainer().invalidate();
    }

    public TrackItemsContainerV3 getTrackItemsContainer() {
        return getTrackItemsContainer(null);
    }

    /**
     * MUSIC always maps to the music container. Any other type, including null, maps to it too
     * while a music item is active, so a VOICE lookup then returns the music container.
     */
    public TrackItemsContainerV3 getTrackItemsContainer(TrackType type) {
        if (type != null && type.equals(TrackType.MUSIC)) {
            return secondTrackItemsContainer;
        } else if (currentTrackItem != null && currentTrackItem.tag != null && currentTrackItem.tag instanceof MusicVO) {
            return secondTrackItemsContainer;
        } else {
            return this.trackItemsContainer;
        }
    }

    /**
     * Chosen from the given item's own tag, not from the active item.
     */
    public EditorTimeSliderTrackV3 getSliderTrack(TrackItem trackItem) {
        if (trackItem != null && trackItem.tag != null && trackItem.tag instanceof MusicVO) {
            return musicSliderTrack;
        } else {
            return this.sliderTrack;
        }
    }

    public TrackRangeSeekBar<Number> getRangeSeekBar(TrackItem trackItem) {
        if (trackItem != null && trackItem.tag != null && trackItem.tag instanceof MusicVO) {
            return musicRangeSeekBar;
        } else {
            return this.rangeSeekBar;
        }
    }

    public int getSpacing() {
        return spacing;
    }

    public RecyclerView getRecyclerView() {
        return mediaRecyclerView;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Mutable payload posted to MvcEventBus. activateTrackItem reuses startTime as its
     * double-click flag.
     */
    public class TrackItemEvent {
        public static final String EVENT_TIME_CHANGE = "MediaContentViewHolder_trackItemTimeChange";
        public static final String EVENT_ACTIVE = "MediaContentViewHolder_trackItemActive";
        public static final String EVENT_UNACTIVE = "MediaContentViewHolder_trackitemUnactive";
        public static final String EVENT_DRAG = "MediaContentViewHolder_TrackItem_Drag";
        public int startTime;
        public int endTime;
        public int startDragIndex;
        public int endDragIndex;
        public TrackItem trackItem;
        public String type;
        public int state;

        public String getType() {
            return type;
        }

        public TrackItemEvent(String type) {
            this.type = type;
        }
    }

    public class TrackItemHolder {
        public TrackType trackType;
        public TrackItemHolder(TrackType type) {
            trackType = type;
        }
    }

    /**
     * start carries the new playhead time; selectMediaItem sets end to 0.
     */
    public class TimeChangeEvent extends BaseEvent {
        public static final String TIME_CHANGE = "TimeSliderEvent_timeChange";
        public int start;
        public int end;

        public TimeChangeEvent(String type) {
            super(type);
        }
    }

    /**
     * Plain holder; this slider creates it with mode 1.
     */
    public class ScrollState {
        public static final int STATE_ONE = 1;
        public static final int STATE_TWO = 2;
        public int index;
        public boolean flag;
        public int mode;

        public ScrollState(int state) {
            this.mode = state;
        }
    }

}
