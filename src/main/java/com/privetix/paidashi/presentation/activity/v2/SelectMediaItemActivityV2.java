/*
 * Lets the user pick one media item from a date-grouped three-column grid, or switch to a second
 * tab that hosts a header fragment in the same container. afterInjectView wires the tabs and
 * builds the grid; initRecyclerView makes a fresh MediaAdapter and posts a load event, and
 * MediaAdapter.setItems flattens a loaded list into date header and media entries. Tapping a
 * thumbnail calls onMediaSelected, which either asks for a display time in a dialog or returns the
 * item at once; returnMediaItem then sets an OK result carrying the item and finishes. The onlyPic
 * intent flag picks the load event and skips the dialog.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.PaiApplication;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.config.AppConstants;
import com.privetix.paidashi.presentation.activity.InjectingActivity;
import com.privetix.paidashi.presentation.activity.mainmyvideo.MyVIdeoHeaderFragment;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.fragment.BaseFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelectMediaItemActivityV2 extends InjectingActivity {

    private static final String TAG = "SelectMediaItemActivity";

    /**
     * Container shared by both tabs: the grid and the no-data label are added to it, and the
     * header fragment is added under the same id.
     */
    FrameLayout recyclerHolder;
    @Inject
    DialogBuilder dialogHost;
    RecyclerView recyclerView;
    /**
     * Replaced on every initRecyclerView call and set to null once a result is returned; package
     * access lets MediaListResponseListener read it.
     */
    MediaAdapter mediaAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Read from the launching intent, may be null, and forwarded to the header fragment only when
     * non-empty.
     */
    private String headPrimaryKey;
    private MyVIdeoHeaderFragment headerFragment;
    private TextView noDataLabel;

    private TextView importButton;
    /**
     * Any result for this request code reloads the list, whatever the result code.
     */
    private static final int REQUEST_RELOAD_MEDIA = 102;
    /**
     * From ONLY_PIC_EXTRA, false when absent: true loads only pictures and returns a tapped item
     * without the duration dialog.
     */
    private boolean onlyPic;

    /**
     * Fragments added to the manager by showHeaderFragment, so all of them can be hidden before
     * one is shown.
     */
    private ArrayList<BaseFragment> fragments = new ArrayList<BaseFragment>();
    protected SegmentTabLayout tabLayout;

    private ImageView leftArrow;
    /**
     * Order matters: index 0 is the media grid and index 1 the header fragment, as handled in
     * onTabSelect.
     */
    protected String[] tabTitles = new String[]{"选择素材", "选择片头"};
    List<MediaItem> mediaItems = new ArrayList<MediaItem>();
    /**
     * Shared by every thumbnail load: RGB_565 takes two bytes per pixel against four for
     * ARGB_8888, and decoded images stay in the memory cache.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(true).build();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.util.Log.d(TAG, "onCreate: ");

        onlyPic = getIntent().getBooleanExtra(ONLY_PIC_EXTRA, false);
        setContentView(R.layout.fragment_select_media_item);
        headPrimaryKey = getIntent().getStringExtra("headPrimaryKey");
    }


    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // resultCode and data are not checked; the list is requested again without rebuilding the
        // adapter.
        if (requestCode == REQUEST_RELOAD_MEDIA) {
            loadMediaItems();
        }
    }

    @Override
    public void afterInjectView(View contentView) {
        super.afterInjectView(contentView);
        android.util.Log.d(TAG, "afterInjectView: ");

        // All views are looked up here from contentView, so fields such as recyclerHolder and
        // noDataLabel stay null until this runs.
        recyclerHolder = (FrameLayout) contentView.findViewById(R.id.recyleviewHolder);
        tabLayout = (SegmentTabLayout) contentView.findViewById(R.id.sl_my_video);

        tabLayout.setTabData(tabTitles);
        leftArrow = (ImageView) contentView.findViewById(R.id.iv_left_arrow);
        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectMediaItemActivityV2.this.finish();
            }
        });

        // Created in code rather than inflated; the padding is 5 raw pixels on each side.
        recyclerView = new RecyclerView(PaiApplication.getAppContext());
        recyclerView.setPadding(5, 5, 5, 5);
        noDataLabel = (TextView) contentView.findViewById(R.id.noDataTiplabel);
        importButton = (TextView) contentView.findViewById(R.id.tv_import);
        importButton.setOnClickListener(new ImportClickListener(this));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0: {
                        // Returning to tab 0 stops tracking the header fragment and removes it from
                        // the fragment manager. initRecyclerView
                        // then clears the holder, builds a new adapter and starts a fresh load.
                        if (headerFragment != null) {
                            if (fragments.contains(headerFragment)) {
                                fragments.remove(headerFragment);
                            }
                            getFragmentManager().beginTransaction().remove(headerFragment).commitAllowingStateLoss();
                        }
                        initRecyclerView();
                        break;
                    }
                    // Each switch to tab 1 builds a new header fragment; reselecting a tab does
                    // nothing because onTabReselect is empty.
                    case 1: {
                        showHeaderFragment();
                        break;
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The grid is then built directly so the first tab has content and a load starts on
        // launch.
        tabLayout.setCurrentTab(0);
        initRecyclerView();
    }

    /**
     * Creates a new MyVIdeoHeaderFragment on every call, passing a no-title flag and the optional
     * headPrimaryKey. Because the instance is new, it is always added to fragments and to the
     * container. The loop hides every tracked fragment, and the later show in the same transaction
     * makes the new one visible. commitAllowingStateLoss lets this run after state has been saved,
     * at the cost of the change possibly being lost on restore.
     */
    final void showHeaderFragment() {
        headerFragment = new MyVIdeoHeaderFragment();
        BaseFragment fragment = headerFragment;
        Bundle bundle = new Bundle();
        bundle.putInt("MyVIdeoHeaderFragment_notitle", 1);
        if (!TextUtils.isEmpty(headPrimaryKey)) {
            bundle.putString("headPrimaryKey", headPrimaryKey);
        }
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (fragment != null) {
            if (!fragments.contains(fragment)) {
                fragments.add(fragment);
                transaction.add(R.id.recyleviewHolder, fragment, "MyVIdeoHeaderFragment_notitle");
            }
            for (int i = 0; i < fragments.size(); i++) {
                transaction.hide(fragments.get(i));
            }
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Builds a fresh empty adapter and a three-column grid each time, discarding old entries, then
     * starts a load. recyclerView must be non-null, so this cannot run after returnMediaItem.
     */
    final void initRecyclerView() {
        mediaAdapter = new MediaAdapter();
        gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setSpanSizeLookup(new ItemSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(mediaAdapter);
        // Must precede the addView calls: addView throws for a view that already has a parent, and
        // on a repeat call both views are still attached here. It also drops any header fragment
        // view left in the container; noDataLabel may have no parent other than recyclerHolder.
        recyclerHolder.removeAllViews();

        // Index 0 puts the grid underneath; the label added next is drawn on top of it in the
        // FrameLayout.
        recyclerHolder.addView(recyclerView, 0);
        recyclerHolder.addView(noDataLabel);

        loadMediaItems();
    }

    /**
     * Chooses the picture-only or full media event by onlyPic and runs it with
     * ThreadMode.asyncThread and the main looper; DataLoadListener receives the outcome.
     */
    private void loadMediaItems() {
        MediaEvent event = onlyPic ?
                new MediaEvent("get_pic_items_event", -1, -1) :
                new MediaEvent("get_media_items_event", -1, -1);
        MvcEventBus.execute(event, new DataLoadListener(this), ThreadMode.asyncThread, Looper.getMainLooper());
    }

    private void submitSelection() {
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> mediaItems = new ArrayList<MediaItem>();
        for (AdapterEntry entry : mediaAdapter.entries) {
            if (entry.selected) {
                mediaItems.add(entry.mediaItem);
            }
        }
        bundle.putParcelableArrayList("mediaItems", mediaItems);
        if (mediaItems.size() == 0) {
            ToastUtil.showSuperToast(getPackageContext(), "请先选择素材");
        } else {

            recyclerView = null;
            mediaAdapter = null;
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult2(Activity.RESULT_OK, intent);
            finish();
        }
    }


    /**
     * Items whose getClipType() is 1, and every item in picture-only mode, are returned at once.
     * Others first get a dialog whose field starts at 5 seconds with the caret after the digit;
     * ImageDurationWatcher watches edits and DurationDialogListener applies the value on confirm.
     */
    void onMediaSelected(MediaItem mediaItem) {
        if (!onlyPic && mediaItem.getClipType() != 1) {
            View view = View.inflate(this, R.layout.view_time_editor, null);
            EditText et_vide_time = (EditText) view.findViewById(R.id.et_time);
            et_vide_time.setText("5");

            et_vide_time.setSelection(1);

            et_vide_time.addTextChangedListener(new ImageDurationWatcher(this, et_vide_time));
            DialogUtils.buildConfirmCentered(dialogHost, null,
                    null, view,
                    new String[]{PaiApplication.getAppContext().getString(R.string.yes), "取消"}, null, true, false,
                    new DurationDialogListener(this, et_vide_time, mediaItem));
        } else {
            returnMediaItem(mediaItem);
        }
    }

    /**
     * Puts the item under the "mediaItem" key, sets RESULT_OK through setResult2 and finishes.
     * recyclerView and mediaAdapter are cleared first, so a load response arriving afterwards
     * finds no adapter in MediaListResponseListener.
     */
    final void returnMediaItem(MediaItem mediaItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaItem", mediaItem);
        recyclerView = null;
        mediaAdapter = null;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult2(Activity.RESULT_OK, intent);
        finish();
    }


    /**
     * One grid row: a media entry carries mediaItem, a date header carries timeLabel, and viewType
     * tells which and is what getItemViewType reports.
     */
    class AdapterEntry {
        public static final int TYPE_TIME_HEADER = 1;
        public static final int TYPE_MEDIA = 2;
        public static final int TYPE_EMPTY = 3;
        public static final int TYPE_LOADING = 4;
        public static final int TYPE_FOOTER = 5;
        public MediaItem mediaItem;
        public boolean selected;
        public int viewType;
        public String timeLabel;

        public AdapterEntry(MediaItem mediaItem, int type) {
            super();
            this.mediaItem = mediaItem;
            this.viewType = type;
        }

        public AdapterEntry(String timeLabel, int type) {
            this.timeLabel = timeLabel;
            this.viewType = type;
        }
    }

    /**
     * Holds a flat list mixing date headers and media cells, rebuilt wholesale by setItems.
     */
    class MediaAdapter extends RecyclerView.Adapter {

        List<AdapterEntry> entries = new ArrayList<AdapterEntry>();

        /**
         * Lets the separate listener classes reach the activity through the adapter.
         */
        SelectMediaItemActivityV2 getActivity() {
            return SelectMediaItemActivityV2.this;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only returns EntryViewHolder.
            bindEntry((EntryViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createEntryHolder(parent, viewType);
        }

        /**
         * Only header and media types get a layout; setItems creates no other kind, and any other
         * type would leave itemView null, which RecyclerView.ViewHolder rejects.
         */
        public EntryViewHolder createEntryHolder(ViewGroup parent, int viewType) {
            View itemView = null;

            switch (viewType) {
                case AdapterEntry.TYPE_TIME_HEADER: {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_header, parent, false);
                    break;
                }
                case AdapterEntry.TYPE_MEDIA: {
                    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media_v2, parent, false);
                    break;
                }
            }
            return new EntryViewHolder(itemView, viewType);
        }

        /**
         * Clip type 1 loads a thumbnail image, made from the clip path first if its file is
         * absent, through ImageLoadListener and shows the video icon and formatted duration. Clip
         * type 2 loads the picture file itself through ThumbnailRotateListener, shows the photo
         * icon and hides the duration. Header entries only get their date text.
         */
        public void bindEntry(EntryViewHolder entryViewHolder, int position) {

            final AdapterEntry entry = entries.get(position);
            if (entry.viewType == AdapterEntry.TYPE_MEDIA) {
                MediaItem mediaItem = entry.mediaItem;
                if (mediaItem.getClip().getType() == 1) {

                    if (entry.viewType == AdapterEntry.TYPE_MEDIA) {
                        String thumbPath = mediaItem.getClip().getThumb();
                        File f = new File(thumbPath);
                        if (!f.exists()) {
                            FileUtils.createThumbnail(mediaItem.getClip().getPath(), f.getAbsolutePath());
                        }
                        ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                        ImageLoader.getInstance().loadImage("file://" + mediaItem.getClip().getThumb(), targetSize, imageOptions,
                                new ImageLoadListener(this, entryViewHolder));
                    }


                    entryViewHolder.mediaHolder.identify.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));

                    entryViewHolder.mediaHolder.duration.setVisibility(View.VISIBLE);
                    entryViewHolder.mediaHolder.duration.setText("" + TimeFormatter.formatDuration(mediaItem.getClip().getDuration()));
                } else if (mediaItem.getClip().getType() == 2) {
                    if (entry.viewType == AdapterEntry.TYPE_MEDIA) {

                        String imgPath = mediaItem.getClip().getPath();
                        File f = new File(imgPath);

                        ImageSize targetSize = new ImageSize(AppConstants.getWorkThumbWidth(), AppConstants.getWorkThumbHeight());
                        ImageLoader.getInstance().loadImage("file://" + mediaItem.getClip().getPath(), targetSize, imageOptions,
                                new ThumbnailRotateListener(this, entryViewHolder));

                    }
                    entryViewHolder.mediaHolder.identify.setImageDrawable(getResources().getDrawable(R.drawable.icon_photo));
                    entryViewHolder.mediaHolder.duration.setVisibility(View.GONE);
                }

                // Set on every bind so a recycled holder always forwards taps for its current
                // entry.
                entryViewHolder.mediaHolder.thumb.setOnClickListener(new MediaItemClickListener(this, entry));


            } else if (entry.viewType == AdapterEntry.TYPE_TIME_HEADER) {
                entryViewHolder.timeHeader.timeLabel.setText("" + entry.timeLabel);
            }
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }

        @Override
        public int getItemViewType(int position) {
            return entries.get(position).viewType;
        }

        /**
         * Rebuilds entries from scratch. A yyyy-MM-dd header is inserted whenever an item's date
         * differs from the previous item's, so only consecutive runs are grouped: dates A, A, B, A
         * give header A, two items, header B, one item, header A, one item.
         */
        public void setItems(List<MediaItem> mediaItems) {
            Log.e("refresh", "refresh");
            entries.clear();
            String lastTimeLabel = "";
            String dateFormat = "yyyy-MM-dd";
            for (int i = 0; i < mediaItems.size(); i++) {
                MediaItem mediaItem = mediaItems.get(i);
                String timeLabel = TimeFormatter.format(mediaItems.get(i).getClip().getDate(), dateFormat);
                if (!lastTimeLabel.equals(timeLabel)) {
                    AdapterEntry timeHeaderEntry = new AdapterEntry(timeLabel, AdapterEntry.TYPE_TIME_HEADER);
                    entries.add(timeHeaderEntry);
                    lastTimeLabel = timeLabel;
                }
                // Picture clips whose path ends in .gif in any letter case are skipped; the header
                // check runs first, so a day holding only GIFs still gets a header.
                if (mediaItem.getClipType() == 2) {
                    String path = mediaItem.getClip().getPath();

                    //过滤gif
                    if (path.toLowerCase().endsWith(".gif")) {
                        continue;
                    }
                }

                AdapterEntry entry = new AdapterEntry(mediaItem, AdapterEntry.TYPE_MEDIA);
                entries.add(entry);
            }
            if (null == entries || entries.size() == 0) {
                noDataLabel.setVisibility(View.VISIBLE);
            } else {
                noDataLabel.setVisibility(View.GONE);
            }
            // Notification goes through ThreadUtils.runOnUiThread with an AdapterNotifyRunnable
            // instead of being made inline.
            scheduleRefresh();
        }

        public void scheduleRefresh() {
            ThreadUtils.runOnUiThread(new AdapterNotifyRunnable(this));
        }


    }


    /**
     * Exactly one of timeHeader and mediaHolder is set, chosen by the view type at creation;
     * bindEntry reads only the one matching the entry's type.
     */
    class EntryViewHolder extends RecyclerView.ViewHolder {
        TimeHeaderViewHolder timeHeader;
        MediaViewHolder mediaHolder;

        public EntryViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == AdapterEntry.TYPE_TIME_HEADER) {
                timeHeader = new TimeHeaderViewHolder(itemView);
            } else if (viewType == AdapterEntry.TYPE_MEDIA) {
                mediaHolder = new MediaViewHolder(itemView);
            }
        }
    }


    final class TimeHeaderViewHolder extends BaseViewHolder {
        TextView timeLabel;

        public TimeHeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View contentView) {
            timeLabel = (TextView) contentView.findViewById(R.id.timeLabel);
        }
    }


    /**
     * Plain field bundle composed into EntryViewHolder; thumb is both the click target and the
     * view whose tag the rotate listeners compare.
     */
    class MediaViewHolder {
        SquareImageView thumb;
        ImageView identify;
        TextView duration;

        public MediaViewHolder(View itemView) {
            thumb = (SquareImageView) itemView.findViewById(R.id.thumb);
            identify = (ImageView) itemView.findViewById(R.id.img_identify);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }


    @Override
    public void inject(Object o) {
        component.inject(SelectMediaItemActivityV2.this);
        super.inject(o);
    }
    public static final String ONLY_PIC_EXTRA = "onlypic";
}
