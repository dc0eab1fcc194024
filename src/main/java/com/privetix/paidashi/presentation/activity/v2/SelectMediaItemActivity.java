/*
 * Shows the device's media as a three-column grid grouped under date headers, and returns the item
 * the user taps. When the "onlypic" extra is true, it shows pictures only. onCreate reads that
 * flag and sets the layout. afterInjectView looks up the views, builds the RecyclerView and title
 * bar, and calls init. init wires the adapter and grid, then calls requestData. requestData posts
 * a MediaEvent on the Bus; the response arrives on the main looper and is flattened by refresh
 * into header and content rows. Tapping a thumbnail puts that item into the result intent under
 * "mediaItem" and finishes the activity. A result for request code 102 reloads the list.
 */
package com.privetix.paidashi.presentation.activity.v2;

import com.privetix.paidashi.PaiApplication;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.mvc.Bus;
import com.privetix.framework.mvc.core.ExecuteType;
import com.privetix.framework.mvc.core.ICommandResponseListener;
import com.privetix.framework.mvc.core.Response;
import com.privetix.framework.utils.BitmapUtil;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.TimeUtil;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.consts.AppConst;
import com.privetix.paidashi.presentation.activity.InjectingActivity;
import com.privetix.paidashi.presentation.adapter.InjectViewHolder;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 从素材列表选择素材（图片或视频）
 * 
 */
public class SelectMediaItemActivity extends InjectingActivity {
    private static final String TAG = "SelectMediaItemActivity";
    RecyclerView mRecyclerView;
    FrameLayout recyleviewHolder;
    /**
     * Replaced by the list from each successful response; the adapter's rows are rebuilt from it.
     */
    List<MediaItem> mediaItemList = new ArrayList<>();
    /**
     * RGB_565 stores two bytes per pixel, half of ARGB_8888, and memory caching lets rebound
     * thumbnails come from cache instead of disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true)
            .build();
    private GridLayoutManager layoutManager;
    MediaItemAdapter adapter;
    private TitleBar titleBar;
    /**
     * 是否只选择图片
     */
    public static final String ONLYPIC = "onlypic";
    boolean onlyPic;

    private TextView tipLabel;
    /**
     * 打开素材导入界面，添加素材回调
     */
    private static final int CODE_ADD_PIC_ITEM = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d(TAG, "onCreate: ");

