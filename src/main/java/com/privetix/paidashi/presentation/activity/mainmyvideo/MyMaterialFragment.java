/*
 * Shows the user's stored videos and photos in a three-column grid, with a header row before each
 * run of items from the same day. loadMaterials requests the media items through an asynchronous
 * event-bus call whose callback runs on the main looper, and the adapter turns mediaItems into its
 * own list of time, video, photo and banner rows. A row's type also picks its layout and
 * sub-holder. While resumed the fragment listens for publish, photo-capture and video-save events,
 * each of which starts a background count check.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.library.presentation.component.NetImageView;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.privetix.paidashicore.recorder.application.event.CapturePhotoCallBackEvent;
import com.privetix.paidashicore.recorder.application.event.RecorderCallBackEvent;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMaterialFragment extends BaseVideoFragment {

    /**
     * Filled by collectPhotoClips with the photo clips from mediaItems, in list order.
     */
    private List<PhotoClipVO> photoClips = new ArrayList();
    MaterialItemHolder adapter;
    /**
     * The loaded items the adapter builds its rows from; removeMediaItem changes this list but not
     * the rows.
     */
    List<MediaItem> mediaItems = new ArrayList<MediaItem>();
    private GridLayoutManager layoutManager;

    /**
     * Judges by mediaItems, not the adapter's rows, so a list holding only GIF photos still hides
     * the text.
     */
    final void updateEmptyView() {
        if (mediaItems == null || mediaItems.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);

        } else {
            noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        // Registering here and unregistering in onPause limits event handling to the resumed
        // period, and each resume reloads the list.
        MvcEventBus.register(this);
        loadMaterials();
        super.onResume();
        editMenu.hide();
    }

    @Override
    public void onPause() {
        MvcEventBus.unregister(this);
        super.onPause();
    }

    public void onEvent(PublishWorkEvent event) {
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {
            if (event.getData() instanceof VideoWork) {
                VideoWork work = (VideoWork)event.getData();
                // Only a published VideoWork whose state equals 7 starts the check; other state
                // changes and other data are ignored.
                if (work.isPublished() && work.getState() == 7) {
                    checkMaterialCount();
                }
            }
        } else if ("PublishWorkEvent_progress".equals(event.getType())) {

        }

    }

    public void onEventMainThread(CapturePhotoCallBackEvent captrueEvent) {
        if ("CapturePhotoCallBackEvent_captrueSuccess".equals(captrueEvent.getType())) {
            checkMaterialCount();
        }
    }


    public void onEvent(RecorderCallBackEvent recorderCallBackEvent) {
        if ("RecorderCallBackEvent_onVideoSaveSuccess".equals(recorderCallBackEvent.getType())) {
            checkMaterialCount();
        }
    }

    @Override
    public void afterInjectView(View v) {
        super.afterInjectView(v);
        tabLayout.setOnTabSelectListener(new MaterialTabSelectListener(this));
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        adapter = new MaterialItemHolder();
        // MaterialSpanSizeLookup decides how many of the three columns each row spans.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new MaterialSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.version_3_bg));
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);
        // Index 0 places the list before rootLayout's other children in drawing order.
        rootLayout.addView(recyclerView, 0);
        recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        recyclerView.setOnTouchListener(new MaterialTouchListener(this));

    }

    private void checkMaterialCount() {
        // The check itself runs off the UI thread in MaterialCountChecker.
        ThreadUtils.runOnBackgroundThread(new MaterialCountChecker(this));
    }

    /** On a delete: keeps the loaded list in step with the stored count (MaterialCountChecker). */
    final void removeMediaItem(AbsClipVO clip) {
        // Matches by reference, not equals, removes only the first match and stops; a clip not in
        // the list changes nothing.
        for (int i = 0; i < mediaItems.size(); i++) {
            if (mediaItems.get(i).getClip() == clip) {
                mediaItems.remove(i);
                return;
            }
        }
    }

    final void loadMaterials() {
        MediaEvent getEvent = new MediaEvent("get_media_items_event", -1, -1);
        // MaterialDataCallback is delivered on the main looper, so it may touch views even though
        // the request runs on an async thread.
        MvcEventBus.execute(getEvent, new MaterialDataCallback(this), ThreadMode.asyncThread, Looper.getMainLooper());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Android will not add a view that still has a parent, so detaching rootView lets the same
        // view be attached again if the fragment's view is recreated.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (null != parent) {
            parent.removeView(rootView);
        }
    }

    public void collectPhotoClips() {
        // Returns before clearing, so with no items photoClips keeps what the last call collected;
        // only clip type 2 is collected.
        if (mediaItems == null || mediaItems.size() == 0) {
            return;
        }
        photoClips.clear();
        for (MediaItem item : mediaItems) {
            if (item.getClipType() == 2) {
                photoClips.add((PhotoClipVO)item.getClip());
            }
        }
    }


    @Override
    public void inject(Object object) {
        fragmentComponent.inject(this);
        super.inject(object);
    }

    /**
     * Only the sub-holder matching the row type is set; the other three stay null, so binding must
     * read just that one.
     */
    class MaterialViewHolder extends RecyclerView.ViewHolder {
        VideoHolder videoHolder;
        PhotoHolder photoHolder;
        TimeHeaderHolder timeHolder;
        MaterialBannerHolder bannerHolder;

        public MaterialViewHolder(View itemView, int type) {
            super(itemView);
            if (type == MaterialItem.TYPE_TIME) {
                timeHolder = new TimeHeaderHolder(itemView);
            } else if (type == MaterialItem.TYPE_VIDEO) {
                videoHolder = new VideoHolder(itemView);
            } else if (type == MaterialItem.TYPE_PHOTO) {
                photoHolder = new PhotoHolder(itemView);
            } else if (type == MaterialItem.TYPE_BANNER) {
                bannerHolder = new MaterialBannerHolder(itemView);
            }
        }
    }

    class MaterialItemHolder extends RecyclerView.Adapter {

        final MyMaterialFragment fragment = MyMaterialFragment.this;

        private List<MaterialViewHolder> holders = new ArrayList<MaterialViewHolder>();

        List<MaterialItem> items = new ArrayList<MaterialItem>();
        DisplayImageOptions displayOptions;
        {
            // No memory cache and RGB_565 bitmaps, two bytes per pixel instead of four for
            // ARGB_8888, keep the many thumbnails light on memory.
            displayOptions = new DisplayImageOptions.Builder()
                                     .cacheInMemory(false)
                                     .bitmapConfig(Bitmap.Config.RGB_565)
                                     .build();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((MaterialViewHolder)holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public List<MaterialItem> getItems() {
            return items;
        }

        /*
         * 将MediaClips 分组，一组是时间项 ， 一组是剪辑项
         */
        private void buildItems(List<MediaItem> mediaItems) {
            items.clear();
            if (mediaItems != null) {
                String currentTime = "";
                for (int i = 0; i < mediaItems.size(); i++) {
                    String time = TimeFormatter.format(
                            mediaItems.get(i).getClip().getDate(), "yyyy-MM-dd");
                    if (!currentTime.equals(time)) {
                        currentTime = time;
                        MaterialItem timeItem = new MaterialItem(currentTime,
                                MaterialItem.TYPE_TIME);
                        items.add(timeItem);
                    }
                    if (mediaItems.get(i).getClipType() == 1) {
                        MaterialItem videoItem = new MaterialItem(
                                (VideoClipVO)mediaItems.get(i).getClip(),
                                MaterialItem.TYPE_VIDEO);
                        items.add(videoItem);
                    } else {
                        PhotoClipVO clip = (PhotoClipVO)mediaItems.get(i).getClip();
                        // Matches .gif in any letter case; the day's header may already be added,
                        // so a day with only GIFs leaves a bare header that removeEmptyHeaders can
                        // drop.
                        if (clip.getPath().toLowerCase().endsWith(".gif")) {
                            continue;
                        }

                        MaterialItem tmpItem = new MaterialItem(clip,
                                MaterialItem.TYPE_PHOTO);
                        items.add(tmpItem);
                    }
                }
            }

        }

        /**
         * The empty-view refresh is posted whether or not the banner was removed.
         */
        public void clearBannerIfAlone() {
            if (items.size() == 1 && items.get(0).type == MaterialItem.TYPE_BANNER) {
                items.remove(0);// banner not needed.
            }
            postEmptyRefresh();
        }

        @Override
        public int getItemViewType(int position) {
            // The row type doubles as the RecyclerView view type that createItemHolder and
            // MaterialViewHolder switch on.
            return items.get(position).type;

        }

        public MaterialViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            switch (viewType) {

                case MaterialItem.TYPE_TIME:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_header,
                            parent, false);
                    break;
                case MaterialItem.TYPE_VIDEO:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video,
                            parent, false);
                    break;
                case MaterialItem.TYPE_PHOTO:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photos, parent, false);
                    break;
                case MaterialItem.TYPE_BANNER:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_ad, parent, false);
                    break;
            }
            return new MaterialViewHolder(itemView, viewType);
        }

        public void bindViewHolder(final MaterialViewHolder holder, final int position) {
            MaterialItem item = items.get(position);
            if (item.type == MaterialItem.TYPE_TIME) {
                holder.timeHolder.timeLabel.setText("" + item.getTime());
            } else if (item.type == MaterialItem.TYPE_VIDEO) {
                final VideoClipVO clip = item.video;
                File file = new File(clip.getThumb());
                String thumbPath = clip.getThumb();
                // If the thumbnail file is missing, the loader takes a frame from the clip's file.
                if (!file.exists()) {
                    thumbPath = clip.getPath();
                }
                // For a source value other than 3 the image goes straight into the thumbnail view;
                // for 3 it is loaded at the work thumbnail size and handed, with the holder and
                // clip, to RotatedImageLoadingListener.
                if (clip.getSourceFrom() != 3) {
                    ImageLoader.getInstance().displayImage("file://" + thumbPath,
                            holder.videoHolder.thumb, displayOptions);

                } else {
                    ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(),
                            AppConstants.getWorkThumbHeight());
                    ImageLoader.getInstance().loadImage("file://" + thumbPath,
                            targetSize, displayOptions,
                            new RotatedImageLoadingListener(this, holder, clip));

                }
                // A zero duration hides the label instead of showing a formatted zero.
                if (clip.getDuration() != 0) {
                    holder.videoHolder.duration.setVisibility(View.VISIBLE);
                    holder.videoHolder.duration.setText("" + TimeFormatter.format(clip.getDuration()));
                } else {
                    holder.videoHolder.duration.setVisibility(View.GONE);
                }

                // The listener keeps the position from bind time along with the clip.
                holder.itemView.setOnClickListener(
                        new MaterialItemClickListener(this, position, clip));

            } else if (item.type == MaterialItem.TYPE_PHOTO) {
                final PhotoClipVO clip = item.photo;
                // Clearing the bitmap stops a recycled view from showing the previous row's photo
                // while this one loads; ThumbnailLoadingListener receives the holder.
                holder.photoHolder.progressBar.setVisibility(View.INVISIBLE);
                holder.photoHolder.thumb.setImageBitmap(null);
                ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(),
                        AppConstants.getWorkThumbHeight());
                ImageLoader.getInstance().loadImage("file://" + item.photo.getPath(),
                        targetSize, displayOptions, new ThumbnailLoadingListener(this, holder));
                holder.itemView.setOnClickListener(
                        new MaterialItemClickListener2(this, position, clip));

            }
        }

        /**
         * Drops every time row directly followed by another, keeping the later one, then a
         * trailing time row. Trace: [T, T, V, T] loses the first T at i=1, and stepping i and size
         * back gives [T, V, T]; no other pair matches, and the final T goes, leaving [T, V].
         * Stepping back also collapses runs of three or more headers.
         */
        public void removeEmptyHeaders() {
            if (items == null || items.size() <= 0) {
                return;
            }
            for (int i = 1, size = items.size(); i < size; i++) {
                if (items.get(i).type == MaterialItem.TYPE_TIME
                            && items.get(i - 1).type == MaterialItem.TYPE_TIME) {
                    items.remove(i - 1);
                    i--;
                    size--;
                }
            }
            // The list cannot be empty here: the early return covers an empty start, and each
            // removal leaves the second of a pair.
            if (items.get(items.size() - 1).type == MaterialItem.TYPE_TIME) {
                items.remove(items.size() - 1);
            }

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Rows always come from the fragment's current mediaItems, and the empty-view refresh is
         * queued on the UI thread.
         */
        public void rebuildItems() {
            buildItems(mediaItems);
            postEmptyRefresh();

        }

        public void postEmptyRefresh() {
            ThreadUtils.runOnUiThread(new RefreshEmptyViewRunnable(this));
        }
    }

    /**
     * Each constructor sets one of time, video or photo, and type tells which one to read.
     */
    class MaterialItem {
        public static final int TYPE_TIME = 0X1;
        public static final int TYPE_VIDEO = 0X2;
        public static final int TYPE_PHOTO = 0X3;
        public static final int TYPE_BANNER = 0X4;

        private String time;
        public VideoClipVO video;
        public PhotoClipVO photo;

        public int type;

        public String getTime() {
            return time;
        }

        public MaterialItem(VideoClipVO video, int type) {
            this.video = video;
            this.type = type;
        }

        public MaterialItem(PhotoClipVO photo, int type) {
            this.photo = photo;
            this.type = type;
        }

        public MaterialItem(String time, int type) {
            this.time = time;
            this.type = type;
        }
    }

    final class VideoHolder extends BaseViewHolder {
        ImageView thumb;
        TextView duration;
        public View view;

        public VideoHolder(View itemView) {
            super(itemView);
            view = itemView;
        }

        @Override
        protected void initView(View view) {
            thumb = (ImageView)view.findViewById(R.id.thumb);
            duration = (TextView)view.findViewById(R.id.tv_duration);
        }
    }

    final class PhotoHolder extends BaseViewHolder {

        SquareImageView thumb;
        ProgressBar progressBar;

        public PhotoHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            thumb = (SquareImageView)view.findViewById(R.id.thumb);
            progressBar = (ProgressBar)view.findViewById(R.id.loadImageProgressBar);
        }
    }

    final class TimeHeaderHolder extends BaseViewHolder {
        TextView timeLabel;
        public TimeHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View view) {
            timeLabel = (TextView)view.findViewById(R.id.timeLabel);
        }
    }

    class MaterialBannerHolder extends BaseViewHolder {
        NetImageView banner;
        public MaterialBannerHolder(View itemView) {
            super(itemView);
        }


        @Override
        protected void initView(View view) {
            // The banner is made in code: a NetImageView filling its parent, stretched by FIT_XY,
            // and inserted at index 0 of ll_container, before that container's other children.
            banner = new NetImageView(view.getContext());
            banner.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            banner.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup)view.findViewById(R.id.ll_container)).addView(banner, 0);
        }
    }
}
