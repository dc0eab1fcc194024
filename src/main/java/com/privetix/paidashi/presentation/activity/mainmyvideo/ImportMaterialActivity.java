/*
 * Lets the user pick device videos and photos and turns the selected ones into clips through
 * StoryAssetCenter. afterInjectView builds MaterialAdapter, then startLoading creates two
 * MediaScanner objects and starts a photo thread, plus a video thread unless the onlyPic extra is
 * set. updateEmptyState compares the combined size of videoList and photoList with the adapter,
 * and uses loadMode to decide whether to keep polling or to show the select-all control and, if
 * nothing was found, the empty tip. Check box changes flow through
 * MaterialAdapter.notifySelectionChanged to the listener driving the import button. importSelected
 * walks a snapshot of the adapter items, creates one clip per selected entry, posts failure
 * statistics and finishes with a result.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashi.presentation.activity.InjectingActivity;
import com.privetix.paidashi.presentation.adapter.BaseListAdapter;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.Counter;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.helper.RotationHelper;
import com.privetix.paidashicore.util.media.MediaEntry;
import com.privetix.paidashicore.util.media.MediaScanner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class ImportMaterialActivity extends InjectingActivity {

    public static final String TAG = "ImportMaterialActivity";
    public final static String ONLY_PIC_KEY = "onlypic";
    boolean onlyPic;
    TitleBar titleBar;
    ListView listView;
    TextView selectAllText;
    ProgressBar progressBar;
    TextView emptyTip;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    MaterialAdapter adapter;
    TextView importButton;

    MediaScanner videoLoader;
    MediaScanner photoLoader;

    /**
     * Synchronized wrappers because startLoading runs work on separate threads while
     * updateEmptyState reads these sizes on the UI thread.
     */
    List<MediaEntry> videoList = Collections.synchronizedList(new ArrayList<MediaEntry>());
    List<MediaEntry> photoList = Collections.synchronizedList(new ArrayList<MediaEntry>());
    DateComparator comparator;

    public interface SelectAllListener {
        void onSelectAllChanged(boolean selectAll);
    }

    int loadMode = 0;

    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to false, so without the extra both videos and photos are scanned.
        onlyPic = getIntent().getBooleanExtra(ONLY_PIC_KEY, false);
        setContentView(R.layout.activity_imort_material);


    }

    @Override
    public void prepare() {
    }

    @Override
    public void onInjectView(View rootView) {
        titleBar = (TitleBar) rootView.findViewById(R.id.titleBar);
        listView = (ListView) rootView.findViewById(R.id.listView);
        selectAllText = (TextView) rootView.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(new ImportMaterialClickListener(this));
        progressBar = (ProgressBar) rootView.findViewById(R.id.titleBarProgressBar);
        emptyTip = (TextView) rootView.findViewById(R.id.noAssetTip);

        importButton = (TextView) rootView.findViewById(R.id.tv_import);
        importButton.setOnClickListener(new ImportMaterialSettingsClickListener(this));
    }

    @Override
    public void afterInjectView(View rootView) {
        recordEvent("import_video_counts");

        adapter = new MaterialAdapter(context);
        listView.setAdapter(adapter);
        importButton.setEnabled(false);
        adapter.setSelectionListener(new ImportMaterialEnableListener(this));
        // Must exist before startLoading, since sorting and refresh work started afterwards may
        // use it.
        comparator = new DateComparator();
        startLoading();
        // Runs 2000 ms after loading starts; startLoading has already assigned videoLoader, which
        // updateEmptyState dereferences.
        ThreadUtils.postOnUiDelayed(new ImportMaterialReloadRunnable(this), 2000);
    }

    /**
     * Each call replaces both scanners with fresh instances; onDestroy cancels only the latest
     * pair.
     */
    private void startLoading() {
        selectAllText.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        videoLoader = new MediaScanner();
        photoLoader = new MediaScanner();


        // With onlyPic set only the photo thread starts, which is why updateEmptyState expects
        // loadMode 1 instead of 2.
        if (onlyPic) {
        } else {
            Thread video = new Thread(new ImportMaterialLoadRunnable(this));
            video.start();
        }

        Thread photo = new Thread(new ImportMaterialPickRunnable(this));
        photo.start();
    }

    /**
     * Runs ImportMaterialSyncRunnable through MvcEventBus on its async thread mode, off the UI
     * thread.
     */
    final void loadMaterialsAsync() {
        MvcEventBus.execute(new RunnerRequest(new ImportMaterialSyncRunnable(this)), null, ThreadMode.asyncThread);
    }

    /**
     * Runs on the calling thread and blocks it until every selected entry has been probed and
     * imported or the cancel flag stops the loop.
     */
    final void importSelected() {
        // Copies the adapter items so the loop below walks a fixed snapshot even if the adapter
        // list changes during the import.
        final List<MediaEntry> files = new ArrayList<MediaEntry>();
        files.addAll(adapter.getItems());
        boolean hasSelect = false;
        if (files.size() > 0) {
            for (MediaEntry temp : files) {
                if (temp.isSelected()) {
                    hasSelect = true;
                    break;
                }
            }
        }

        if (!hasSelect) {
            ToastUtil.showSuperToastAlt(context, R.string.selectImportVideo);
            return;
        }

        // A one-element array lets ImportFinishCallback share the flag; the loop checks it before
        // each entry and stops once it is true, keeping clips created so far.
        final boolean[] cancel = new boolean[]{false};
        DialogUtils.showPopup(this, R.string.importing, true, false, new ImportFinishCallback(this, cancel));
        int picError = 0;
        int videoError = 0;
        boolean hasVideo = false;
        for (MediaEntry obj : files) {
            if (cancel[0]) {
                break;
            }

            if (obj.isSelected()) {
                if (obj.isVideo()) {
                    // Video entries without a Counter are skipped silently and are not counted as
                    // errors.
                    Counter counter = obj.getItem();
                    if (counter != null) {
                        // counter.limit, counter.count and counter.offset go to createVideoClip as
                        // its third, fourth and fifth arguments in that order.
                        int offset = counter.limit;
                        int duration = counter.count;
                        int startTime = counter.offset;
                        String displayRotationInDegree = "";
                        FfmpegConverter mFfmpegConverter = new FfmpegConverter();

                        try {

                            // Any exception from probing or clip creation lands in the catch below
                            // and adds one to videoError instead of stopping the loop.
                            FfmpegConverter.MediaInfo mediaInfo = mFfmpegConverter.probeMedia(obj.getPath());

                            // A rotation of -1 leaves the rotation string empty; any other value
                            // becomes the gravity from RotationHelper followed by ",0".
                            if (mediaInfo.rotation != -1) {
                                displayRotationInDegree = RotationHelper.degreeToGravity(mediaInfo.rotation) + ",0";
                            }

                            StoryAssetCenter.getInstance().createVideoClip(
                                    obj.getPath(), obj.getThumbPath(activity.getApplicationContext()), offset, duration, startTime, displayRotationInDegree
                                    , 2);
                            hasVideo = true;
                            recordEvent("import_video_numbers");
                        } catch (Exception e) {
                            e.printStackTrace();
                            videoError++;
                        }
                    }
                } else {

                    // Photos report failure by return value, not by exception, so a false result
                    // is counted in picError.
                    boolean suc = StoryAssetCenter.getInstance().createPhotoClip(
                            obj.getPath(), 2, 0);

                    if (!suc) {
                        ++picError;
                    } else {
                        hasVideo = true;
                        recordEvent("import_photo_numbers");
                    }
                }
            }
        }

        // hasVideo is set by photo successes too, so it means at least one clip of either kind was
        // created.
        if (hasVideo) {
            setResult2(RESULT_OK);
            finish();

            // Partial success: the result is RESULT_OK, and the failure toast and statistics are
            // sent only when some entries failed, e.g. 3 imported with 1 failed photo gives
            // picError 1.
            if (picError + videoError > 0) {
                ToastUtil.showSuperToastAlt(context, "部分导入失败！");
                reportImportErrors(picError, videoError);
            }
            return;
        }
        // Reached when nothing imported; if every selected video lacked a Counter both counts are
        // 0, so the toast shows but reportImportErrors posts nothing.
        ToastUtil.showSuperToastAlt(context, "导入失败！");
        reportImportErrors(picError, videoError);
        finish();
    }

    // Sends a statistics event for failed video and photo imports
    private void reportImportErrors(int picError, int videoError) {
        // At most two events are posted, one per nonzero count; the counts themselves are not
        // sent, only which kind failed.
        if (videoError > 0) {
            LabelPair event = new LabelPair();
            event.valueText = "106";
            event.keyText = "导入视频错误";
            MvcEventBus.post(new StatisticsEvent("onLoggerEvent", event));
        }
        if (picError > 0) {
            LabelPair event = new LabelPair();
            event.valueText = "105";
            event.keyText = "导入图片错误";
            MvcEventBus.post(new StatisticsEvent("onLoggerEvent", event));
        }
    }

    /**
     * An empty adapter counts as all selected, so toggling it calls deselectAll and the listener
     * is told nothing is selected.
     */
    final void toggleSelectAll() {
        if (adapter.isAllSelected()) {
            adapter.deselectAll();
        } else {
            adapter.selectAll();
        }
    }

    /**
     * Does nothing once videoLoader reports cancellation; otherwise it may start a sort, post a
     * later check, or end the loading state.
     */
    final void updateEmptyState() {
        if (!videoLoader.isCancelled()) {
            // Example: 10 adapter items against 8 videos and 5 photos gives 10 < 13, so
            // MaterialSortTask runs off the UI thread; once the adapter holds 13 no sort starts.
            if (adapter.getItems().size() < videoList.size() + photoList.size()) {
                Log.d(TAG, videoList.size() + "---" + photoList.size());
                ThreadUtils.runAsync(new MaterialSortTask(this));
            }

            // Matches the number of scanner threads startLoading starts: 1 when onlyPic, 2
            // otherwise.
            int expectedMode = onlyPic ? 1 : 2;
            if (loadMode != expectedMode) {
                ThreadUtils.postOnUiDelayed(new ImportMaterialUpdateRunnable(this), 4000);
            } else {
                selectAllText.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);
                // The empty tip and hidden list appear only after loading is done and both lists
                // are empty.
                if (videoList.size() + photoList.size() <= 0) {
                    emptyTip.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }
        }
    }

    final void scheduleRefresh() {
        ThreadUtils.runOnUiThread(new ImportMaterialListRefresher(this));
    }

    /**
     * Null checks cover an activity destroyed before startLoading created the scanners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoLoader != null) {
            videoLoader.cancel();
        }
        if (photoLoader != null) {
            photoLoader.cancel();
        }
    }


    /**
     * Rows for both media types share one layout; getItemViewType marks videos 0 and photos 1, and
     * bindView branches on that value.
     */
    class MaterialAdapter extends BaseListAdapter {

        private SelectAllListener selectionListener;
        DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        public MaterialAdapter(Context context) {
            super(context);
            setRefreshing(true);
        }

        public void selectAll() {
            for (Object item : getItems()) {
                ((MediaEntry) item).setSelected(true);
            }
            notifyDataSetChanged();
            notifySelectionChanged();
        }

        public void deselectAll() {
            for (Object item : getItems()) {
                ((MediaEntry) item).setSelected(false);
            }
            notifyDataSetChanged();
            notifySelectionChanged();
        }

        /**
         * Returns false at the first unselected item and true for an empty list.
         */
        public boolean isAllSelected() {
            for (Object item : getItems()) {
                if (!((MediaEntry) item).isSelected()) {
                    return false;
                }
            }
            return true;
        }

        public void toggleSelectAll() {
            if (isAllSelected()) {
                deselectAll();
            } else {
                selectAll();
            }
        }

        /**
         * Passes true when at least one item is selected, not only when all are.
         */
        public void notifySelectionChanged() {
            boolean selected = false;

            for (Object item : getItems()) {
                if (((MediaEntry) item).isSelected()) {
                    selected = true;
                    break;
                }
            }

            if (selectionListener != null) {
                selectionListener.onSelectAllChanged(selected);
            }
        }

        public void setSelectionListener(SelectAllListener selectionListener) {
            this.selectionListener = selectionListener;
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_imoprt_material_video;
        }

        @Override
        protected BaseViewHolder createHolder(View itemView, int viewType) {
            return createViewHolder(itemView, viewType);
        }

        protected MaterialViewHolder createViewHolder(View itemView, int viewType) {
            return new MaterialViewHolder(itemView);
        }

        @Override
        public int getItemViewType(int position) {
            MediaEntry mediaEntry = (MediaEntry) getItems().get(position);
            return mediaEntry.isVideo() ? 0 : 1;
        }

        @Override
        protected void bindView(BaseViewHolder holder, Object item, int position) {
            bindView((MaterialViewHolder) holder, (MediaEntry) item, position);
        }

        protected void bindView(MaterialViewHolder holder, final MediaEntry item, int position) {
            // Detaching the listener first keeps setChecked below from firing the listener a
            // recycled row still holds for its previous item.
            holder.checkBox.setOnCheckedChangeListener(null);

            Log.d(TAG, getItemViewType(position) + "---"
                    + item.getThumbPath(ImportMaterialActivity.this.activity.getApplicationContext()));

            // Videos show their thumbnail file straight into the view; photos decode the full
            // image path instead.
            if (getItemViewType(position) == 0) {
                holder.typeIcon.setImageDrawable(ImportMaterialActivity.this.getResources().getDrawable(R.drawable.icon_video));
                ImageLoader.getInstance().displayImage("file://" + item.getThumbPath(ImportMaterialActivity.this.activity.getApplicationContext()), holder.thumbnail, imageOptions);
            } else {
                // Clearing the bitmap first stops a recycled row from showing the previous item's
                // picture while the photo loads.
                holder.thumbnail.setImageBitmap(null);
                // Case-insensitive check: "IMG.JPG" gets the photo icon, while "a.png" or "b.gif"
                // get the gif icon.
                if (item.getPath().toLowerCase().endsWith(".jpg")) {
                    holder.typeIcon.setImageDrawable(ImportMaterialActivity.this.getResources().getDrawable(R.drawable.icon_photo));
                } else {
                    holder.typeIcon.setImageDrawable(ImportMaterialActivity.this.getResources().getDrawable(R.drawable.icon_gif));
                }
                // Photos load at the work-thumbnail size and hand the bitmap to
                // RotatedImageLoadingListener2 with the holder instead of displaying it directly.
                ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                ImageLoader.getInstance().loadImage("file://" + item.getPath(), targetSize, imageOptions,
                        new RotatedImageLoadingListener2(this, holder));
            }

            holder.timeText.setText(TimeFormatter.format(item.getModified().getTime(), "yyyy-MM-dd"));
            holder.titleText.setText(item.getName());
            holder.checkBox.setChecked(item.isSelected());

            // A new listener bound to this row's item is attached only after the check state is
            // set.
            holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, item));
        }

        /**
         * Maps the EXIF orientation to degrees: ORIENTATION_ROTATE_270 gives 270; a missing tag,
         * an unreadable file or any flip orientation gives 0.
         */
        public int getExifRotation(String path) {
            int rotation = 0;
            ExifInterface ei = null;
            try {
                ei = new ExifInterface(path);
            } catch (IOException e) {

            }

            if (ei != null) {
                int ori = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);

                if (ori != -1) {
                    switch (ori) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            rotation = 90;

                            break;

                        case ExifInterface.ORIENTATION_ROTATE_180:
                            rotation = 180;

                            break;

                        case ExifInterface.ORIENTATION_ROTATE_270:
                            rotation = 270;

                            break;
                    }
                }
            }

            return rotation;
        }

    }

    class MaterialViewHolder extends BaseViewHolder {

        ImageView thumbnail;
        TextView titleText;
        TextView timeText;
        CheckBox checkBox;
        ImageView typeIcon;

        public MaterialViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            thumbnail = (ImageView) itemView.findViewById(R.id.thumb);
            titleText = (TextView) itemView.findViewById(R.id.videoTitleLabel);
            timeText = (TextView) itemView.findViewById(R.id.timeLabel);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            typeIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }

    // Orders entries newest first
    class DateComparator implements Comparator {

        /**
         * The x and y casts require every compared element to be a MediaEntry.
         */
        @Override
        public int compare(Object x, Object y) {
            return compareDate((MediaEntry) x, (MediaEntry) y);
        }

        /**
         * Example: x modified at 1000 and y at 2000 returns 1, so x sorts after the newer y; equal
         * times return 0 and keep their relative order in a stable sort.
         */
        public int compareDate(MediaEntry x, MediaEntry y) {
            if (x.getModified().getTime() == y.getModified().getTime()) {
                return 0;
            } else {
                if (x.getModified().getTime() < y.getModified().getTime()) {
                    return 1;
                } else {
                    return -1;
                }
            }
        }
    }


    /**
     * The component injects this activity's fields before the parent's inject runs.
     */
    @Override
    public void inject(Object arg) {
        component.inject(this);
        super.inject(arg);
    }

}
