/*
 * Shows a tabbed, swipeable set of recommended-video grids, with one page per tab. The root view
 * is inflated once and cached in rootView, so the pager is injected into it only once.
 * afterInjectView then builds seven VideoPage objects, wires the tab strip and the pager, and
 * fetches only the first page. Each VideoPage owns its refresh layout, grid, banner header,
 * see-more footer and no-data view, and turns its type code into a request made through the shared
 * httpClient. The latest RequestHandle is kept on the fragment so onDestroy can pause it, and
 * VideoAdapter binds parsed ShowEntity items into two-column grid cells.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.framework.beans.dialog.DialogBuilder;
import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.DialogUtils;
import com.privetix.paidashi.download.FileDownloader;
import com.privetix.paidashi.domain.entity.ShowEntity;
import com.privetix.paidashi.domain.entity.TabItem;
import com.privetix.paidashi.presentation.adapter.BaseListAdapter;
import com.privetix.paidashi.presentation.adapter.BaseViewHolder;
import com.privetix.paidashi.presentation.component.GridViewWithHeaderAndFooter;
import com.privetix.paidashi.presentation.fragment.InjectingFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐视频Fragment类
 */
public class RecommendedVideoFragment extends InjectingFragment {

    /**
     * Assigned in onInjectView and read in afterInjectView, so the injection step must run first
     * or the listener call there fails on null.
     */
    SlidingTabLayout tabLayout;

    @Inject
    SimpleHttpClient httpClient;
    @Inject
    DialogBuilder dialogBuilder;

