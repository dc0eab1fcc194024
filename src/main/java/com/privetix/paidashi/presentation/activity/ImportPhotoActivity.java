/*
 * Lists photos in a grid, lets the user select some, and imports each selected photo as a clip
 * through StoryAssetCenter. afterInjectView creates the adapter, disables the import button,
 * starts a MediaScanner and a loader thread, and schedules a runnable two seconds later.
 * refreshList copies only new entries from the shared photos list into the adapter and reposts
 * itself every three seconds until loadFinished is true. Selection lives on each MediaEntry, and
 * every select-all or deselect-all reports through the SelectionListener. onDestroy cancels the
 * scanner, which makes later refreshList calls return at once.
 */
package com.privetix.paidashi.presentation.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.mvc.request.RunnerRequest;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.presentation.adapter.BaseListAdapter;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.domain.LabelPair;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.util.media.MediaEntry;
import com.privetix.paidashicore.util.media.MediaScanner;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 导入图片
 */
public class ImportPhotoActivity extends InjectingActivity {

    /**
     * Used as the adapter's context and for every toast in this activity.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context packageContext;

    GridView photoGrid;
    TextView noAssetTipView;
    ProgressBar titleProgressBar;
    TextView selectAllText;
    View importButton;
    private PhotoAdapter photoAdapter;

    MediaScanner photoLoader;
    /**
     * refreshList reads this on the UI thread while the loader thread started in showLoading runs.
     * The wrapper synchronizes single calls only.
     */
    List<MediaEntry> photos = Collections.synchronizedList(new ArrayList<MediaEntry>());
    /**
     * refreshList keeps polling while this is false and only shows the final state once it is
     * true.
     */
    boolean loadFinished = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_import_photo);
    }

    @Override public void prepare() {
        super.prepare();

    }

    @Override public void onInjectView(View parent) {
        photoGrid = (GridView) parent.findViewById(R.id.gridView);
        selectAllText = (TextView) parent.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(new ImportPhotoClickListener2(this));
        titleProgressBar = (ProgressBar) parent.findViewById(R.id.titleBarProgressBar);

        noAssetTipView = (TextView) parent.findViewById(R.id.noAssetTip);
        importButton = parent.findViewById(R.id.btnImport);
        importButton.setOnClickListener(new ImportPhotoClickListener(this));
        parent.findViewById(R.id.btnCancel).setOnClickListener(new ImportPhotoActionClickListener(this));
    }

    @Override public void afterInjectView(View parent) {
        super.afterInjectView(parent);
        recordEvent("import_photo_counts");

        // 准备显示图片
        photoAdapter = new PhotoAdapter(packageContext);
        photoGrid.setAdapter(photoAdapter);
        // Import stays disabled until the selection listener reports a change.
        importButton.setEnabled(false);

        photoAdapter.setSelectionListener(new ImportPhotoEnabledListener(this));

        showLoading();

        ThreadUtils.postOnUiDelayed(new ImportPhotoRunnable(this), 2000);
    }

    private void showLoading() {
        selectAllText.setVisibility(View.GONE);
        titleProgressBar.setVisibility(View.VISIBLE);

        // A new scanner is made on each call. refreshList checks this instance, and onDestroy
        // cancels it.
        photoLoader = new MediaScanner();
        new Thread(new ImportPhotoLoadRunnable(this)).start();
    }

    /**
     * Appends only the tail the adapter lacks: with 20 items in the adapter and 35 in photos,
     * entries 20 to 34 are added. While loading is unfinished it reposts itself after three
     * seconds and leaves the progress bar showing. Once loading is finished it restores
     * select-all, hides the spinner, and shows the empty tip when no photo was found.
     */
    final void refreshList() {
        if (photoLoader.isCancelled()) {
            return;
        }
        final int size = photos.size();
        if (photoAdapter.getItems().size() < size) {
            List<MediaEntry> copy = photos.subList(photoAdapter.getItems().size(), size);
            photoAdapter.getItems().addAll(copy);
            photoAdapter.notifyDataSetChanged();
        }

        if (!loadFinished) {
            ThreadUtils.postOnUiDelayed(new ImportPhotoTaskRunnable(this), 3000);
            return;
        }
        selectAllText.setVisibility(View.VISIBLE);
        titleProgressBar.setVisibility(View.GONE);
        if (size <= 0) {/* show tip */
            noAssetTipView.setVisibility(View.VISIBLE);
            photoGrid.setVisibility(View.GONE);
        }
    }

    /**
     * Runs ImportPhotoUpdateRunnable through MvcEventBus on its async thread mode.
     */
    final void loadPhotos() {
        RunnerRequest req = new RunnerRequest(new ImportPhotoUpdateRunnable(this));
        MvcEventBus.execute(req, null, ThreadMode.asyncThread);
    }

    /* 导入已选照片 */
    final void importSelected() {
        // Works on a snapshot of the adapter items, so the import loop sees a fixed list.
        boolean hasSelected = false;
        List<MediaEntry> list = new ArrayList<>();
        list.addAll(photoAdapter.getItems());
        if (list.size() > 0) {
            for (MediaEntry bean : list) {
                if (bean.isSelected()) {
                    hasSelected = true;
                    break;
                }
            }
        }

        // With nothing selected the user only gets a toast, and the activity stays open.
        if (!hasSelected) {
            ToastUtil.showSuperToastAlt(packageContext, R.string.selectImportPhoto);
            return;
        }

        boolean hasError = false;
        int successedImportCount = 0;
        // A one-element array lets the callback object share a flag with this method. The loop
        // checks it before each photo and, once it is true, finishes and stops.
        final boolean[] needDestroy = {false};
        DialogUtils.showPopup(this, R.string.importing, true, false,
            new ImportPhotoFinishCallback(this, needDestroy));
        for (final MediaEntry photo : list) {
            if (needDestroy[0]) {
                finish();
                break;
            }
            if (photo.isSelected()) {
                // A false result marks an error. Each true result counts one success and records
                // one event, so five imported photos record the event five times.
                if (!StoryAssetCenter.getInstance()
                    .createPhotoClip(photo.getPath(), 2, 0)) {
                    hasError = true;
                } else {
                    successedImportCount++;
                    recordEvent("import_photo_numbers");
                }
            }
        }
        // Any success sets RESULT_OK and finishes, adding a partial-failure toast and report if
        // some photos failed. No success with errors shows a failure toast, reports, and finishes.
        // No success and no error happens only when the loop broke early, and finish was already
        // called there.
        if (successedImportCount > 0) {
            //设置结果代码
            setResult2(Activity.RESULT_OK);
            finish();
            if (hasError) {
                ToastUtil.showSuperToastAlt(packageContext, "部分图片导入失败！");
                reportImportError();
            }
        } else {
            if (hasError) {
                ToastUtil.showSuperToastAlt(packageContext, "图片导入失败！");
                reportImportError();
                finish();
            }
        }
    }

    /**
     * Posts an "onLoggerEvent" StatisticsEvent carrying a fixed key and value pair.
     */
    private void reportImportError() {
        //添加日志
        LabelPair lg = new LabelPair();
        lg.valueText = "105";
        lg.keyText = "导入图片错误";
        MvcEventBus.post(new StatisticsEvent("onLoggerEvent", lg));
    }

    final void closeActivity() {
        finish();
    }

    /**
     * An empty list counts as all selected, so deselectAll runs, changes nothing, and still
     * notifies the listener with false.
     */
    final void toggleSelectAll() {
        if (photoAdapter.isAllSelected()) {
            photoAdapter.deselectAll();
        } else {
            photoAdapter.selectAll();
        }
    }

    /**
     * Cancelling stops the three-second refreshList chain, because refreshList returns early for a
     * cancelled scanner.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (photoLoader != null) {
            photoLoader.cancel();
        }
    }

    /**
     * Maps the EXIF orientation to degrees, so ORIENTATION_ROTATE_90 gives 90. An IOException, a
     * missing tag (read as -1), or any mirrored or transposed value gives 0.
     */
    public int readExifRotation(String filePath) {
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(filePath);
        } catch (IOException e) {
        }
        if (exifInterface == null) {
            return 0;
        }
        int orientation =
            exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
        switch (orientation) {
            case ExifInterface.ORIENTATION_NORMAL:
                return 0;
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * The generic createHolder and bindView overrides cast to the typed ViewHolder and MediaEntry
     * versions. Items must therefore all be MediaEntry, or the casts fail.
     */
    class PhotoAdapter extends BaseListAdapter {
        final ImportPhotoActivity activity = ImportPhotoActivity.this;

        /**
         * Thumbnails are cached in memory and stretched to the exact target size. RGB_565 uses 2
         * bytes per pixel instead of 4 for ARGB_8888.
         */
        DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();

        private SelectionListener selectionListener;

        @Override protected BaseViewHolder createHolder(View root, int viewType) {
            return createViewHolder(root, viewType);
        }

        @Override protected void bindView(BaseViewHolder holder, Object item, int position) {
            bindView((ViewHolder) holder, (MediaEntry) item, position);
        }

        public PhotoAdapter(Context context) {
            super(context);
        }

        public void selectAll() {
            for (Object entry : getItems()) {
                MediaEntry bean = (MediaEntry) entry;
                bean.setSelected(true);
            }
            notifyDataSetChanged();
            notifySelectionChanged();
        }

        public void deselectAll() {
            for (Object entry : getItems()) {
                MediaEntry bean = (MediaEntry) entry;
                bean.setSelected(false);
            }
            notifyDataSetChanged();
            notifySelectionChanged();
        }

        /**
         * Returns true for an empty list, because no entry fails the check.
         */
        public boolean isAllSelected() {
            for (Object entry : getItems()) {
                MediaEntry bean = (MediaEntry) entry;
                if (!bean.isSelected()) {
                    return false;
                }
            }
            return true;
        }

        public void toggleSelection() {
            if (isAllSelected()) {
                deselectAll();
            } else {
                selectAll();
            }
        }

        /**
         * Passes true when at least one item is selected and false otherwise. Nothing is sent
         * while no listener is set.
         */
        public void notifySelectionChanged() {
            boolean enabled = false;
            for (Object entry : getItems()) {
                MediaEntry bean = (MediaEntry) entry;
                if (bean.isSelected()) {
                    enabled = true;
                    break;
                }
            }
            if (selectionListener != null) {
                selectionListener.onSelectionChanged(enabled);
            }
        }

        public void setSelectionListener(SelectionListener selectionListener) {
            this.selectionListener = selectionListener;
        }

        @Override protected int getLayoutId(int viewType) {
            return R.layout.item_import_photo;
        }

        protected ViewHolder createViewHolder(View root, int viewType) {
            return new ViewHolder(root);
        }

        /**
         * Removing the old listener before setChecked keeps a recycled row from firing the
         * previous item's listener with the new item's state. Clearing the bitmap keeps a stale
         * thumbnail from showing while the new one loads.
         */
        protected void bindView(ViewHolder viewHolder, MediaEntry photo, int position) {
            // 先清除旧的监听和图片
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.thumbView.setImageBitmap(null);

            ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
            ImageLoader.getInstance().loadImage("file://" + photo.getPath(), targetSize, displayOptions,
                new ImportPhotoImageLoadingListener(this, viewHolder));

            viewHolder.checkBox.setChecked(photo.isSelected());
            viewHolder.checkBox.setOnCheckedChangeListener(new ImportPhotoCheckedListener(this, photo));
        }
    }

    /**
     * Receives whether any item is selected, after each select-all, deselect-all, or explicit
     * notifySelectionChanged.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean enabled);
    }

    /**
     * The three views are looked up from the item_import_photo row in initView.
     */
    class ViewHolder extends BaseViewHolder {
        ImageView thumbView;
        CompoundButton checkBox;
        ProgressBar loadProgress;

        public ViewHolder(View root) {
            super(root);
        }

        @Override protected void initView(View root) {
            thumbView = (ImageView) root.findViewById(R.id.thumb);
            checkBox = (CompoundButton) root.findViewById(R.id.checkBox);
            loadProgress = (ProgressBar) root.findViewById(R.id.loadImageProgressBar);
        }

    }

    /**
     * Calls inject on the inherited component with this activity before handing the component to
     * the superclass.
     */
    @Override public void inject(Object component) {
        this.component.inject(this);
        super.inject(component);
    }
}
