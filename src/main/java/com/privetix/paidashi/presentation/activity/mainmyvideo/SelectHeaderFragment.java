/*
 * Shows a two-column grid of video header clips and downloads clip, preview, list and version
 * files into the videoheaderclip directory. The view is inflated once and reused. Setup first
 * parses the locally saved clip details into headList and the cached clip list into headVideos,
 * which the adapter reads. It then queues a version download and, if the list is empty, a list
 * download. Every download goes through the same DownloadQueue. Clip and preview files are only
 * queued when their resolved path stays inside that directory. saveHead keeps headList and
 * localHeadVideo.xml in step, keyed by primary key, and EditBar is a bottom overlay that is
 * attached to one item at a time.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.paidashi.PaiApplication;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.videohead.VideoHeadBean;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.application.videohead.VideoHeadXml;
import com.privetix.paidashi.common.stats.AppContextHolder;
import com.privetix.paidashi.download.HeadVideoLoader;
import com.privetix.paidashi.presentation.component.ProgressView;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.flyco.tablayout.SegmentTabLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择头片的fragment
 */
public class SelectHeaderFragment extends InjectingFragment {
    /**
     * Index 1 selects the second title in tabTitles, "选择片头", when the view is first set up.
     */
    private static final int DEFAULT_TAB_INDEX = 1;
    private static final String TAG = "SelectHeaderFragment";
    private static final int REQUEST_CODE = 0x65;
    protected View rootView;
    protected SegmentTabLayout tabLayout;
    protected String[] tabTitles = new String[]{"选择素材", "选择片头"};
    HeadAdapter adapter;
    FrameLayout recyclerHolder;
    /**
     * Items the grid displays, read from the cached clip list; getItemCount treats null as zero
     * rows.
     */
    List<VideoHeadBean> headVideos;
    RecyclerView recyclerView;
    private HeadVideoLoader headStorage;
    private DownloadQueue downloadQueue;