    @Inject
    HttpParamsFactory paramsFactory;
    @Inject
    KeyValueStore keyValueStore;
    /**
     * Type codes given to VideoPage and buildUrl. They do not follow tab position: initTabs gives
     * tab 1 TYPE_6 and tab 2 TYPE_1.
     */
    public static final int TYPE_4 = 4;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_0 = 0;
    /**
     * Holds only the most recent request, because each loadData call overwrites it; onDestroy can
     * pause only that one.
     */
    RequestHandle requestHandle;
    FileDownloader    fileDownloader;
    @QualifierPackageContext.packageContext
    @Inject
    Context context;
    String[] tabTitles;
    private View rootView;
    private boolean viewInjected = false;
    ViewPager viewPager;
    /**
     * pages, pageViews and tabTitles run in parallel, so index i in each refers to the same tab.
     */
    ArrayList<VideoPage> pages = new ArrayList<>();
    ArrayList<View> pageViews = new ArrayList<>();
    private LayoutInflater inflater;
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Returns the cached rootView on later calls, so the view tree and its pages survive the
     * fragment's view being destroyed and recreated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            // When a host environment is attached, inflation goes through the injected package
            // context so the layout's resources resolve there; otherwise the system-supplied
            // inflater is used.
            if (HostEnvironment.isAttached()) {
                rootView = LayoutInflater.from(context).cloneInContext(context).inflate(R.layout.fragment_recommended_video, container, false);
            } else {
                rootView = inflater.inflate(R.layout.fragment_recommended_video, container, false);
            }
        }
        this.inflater = inflater;
        return rootView;
    }

    private void initTabs() {
        // Seven titles matching the seven pages added below; adding a tab needs a title, a
        // VideoPage and a buildUrl case kept in the same order.
        tabTitles = new String[]{"今日人气", "VIP最新", "本周人气", "CF手游", "我的世界", "王者荣耀", "其他手游"};
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabItem(tabTitles[i], 0, 0));
        }
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_0));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_6));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_1));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_2));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_3));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_4));
        pages.add(new VideoPage(R.layout.view_recommended_video, TYPE_5));

        // Collects each page's SwipeRefreshLayout container in tab order for the pager.
        for (int i = 0; i < pages.size(); i++) {
            pageViews.add(pages.get(i).getView());
        }

    }

    @Override
    public void onInjectView(View view) {
        // Because rootView is reused, this guard stops a second ViewPager being created and added
        // to the same container.
        if (!viewInjected) {
            LinearLayout llContariner = (LinearLayout) view.findViewById(R.id.ll_viewPager_contariner);
            tabLayout = (SlidingTabLayout) view.findViewById(R.id.tl_top);
            viewPager = new ViewPager(context);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;
            viewPager.setLayoutParams(layoutParams);
            llContariner.addView(viewPager);
            viewInjected = true;
            // The base injection runs only on the first pass, together with the pager setup.
            super.onInjectView(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the cached rootView from its old parent, since Android throws when a view that
        // already has a parent is added again by the next onCreateView.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void inject(Object module) {
        // Fills this fragment's @Inject fields through the fragment component before the base
        // class handles the module.
        fragmentComponent.inject(this);
        super.inject(module);
    }

    /**
     * RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 200x200 thumbnail takes
     * 80,000 bytes rather than 160,000; decoded images are also cached in memory.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();

    /**
     * One tab's content, a refresh layout wrapping a linear layout that holds the no-data view and
     * the grid, which loads its list from the URL chosen by its type.
     */
    public class VideoPage {
        final RecommendedVideoFragment fragment = RecommendedVideoFragment.this;

        /**
         * load() fetches only while this is false.
         */
        boolean loaded;

        private int type;

        SwipeRefreshLayout refreshLayout;

        GridViewWithHeaderAndFooter gridView;
        View seeMoreView;

        View noDataView;
        private ViewGroup container;
        VideoAdapter adapter;
        View bannerView;

        /**
         * Calls getActivity(), so pages can only be built while the fragment is attached, which
         * afterInjectView ensures.
         */
        public VideoPage(int layoutResID, int type) {
            this.type = type;
            refreshLayout = new SwipeRefreshLayout(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            refreshLayout.setLayoutParams(layoutParams);
            gridView = new GridViewWithHeaderAndFooter(context);
            gridView.setLayoutParams(layoutParams);
            gridView.setPadding(0, 20, 0, 0);
            gridView.setGravity(Gravity.CENTER_HORIZONTAL);
            gridView.setNumColumns(2);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            // Each page's refresh listener gets the page, the fragment and this page's type, so a
            // pull refreshes only this tab's list.
            refreshLayout.setOnRefreshListener(new RecommendedRefreshListener(this, RecommendedVideoFragment.this, type));
            refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
                    android.R.color.holo_green_light,
                    android.R.color.holo_red_light);
            LayoutInflater inflater = LayoutInflater.from(context);
            seeMoreView = inflater.inflate(R.layout.button_see_more, null);
            gridView.addFooterView(seeMoreView);
            adapter = new VideoAdapter(context);
            seeMoreView.findViewById(R.id.btnSeeMore).setOnClickListener(new RecommendedMoreClickListener(this, RecommendedVideoFragment.this));
            gridView.setPadding(7, 7, 7, 7);
            // The footer starts INVISIBLE, keeping its space, while the banner below starts GONE
            // and takes no space until shown.
            seeMoreView.setVisibility(View.INVISIBLE);
            bannerView = inflater.inflate(R.layout.item_banner, null);
            gridView.setOnScrollListener(new ListTopScrollListener(this, RecommendedVideoFragment.this));
            bannerView.setOnClickListener(new FloatInfoClickListener(this, RecommendedVideoFragment.this));
            gridView.addHeaderView(bannerView);
            bannerView.setVisibility(View.GONE);
            gridView.setAdapter(adapter);
            LinearLayout linearLayout = new LinearLayout(getActivity());
            noDataView = LayoutInflater.from(context).inflate(R.layout.item_recommend_nodata, null);
            noDataView.setLayoutParams(layoutParams);
            noDataView.setVisibility(View.GONE);
            linearLayout.addView(noDataView);
            linearLayout.addView(gridView);
            refreshLayout.addView(linearLayout);
            this.container = refreshLayout;

        }

        private View getView() {
            return container;
        }

        public void load() {
            if (!loaded) {
                loadData(type);
            }
        }

        /**
         * Maps a type code to its request address; any code outside TYPE_0 to TYPE_6 yields an
         * empty string.
         */
        public String buildUrl(int type) {
            String host = "";
            switch (type) {
                case TYPE_1:
                    host = "http://m.videohub.example/mobile/apps/top_action-game_key-allshouyou_sort-click_timeLimit-7day_Pds-s.html"; //本周人气
                    break;
                case TYPE_2:
                    host = "http://m.videohub.example/mobile/apps/top_action-appGame_key-12541_sort-click_timeLimit-day_Pds-s.html";
                    break;
                case TYPE_3:
                    host = "http://m.videohub.example/mobile/apps/top_action-appGame_key-900_sort-click_timeLimit-day_Pds-s.html";//我的世界
                    break;
                case TYPE_4:
                    host = "http://m.videohub.example/mobile/apps/top_action-appGame_key-11616_sort-click_timeLimit-day_Pds-s.html";//王者
                    break;
                case TYPE_5:
                    host = "http://m.videohub.example/mobile/apps/top_action-appGame_key-other_sort-click_timeLimit-day_Pds-s.html";
                    break;
                case TYPE_0:
                    host = "http://m.videohub.example/mobile/apps/top_action-appGame_key-all_sort-click_timeLimit-day_Pds-s.html";//今日排行，不分游戏，所有游戏
                    break;
                case TYPE_6:
                    host = "http://m.videohub.example/mobile/apps/apps.php?module=paidashi&func=ShowVipCard";

                    break;
                default:
                    host = "";
            }
            return host;
        }

        /**
         * Asks for page "1" with pageSize "100" and passes this page, the composed URL and the
         * type to VideoListCallback, storing the handle on the fragment.
         */
        final void loadData(final int type) {
            // Re-runs injection so paramsFactory and httpClient are set even if this runs before
            // the usual injection.
            inject(null);
            RequestParams params = paramsFactory.create();
            params.put("page", (Object) "1");
            params.put("pageSize", (Object) "100");
            // This joined string goes only to the callback; the request itself receives the base
            // address and the params object separately.
            String url = this.buildUrl(type) + "&" + params.toString();
            requestHandle = httpClient.getAsyncWithParams(this.buildUrl(type), params, new VideoListCallback(this, url, type));
        }

        /**
         * Opens the companion app if it is installed; otherwise it shows a confirmation dialog
         * whose handler gets the app name for the download.
         */
        final void openOrDownloadApp() {
            if (RomUtils.isAppInstalled(getActivity(), "com.privetix.android")) {
                RomUtils.openApp(getActivity(), "com.privetix.android");
            } else {
                String appName = context.getString(R.string.privetix_app_name);
                DialogUtils.showConfirm(dialogBuilder, R.string.download_privetix_app_tip, new MapDownloadHandler(this, appName));
            }
        }

        /**
         * Keeps array order, and an empty array gives an empty list. An element that is not a JSON
         * object makes getJSONObject throw, which aborts the whole parse.
         */
        List<ShowEntity> parseEntities(JSONArray array) throws JSONException {
            List<ShowEntity> showEntity = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ShowEntity item = new ShowEntity();
                item.fillFromJson(jsonObject);
                showEntity.add(item);
            }
            return showEntity;
        }


    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Pages must exist before the listeners and the pager adapter, which read them, are
        // attached.
        initTabs();
        tabLayout.setOnTabSelectListener(new RecommendedTabListener(this));
        viewPager.addOnPageChangeListener(new RecommendedPageChangeListener(this));
        viewPager.setAdapter(new RecommendedPagerAdapter(this));
        // Only the first tab is fetched up front; any other page fetches when its load() is
        // called, and the loaded flag stops repeats once set.
        pages.get(0).load();
        // Runs after setAdapter because SlidingTabLayout's setViewPager needs the pager's adapter
        // already set in order to build its tabs.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pauses and drops only the last stored request; the null check covers a fragment that
        // never issued one.
        if (requestHandle != null) {
            requestHandle.setPaused(true);
            requestHandle = null;
        }
    }

    class VideoViewHolder extends BaseViewHolder {

        public VideoViewHolder(View view) {
            super(view);
        }

        @Override
        protected void initView(View view) {
            // Looks up the five views of the item_recommend_video layout that bindView fills.
            titleLabel = (TextView) view.findViewById(R.id.workTitleLabel);
            workThumb = (ImageView) view.findViewById(R.id.workThumb);
            clickLabel = (TextView) view.findViewById(R.id.clickLabel);
            detailLabel = (TextView) view.findViewById(R.id.workDetailLabel);
            userThumb = (ImageView) view.findViewById(R.id.userThumb);
        }

        ImageView workThumb;
        TextView titleLabel;

        TextView clickLabel;
        TextView detailLabel;

        ImageView userThumb;
    }

    class VideoAdapter extends BaseListAdapter<ShowEntity, VideoViewHolder> {

        final RecommendedVideoFragment fragment = RecommendedVideoFragment.this;

        public VideoAdapter(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId(int position) {
            return R.layout.item_recommend_video;
        }

        @Override
        protected VideoViewHolder createHolder(View view, int position) {
            return new VideoViewHolder(view);
        }

        @Override
        protected void bindView(VideoViewHolder holder, ShowEntity item, int position) {
            // Clears the thumbnail first, so a recycled cell does not show the previous item's
            // image while the new one loads.
            holder.workThumb.setImageBitmap(null);
            // The work thumbnail is loaded as a bitmap and set by the listener, which gets the
            // holder, while the user picture is displayed straight into its view.
            ImageLoader.getInstance().loadImage(item.getBig(), imageOptions, new RecommendedImageLoadingListener(this, holder));
            ImageLoader.getInstance().displayImage(item.getUserPic(), holder.userThumb, imageOptions);
            holder.titleLabel.setText(item.getNickname());
            holder.clickLabel.setText(item.getClick());
            holder.detailLabel.setText(item.getTitle());
            // A fresh listener is bound on every call, so the clicks always act on the item now
            // shown in the recycled cell.
            holder.workThumb.setOnClickListener(new ShareClickListener(this, item));
            holder.userThumb.setOnClickListener(new OpenVideoClickListener(this, item));
        }


    }

}
