/*
 * Shows the user's local video and photo works in a three-column grid, grouped under date headers,
 * and keeps each video cell's publish status current. On resume the fragment joins the event bus
 * and asks for the full work list on a background thread, with its listener called on the main
 * looper. The adapter's loadWorks sorts the shared works list newest first, flattens it into
 * header and work rows, and refreshes the grid on the UI thread. Video cells put themselves on the
 * bus, so publish state and progress events redraw the cells whose work matches. On pause the
 * video cells and the fragment leave the bus again.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.WorkEvent;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.library.presentation.component.NetImageView;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.adapter.EventViewHolder;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.application.event.PublishWorkEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyWorkFragment extends BaseVideoFragment {
    /**
     * Created once in initRecyclerView; onPause dereferences it, so afterInjectView must have run
     * before the first pause.
     */
    WorkAdapter adapter;

    /**
     * Publish state codes sorted into three groups, filled in afterInjectView; a video cell whose
     * work state is in progressStates shows a percentage instead of its icon and duration.
     */
    List<Integer> publishedStates = new ArrayList<>();
    List<Integer> waitingStates = new ArrayList<>();
    List<Integer> progressStates = new ArrayList<>();

    /**
     * Built in onInjectView and shared by every thumbnail load in bindHolder; RGB_565 uses two
     * bytes per pixel instead of four, and decoded bitmaps are kept in the memory cache.
     */
    DisplayImageOptions imageOptions;

    private GridLayoutManager layoutManager;

    /**
     * One grid row: a date header carrying only a title, or a video or photo work; itemType says
     * which field is set and also serves as the RecyclerView view type.
     */
    class WorkItem {

        /**
         * These values are the view types passed to createHolder and MultiTypeHolder; buildItems
         * produces header, video and photo rows.
         */
        public static final int TYPE_VIDEO = 2;
        public static final int TYPE_PHOTO = 3;
        public static final int TYPE_TIME_HEADER = 1;
        public static final int TYPE_BANNER_AD = 4;
        public VideoWork videoWork;
        public PhotoWork photoWork;
        public int itemType;
        private String title;

        public WorkItem(VideoWork work, int type) {
            videoWork = work;
            itemType = type;
        }


        public WorkItem(PhotoWork work, int type) {
            photoWork = work;
            itemType = type;
        }

        public WorkItem(String title, int type) {
            this.title = title;
            itemType = type;
        }

        public String getTitle() {
            return title;
        }

    }

    @Override
    public void onInjectView(View rootView) {
        super.onInjectView(rootView);
        imageOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .build();
    }

    /**
     * Works shown by the list; loadWorks sorts this list in place, so after a load its order is
     * newest timestamp first.
     */
    List<IWork> works = new ArrayList<>();

    /**
     * Shows the no-works text and hides the grid only when the list is empty and the fragment is
     * attached, since getResources needs an attached fragment; a null list or a detached fragment
     * falls through to showing the grid.
     */
    final void updateEmptyView() {
        if (works != null && works.size() == 0) {
            if (isAdded()) {
                noDataText.setText(getResources().getString(R.string.no_works_tips));
                recyclerView.setVisibility(View.GONE);
                noDataText.setVisibility(View.VISIBLE);
                return;
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
        noDataText.setVisibility(View.GONE);
    }


    @Override
    public void onResume() {
        // Registering before the query lets the fragment receive bus events from the start; the
        // query runs on an async thread and its listener is called on the main looper, so the
        // listener can touch views directly.
        MvcEventBus.register(this);
        MvcEventBus.execute(new WorkEvent("query_all_work_list", -1),
                new WorkListListener(this), ThreadMode.asyncThread, Looper.getMainLooper());
        super.onResume();
    }


    @Override
    public void onPause() {
        // Video cells registered themselves in createHolder; they leave the bus here together with
        // the fragment, so no cell redraws while paused.
        adapter.unregisterHolders();
        MvcEventBus.unregister(this);
        super.onPause();
    }

    public void onEvent(PublishWorkEvent event) {
        if ("PublishWorkEvent_stateChange".equals(event.getType())) {

        } else if ("PublishWorkEvent_progress".equals(event.getType())) {

        }
    }


    @Override
    public void afterInjectView(View view) {
        tabLayout.setOnTabSelectListener(new WorkTabSelectListener(this));
        initRecyclerView();
        tabLayout.setCurrentTab(2);

        publishedStates.add(7);//发布成功

        waitingStates.add(1);
        waitingStates.add(6);
        waitingStates.add(5);
        waitingStates.add(773);

        // bindWork and showState test the work state with contains, so order here has no effect;
        // any state not listed falls through to showState's icon-and-duration display.
        progressStates.add(3);
        progressStates.add(8);
        progressStates.add(2);
        progressStates.add(4);
        progressStates.add(9);
        progressStates.add(11);

    }


    private void initRecyclerView() {
        adapter = new WorkAdapter();
        // Three columns; WorkSpanSizeLookup decides how many of them each row takes.
        layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new WorkSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);

        // Index 0 makes the grid the first child of rootLayout, ahead of the children already
        // there.
        rootLayout.addView(recyclerView, 0);
        recyclerView.setOnTouchListener(new WorkTouchListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching rootView from its parent lets that view object be added to another container
        // later; a view can have only one parent, and adding it while still attached throws.
        ViewGroup container = (ViewGroup)rootView.getParent();
        if(container != null){
            container.removeView(rootView);
        }
    }

    /**
     * Turns the shared works list into flat rows and binds them; every cell is a MultiTypeHolder
     * whose inner holder matches the row type.
     */
    class WorkAdapter extends RecyclerView.Adapter {

        final MyWorkFragment fragment = MyWorkFragment.this;
        List<WorkItem> items = new ArrayList<>();

        /**
         * Video cells created by this adapter, kept so they can leave or rejoin the bus as a
         * group; the contains check keeps each one listed once.
         */
        private List<MultiTypeHolder> holders = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((MultiTypeHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }


        public void unregisterHolders() {
            for (MultiTypeHolder holder : holders) {
                MvcEventBus.unregister(holder);
            }

        }

        public List<WorkItem> getItems() {
            return items;
        }


        /**
         * Skips cells already on the bus, so none is registered twice.
         */
        public void registerHolders() {
            for (MultiTypeHolder holder : holders) {
                if (!MvcEventBus.isRegistered(holder)) {
                    MvcEventBus.register(holder);
                }
            }
        }

        /**
         * Walks the sorted works once, adding a date header before a work whose yyyy-MM-dd create
         * date differs from the previous work's. Works whose dates run A, A, B give the rows
         * header A, work, work, header B, work.
         */
        private void buildItems(List<IWork> workList) {
            items.clear();
            String temp = "";
            int sectionCount = 0;
            for (int i = 0; i < workList.size(); i++) {
                String date = TimeFormatter.format(workList.get(i).getCreateTime(), "yyyy-MM-dd");
                if (!temp.equals(date)) {
                    sectionCount++;
                    items.add(new WorkItem(date, WorkItem.TYPE_TIME_HEADER));
                    temp = date;
                }
                // work type 1 is a video
                if (workList.get(i).getWorkType() == 1) {
                    items.add(new WorkItem((VideoWork) workList.get(i), WorkItem.TYPE_VIDEO));
                } else {
                    items.add(new WorkItem((PhotoWork) workList.get(i), WorkItem.TYPE_PHOTO));
                }
            }
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).itemType;
        }

        public MultiTypeHolder createHolder(ViewGroup parent, int viewType) {
            View view = null;
            switch (viewType) {
                case WorkItem.TYPE_TIME_HEADER:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_time_header, parent, false);
                    break;

                case WorkItem.TYPE_VIDEO:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_local_video_work, parent, false);
                    break;
                case WorkItem.TYPE_PHOTO:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_local_photo_work, parent, false);
                    break;
                case WorkItem.TYPE_BANNER_AD:
                    view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_banner_ad, parent, false);
                    break;
            }
            // Only video cells are registered and tracked, as only they react to publish events;
            // registering at creation means a recycled cell keeps receiving events and filters
            // them by the work bound to it last.
            MultiTypeHolder holder = new MultiTypeHolder(view, viewType);
            if (holder != null && viewType == WorkItem.TYPE_VIDEO && !MvcEventBus.isRegistered(holder)) {
                MvcEventBus.register(holder);
                if (!holders.contains(holder)) {
                    holders.add(holder);
                }
            }
            return holder;
        }

        /**
         * Fills a cell from the row at pos according to its type; video rows also store the work
         * on the outer holder, which MultiTypeHolder uses to filter progress events.
         */
        public void bindHolder(MultiTypeHolder holder, final int pos) {
            final WorkItem item = items.get(pos);
            if (item.itemType == WorkItem.TYPE_TIME_HEADER) {
                holder.timeHolder.timeLabel.setText(item.getTitle());
            } else if (item.itemType == WorkItem.TYPE_VIDEO) {
                final VideoWork work = item.videoWork;
                // setWork must come before bindWork, which reads the work's state to choose
                // between the progress and status displays.
                holder.videoHolder.setWork(work);
                holder.videoHolder.bindWork();
                holder.videoWork = work;

                String thumbPath = work.getThumb();
                // A thumbnail path naming an existing local file is wrapped as a file URI, and the
                // old bitmap is cleared first so a recycled cell does not show the previous work's
                // image while loading; any other non-empty path goes to the loader unchanged.
                if (StringUtils.isEmpty(thumbPath) == false) {
                    if (new File(thumbPath).exists()) {
                        ImageSize imageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                        thumbPath = ImageDownloader.Scheme.FILE.wrap(thumbPath);

                        holder.videoHolder.thumb.setImageBitmap(null);
                        ImageLoader.getInstance().displayImage(thumbPath, holder.videoHolder.thumb,
                                imageOptions);
                    } else {
                        ImageLoader.getInstance().displayImage(thumbPath, holder.videoHolder.thumb,
                                imageOptions);
                    }

                }
                // Set on every bind, though hideAllStatus hides it and only showState shows it
                // again, so it stays hidden while the work is in a progress state.
                holder.videoHolder.duration.setText(TimeFormatter.format(work.getDuration()));
                // The listener gets this adapter, the bound position and the work object, the same
                // instance that publish events update.
                holder.itemView.setOnClickListener(new VideoWorkItemClickListener(this, pos, work));
            } else if (item.itemType == WorkItem.TYPE_PHOTO) {
                final PhotoWork photoWork = item.photoWork;
                String path = photoWork.getThumbPath();
                // Unlike video thumbnails, photos are fetched with a target size through
                // loadImage, and HeadImageLoadingListener receives the result together with the
                // holder; a path whose file is missing is passed on without the file scheme.
                if (StringUtils.isEmpty(path) == false) {
                    if (new File(path).exists()) {
                        path = ImageDownloader.Scheme.FILE.wrap(path);
                    }
                    ImageSize imageSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                    holder.photoHolder.thumb.setImageBitmap(null);
                    ImageLoader.getInstance().loadImage(path,
                            imageSize, imageOptions, new HeadImageLoadingListener(this, holder));
                }
                holder.itemView.setOnClickListener(new PhotoWorkItemClickListener(this, pos, photoWork));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Does nothing for a null or empty list, leaving the current rows in place; otherwise
         * sorts, rebuilds the rows and schedules a refresh.
         */
        public void loadWorks() {
            if (works == null || works.size() == 0) {
                return;
            }
            sortWorksByTime(works, 0, works.size() - 1);
            buildItems(works);
            refreshItemsAsync();
        }

        /**
         * ThreadUtils.runOnUiThread hands WorkListRefreshTask to the UI thread, so loadWorks can
         * be called off it.
         */
        public void refreshItemsAsync() {
            ThreadUtils.runOnUiThread(new WorkListRefreshTask(this));
        }

        /**
         * Collapses runs of headers so only the last header before a work remains, then drops a
         * header left at the end. Example: header A, header B, video: at i = 1 both are headers,
         * index 0 is removed and i steps back, giving header B, video. A lone header leaves the
         * list empty.
         */
        public void removeDuplicateHeaders() {
            if (items == null || items.size() <= 0) {
                return;
            }
            int length = items.size();
            for (int i = 1; i < length; i++) {
                if (items.get(i).itemType == WorkItem.TYPE_TIME_HEADER && items.get(i - 1).itemType == WorkItem.TYPE_TIME_HEADER) {
                    items.remove(i - 1);
                    i--;
                    length--;
                }
            }
            // The list is still non-empty here, since the loop keeps the last header of each run;
            // a trailing header with no works under it is dropped.
            if (items.get(items.size() - 1).itemType == WorkItem.TYPE_TIME_HEADER) {
                items.remove(items.size() - 1);
            }
        }
    }


    /**
     * Cell for a date row; only the label view is looked up.
     */
    final class TimeHeaderHolder extends BaseViewHolder {
        TextView timeLabel;

        public TimeHeaderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            timeLabel = (TextView) itemView.findViewById(R.id.timeLabel);
        }
    }

    /**
     * Cell for a video work; shows either a running box with a percentage or the video icon and
     * duration, plus the published box for state 7.
     */
    final class VideoWorkHolder extends EventViewHolder {

        SquareImageView thumb;

        View runningBox;
        View publishedBox;

        TextView progressLabel;

        TextView duration;

        ImageView videoIcon;

        private VideoWork work;

        public View rootView;

        public VideoWorkHolder(View itemView) {
            super(itemView);
            rootView = itemView;

        }

        @Override
        protected void initView(View itemView) {
            thumb = (SquareImageView) itemView.findViewById(R.id.thumb);
            runningBox = itemView.findViewById(R.id.runningBox);
            publishedBox = itemView.findViewById(R.id.publishedBox);
            progressLabel = (TextView) itemView.findViewById(R.id.progressLabel);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
            videoIcon = (ImageView) itemView.findViewById(R.id.iv_icon_video);
        }

        public void setWork(VideoWork work) {
            this.work = work;
        }

        /**
         * showState and showProgress only turn views on, so every status view is hidden first;
         * without this a recycled cell or a state change would leave earlier views visible.
         */
        void hideAllStatus() {
            runningBox.setVisibility(View.GONE);
            publishedBox.setVisibility(View.GONE);
            duration.setVisibility(View.GONE);
            videoIcon.setVisibility(View.GONE);
            Log.d("@@@@", "隐藏所有++++++++++++++++++++++++++");
        }

        @Override
        public <T> void onEventMainThread(T event) {
            if (event instanceof PublishWorkEvent) {
                PublishWorkEvent publishWorkEvent = (PublishWorkEvent) event;
                // With no work bound nothing can match, so the holder takes itself off the bus if
                // registered and ignores the event.
                if (work == null) {
                    if (MvcEventBus.isRegistered(this)) {
                        MvcEventBus.unregister(this);
                    }
                    return;
                }
                // Events for other works are ignored; matching uses VideoWork.equals.
                if (publishWorkEvent.getWork() == null || !publishWorkEvent.getWork().equals(work)) return;

                // The event's state, progress and url go onto the bound work, which the list's item
                // and the item's click listener hold too.
                work.setState(publishWorkEvent.getWork().getState());
                work.setProgress(publishWorkEvent.getWork().getProgress());
                work.setUrl(publishWorkEvent.getWork().getUrl());
                Log.e("mywork", ((PublishWorkEvent) event).getType() + "==" + work.getState() + "==" + work.getProgress());
                // Only the two known event types redraw; the copied values stay on the work either
                // way, so another type changes the data without redrawing.
                if ("PublishWorkEvent_stateChange".equals(publishWorkEvent.getType())) {
                    hideAllStatus();
                    showState();
                } else if ("PublishWorkEvent_progress".equals(publishWorkEvent.getType())) {
                    hideAllStatus();
                    showProgress();
                }
            }
        }

        /**
         * Redraws from the state stored on the work, so a cell rebound after events shows the
         * state and progress already copied onto it.
         */
        public void bindWork() {
            hideAllStatus();
            if (progressStates.contains(work.getState())) {
                showProgress();
            } else {
                showState();
            }
        }

        /**
         * Shows the running box with the stored percentage, e.g. progress 42 reads 42%; icon and
         * duration stay hidden from hideAllStatus.
         */
        public void showProgress() {
            Log.e("mywork", "更新进度===" + work.getState() + "===" + work.getProgress());
            runningBox.setVisibility(View.VISIBLE);
            progressLabel.setText(work.getProgress() + "%");
        }

        /**
         * A state in progressStates still shows progress, so a stateChange event into a running
         * state draws the percentage. Any other state shows icon and duration, with the published
         * box added only for state 7.
         */
        public void showState() {
            if (progressStates.contains(work.getState())) {
                showProgress();
            } else {
                Log.e("mywork", "更新状态===" + work.getState() + "===" + work.getProgress());
                videoIcon.setVisibility(View.VISIBLE);
                duration.setVisibility(View.VISIBLE);
                if (work.getState() == 7) {
                    publishedBox.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Cell for a photo work; its thumb is cleared in bindHolder before the image listener is
     * handed this cell.
     */
    final class PhotoWorkHolder extends BaseViewHolder {
        ImageView thumb;
        ImageView albumIcon;
        public View rootView;


        public PhotoWorkHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        @Override
        protected void initView(View itemView) {
            thumb = (ImageView) itemView.findViewById(R.id.thumb);
            albumIcon = (ImageView) itemView.findViewById(R.id.iv_icon_album);
        }

    }

    class AdHolder extends BaseViewHolder {
        NetImageView adImage;

        public AdHolder(View itemView) {
            super(itemView);
        }

        /**
         * The ad image is created in code, sized to fill its parent, stretched with FIT_XY and
         * inserted as the first child of ll_container.
         */
        @Override
        protected void initView(View itemView) {
            adImage = new NetImageView(itemView.getContext());
            adImage.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
            adImage.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup ll_container = (ViewGroup) itemView.findViewById(R.id.ll_container);
            ll_container.addView(adImage, 0);
        }
    }


    /**
     * RecyclerView cell holding one inner holder chosen by row type; the other three stay null, so
     * bindHolder must read the field that matches the row.
     */
    public class MultiTypeHolder extends RecyclerView.ViewHolder {

        TimeHeaderHolder timeHolder;
        VideoWorkHolder videoHolder;
        PhotoWorkHolder photoHolder;
        AdHolder adHolder;

        VideoWork videoWork;


        /**
         * A type outside the four constants leaves all inner holders null.
         */
        public MultiTypeHolder(View itemView, int type) {
            super(itemView);
            if (type == WorkItem.TYPE_TIME_HEADER) {
                timeHolder = new TimeHeaderHolder(itemView);
            } else if (type == WorkItem.TYPE_VIDEO) {
                videoHolder = new VideoWorkHolder(itemView);
            } else if (type == WorkItem.TYPE_PHOTO) {
                photoHolder = new PhotoWorkHolder(itemView);
            } else if (type == WorkItem.TYPE_BANNER_AD) {
                adHolder = new AdHolder(itemView);
            }
        }

        /**
         * Bus entry point; non-video cells return at once. State changes go straight to the video
         * holder, which filters by its own work, while progress events are first checked against
         * videoWork, set in bindHolder, so a cell not yet bound ignores them.
         */
        public <T> void onEventMainThread(T event) {
            if (videoHolder == null) return;
            if (event instanceof PublishWorkEvent) {
                PublishWorkEvent publishWorkEvent = (PublishWorkEvent) event;
                if ("PublishWorkEvent_stateChange".equals(publishWorkEvent.getType())) {
                    videoHolder.onEventMainThread(event);
                } else if ("PublishWorkEvent_progress".equals(publishWorkEvent.getType())) {
                    if (videoWork == null) return;
                    if (!videoWork.equals(publishWorkEvent.getWork())) return;
                    videoHolder.onEventMainThread(event);
                }
            }
        }
    }

    // Quicksort in descending order of getTimestamp()
    public void sortWorksByTime(List<IWork> workList, int low, int high) {
        // Guards the i + 1 recursion when the pivot lands on the last index: low then equals the
        // size, and get(low) would throw before the low < high test.
        if (low == workList.size()) return;
        // The first element is the pivot; its slot becomes a hole that the partition fills
        // alternately from the right and the left.
        IWork key = workList.get(low);//基准数
        long keyValue = workList.get(low).getTimestamp();
        if (low < high) {
            int i = low, j = high;
            while (i < j) {
                // from the right, find an element greater than the pivot and move it to slot i
                while (i < j && workList.get(j).getTimestamp() <= keyValue) j--;
                if (i < j) {
                    workList.set(i, workList.get(j));
                    i++;
                }
                // from the left, find an element less than the pivot and move it to slot j
                while (i < j && workList.get(i).getTimestamp() >= keyValue) i++;
                if (i < j) {
                    workList.set(j, workList.get(i));
                    j--;
                }
            }
            // Here i equals j; the pivot goes into the last hole, with larger timestamps before it
            // and smaller ones after. Example: timestamps 3, 5, 1 with pivot 3: 1 is skipped, 5
            // moves to slot 0, i becomes 1 and meets j, and 3 lands in slot 1, giving 5, 3, 1.
            workList.set(i, key);
            sortWorksByTime(workList, low, i - 1);
            sortWorksByTime(workList, i + 1, high);
        }
    }

    @Override
    public void inject(Object obj) {
        // The fragment's own dependencies are injected before the base class handles its
        // injection.
        fragmentComponent.inject(this);
        super.inject(obj);
    }
}