        // Read before the views are set up, because afterInjectView uses it to set the title and
        // requestData uses it to pick the event.
        onlyPic = getIntent().getBooleanExtra(ONLYPIC, false);
        setContentView(R.layout.activity_select_media_item);
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // Any result code for this request, including a cancelled import, triggers a full reload.
        if (requestCode == CODE_ADD_PIC_ITEM) {
            requestData();
        }
    }

    @Override
    public void afterInjectView(View rootView) {
        super.afterInjectView(rootView);

        Log.d(TAG, "afterInjectView: ");

        recyleviewHolder = (FrameLayout) rootView.findViewById(R.id.recyleviewHolder);
        // The list is built in code with the application context; init adds it to the holder at
        // index 0, so it draws beneath any other children of that FrameLayout.
        mRecyclerView = new RecyclerView(PaiApplication.getAppContext());
        mRecyclerView.setPadding(5, 5, 5, 5);

        titleBar = (TitleBar) rootView.findViewById(R.id.tb_title_bar);

        // Falls back to the activity's own title bar when the layout has no tb_title_bar view.
        if (titleBar == null) {
            titleBar = getTitleBar();
        }

        tipLabel = (TextView) rootView.findViewById(R.id.noDataTiplabel);

        // Only the pictures-only mode overrides the title and the empty-list tip; otherwise the
        // layout's own texts remain.
        if (onlyPic) {
            titleBar.setTitle(getString(R.string.select_pic));
            tipLabel.setText(getString(R.string.no_pic_tips));
        }

        titleBar.setRightLabel(getResources().getString(R.string.import_));

        titleBar.setRightLabelListener(new ImportButtonListener(this));

        init();
    }

    private void init() {
        adapter = new MediaItemAdapter();

        layoutManager = new GridLayoutManager(this, 3);
        // Header rows span all 3 columns and content rows span 1. For rows [header, a, b, c, d],
        // the header fills one line, then a b c share the next, and d starts a new line. Once
        // addMediaItem has cleared the adapter, every position gets span 0.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = 0;
                if (adapter == null) {
                    type = 0;
                } else {
                    if (adapter.getItemViewType(position) == Items.TYPE_HEADER) {
                        type = 3;
                    } else {
                        type = 1;
                    }
                }

                return type;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        // The RecyclerView is attached only here, so requestData's first refresh has a view to
        // update.
        recyleviewHolder.addView(mRecyclerView, 0);

        requestData();
    }

    private void requestData() {
        MediaEvent e;
        // The event name decides which query runs; the two -1 arguments are passed as they are.
        if (onlyPic) {
            e = new MediaEvent("get_pic_items_event", -1, -1);
        } else {
            e = new MediaEvent("get_media_items_event", -1, -1);
        }
        // The command runs on a worker thread and the listener is called on the main looper, so
        // refresh touches views on the UI thread. The adapter check drops a response that arrives
        // after a selection has already cleared the adapter.
        Bus.postCommandEvent(e, new ICommandResponseListener() {
            @Override
            public void onCommandResponse(Response pResponse) {
                if (pResponse.getStatus().isSuccess() && adapter != null) {
                    // Unchecked cast: the response data is taken as a List<MediaItem> without
                    // checking its type.
                    mediaItemList = (List<MediaItem>) pResponse.getData();
                    adapter.refresh(mediaItemList);
                }
            }
        }, ExecuteType.asyncThread, Looper.getMainLooper());
    }

    private void addMediaItems() {
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> _list = new ArrayList<MediaItem>();
        // Header rows never get isSelected set, so only content rows can be collected.
        for (Items item : adapter.veItemList) {
            if (item.isSelected) {
                _list.add(item.mediaItem);
            }
        }
        bundle.putParcelableArrayList("mediaItems", _list);

        // With nothing selected, a toast is shown and the activity stays open.
        if (_list.size() == 0) {
            ToastHelper.tip(getPackageContext(), getString(R.string.select_material_tips));
        } else {
            // Clearing the adapter makes any still-pending data response skip its refresh.
            mRecyclerView = null;
            adapter = null;
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult2(Activity.RESULT_OK, intent);
            finish();
        }

    }

    /**
     * Returns exactly one item under the "mediaItem" key; addMediaItems uses "mediaItems" for a
     * list.
     */
    private void addMediaItem(MediaItem mediaItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mediaItem", mediaItem);
        mRecyclerView = null;
        adapter = null;
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult2(Activity.RESULT_OK, intent);
        finish();
    }

    class MediaItemAdapter extends RecyclerView.Adapter<MediaItemViewHolder> {

        /**
         * Flattened rows in display order: a header row is inserted before each run of items with
         * the same date, followed by one content row per media item.
         */
        List<Items> veItemList = new ArrayList<Items>();

        @Override
        public MediaItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemMediaView = null;

            switch (viewType) {
                case Items.TYPE_HEADER:
                    itemMediaView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_time_header, viewGroup, false);
                    break;

                case Items.TYPE_CONTENT:
                    itemMediaView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_v2, viewGroup, false);
                    break;

                default:
                    break;
            }

            // The view type is passed on so the holder creates only the sub-holder that matches
            // this row's layout.
            MediaItemViewHolder mediaItemViewHolder = new MediaItemViewHolder(itemMediaView, viewType);

            return mediaItemViewHolder;
        }

        @Override
        public void onBindViewHolder(final MediaItemViewHolder holder, int position) {
            final Items items = veItemList.get(position);

            // Only content rows carry a media item; header rows carry only a date string.
            if (items.type == Items.TYPE_CONTENT) {
                final MediaItem entity = items.mediaItem;

                // 视频
                if (entity.getClip().getType() == 1) {

                    if (items.type == Items.TYPE_CONTENT) {
                        File f = new File(entity.getClip().getThumb());
                        // When the stored thumbnail file is missing, it is first created from the
                        // video file, during binding, so the load below can find it.
                        if (!f.exists()) {
                            FileUtil.saveThumbByVideoFile(entity.getClip().getPath(), f.getAbsolutePath());
                        }

                        ImageSize imageSize = new ImageSize(AppConst.THUMB_W_WORK_SHOW(), AppConst.THUMB_H_WORK_SHOW());
                        ImageLoader.getInstance().loadImage("file://" + entity.getClip().getThumb(), imageSize, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                // Tagging the view with the requested URI lets the completion
                                // check tell whether this holder has since been rebound to another
                                // item.
                                holder.contentViewHolder.videoThumb.setTag(imageUri);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // The bitmap is applied only if the tag still equals this URI;
                                // otherwise a recycled holder would show a stale thumbnail.
                                if ((holder.contentViewHolder.videoThumb.getTag() != null)
                                        && imageUri.equals(holder.contentViewHolder.videoThumb.getTag())) {
                                    String imgPath = imageUri.substring(7, imageUri.length());
                                    int digree = BitmapUtil.readPictureDegree(imgPath);
                                    // Only quarter turns are applied; any other reported degree
                                    // leaves the bitmap unrotated. A 90 or 270 turn swaps width
                                    // and height in the new bitmap.
                                    if (digree == 90 || digree == 180 || digree == 270) {
                                        Matrix m = new Matrix();
                                        m.reset();
                                        m.setRotate(digree); // 90是角度，顺时针
                                        loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), m,
                                                true);
                                    }

                                    holder.contentViewHolder.videoThumb.setImageBitmap(loadedImage);
                                }

                            }

                        });

                    }

                    holder.contentViewHolder.identifyImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_video));

                // 图片
                } else if (entity.getClip().getType() == 2) {
                    if (items.type == Items.TYPE_CONTENT) {
                        File f = new File(entity.getClip().getPath());
                        ImageSize imageSize = new ImageSize(AppConst.THUMB_W_WORK_SHOW(), AppConst.THUMB_H_WORK_SHOW());
                        // Pictures load straight from their own file path; no separate thumbnail
                        // file is checked or created.
                        ImageLoader.getInstance().loadImage("file://" + entity.getClip().getPath(), imageSize, options, new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingStarted(String imageUri, View view) {
                                super.onLoadingStarted(imageUri, view);
                                holder.contentViewHolder.videoThumb.setTag(imageUri);
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                super.onLoadingComplete(imageUri, view, loadedImage);
                                // Same stale-result check as the video branch, keyed on the URI
                                // set when loading started.
                                if ((holder.contentViewHolder.videoThumb.getTag() != null)
                                        && imageUri.equals(holder.contentViewHolder.videoThumb.getTag())) {
                                    String imgPath = imageUri.substring(7, imageUri.length());
                                    int digree = BitmapUtil.readPictureDegree(imgPath);
                                    if (digree == 90 || digree == 180 || digree == 270) {
                                        Matrix m = new Matrix();
                                        m.reset();
                                        m.setRotate(digree); // 90是角度，顺时针
                                        loadedImage = Bitmap.createBitmap(loadedImage, 0, 0, loadedImage.getWidth(), loadedImage.getHeight(), m,
                                                true);
                                    }

                                    holder.contentViewHolder.videoThumb.setImageBitmap(loadedImage);
                                }

                            }

                        });

                    }

                    holder.contentViewHolder.identifyImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_photo));

                }

                // Tapping a thumbnail returns that item at once and finishes the activity.
                holder.contentViewHolder.videoThumb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addMediaItem(items.mediaItem);
                    }
                });

            } else if (items.type == Items.TYPE_HEADER) {
                // The header shows the date string that refresh built in MM-dd-yyyy form.
                holder.headHolder.timeLabel.setText("" + items.date);
            }

        }

        @Override
        public int getItemCount() {
            return veItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row type chooses the layout in onCreateViewHolder and the span width in the
            // grid's span lookup.
            return veItemList.get(position).type;
        }

        public void refresh(List<MediaItem> mediaItemLists) {
            Log.e("refresh", "refresh");

            veItemList.clear();

            String lastItemTime = "";
            for (int i = 0; i < mediaItemLists.size(); i++) {
                // Items are grouped by calendar day, because the clip date is reduced to
                // MM-dd-yyyy before comparison.
                String currItemTime = TimeUtil.getStrTime(mediaItemLists.get(i).getClip().getDate(), "MM-dd-yyyy");

                // A header is added only when the date changes from the previous item, so grouping
                // assumes the list arrives sorted by date. The dates A, A, B, A give the rows
                // header A, item, item, header B, item, header A, item.
                if (!lastItemTime.equals(currItemTime)) {
                    lastItemTime = currItemTime;
                    veItemList.add(new Items(currItemTime, Items.TYPE_HEADER));
                }

                veItemList.add(new Items(mediaItemLists.get(i), Items.TYPE_CONTENT));
            }

            // The tip label is shown only when the query returned no items, since every item adds
            // at least one row.
            if (veItemList.isEmpty()) {
                tipLabel.setVisibility(View.VISIBLE);
            } else {
                tipLabel.setVisibility(View.GONE);
            }

            notifyDataSetChangedOnUiThread();
        }

        public void notifyDataSetChangedOnUiThread() {
            ThreadUtils.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Every row is rebound, because refresh replaces the whole list.
                    MediaItemAdapter.this.notifyDataSetChanged();

                }
            });
        }

    }

    class MediaItemViewHolder extends RecyclerView.ViewHolder {
        ContentViewHolder contentViewHolder;
        HeadHolder headHolder;

        public MediaItemViewHolder(View itemView, int viewType) {
            super(itemView);

            // Only the sub-holder matching the view type is created and the other stays null, so
            // binding checks the row type before using one.
            if (viewType == Items.TYPE_HEADER) {
                headHolder = new HeadHolder(itemView);
            } else if (viewType == Items.TYPE_CONTENT) {
                contentViewHolder = new ContentViewHolder(itemView);
            }

        }
    }

    class ContentViewHolder {
        ImageView identifyImg;
        SquareImageView videoThumb;

        public ContentViewHolder(View view) {
            videoThumb = (SquareImageView) view.findViewById(R.id.thumb);
            identifyImg = (ImageView) view.findViewById(R.id.img_identify);

        }
    }

    @Override
    public void inject(Object paramObject) {
        // Activity-specific injection runs before the superclass's injection.
        component.inject(this);
        super.inject(paramObject);
    }

    /**
     * A single grid row: content rows hold a media item and a selection flag, and header rows hold
     * a date string.
     */
    class Items {
        public static final int TYPE_HEADER = 1;
        public static final int TYPE_CONTENT = 2;
        public static final int TYPE_FOOTER = 3;
        public static final int TYPE_FIRST_HEADER = 4;
        public static final int TYPE_FIRST_CONTENT = 5;

        public int type;
        public MediaItem mediaItem;
        public String date;
        public boolean isSelected;

        public Items(MediaItem videoEntity, int type) {
            this.mediaItem = videoEntity;
            this.type = type;
        }

        public Items(String date, int type) {
            this.date = date;
            this.type = type;
        }

    }

    final class HeadHolder extends InjectViewHolder {
        TextView timeLabel;

        public HeadHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onInjectView(View injectedView) {
            // timeLabel is looked up here rather than in the constructor.
            timeLabel = (TextView) injectedView.findViewById(R.id.timeLabel);
        }
    }
}
