/*
 * Shows a two-column grid of head video clips from a parsed list and downloads the data and media
 * behind it through one shared DownloadQueue. onInjectView must run first: it builds the image
 * options, the queue and headVideoList that afterInjectView and setupRecyclerView then use.
 * setupRecyclerView queues headVersion.xml when the stored version allows it, and head.xml when
 * the list is empty. Item clicks lead to downloadHeadItem or downloadHeadResource, which hand
 * results to separate callback classes that receive this fragment. Downloaded heads are tracked in
 * localHeads and written to localHeadVideo.xml by saveLocalHead.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.support.IntervalThrottle;
import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.tools.retry.DownloadRequest.DownloadPriority;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.TimeFormatter;
import com.privetix.paidashi.R;
import com.privetix.paidashi.application.videohead.VideoHeadBean;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.application.videohead.VideoHeadXml;
import com.privetix.paidashi.download.HeadVideoLoader;
import com.privetix.paidashi.media.download.IoUtils;
import com.privetix.paidashi.presentation.component.ProgressView;
import com.privetix.paidashi.presentation.component.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class MyVIdeoHeaderFragment extends BaseVideoFragment {

    private static final String         TAG                 = "MyVIdeoHeaderFragment";
    private static final int            DEFAULT_TAB_CODE    = 101;
    private static final int            NORMAL_MODE         = 1;
    private static final String         FONT_LIST_URL       = "http://api.video-app.example/mobile/font/list";
    public static final String          ARG_NO_TITLE        = "MyVIdeoHeaderFragment_notitle";
    boolean                             needRefresh         = false;
    /**
     * When false, bindHeadHolder shows the using icon on the item whose key equals
     * selectedHeadKey.
     */
    boolean                             showTitle           = true;
    /**
     * Backing list of HeadAdapter; replaced by the parse result in onInjectView, so it may be
     * null, and the adapter guards for that.
     */
    List<VideoHeadBean>                 headVideoList       = new ArrayList<>();
    @Inject                 SimpleHttpClient    httpClient;
    LinearLayout errorLayout;
    int selectedPosition;
    int localHeadVersion;
    HeadAdapter         headAdapter;
    TextView            refreshTipView;
    IntervalThrottle    taskThrottle;
    boolean                                 isDownloadingHeadXML   = false;
    private DisplayImageOptions             displayOptions;
    boolean                                 isDownloadingHead;
    private DownloadQueue                   downloadManager;
    private HeadVideoLoader                 headVideoLoader;
    private GridLayoutManager               gridLayoutManager;
    /**
     * Each call to downloadHeadItem appends a key without checking, so the same key can appear
     * more than once.
     */
    List<String>                            playedHeadIds       = new ArrayList<>();
    /**
     * Downloaded-head records: loaded in setupRecyclerView, lazily reloaded by isHeadCached and
     * replaced by saveLocalHead; toLocalHead reads it without reloading.
     */
    private List<VideoHeadDetail>           localHeads;
    /**
     * Taken from the "headPrimaryKey" argument in no-title mode; if it is null, equals is false
     * for every item and no using icon appears.
     */
    private String                          selectedHeadKey;
    private DownloadManager                 mediaChecker;
    private FrameLayout                     noDataLayout;


    @Override
    public void onInjectView(View contentView) {
        super.onInjectView(contentView);

        // RGB_565 stores two bytes per pixel instead of four; the same default drawable covers
        // both failed loads and empty URIs.
        displayOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(getResources().getDrawable(R.drawable.icon_head_defult_pre))
                .showImageForEmptyUri(getResources().getDrawable(R.drawable.icon_head_defult_pre))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        downloadManager = new DownloadQueue(1);
        taskThrottle = new IntervalThrottle(5000L);
        headVideoLoader = new HeadVideoLoader(contentView.getContext());
        errorLayout = (LinearLayout) contentView.findViewById(R.id.load_error);

        // Parsed before the views are wired; an empty or null result shows the error layout here,
        // and setupRecyclerView later fetches head.xml.
        headVideoList = VideoHeadXml.parseHeadVideos();
        noDataLayout = (FrameLayout) contentView.findViewById(R.id.fl_no_data);
        refreshTipView = (TextView) contentView.findViewById(R.id.tv_reflsh_tip);
        noDataLayout.setBackgroundColor(getResources().getColor(R.color.black));

        refreshTipView.setText("点击重新加载");
        // Taps on the no-data area go to HeaderClickListener, which receives this fragment.
        noDataLayout.setOnClickListener(new HeaderClickListener(this));

        if(headVideoList == null || headVideoList.size() == 0){
            errorLayout.setVisibility(View.VISIBLE);
        }else {
            errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void inject(Object component) {

        // This fragment's own fields, such as httpClient, are injected before the superclass
        // injection runs.
        fragmentComponent.inject(this);
        super.inject(component);
    }

    @Override
    public void afterInjectView(View contentView) {
        super.afterInjectView(contentView);

        // getInt returns 0 for a missing key, so only an explicit 1 hides the title; for example,
        // arguments with 1 and headPrimaryKey "abc" hide the subtitle and mark item "abc" as in
        // use.
        if (getArguments() != null && (NORMAL_MODE == getArguments().getInt(ARG_NO_TITLE))) {
            subTitleLayout.setVisibility(View.GONE);
            showTitle = false;


            selectedHeadKey = getArguments().getString("headPrimaryKey");

            Log.i(TAG,"headPrimaryKey ="+selectedHeadKey);

        } else {
            showTitle = true;
        }
        // The listener is registered before setCurrentTab, so it is in place if the switch reports
        // a selection.
        tabLayout.setOnTabSelectListener(new MyVideoHeaderTabListener(this));

        tabLayout.setCurrentTab(1);

        // Depends on headVideoList and errorLayout having been set in onInjectView.
        setupRecyclerView();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another ViewGroup, so the root is
        // detached here to allow it to be attached again later.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }


    private void setupRecyclerView() {
        headAdapter = new HeadAdapter();
        // Loaded before any click so that toLocalHead can match stored records.
        localHeads = VideoHeadXml.parseLocalHeadVideos();


        gridLayoutManager = new GridLayoutManager(context, 2);

        recyclerView.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true); //强制平滑滚动

        recyclerView.setAdapter(headAdapter);

        // Index 0 puts the list first among rootLayout's children, so it is drawn beneath the
        // views that follow it.
        rootLayout.addView(recyclerView, 0);

        recyclerView.setOnTouchListener(new HeaderTouchListener(this));

        localHeadVersion = VideoHeadXml.readHeadVersion();

        //检测版本更新
        if(localHeadVersion >-1||localHeadVersion == -101){
            loadHeadVersion();
        }


        // Only an empty or null list fetches head.xml; ListLoadCallback gets the local path to
        // read after the download.
        if(headVideoList == null || headVideoList.size() == 0){
            //重新加载headxml
            loadHeadXml();
        }else{
            errorLayout.setVisibility(View.GONE);


        }

        headAdapter.notifyDataSetChanged();

    }

    /**
     * Marks the head download as in progress before queueing; the file lands at
     * videoheaderclip/head.xml.
     */
    public void loadHeadXml(){
        isDownloadingHead = true;

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String localPathVideo = AppDirs.getSubDir("videoheaderclip/").getPath() + "/head.xml";
        Uri urlVideo = Uri.parse("http://download.video-app.example/material/new/1/head.xml");

        Uri destinationUri = Uri.parse(localPathVideo);
        DownloadRequest downloadRequest = new DownloadRequest(urlVideo);
        downloadRequest.setDestination(destinationUri).setPriority(DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy).setListener(new ListLoadCallback(this,localPathVideo));

        downloadManager.add(downloadRequest);
    }


    /**
     * Same pattern as loadHeadXml, but for headVersion.xml, with the result handled by
     * HeaderDownloadCallback.
     */
    public void loadHeadVersion(){

        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String localPathVideo = AppDirs.getSubDir("videoheaderclip/").getPath() + "/headVersion.xml";
        Uri urlVideo = Uri.parse("http://download.video-app.example/material/new/1/headVersion.xml");

        Uri destinationUri = Uri.parse(localPathVideo);
        DownloadRequest downloadRequest = new DownloadRequest(urlVideo);
        downloadRequest.setDestination(destinationUri).setPriority(DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy).setListener(new HeaderDownloadCallback(this,localPathVideo));

        downloadManager.add(downloadRequest);

    }


    // Downloads the full head clip and fetches the font list when the title font is missing
    final void downloadHeadItem(VideoHeadBean item, ProgressView pv, TextView tv){
        // The key is recorded before the file-name check, so a request rejected below is still
        // counted.
        playedHeadIds.add(item.getPrimaryKey());

        // Prefers the stored local record, so a previously saved file name and URL are reused.
        final VideoHeadDetail head = toLocalHead(item);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();

        String fileName = head.getVideoFileName();
        // Falls back to the last URL segment; for example, ".../clips/a.mp4" gives "a.mp4", and a
        // URL without "/" splits into one element, so index 0 yields the whole string.
        if (StringUtils.isEmpty(fileName)) {
            String[] path = head.getDownloadUrl().split("/");
            fileName = path[((path.length - 1) > 0) ? (path.length - 1) : 0];
        }
        String headDir = AppDirs.getSubDir("videoheaderclip/").getPath();
        final String localPathVideo = headDir + "/" + fileName;
        // Rejects names such as "../x" that resolve outside the clip directory; it returns before
        // the label is shown or anything is queued.
        if (!isInsideDir(headDir, localPathVideo)) {
            Log.w(TAG, "invalid head file name: " + fileName);
            return;
        }
        Uri urlVideo = Uri.parse(head.getDownloadUrl());
        final Uri destinationUri = Uri.parse(localPathVideo);

        tv.setVisibility(View.VISIBLE);
        DownloadRequest downloadRequest = new DownloadRequest(urlVideo);
        downloadRequest.setDestination(destinationUri).setPriority(DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy).setListener(new HeadDownloadCallback(this,localPathVideo,pv,tv,item,head));

        downloadManager.add(downloadRequest);
        // The font-list request depends only on whether the font file exists, not on the clip
        // download's outcome.
        if(!IoUtils.fileExists(AppDirs.getRootDir().getPath()+"/ttf/站酷高端黑.ttf")){
            httpClient.get(FONT_LIST_URL, new HeadListResponseHandler(this));
        }


    }

    // Downloads the preview clip used for playback
    final void downloadHeadResource(final VideoHeadBean item,TextView tv){
        // The local record goes only to the callback; the file name and URL below come from the
        // item's play fields.
        final VideoHeadDetail head = toLocalHead(item);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String fileName = item.getPlayVideoFileName();
        if (StringUtils.isEmpty(fileName)) {
            String[] path = item.getPlayUrl().split("/");
            fileName = path[((path.length - 1) > 0) ? (path.length - 1) : 0];
        }
        String headDir = AppDirs.getSubDir("videoheaderclip/").getPath();
        final String localPathVideo =  headDir + "/" + fileName;
        if (!isInsideDir(headDir, localPathVideo)) {
            Log.w(TAG, "invalid play file name: " + fileName);
            return;
        }
        tv.setVisibility(View.VISIBLE);
        // The loading label is shown only after the path check passes.
        tv.setText("加载中");
        Uri urlVideo = Uri.parse(item.getPlayUrl());
        final Uri destinationUri = Uri.parse(localPathVideo);
        DownloadRequest downloadRequest = new DownloadRequest(urlVideo);
        downloadRequest.setDestination(destinationUri).setPriority(DownloadPriority.NORMAL)
                .setRetryPolicy(retryPolicy).setListener(new HeadVideoLoadCallback(this,localPathVideo,tv,head));
        downloadManager.add(downloadRequest);
    }

    /**
     * Canonical paths resolve ".." and symlinks, and the appended separator stops a sibling such
     * as "/a/clipX/f" from matching "/a/clip". The directory itself and any IOException both give
     * false.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public void saveLocalHead(VideoHeadDetail item) {
        // Re-reads from disk on each call, so the write starts from the persisted list rather than
        // the in-memory cache.
        localHeads = VideoHeadXml.parseLocalHeadVideos();
        if (localHeads != null) {
            // remove first to avoid repeat
            for (int i = 0; i < localHeads.size(); i++) {
                // Only the first match is removed, and break is needed because removal shifts
                // later indices; a re-saved head therefore moves to the end.
                if (localHeads.get(i).getPrimaryKey().equals(item.getPrimaryKey())) {
                    localHeads.remove(i);
                    break;
                }
            }
        } else {
            localHeads = new ArrayList<>();
        }
        //放到了尾巴上
        localHeads.add(item);
        // A build or write failure is only printed, while localHeads in memory still contains the
        // item.
        try {
            String xml = VideoHeadXml.buildLocalHeadXml(localHeads);
            VideoHeadXml.writeFile(AppDirs.getSubDir("videoheaderclip/").getPath()+"/localHeadVideo.xml",xml);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloads only when the cache is null or empty; a record counts only if its file still exists,
     * so a record whose file was deleted gives false.
     */
    boolean isHeadCached(String headId) {
        if (localHeads == null || localHeads.size() == 0) {
            localHeads = VideoHeadXml.parseLocalHeadVideos();
        }

        if (localHeads == null || localHeads.size() == 0) {
            return false;
        }

        for (VideoHeadDetail local : localHeads) {
            if (local.getPrimaryKey().equals(headId) &&
                    IoUtils.fileExists(local.getPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the stored instance itself when keys match; otherwise it returns a new detail built
     * from the item, which is created either way.
     */
    private VideoHeadDetail toLocalHead(VideoHeadBean item) {
        VideoHeadDetail head = new VideoHeadDetail(item);
        if (localHeads != null && localHeads.size() > 0) {
            for (VideoHeadDetail local : localHeads) {
                if (local.getPrimaryKey().equals(item.getPrimaryKey())) {
                    return local;
                }
            }
        }
        return head;
    }


    /**
     * Reads the fragment's headVideoList directly rather than holding its own copy.
     */
    class HeadAdapter extends RecyclerView.Adapter {


        final MyVIdeoHeaderFragment fragment = MyVIdeoHeaderFragment.this;


        public HeadAdapter() {
        }

        /**
         * The argument is used only for its null check; the adapter keeps showing headVideoList.
         */
        public void refreshList(List<VideoHeadBean> headList) {

            if (headList != null) {
                notifyDataSetChanged();
            }
        }

        public void reloadAll() {

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createHeadHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            bindHeadHolder((HeadViewHolder) holder, position);
        }


        @Override
        public int getItemCount() {

            // A null list is shown as empty instead of throwing.
            return ((headVideoList == null) ? 0 : headVideoList.size());
        }

        public HeadViewHolder createHeadHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_head, parent, false);
            return new HeadViewHolder(v);
        }

        public void bindHeadHolder(HeadViewHolder holder, int position) {

            final VideoHeadBean head = headVideoList.get(position);

            // Adds 100 to the duration before formatting; for example, a duration d is shown as
            // format(d + 100).
            holder.durationView.setText("" + TimeFormatter.format(head.getDuration() + 100));
            holder.nameView.setText("" + head.getHeadName());
            // Holders are recycled, so the placeholder is set first to hide the previous item's
            // image until the async load finishes.
            holder.thumbView.setImageDrawable(getResources().getDrawable(R.drawable.icon_head_defult_pre));
            ImageLoader.getInstance().displayImage(head.getPreviewUrl(), holder.thumbView, displayOptions);

            if(head.getVipUse() == 1)
            {
                holder.vipIcon.setVisibility(View.VISIBLE);
            }else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            // The using icon appears only when the title is hidden and the key matches
            // selectedHeadKey.
            if (showTitle==true ||  !head.getPrimaryKey().equals(selectedHeadKey)) {
                holder.usingIcon.setVisibility(View.GONE);
            } else {
                holder.usingIcon.setVisibility(View.VISIBLE);

            }

            // A new listener on each bind captures the current position, bean and holder.
            holder.rootLayout.setOnClickListener(new HeadItemClickListener(this,position,head,holder));
        }
    }


    class HeadViewHolder extends RecyclerView.ViewHolder {

        SquareImageView thumbView;
        TextView        nameView;
        TextView        durationView;
        ImageView       usingIcon;
        ImageView       vipIcon;
        FrameLayout     rootLayout;
        TextView loadingText;

        /**
         * Looks up each child view once so that binding does not repeat findViewById.
         */
        public HeadViewHolder(View itemView) {
            super(itemView);
            thumbView = (SquareImageView) itemView.findViewById(R.id.thumb);
            nameView = (TextView) itemView.findViewById(R.id.tv_head_video_name);
            durationView = (TextView) itemView.findViewById(R.id.tv_duration);
            usingIcon = (ImageView) itemView.findViewById(R.id.img_head_useing);
            vipIcon = (ImageView) itemView.findViewById(R.id.img_vip_use);
            rootLayout = (FrameLayout) itemView.findViewById(R.id.rl_head_view);
            loadingText = (TextView) itemView.findViewById(R.id.tv_loading);
        }
    }


}
