/*
 * Shows the editor's media clips in one horizontally scrolling RecyclerView row and converts
 * between playback time and pixel scroll offset. A clip's pixel length is its trunk duration
 * scaled by TimelineZoom, and each clip after the first adds one divider width; the snapping and
 * conversion methods all walk the adapter list using this model. Touch, pinch and scroll handling
 * are done by helper listeners that receive this view. Most track operations are forwarded to the
 * row holder from getFirstTrackHolder, so the row must already be laid out. Time-change events are
 * dispatched only while the adapter holds media items.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.privetix.framework.event.BaseEvent;
import com.privetix.framework.event.Event;
import com.privetix.framework.event.EventBus2;
import com.privetix.framework.event.EventDispatcher;
import com.privetix.framework.event.EventListener;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.editorv2.decoration.DecorationBuilders;
import com.privetix.paidashi.presentation.editorv2.decoration.HorizontalItemDecoration;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.editorv2.holder.MediaContentViewHolder;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;
import com.privetix.paidashicore.story.domain.base.TrunkVO;

import java.util.ArrayList;
import java.util.List;

/** Time slider for the editor. */
public class EditorTimeSlider3 extends FrameLayout implements EventDispatcher {
  /** Emitted when time changed. */
  public class TimeChangeEvent extends BaseEvent {
    /**
     * Playback time carried by the event. activateMediaItem sets it from the offset it scrolled
     * to.
     */
    public int time;
    /**
     * Set to 1 by activateMediaItem before it dispatches the event.
     */
    public int userDriven;

    public TimeChangeEvent(String type) {
      super(type);
    }
    public static final String TYPE_TIME_CHANGE = "TimeSliderEvent_timeChange";
  }

  /**
   * A single event instance is reused: its fields are overwritten before each dispatch, so
   * listeners should copy any values they need to keep.
   */
  TimeChangeEvent timeChangeEvent = new TimeChangeEvent(TimeChangeEvent.TYPE_TIME_CHANGE);
  /**
   * Listener registration and dispatch are delegated to this bus; see dispatchEvent for the
   * empty-list guard.
   */
  private EventBus2 eventDispatcher = new EventBus2(this);
  HorizontalItemDecoration itemDecoration;
  /**
   * Starts as IDLE. setTrackType forwards a value to the row holder only when it differs from this
   * one.
   */
  private TrackType timelineState = TrackType.IDLE;
  private CustomDialog helper;
  RecyclerView recyclerView;

  MediaAdapterV3 adapter;
  Activity activity;
  ScaleGestureDetector scaleDetector;
  private ScaleGestureDetector.OnScaleGestureListener scaleListener =
          new TimeSliderScaleListener(this);
  float scaleFactor;
  int pendingOffset;
  boolean trackingTouch;
  boolean scrolling;
  int currentTime;

  private static final int STATE_NONE = 0;
  private static final int STATE_DRAG = 1;
  private static final int STATE_FLING = 2;

  private LinearLayoutManager layoutManager;

  public EditorTimeSlider3(Context context) {
    this(context, null);
  }

