/*
 * Lays out one media clip as a horizontal strip of MediaItemView tiles, one tile per started
 * second of its duration, and a separate thumbnail ImageView stacked in the same frame. Track and
 * tick colours come from the TimeSlider theme attributes. setMediaSource stores the path and
 * duration and then calls refresh. refresh starts an asynchronous thumbnail load through Universal
 * Image Loader, recycles and removes the old tiles, and builds new ones. A global layout listener
 * is registered at construction.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.component.MediaItemView;
import com.privetix.paidashi.presentation.component.draggable.DragUtils;
import com.privetix.paidashi.presentation.editorv2.domain.TimelineZoom;
import com.privetix.paidashi.presentation.timeline.TrackType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class EditorTimeSliderTrackV3 extends FrameLayout {
  private LinearLayout container;
  private boolean limitToScreen;
  private final String logTag = "EditorTimeSliderTrackV3";

  private int contentWidth;

  public EditorTimeSliderTrackV3(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public EditorTimeSliderTrackV3(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    container = new LinearLayout(context);
    container.setOrientation(LinearLayout.HORIZONTAL);
    addView(container);
    thumbnail = new ImageView(context);
    addView(thumbnail);
    // Fields with no initializer still hold 0 here, so a missing attribute yields colour 0, which
    // is fully transparent.
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeSlider, 0, 0);
    try {
      trackColor = a.getColor(R.styleable.TimeSlider_trackbg, trackColor);
      tickerColor = a.getColor(R.styleable.TimeSlider_ticker, tickerColor);
    } finally {
      a.recycle();
    }
    // Must run after the colours are read so the paints pick them up.
    initPaints();
    // Replaces the 0.05 default with the zoom's unit value.
    setScale(TimelineZoom.getUnitSeconds());
    getViewTreeObserver().addOnGlobalLayoutListener(new TimeSliderLayoutListener(this));
  }

  private Paint bgPaint;
  private Paint tickPaint;
  /**
   * Pixels per unit of position: toPixels multiplies by it and getPixelsPerSecond multiplies by
   * 1000. With 0.05, 1000 gives 50 px per second.
   */
  private float scale = 0.05f;
  private int trackColor, tickerColor;
  private int height;
  private int duration;
  private int cursor;
  private String mediaPath;
  private int thumbWidth;
  int thumbHeight;
  boolean needsRefresh;

  public TrackType state = TrackType.MENU;
  ImageView thumbnail;

  public void setLimitToScreen(boolean limitToScreen) {
    this.limitToScreen = limitToScreen;
  }

  private void initPaints() {
    bgPaint = new Paint();
    bgPaint.setColor(trackColor);
    tickPaint = new Paint();
    tickPaint.setColor(tickerColor);
  }

  public void setTrackColor(int trackColor) {
    bgPaint.setColor(trackColor);
    invalidate();
  }

  public void setTickerColor(int tickerColor) {
    tickPaint.setColor(tickerColor);
    invalidate();
  }

  public int getDuration() {
    return duration;
  }

  public void reset() {
    clearThumbnails();
    thumbnail.setImageBitmap(null);
  }

  private void clearThumbnails() {
    // The cast holds because buildThumbnails adds only MediaItemView tiles to the container.
    for (int i = 0; i < container.getChildCount(); i++) {
      ((MediaItemView) container.getChildAt(i)).recycleBackground();
    }
    container.removeAllViews();
  }

  public void refresh() {
    // The load only starts here; its result arrives later through ThumbnailLoadListener, after the
    // tiles have been rebuilt.
    loadThumbnail();
    clearThumbnails();
    buildThumbnails();
  }

  private void buildThumbnails() {
    // Gives up only when both the cached height and the current height are zero. Otherwise the
    // current height is used, or the cached height when the current height is zero.
    if(height == 0 && getHeight() == 0) {
      Log.e(logTag, "没有高度  错了!!!!");return;
    }
    // Reset because contentWidth is re-accumulated from the tiles built below.
    contentWidth = 0;
    if (getHeight() != 0) {
      height = getHeight();
    }
    // Width of one full-second tile.
    int width = (int) TimelineZoom.getUnitMillis();
    Log.d(logTag,height+"     时长："+duration + "  当前素材的长度  " +
            ((TimelineZoom.getUnitSeconds()) * duration)+"------------"+toString());
    int screenWidth = DragUtils.getScreenLimit(getContext());
    int index = 0;
    for (int i = 0; i < duration; i += 1000) {
      index ++;
      MediaItemView thumbnail = (MediaItemView) inflate(getContext(), R.layout.item_media, null);
      int remainder = (duration - i);
      // Only the last tile can be partial. Example: width 100 and duration 2500 give tiles of 100,
      // 100 and 50; the result is at least 1 px.
      if (remainder < 1000)
        width = Math.max(width * remainder / 1000, 1);

      String path = null;
      // Only the first item shows the media thumbnail.
      if(i==0) {
        path = mediaPath;
      }
      thumbnail.setItemLayout(path, width, height, index);

      container.addView(thumbnail);
      contentWidth += width;
      // The tile is added before this check, so the strip stops once adding one more tile of the
      // current width would pass the screen limit.
      if (limitToScreen) {
        if (contentWidth + width > screenWidth) {
          break;
        }
      }
    }

    // thumbWidth stays 0 until a thumbnail load starts for an existing file, so before then the
    // thumbnail stays visible.
    if (contentWidth < thumbWidth) {
      thumbnail.setVisibility(GONE);
    } else {
      thumbnail.setVisibility(VISIBLE);
    }
  }

  public int toPixels(int pos) {
    // The result is truncated toward zero.
    int val = (int) (getScale() * pos);
    return val;
  }

  public float getScale() {
    return scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }

  public int getPixelsPerSecond() {
    return (int) ((scale * 1000));
  }

  /**
   * Set media source
   *
   * @param mediaPath Media file path
   * @param duration Media duration
   */
  public void setMediaSource(String mediaPath, int duration) {
    // Cursor, duration and path are set before refresh, because buildThumbnails reads duration and
    // mediaPath.
    cursor = 0;
    this.duration = duration;
    this.mediaPath = mediaPath;
    refresh();
    invalidate();
  }

  private void loadThumbnail() {
    // Nothing is loaded for a missing file, so thumbWidth and thumbHeight keep their earlier
    // values.
    if (FileUtils.isFileExist(mediaPath) ) {
      thumbHeight = DensityUtils.dp2px(56f, getContext());
      thumbWidth = thumbHeight;
      DisplayImageOptions displayOptions =
              new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
      ImageSize targetImageSize = new ImageSize(thumbWidth, thumbHeight);
      String scheme = ImageDownloader.Scheme.FILE.wrap(mediaPath);
      ImageLoader.getInstance().loadImage(scheme, targetImageSize, displayOptions, new ThumbnailLoadListener(this));
    }
  }
}
