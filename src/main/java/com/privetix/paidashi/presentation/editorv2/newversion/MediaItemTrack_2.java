/*
 * A row for one media item in a horizontal recycler view. It inflates a layout holding a clip
 * area, a transfer area, a thumbnail, a mask and a sound icon. bindItem sizes these from the
 * item's pixel width and loads a square thumbnail from the item's display path. The row's recycler
 * width can include the transfer area's width, while the clip area keeps the bare item width.
 * Thumbnail callbacks reach MediaThumbnailLoadingListener only while the row still shows the
 * requested path, so results for a path the row has since been rebound away from are dropped.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

public class MediaItemTrack_2 extends FrameLayout {
		private String filePath;
	private LinearLayout trackLayout;
	private String mediaPath;
	private String coverPath;
	/**
	 * Item width in pixels from the last bindItem, without the divider width once bindItem
	 * returns.
	 */
	int width;
	/**
	 * thumbWidth and thumbHeight are set to 56 dp by loadThumbnail, and stay 0 until a thumbnail
	 * is requested for an existing file.
	 */
	int thumbWidth;
	int thumbHeight;
	private boolean pressed = false;
	private boolean dragging = false;
	private BackgroundView backgroundView;

	private Paint tickerPaint;
	private Paint bgPaint;
	private int trackBgColor;
	private int tickerColor;
	private View maskView;

	public View transferView;
	ImageView thumbImage;
	/**
	 * Transfer area width: the transfer icon's intrinsic width plus 7 dp on each side. For
	 * example, a 24 px icon at a density where 7 dp is 14 px gives 24 + 28 = 52 px.
	 */
	private int dividerWidth;
	private ImageView soundThumb;
	public View clipView;
	public ImageView transferImage;

	public MediaItemTrack_2(Context context) {
		this(context, null);
	}

	public MediaItemTrack_2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);

	}

	public MediaItemTrack_2(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {

		int bgColor = context.getResources().getColor(R.color.timeslider_media_item_bg);
		Drawable transfer = ContextCompat.getDrawable(context, R.drawable.icon_transfer);

		this.dividerWidth = transfer.getIntrinsicWidth() + DensityUtils.dpToPx(7, context)*2;

		setBackgroundColor(bgColor);

		View view = inflate(getContext(), R.layout.editor_v3_media_tracker_2, this);

		backgroundView = (BackgroundView) view.findViewById(R.id.v_background);
		clipView = view.findViewById(R.id.fl_clip);
		transferView = view.findViewById(R.id.fl_transfer);
		thumbImage = (ImageView) view.findViewById(R.id.iv_thumb_image);
		maskView = view.findViewById(R.id.layout_mask);
		soundThumb = (ImageView) view.findViewById(R.id.iv_thumb_sound);
		transferImage = ((ImageView) view.findViewById(R.id.iv_transfer));
		soundThumb.setVisibility(View.INVISIBLE);

		// When an attribute is absent, each color falls back to the field's current value, which
		// is 0 on first init. The array is recycled even if reading fails.
		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TimeSlider, 0, 0);
		try {
			trackBgColor = a.getColor(R.styleable.TimeSlider_trackbg, trackBgColor);
			tickerColor = a.getColor(R.styleable.TimeSlider_ticker, tickerColor);
		} finally {
			a.recycle();
		}
		// Must run after the colors are read, because the paints take the color values at
		// creation.
		initPaints();
	}

	private void loadThumbnail() {
				boolean fileExists = FileUtils.isFileExists(filePath);
				// A missing file clears the thumbnail at once and starts no load.
				if (!fileExists) {
					thumbImage.setImageDrawable(null);
					return;
				}


		int size = DensityUtils.dpToPx(56, getContext());
		thumbHeight = size;
		thumbWidth = size;
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
				.build();

		ImageSize imageSize = new ImageSize(thumbWidth, thumbHeight);
		String scheme = ImageDownloader.Scheme.FILE.wrap(filePath);
		// Results are passed on only while this row still shows the path that was requested.
		final String requestedPath = filePath;
		final ImageLoadingListener listener = new MediaThumbnailLoadingListener(this);
		ImageLoader
				.getInstance()
				.loadImage(
						scheme,
						imageSize,
						options,
						new ImageLoadingListener() {
							@Override
							public void onLoadingStarted(String imageUri, View view) {
								if (requestedPath.equals(filePath)) {
									listener.onLoadingStarted(imageUri, view);
								}
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
								if (requestedPath.equals(filePath)) {
									listener.onLoadingFailed(imageUri, view, failReason);
								}
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								if (requestedPath.equals(filePath)) {
									listener.onLoadingComplete(imageUri, view, loadedImage);
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								if (requestedPath.equals(filePath)) {
									listener.onLoadingCancelled(imageUri, view);
								}
							}
						});
	}

	private void initPaints() {
		bgPaint = new Paint();
		bgPaint.setColor(trackBgColor);
		tickerPaint = new Paint();
		tickerPaint.setColor(tickerColor);
	}




	/**
	 * Sets the clip area to the item's pixel width. The row's recycler params get that width plus
	 * dividerWidth when hasDividerWidth is true. width is raised only while the row params are
	 * built and is lowered again afterwards.
	 */
	public void bindItem(MediaItem item, boolean hasDividerWidth) {
		this.filePath = item.getDisplayPath();

		loadThumbnail();
		Log.d("dividerWidth", "" + dividerWidth + hasDividerWidth);
		this.width = item.getPixelWidth();

		LinearLayout.LayoutParams clipLayoutParams = (LinearLayout.LayoutParams) clipView.getLayoutParams();
		if(clipLayoutParams==null){
			clipLayoutParams = new LinearLayout.LayoutParams(width,LayoutParams.WRAP_CONTENT);
		}else {
			clipLayoutParams.width = width;
		}
		clipView.setLayoutParams(clipLayoutParams);

		// 条目宽度临时加上转场区域的宽度
		if(hasDividerWidth){
			width+=dividerWidth;
		}

		RecyclerView.LayoutParams recyclerParams = (RecyclerView.LayoutParams) getLayoutParams();
		if(recyclerParams==null){
			recyclerParams = new RecyclerView.LayoutParams(width, LayoutParams.WRAP_CONTENT);
		}else {
			recyclerParams.width = width;
		}

		// Undoes the temporary addition, so width and the thumbnail check below use the item width
		// alone.
		if(hasDividerWidth){
			width-=dividerWidth;
		}

		// Grid spacing is pixel width times 1000 divided by trunk duration; for example, 300 px
		// over 6000 gives 50. A zero or negative duration falls back to 50, which also avoids
		// dividing by zero.
		if (item.getTrunkDuration() <= 0){
			backgroundView.setGridSpacing(50);
		} else {
			backgroundView.setGridSpacing((int)(item.getPixelWidth()*1000L/item.getTrunkDuration()));
		}

		setLayoutParams(recyclerParams);
		requestLayout();
		Log.d("MediaItemTrack_2",thumbWidth+"==="+width);
		// The thumbnail shows only when the item is wider than thumbWidth. For example, with
		// thumbWidth at 112 px, a 100 px item hides it.
		if(thumbWidth< width){
			thumbImage.setVisibility(VISIBLE);
		}else{
			thumbImage.setVisibility(GONE);
		}

	}

	public void reset() {
	}

	/**
	 * A hidden mask is INVISIBLE rather than GONE, so it keeps its layout space.
	 */
	public void setMaskVisible(boolean maskVisible){
		if(maskVisible ){
			maskView.setVisibility(View.VISIBLE);
		}else{
			maskView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public String toString() {
		return (getClass().getSimpleName() + "/nPath : " + mediaPath + "/nWidth : " + width);
	}

	public void onRecycle() {
	}

	/**
	 * true hides the transfer area with GONE, so it takes no space; false shows it.
	 */
	public void setTransferHidden(boolean b) {
		if(b){
			hideTransfer();
		}else{
			showTransfer();
		}
	}

	public void setSoundThumbVisible(boolean b) {
		soundThumb.setVisibility(b ? VISIBLE :INVISIBLE);
	}

	public void hideTransfer(){
		transferView.setVisibility(View.GONE);
	}

	public void showTransfer(){
		transferView.setVisibility(View.VISIBLE);
	}

}
