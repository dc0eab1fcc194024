/*
 * Shows the user's media clips in a three-column grid grouped under date headers, and returns the
 * chosen clip or clips to the hosting MainMyVideoActivity as an activity result. After injection,
 * afterInjectView builds the tab bar and a RecyclerView, setupList wires the adapter, and
 * loadMediaItems posts a MediaEvent on MvcEventBus whose listener is called back on the main
 * looper. The adapter's setData flattens the items into header and media rows, and bindHolder
 * loads each thumbnail through ImageLoader. For a clip that is not a video (type 1),
 * checkDurationAndSelect asks for a duration first unless in picture-only mode; selectItem then
 * sets the result and finishes the activity.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.mvc.core.ThreadMode;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.DateUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectMediaItemFragment extends InjectingFragment {
    public static final String ONLY_PIC = "onlypic";
    /**
     * Two titles, passed to setTabData in afterInjectView; tab 0 is selected at start.
     */
    protected String[] tabTitles = new String[]{"选择素材", "选择片头"};
    protected SegmentTabLayout tabLayout;
    protected View rootView;
    FrameLayout recyclerHolder;
    RecyclerView recyclerView;
    SelectMediaItemAdapter adapter;
    List<MediaItem> mediaItems = new ArrayList<>();
    private static final String TAG = "SelectMediaItemFragment";
    private TextView noDataLabel;
    /**
     * Picks which MediaEvent loadMediaItems sends, and when true lets checkDurationAndSelect skip
     * the duration dialog.
     */
    private boolean onlyPic;
    /**
     * A result for this request code makes onActivityResult2 reload the list, so the grid shows
     * anything added while the other screen was open.
     */
    private static final int REQUEST_CODE = 102;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root view is inflated once and reused if the view is created again. When running
        // inside a host, inflation goes through AppContextHolder.appContext so the layout and its
        // resources resolve against that context.
        if (rootView == null) {
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(AppContextHolder.appContext)
                        .cloneInContext(AppContextHolder.appContext)
                        .inflate(R.layout.fragment_select_media_item, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_select_media_item, container, false);
            }
        }
        return rootView;
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE){
            loadMediaItems();
        }
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        Log.d(TAG, "afterInjectView: ");
        recyclerHolder = (FrameLayout) view.findViewById(R.id.recyleviewHolder);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);

        // The list is built in code and attached in setupList, so it depends on recyclerHolder
        // having been found first; the padding is in raw pixels, not dp.
        recyclerView = new RecyclerView(PaiApplication.getAppContext());
        recyclerView.setPadding(5, 5, 5, 5);
        noDataLabel = (TextView) view.findViewById(R.id.noDataTiplabel);
        // Stays visible or hidden depending on whether setData produced any rows.
        noDataLabel.setText("暂无图片素材,请导入!");
        tabLayout.setTabData(tabTitles);
        tabLayout.setOnTabSelectListener(new SelectMediaItemTabListener(this));
        tabLayout.setCurrentTab(0);
        setupList();
    }

    /**
     * Created in setupList; the span lookup receives the fragment so it can consult the current
     * rows.
     */
    private GridLayoutManager layoutManager;
    private void setupList() {
        adapter = new SelectMediaItemAdapter();
        layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new SelectMediaItemSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Index 0 places the list beneath the holder's existing children, such as the no-data
        // label.
        recyclerHolder.addView(recyclerView, 0);
        loadMediaItems();
    }

    private void loadMediaItems() {
        // The event name is the only difference between the two modes; the listener gets the
        // results on the main looper while the work runs on an async thread.
        MediaEvent event = null;
        if(onlyPic){
            event = new MediaEvent("get_pic_items_event", -1, -1);
        }else{
            event = new MediaEvent("get_media_items_event", -1, -1);
        }
        MvcEventBus.execute(event, new SelectMediaItemDataListener(this), ThreadMode.asyncThread, Looper.getMainLooper());
    }

    /**
     * A media row fills mediaItem and a header row fills headerText, leaving the other field null;
     * selected starts false and is read by confirmSelection.
     */
    class SelectMediaItemRow {
        public static final int TYPE_HEADER = 1, TYPE_MEDIA = 2,
                TYPE_SPACER = 3, TYPE_LOADING = 4, TYPE_FOOTER = 5;
        public MediaItem mediaItem;
        public String headerText;
        public int viewType;
        public boolean selected;
        public SelectMediaItemRow(MediaItem mediaItem, int viewType) {
            this.mediaItem = mediaItem;
            this.viewType = viewType;
        }

        public SelectMediaItemRow(String headerText, int viewType) {
            this.headerText = headerText;
            this.viewType = viewType;
        }

    }

    class MediaThumbHolder {
        SquareImageView thumb;
        ImageView identifyIcon;
        public MediaThumbHolder(View v) {
            thumb = (SquareImageView)v.findViewById(R.id.thumb);
            identifyIcon = (ImageView) v.findViewById(R.id.img_identify);
        }

    }
    /**
     * Only the sub-holder that matches viewType is built, so headerHolder is null for media rows
     * and thumbHolder is null for header rows; bindHolder reads only the one that matches.
     */
    class SelectMediaItemHolder extends RecyclerView.ViewHolder {
        TimeHeaderHolder headerHolder;
        MediaThumbHolder thumbHolder;

        public SelectMediaItemHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == SelectMediaItemRow.TYPE_HEADER) {
                headerHolder = new TimeHeaderHolder(itemView);
            } else if (viewType == SelectMediaItemRow.TYPE_MEDIA) {
                thumbHolder = new MediaThumbHolder(itemView);
            }
        }
    }

    final class TimeHeaderHolder extends BaseViewHolder {

        /**
         * Assigned in initView, not in the constructor body; bindHolder needs it set for header
         * rows.
         */
        TextView timeLabel;

        public TimeHeaderHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            timeLabel = (TextView) view.findViewById(R.id.timeLabel);
        }
    }

    class SelectMediaItemAdapter extends RecyclerView.Adapter {

        /**
         * Explicit handle on the enclosing fragment, for code that only has the adapter.
         */
        final SelectMediaItemFragment fragment = SelectMediaItemFragment.this;
        /**
         * Flattened list that every position-based method indexes into; rebuilt in full by
         * setData.
         */
        List<SelectMediaItemRow> rows = new ArrayList<>();

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SelectMediaItemHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public SelectMediaItemHolder createHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            // Only header and media types get a layout; any other type leaves itemView null, which
            // RecyclerView.ViewHolder rejects, so rows must hold only these two types.
            switch (viewType) {
                case SelectMediaItemRow.TYPE_HEADER:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_header, parent, false);
                    break;
                case SelectMediaItemRow.TYPE_MEDIA:
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_v2, parent, false);
                    break;

                default:
                    break;

            }
            return new SelectMediaItemHolder(itemView, viewType);
        }

        public void bindHolder(SelectMediaItemHolder holder, int position) {
            SelectMediaItemRow row = rows.get(position);
            if (row.viewType == SelectMediaItemRow.TYPE_MEDIA) {
                final MediaItem mediaItem = row.mediaItem;
                // clip type 1 is a video, 2 is a picture
                if (mediaItem.getClip().getType() == 1) {
                    if (row.viewType == SelectMediaItemRow.TYPE_MEDIA) {
                        File thumbFile = new File(mediaItem.getClip().getThumb());
                        String thumbPath = mediaItem.getClip().getThumb();
                        if (!thumbFile.exists()) {
                            // without a saved thumbnail the loader takes a frame from the video itself, off the UI thread
                            thumbPath = mediaItem.getClip().getPath();
                        }
                        ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                        // loadImage only decodes and passes the bitmap to its listener without
                        // setting any view, so the listener given the holder is what shows it; the
                        // bitmap is decoded at the work-thumbnail size.
                        ImageLoader.getInstance().loadImage("file://" + thumbPath, targetSize, imageOptions, new ThumbnailRotateLoadingListener(this, holder));
                    }

                    holder.thumbHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));
                } else if (mediaItem.getClip().getType() == 2) {
                    if (row.viewType == SelectMediaItemRow.TYPE_MEDIA) {
                        final File imgFile = new File(mediaItem.getClip().getPath());

                        ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                        // Pictures are decoded from the original file at the same target size,
                        // with their own listener.
                        ImageLoader.getInstance().loadImage("file://" + mediaItem.getClip().getPath(), targetSize, imageOptions, new ThumbnailRotateLoadingListenerCopy(this, holder));
                    }
                    holder.thumbHolder.identifyIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_photo));
                }
                // The listener is set again on every bind, so a recycled view always points at the
                // row now shown.
                holder.thumbHolder.thumb.setOnClickListener(new SelectMediaItemClickListener(this, row));
            } else if (row.viewType == SelectMediaItemRow.TYPE_HEADER) {
                holder.headerHolder.timeLabel.setText("" + row.headerText);
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row's type becomes the RecyclerView view type, which createHolder and
            // SelectMediaItemHolder switch on.
            return rows.get(position).viewType;
        }

        public void setData(List<MediaItem> mediaItems) {
            Log.e("refresh", "refresh");
            rows.clear();
            String lastDate = "";

            // a date header row is inserted whenever the day changes
            for (int i = 0; i < mediaItems.size(); i++) {
                String currentDate = DateUtils.format(mediaItems.get(i).getClip().getDate(), "yyyy-MM-dd");
                // Only neighbouring items are grouped: items on days A, A, B yield header A,
                // media, media, header B, media, but A, B, A would give A a second header, so the
                // input order decides the grouping.
                if (!lastDate.equals(currentDate)) {
                    rows.add(new SelectMediaItemRow(currentDate, SelectMediaItemRow.TYPE_HEADER));
                    lastDate = currentDate;
                }
                rows.add(new SelectMediaItemRow(mediaItems.get(i), SelectMediaItemRow.TYPE_MEDIA));

            }

            if (rows.isEmpty()) {
                // An empty input list yields no rows and shows the label.
                noDataLabel.setVisibility(View.VISIBLE);
            } else {
                noDataLabel.setVisibility(View.GONE);

            }
            notifyOnUi();
        }

        public void notifyOnUi() {
            // The change notification runs on the UI thread, because RecyclerView must be notified
            // there.
            ThreadUtils.runOnUiThread(new AdapterRefreshRunnable(this));
        }
    }

    private void confirmSelection() {
        Bundle data = new Bundle();
        ArrayList<MediaItem> selectMediaItems = new ArrayList<>();
        // Header rows are never marked, so only media rows that carry a selected flag end up in
        // the result.
        for (SelectMediaItemRow r : adapter.rows) {
            if (r.selected) {
                selectMediaItems.add(r.mediaItem);
            }
        }
        data.putParcelableArrayList("mediaItems", selectMediaItems);
        // With nothing selected the screen stays open and only a toast is shown.
        if (selectMediaItems.size() == 0) {
            ToastUtil.showSuperToast(getFancyActivity(), "请先选择素材");
        } else {
        	recyclerView = null;
        	adapter = null;
            Intent intent = new Intent();
            intent.putExtras(data);
            ((MainMyVideoActivity)getActivity()).setResult2(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }




    private void checkDurationAndSelect(final MediaItem mediaItem) {
        // Videos, and every clip in picture-only mode, are returned at once; other clips first
        // need a duration from the dialog.
        if(!onlyPic && mediaItem.getClipType() != 1){
            View inputView = View.inflate(getActivity(), R.layout.view_time_editor, null);
            EditText editText = (EditText)inputView.findViewById(R.id.et_time);
            editText.setText("5");
            // Places the cursor after the single character of the default "5"; changing the
            // default text means changing this index too, or setSelection goes out of range.
            editText.setSelection(1);
            editText.addTextChangedListener(new DurationInputTextWatcher(this, editText));
            // Uses the injected DialogBuilder, so inject must have run before any item is picked;
            // the callback receives the edit text and the clip to read the entered value.
            DialogUtils.buildConfirmCentered(injectedHost, null, null, inputView, new String[]{PaiApplication.getAppContext().getString(R.string.yes) , "取消"}, null, true, false,
                    new DurationInputDialogCallback(this, editText, mediaItem));
        }else{
            selectItem(mediaItem);
        }
    }

    /**
     * Returns a single clip under "mediaItem", unlike confirmSelection, which returns a list under
     * "mediaItems".
     */
    void selectItem(MediaItem mediaItem){
        Bundle data = new Bundle();
        data.putParcelable("mediaItem", mediaItem);
        recyclerView = null;
        adapter = null;
        Intent intent = new Intent();
        intent.putExtras(data);
        ((MainMyVideoActivity)getActivity()).setResult2(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * RGB_565 uses two bytes per pixel instead of four and drops alpha, which is acceptable for
     * opaque thumbnails; decoded bitmaps are cached in memory across rebinds.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .build();

    @Inject
    DialogBuilder injectedHost;

    @Override
    public void inject(Object builder) {
        // Fills the @Inject fields such as injectedHost before the base class continues its own
        // injection.
        fragmentComponent.inject(this);
        super.inject(builder);
    }
}