    /**
     * Locally saved clip details, matched by primary key in hasHead, toHeadItem and saveHead; it
     * can be null if parsing yields nothing.
     */
    private List<VideoHeadDetail> headList;
    private GridLayoutManager layoutManager;
    private TextView noDataLabel;
    /**
     * Compared in initHeadList to decide whether a version download is queued.
     */
    int localVersion;
    int remoteVersion;
    private DownloadManager downloadManager;
    boolean loaded = false;
    private DisplayImageOptions imageOptions;
    protected EditBar editBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept in rootView and returned again on later calls, so the layout is only
        // inflated on the first call.
        if (rootView == null) {
            // When HostEnvironment reports it is attached, the layout is inflated from the
            // application context instead of through the supplied inflater.
            if (HostEnvironment.isAttached()) {

                rootView = LayoutInflater.from(AppContextHolder.appContext).cloneInContext(AppContextHolder.appContext).inflate(R.layout.fragment_select_media_item, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_select_media_item, container, false);
            }

        }
        return rootView;
    }

    @Override
    public void onInjectView(View rootView) {
        super.onInjectView(rootView);
        // RGB_565 stores two bytes per pixel instead of four, which halves the memory of each
        // cached thumbnail.
        imageOptions=new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .build();
        // All four download methods add to this queue, so none of them may be called before
        // onInjectView has run.
        downloadQueue = new DownloadQueue(1);
        headStorage = new HeadVideoLoader(rootView.getContext());
        editBar = new EditBar(AppContextHolder.appContext);
    }

    @Override
    public void inject(Object paramObject) {
        fragmentComponent.inject(this);
        super.inject(paramObject);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        recyclerHolder = (FrameLayout) view.findViewById(R.id.recyleviewHolder);
        tabLayout = (SegmentTabLayout) view.findViewById(R.id.sl_my_video);
        tabLayout.setTabData(tabTitles);
        noDataLabel = (TextView) view.findViewById(R.id.noDataTiplabel);
        // The grid is created in code rather than taken from the layout, and initHeadList later
        // inserts it into recyclerHolder.
        recyclerView = new RecyclerView(PaiApplication.getAppContext());
        recyclerView.setPadding(5, 5, 5, 5);
        tabLayout.setOnTabSelectListener(new HeaderTabListener(this));
        tabLayout.setCurrentTab(DEFAULT_TAB_INDEX);
        // Must follow the findViewById calls, because initHeadList uses recyclerHolder and
        // recyclerView.
        initHeadList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView outlives the fragment's view, so it is detached here; otherwise returning it
        // again from onCreateView would hand the container a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    private void initHeadList() {
        adapter = new HeadAdapter();
        headList = VideoHeadXml.parseLocalHeadVideos();
        headVideos = new ArrayList<>();
        layoutManager = new GridLayoutManager(AppContextHolder.appContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setAdapter(adapter);
        // Inserted at index 0, so it is drawn beneath any children the holder already has.
        recyclerHolder.addView(recyclerView, 0);
        recyclerView.setOnTouchListener(new SelectHeaderTouchListener(this));
        localVersion = VideoHeadXml.readHeadVersion();//这句话是读取本地version号
        // A non-negative version or the exact value -101 triggers the version download. Any other
        // negative value, for example -1, skips it.
        if (localVersion > -1 || localVersion == -101) {
            //下载最新的版本号
            downloadHeadVersion();
        }
        // Replaces the empty list created above, and the result may be null.
        headVideos = VideoHeadXml.parseHeadVideos();
        if (headVideos == null || headVideos.size() == 0) {
            //没有头片列表时，下载头片列表
            downloadHeadList();
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Fetches head.xml into the clip directory. SelectHeaderCallback is given the destination path
     * to handle the result.
     */
    public void downloadHeadList() {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String dirPath = AppDirs.getSubDir("videoheaderclip/").getPath();
        String headListPath = dirPath + "/head.xml";
        Uri originalUri = Uri.parse("http://download.example/material/new/1/head.xml");
        Uri destinationUri = Uri.parse(headListPath);
        DownloadRequest downloadRequest = new DownloadRequest(originalUri);
        downloadRequest.setDestination(destinationUri)
                .setPriority(DownloadRequest.DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setCallback(new SelectHeaderCallback(this, headListPath));
        downloadQueue.add(downloadRequest);
    }

    /**
     * Fetches headVersion.xml into the clip directory and passes its path to
     * HeaderDeleteDownloadListener.
     */
    public void downloadHeadVersion() {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String dirPath = AppDirs.getSubDir("videoheaderclip/").getPath();
        String headListVersion = dirPath + "/headVersion.xml";
        Uri originalUri = Uri.parse("http://download.example/material/new/1/headVersion.xml");
        Uri destinationUri = Uri.parse(headListVersion);
        DownloadRequest downloadRequest = new DownloadRequest(originalUri);
        downloadRequest
                .setDestination(destinationUri)
                .setPriority(DownloadRequest.DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setCallback(new HeaderDeleteDownloadListener(this, headListVersion));
        downloadQueue.add(downloadRequest);

    }

    /**
     * Resolves the bean through toHeadItem, so a locally saved entry with the same key supplies
     * the file name and URL. If no file name is set, the last URL segment is used:
     * ".../clips/a.mp4" becomes "a.mp4".
     */
    final void downloadHeadClip(VideoHeadBean headItem, ProgressView progressBar, TextView loadingTextView) {
        VideoHeadDetail detail = toHeadItem(headItem);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String downloadFileName = detail.getVideoFileName();
        if (StringUtils.isEmpty(downloadFileName)) {
            String[] fileNames = detail.getDownloadUrl().split("/");
            int index = fileNames.length - 1;
            // Clamps the index to zero when the split gives a single element.
            index = index > 0 ? index : 0;
            downloadFileName = fileNames[index];
        }
        String dirPath = AppDirs.getSubDir("videoheaderclip/").getPath();
        String downloadPath = dirPath + "/" + downloadFileName;
        // A name such as "../x.mp4" resolves outside the directory. The method then returns
        // without showing the loading label or queuing anything.
        if (!isInsideDir(dirPath, downloadPath)) {
            return;
        }
        Uri originalUri = Uri.parse(detail.getDownloadUrl());
        Uri destinationUri = Uri.parse(downloadPath);
        // The loading label only becomes visible once the path check has passed;
        // ProgressDownloadListener receives it along with the progress view.
        loadingTextView.setVisibility(View.VISIBLE);
        DownloadRequest downloadRequest = new DownloadRequest(originalUri);
        downloadRequest
                .setDestination(destinationUri)
                .setPriority(DownloadRequest.DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setCallback(new ProgressDownloadListener(this, downloadPath, progressBar, loadingTextView, detail));
        downloadQueue.add(downloadRequest);
    }

    /**
     * Unlike downloadHeadClip, this takes the file name and URL from the bean's play fields, shows
     * no loading label, and hands the saved or wrapped detail to PreviewDownloadListener.
     */
    void downloadSelectedClip(VideoHeadBean headItem) {
        VideoHeadDetail detail = toHeadItem(headItem);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String downloadFileName = headItem.getPlayVideoFileName();
        if (StringUtils.isEmpty(downloadFileName)) {
            String[] fileNames = headItem.getPlayUrl().split("/");
            int index = fileNames.length - 1;
            index = index > 0 ? index : 0;
            downloadFileName = fileNames[index];
        }
        String dirPath = AppDirs.getSubDir("videoheaderclip/").getPath();
        String downloadPath = dirPath + "/" + downloadFileName;
        if (!isInsideDir(dirPath, downloadPath)) {
            return;
        }
        Uri originalUri = Uri.parse(headItem.getPlayUrl());
        Uri destinationUri = Uri.parse(downloadPath);
        DownloadRequest downloadRequest = new DownloadRequest(originalUri);
        downloadRequest
                .setDestination(destinationUri)
                .setPriority(DownloadRequest.DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy)
                .setCallback(new PreviewDownloadListener(this, downloadPath, detail));
        downloadQueue.add(downloadRequest);
    }

    /**
     * Re-reads the saved list from disk, drops the first entry whose key matches, and appends the
     * new detail. With [A, B] and a new B' sharing B's key, the result is [A, B']. If headList was
     * null, the file is rewritten with only this one entry.
     */
    public void saveHead(VideoHeadDetail headDetail) {
        if (headList != null) {
            List<VideoHeadDetail> _headList = VideoHeadXml.parseLocalHeadVideos();
            if (_headList != null) {
                headList.clear();
                headList.addAll(_headList);
            }
            for (int i = 0; i < headList.size(); i++) {
                if (headList.get(i).getPrimaryKey().equals(headDetail.getPrimaryKey())) {
                    headList.remove(i);
                    break;
                }
            }
            headList.add(headDetail);
        } else {
            headList = new ArrayList<>();
            headList.add(headDetail);
        }
        try {
            String localHeadXml = VideoHeadXml.buildLocalHeadXml(headList);
            VideoHeadXml.writeFile(AppDirs.getSubDir("videoheaderclip/").getPath() + "/localHeadVideo.xml", localHeadXml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Canonical paths resolve ".." and symbolic links before the comparison. Appending the
     * separator means the directory itself fails the test, and so does a sibling: with base
     * "/d/videoheaderclip", the path "/d/videoheaderclip2/a" is rejected.
     */
    private static boolean isInsideDir(String dirPath, String filePath) {
        try {
            String base = new File(dirPath).getCanonicalPath();
            String target = new File(filePath).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside.
            return false;
        }
    }

    /**
     * Searches only the in-memory headList, so it reflects the last saveHead or initHeadList
     * without reading the file again.
     */
    boolean hasHead(String primaryKey) {
        if (headList == null || headList.size() == 0) {
            return false;
        }
        for (VideoHeadDetail headDetail : headList) {
            if (headDetail.getPrimaryKey().equals(primaryKey)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Prefers the saved detail with the same primary key. Otherwise it returns a new detail built
     * from the bean, which is constructed up front either way.
     */
    private VideoHeadDetail toHeadItem(VideoHeadBean headItem) {
        VideoHeadDetail item = new VideoHeadDetail(headItem);
        if (headList != null && headList.size() > 0) {
            for (VideoHeadDetail headDetail : headList) {
                if (headDetail.getPrimaryKey().equals(headItem.getPrimaryKey())) {
                    return headDetail;
                }
            }
        }
        return item;

    }

    /**
     * 视频头片item的编辑面板
     */
    class EditBar {
        /**
         * At most one item shows the bar at a time, because show detaches it from any previous
         * parent first.
         */
        View barView;
        AlphaAnimation fadeIn;
        public ImageView deleteButton;
        public ImageView editButton;
        /**
         * A value of -1 means the bar is not tied to any item; hide restores it.
         */
        int position = -1;

        public EditBar(Context context) {
            barView = LayoutInflater.from(context).inflate(R.layout.view_edit_function, null);
            // A 35dp strip that spans the width and is pinned to the bottom of the item it is
            // added to.
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(35, context));
            lp.gravity = Gravity.BOTTOM;
            barView.setLayoutParams(lp);
            deleteButton = (ImageView) barView.findViewById(R.id.iv_delete);
            editButton = (ImageView) barView.findViewById(R.id.iv_edit);
            // Fades from fully transparent to opaque over 300 ms each time the bar is shown.
            fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(300);
        }

        /**
         * The parent must be a FrameLayout, because hide casts the bar's parent to one when it
         * removes it.
         */
        public void show(ViewGroup parent) {
            hide();
            parent.addView(barView);
            barView.startAnimation(fadeIn);
        }

        public void hide() {
            if (barView.getParent() != null) {
                barView.clearAnimation();
                ((FrameLayout) barView.getParent()).removeView(barView);
            }
            position = -1;
        }
    }

    /**
     * 头片布局item的holder
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        SquareImageView thumb;
        TextView nameView;
        TextView durationView;
        ImageView usingIcon;
        FrameLayout rootLayout;
        TextView loadingView;

        public HeadViewHolder(View itemView) {
            super(itemView);
            thumb = (SquareImageView) itemView.findViewById(R.id.thumb);
            nameView = (TextView) itemView.findViewById(R.id.tv_head_video_name);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            usingIcon = (ImageView) itemView.findViewById(R.id.img_head_useing);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.rl_head_view);
            loadingView = (TextView) itemView.findViewById(R.id.tv_loading);
        }
    }

    /**
     * recyclerview 的adapter
     */
    class HeadAdapter extends RecyclerView.Adapter {
        final SelectHeaderFragment fragment = SelectHeaderFragment.this;
        public HeadAdapter() {
        }

        /**
         * The list argument is only checked for null, since the rows always come from headVideos.
         */
        public void updateData(List<VideoHeadBean> headList) {
            if (headList != null) {
                notifyDataSetChanged();
            }
        }


        public void refresh() {
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHeadHolder(parent, viewType);
        }

        public HeadViewHolder createHeadHolder(ViewGroup parent, int viewType) {
            View view;
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_head, parent, false);
            return new HeadViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindHeadItem((HeadViewHolder) holder, position);
        }

        /**
         * Reads from headVideos by position, so the list must not shrink between getItemCount and
         * binding.
         */
        public void bindHeadItem(final HeadViewHolder viewHolder, final int position) {
            final VideoHeadBean videoDetail = headVideos.get(position);

            viewHolder.durationView.setText("" + TimeFormatter.format(videoDetail.getDuration() + 100));
            viewHolder.nameView.setText(videoDetail.getHeadName() + "");

            // The placeholder is reset before the async load, so a recycled holder does not keep
            // showing the previous item's thumbnail.
            viewHolder.thumb.setImageDrawable(getResources().getDrawable(R.drawable.icon_head_defult_pre));

            ImageLoader.getInstance().displayImage(videoDetail.getPreviewUrl(), viewHolder.thumb, imageOptions);

            // A new listener is created on every bind and captures this position, bean and holder.
            viewHolder.rootLayout.setOnClickListener(new SelectHeaderItemClickListener(this, position, videoDetail, viewHolder));
        }


        @Override
        public int getItemCount() {
            return headVideos == null ? 0 : headVideos.size();
        }


    }
}