  public EditorTimeSlider3(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditorTimeSlider3(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private void initViews() {
    recyclerView = new RecyclerView(getContext());
    // Index 0 places the recycler below any other children of this frame.
    addView(recyclerView,0);

    recyclerView.setHasFixedSize(true);

    // createBitmap returns zeroed, fully transparent pixels, so this half-screen-wide bitmap
    // serves as a blank drawable for the left and right dividers.
    Bitmap b = Bitmap.createBitmap(RomUtils.getScreenWidth(getContext())/2, 80, Bitmap.Config.ARGB_8888);
    BitmapDrawable drawable = new BitmapDrawable(null, b);
    drawable.setTargetDensity(DensityUtils.getDensity(getContext()));
    itemDecoration = DecorationBuilders.horizontalDividerBuilder(getContext())
            .leftDivider(drawable)
            .rightDivider(drawable)
            .setViewTypeDrawable(0, R.drawable.divider)
            .build();

    recyclerView.addItemDecoration( itemDecoration);

    // Horizontal layout, not reversed, so a larger scroll offset means later media.
    layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    recyclerView.setLayoutManager(layoutManager);

    // The adapter wraps this list as its only group, so the recycler shows a single row that holds
    // every clip.
    adapter = new MediaAdapterV3(new ArrayList<MediaItem>());
    recyclerView.setAdapter(adapter);
    scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
    recyclerView.setOnTouchListener(new TimeSliderTouchListener2(this));
    recyclerView.addOnScrollListener(new EditorTimeSlider3ScrollListener(this));
  }

  public void addMediaItems(List<MediaItem> mediaItem) {
    adapter.addItems(mediaItem);
  }

  public void insertMediaItems(int index, List<MediaItem> mediaItem) {
    adapter.insertItems(index, mediaItem);
  }

  public void insertMediaItem(MediaItem mediaItem , int index) {
    adapter.insertItem(index, mediaItem);
  }


  public void removeMediaItem(MediaItem mediaItem) {
    adapter.removeItem(mediaItem);
  }

  public void removeMediaItem(int location) {
    adapter.removeItemAt(location);
  }

  public List<MediaItem> getMediaItems() {
    return adapter.getItems();
  }

  /**
   * Example: with clips of 3000 and 2000 ms, time 4000 gives location 1, so one divider width is
   * added before the offset is converted and snapped. The row (position 0) is then shifted left by
   * that many pixels.
   */
  public void scrollToTime(int time) {
    int location = getMediaIndexAtTime(time);
    // Negated because scrollToPositionWithOffset moves the row left for a negative offset.
    int offset = 0 - computeScrollOffset(location, time);
    layoutManager.scrollToPositionWithOffset(0, offset);
    Log.d("@@@@@@",location + " 几个"+ "-------offset="+offset+"  pTime="+time+"---"+recyclerView.computeHorizontalScrollOffset() );
    setCurrentTime(time);
  }

  private boolean checkTime(int time) {


    return false;
  }

  /**
   * Stored even when no holder is laid out yet; the holder only receives the value when one is
   * present.
   */
  public void setCurrentTime(int currentTime) {
    this.currentTime = currentTime;
    MediaContentViewHolderV3 holder = getFirstTrackHolder();
    if(holder != null) {
      getFirstTrackHolder().setCurrentTime(this.currentTime);
    }
  }

  /** Moves a position that falls inside a divider back to the end of the preceding item. */
  private int snapToItemBoundary(int currentPosition, boolean tracking) {
    // Unchanged if the position lies on an item or beyond every item.
    int tCurrentPosition = currentPosition;
    Log.d("@@@@", "up 校验的距离  "+currentPosition);
    ArrayList<MediaItem> items = adapter.getItems();
    int pos = 0;
    for (int i = 0; i < items.size(); i++) {
      TrunkVO mediaTrunk    = (TrunkVO) items.get(i).trunk;
      // Each item spans [pos, pos + width], where width = duration / scale; its divider follows
      // it. A position strictly between the item end and end + divider counts as inside the
      // divider. Example: scale 10, first clip 3000 ms (300 px), divider 20. Position 310 falls in
      // the divider, while 300 and 320 do not.
      if (pos + mediaTrunk.getDuration() / TimelineZoom.getScale() >= currentPosition ||
              currentPosition >= (pos + mediaTrunk.getDuration() / TimelineZoom.getScale() + itemDecoration.getDividerWidth())) { // not in divider
        pos +=  mediaTrunk.getDuration() / TimelineZoom.getScale() + itemDecoration.getDividerWidth();
      } else {
        // In the example above, delta = 310 - 300 = 10, and 300 is returned.
        int delta = currentPosition - (pos + mediaTrunk.getDuration() / TimelineZoom.getScale());
        if (tracking) {
          // Only during touch tracking is the list scrolled back by the overshoot, so the view
          // matches the returned position.
          recyclerView.scrollBy(0-delta, 0);
        }
        Log.d("@@@@","回滚校验距离 "+delta);
        tCurrentPosition = (int) (pos + mediaTrunk.getDuration() / TimelineZoom.getScale());
        break;
      }
    }
    return tCurrentPosition;
  }

  /**
   * Takes a pixel offset that includes dividers and returns a time: it counts the dividers passed
   * before the item containing the offset, removes their width, then multiplies by the scale.
   * Example: scale 10, clips 3000 and 2000 ms, divider 20, input 330. The second clip's running
   * length reaches 520 with one divider counted, so 330 - 20 = 310 and the result is 3100 ms.
   */
  public int timeToOffset(int time) {
    int pos = 0;
    int itemLength = 0;
    for (MediaItem mediaItem : adapter.getItems()) {
      TrunkVO mediaTrunk = (TrunkVO) mediaItem.trunk;
      if (itemLength == 0) {
        itemLength += mediaTrunk.getDuration() / TimelineZoom.getScale();
      } else {
        itemLength += mediaTrunk.getDuration() / TimelineZoom.getScale() + itemDecoration.getDividerWidth();
        pos ++;
      }
      // The first item whose cumulative end reaches the input stops the count. Inputs past the end
      // count every divider.
      if (itemLength >= time) {
        break;
      }
    }
    pos = time - pos * itemDecoration.getDividerWidth();
    return pos*TimelineZoom.getScale();
  }

  public int computeScrollOffset(int location, int position) {
    // Adds one divider width per preceding item, then snaps so the result never rests inside a
    // divider.
    int offset = (int) TimelineZoom.toUnits(position) + itemDecoration.getDividerWidth() * location;
    offset = snapToItemBoundary(offset, false);
    return offset;
  }

  private void updateItemFocus(View childAt) {
    MediaContentViewHolder firstHolder =
            (MediaContentViewHolder) recyclerView.getChildViewHolder(
                    childAt);

    firstHolder.showClipMedia();
    // update others
    boolean alone = true;
    for (int i = 0; i < layoutManager.getChildCount(); i++) {
      if (!layoutManager.getChildAt(i).equals(childAt)) {
        MediaContentViewHolder holder =
                (MediaContentViewHolder) recyclerView.getChildViewHolder(
                        layoutManager.getChildAt(i));
        holder.hideClipMedia();
        alone = false;
        break;
      }
    }
    activateMediaItem(alone ? 0 : 1);
  }

  public void setTrackType(TrackType type) {
    // Repeated calls with the same type do nothing, so the holder is not reset.
    if (timelineState != type) {
      timelineState = type;
      MediaContentViewHolderV3 holder = getFirstTrackHolder();
      if (holder != null) {
        holder.setTrackType(timelineState);
      }
    }
  }

  public void refresh() {
    // The delayed runnable receives this view and runs on the UI thread 500 ms later.
    adapter.notifyDataSetChanged();
    ThreadUtils.postOnUiDelayed(new EditorTimeSlider3DelayRunnable(this), 500);
    ((EditStoryV3Activity)activity).setTimelineEnabled(false);
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override public void addEventListener(String eventType, EventListener eventListener) {
    eventDispatcher.addEventListener(eventType, eventListener);
  }

  @Override public void removeEventListener(String eventType, EventListener eventListener) {
    eventDispatcher.removeEventListener(eventType, eventListener);
  }

  @Override public boolean hasEventListener(String eventType, EventListener eventListener) {
    return eventDispatcher.hasEventListener(eventType, eventListener);
  }

  @Override public void dispatchEvent(Event event) {
    // Events raised while the adapter is empty are dropped silently.
    if (adapter.getItems().size() != 0) {
      eventDispatcher.dispatchEvent(event);
    }
  }

  public TrackType getTimelineState() {
    return timelineState;
  }

  /**
   * Returns null before layout or when the row is off screen. Because the adapter has only one
   * row, child 0 is that row's holder.
   */
  public MediaContentViewHolderV3 getFirstTrackHolder() {
    MediaContentViewHolderV3 ret = null;
    if(recyclerView!=null) {
      View view = layoutManager.getChildAt(0);
      if(view !=null) {
        ret = (MediaContentViewHolderV3) recyclerView.getChildViewHolder(view);
      }
    }
    return ret;
  }

  public int getCurrentTime() {
    return currentTime;
  }

  /**
   * Sums the pixel widths of all items before location, each including one divider, and scrolls
   * the row to that point. The offset is then turned back into a time with timeToOffset, the
   * holder's track is selected, and a user-driven time event is dispatched. getFirstTrackHolder
   * must not be null here.
   */
  public void activateMediaItem(int location) {
    // activate selected media item
    ArrayList<MediaItem> items = adapter.getItems();
    int offset = 0;
    // location 0 gives offset 0, so the row scrolls back to its start.
    for (int i = 0; i < location ; i++) {
      offset += TimelineZoom.toUnits(
              ((TrunkVO) items.get(i).trunk).getDuration()) + itemDecoration.getDividerWidth();
    }
    layoutManager.scrollToPositionWithOffset(0, 0-offset);
    timeChangeEvent.time = timeToOffset(offset);
    setCurrentTime(timeChangeEvent.time);
    MediaContentViewHolderV3 firstTrack = getFirstTrackHolder();
    firstTrack.selectTrack(location);
    timeChangeEvent.userDriven = 1;
    dispatchEvent(timeChangeEvent);
    Log.d("@@@@@@", location + "  activeMediaItem" + "-------offset=" + offset + "  pTime=" + currentTime + "---" + recyclerView.computeHorizontalScrollOffset());
  }

  public void ensureNotEmpty() {
    if (adapter.getItems().size() == 0) {
    }
  }

  public void verifyItems() {
    if (adapter.getItems().size() == 0) {
    }
  }

  private int getTotalDuration() {
    int t = 0;
    ArrayList<MediaItem> items = adapter.getItems();
    for (int i = 0; i < items.size(); i++) {
      TrunkVO mediaTrunk    = (TrunkVO) items.get(i).trunk;
      if (i == 0) {
        t += mediaTrunk.getDuration() / TimelineZoom.getScale();
      } else {
        t += mediaTrunk.getDuration()*TimelineZoom.zoomLevel/1000 + itemDecoration.getDividerWidth();
      }
    }
    return t;
  }


  /**
   * The value comes straight from the row holder's getTotalDuration.
   */
  public int getCurrentPosition() {
    int currentPosition = getFirstTrackHolder().getTotalDuration();
    return currentPosition;
  }

  /**
   * The time argument is used only in the placement check. The created item always starts at
   * currentTime and ends at currentTime + duration, and null is returned when the holder rejects
   * the range.
   */
  public TrackItem getRangeAt(int time, int duration) {
    // Check the range is valid.
    if (!getFirstTrackHolder().canPlaceTrackItem(currentTime, time)) return null;

    TrackItem item = getFirstTrackHolder().createTrackItem(currentTime, currentTime + duration, timelineState);
    return item;
  }

  public TrackItem getRangeBetween(int start, int end) {
    return getFirstTrackHolder().createTrackItem(start, end, timelineState);
  }

  public void addTrackItem(TrackItem item) {
    getFirstTrackHolder().removeTrackItem(item);
  }

  public void setTrackItem(TrackItem item) {
    getFirstTrackHolder().selectTrackItem(item);
  }

  public void setInteractive(boolean interactive) {
    getFirstTrackHolder().clearPending(interactive);
  }

  public TrackItem getRangeAtCurrentTime() {
    return getFirstTrackHolder().findTrackItemAt(currentTime);
  }

  public TrackItem getLastItem() {
    return getFirstTrackHolder().getPendingTrackItem();
  }

  /**
   * Both lookups convert the current time to units with TimelineZoom and pass the result to the
   * holder as an x coordinate.
   */
  public TrackItem getRangeAfter() {
    return getFirstTrackHolder().getTrackItemByX(
            (float) TimelineZoom.toUnits(getCurrentTime()));
  }

  public TrackItem getRangeBefore() {
    return getFirstTrackHolder().getTrackItemAtPosition(
            (float) TimelineZoom.toUnits(getCurrentTime()));
  }

  public List<TrackItem> getTrackItems() {
    return getFirstTrackHolder().getTrackItems();
  }

  /**
   * Sums raw durations in milliseconds, without scale or dividers, and returns the first index
   * whose cumulative end reaches time. Example: clips 3000 and 2000 ms give index 1 for 4000. Both
   * 6000 (past the end) and an empty list give 0.
   */
  public int getMediaIndexAtTime(int time) {
    int location = 0;
    int length = 0;
    for (MediaItem mediaItem : adapter.getItems()) {
      TrunkVO mediaTrunk = (TrunkVO) mediaItem.trunk;
      length += mediaTrunk.getDuration();
      if (length >= time) {
       return location;
      }
      location++;
    }
    return 0;
  }

  public void releaseTrack() {
    getFirstTrackHolder().redrawTrackItems();
  }

  public void enableTrack() {
    getFirstTrackHolder().clearPending(true);
  }

  public void clearAll() {
    // getMediaItems returns the adapter's backing list, so clearing it empties the adapter. The
    // notify below then redraws the row.
    getMediaItems().clear();
    getTrackItems().clear();
    adapter.notifyDataSetChanged();
    setCurrentTime(0);
  }

  public int getTrackLength() {
    return getFirstTrackHolder().getSelectedTrackIndex();
  }

  public void stopTrack() {
    getFirstTrackHolder().clearSelectedTrack();
  }

  public void startTrack() {
    getFirstTrackHolder().invalidateItems();
  }

  public void seekTo(int time, boolean smooth) {
    getFirstTrackHolder().setFilterStatus(time, smooth);
  }
}
