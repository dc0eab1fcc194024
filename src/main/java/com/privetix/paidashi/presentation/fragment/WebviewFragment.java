/*
 * Shows a web page under a collapsible video header: a HeaderScrollView stacks a video player
 * above the WebViewHost, and pages call the JavaScript object named "app" to hand a video to the
 * native player. onInjectView builds the player, header view and web view, then afterInjectView
 * wires listeners and loads the url stored by loadUrl if the view did not exist yet. replaceVideo
 * leads to onVideoPlayUrl, which derives an info.xml path, and then to playVideo, which sizes the
 * header through checkPlayerSize. A lazily created Handler carries delayed runnables that
 * clearPendingCallbacks removes on stop and destroy, while handleFullScreenIntent switches
 * full-screen state.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.addonsdk.api.HostEnvironment;
import com.privetix.apvideoplayer.AltSurfaceVideoPlayer;
import com.privetix.apvideoplayer.BaseVideoPlayer;
import com.privetix.apvideoplayer.PlayerControl;
import com.privetix.apvideoplayer.SurfaceVideoPlayer;
import com.privetix.apvideoplayer.TextureVideoPlayer;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.DensityUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.ui.headerScrollView.IScrollableView;
import com.privetix.framework.ui.headerScrollView.HeaderScrollView;
import com.privetix.paidashi.PaidashiApp;
import com.privetix.paidashi.R;
import com.privetix.paidashi.common.stats.RemoteQueryHelper;
import com.privetix.paidashi.domain.KeyValueStore;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.impl.WebViewWithNavPlayer;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.webview.WebViewHost;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WebviewFragment extends InjectingFragment implements HeaderScrollView.IOnHearderHeightChangedListnenr {
    /**
     * Matched in onActivityResult2: RESULT_OK (-1) reloads the page and RESULT_CANCELED (0)
     * restores the header height.
     */
    static private final int REQUEST_CODE_FULL = 10;
    static private final int REQUEST_CODE_OTHER = 11;
    /**
     * Page to show. loadUrl or afterInjectView loads it, and after a full-screen result it is
     * compared with the web view's current URL.
     */
    String url;
    String lastUrl;
    /**
     * Video URL last handed to the player; resetPlayer empties it, and so does
     * setLayoutVisible(false) after resizing the player.
     */
    private String playingPath;
    Timer timer;
    Handler handler;
    TitleBar titleBar;
    ViewGroup contentBox;
    WebViewHost webView;
    ViewGroup rootLayout;
    TextView networkErrorText;
    View loadingView;
    HeaderScrollView headerScrollView;
    PlayerControl videoPlayer;
    /**
     * Header height in pixels, a third of rootLayout's height with integer division, so a 1000 px
     * root gives 333.
     */
    int maxHeaderHeight;
    boolean playerReset;
    private String xmlPath;
    private View errorView;
    KeyValueStore shareInfo;
    private String title;
    ShareEntity shareEntity;
    String hintText;
    /**
     * True only while the right label reads logout on an action-card page; savedTitle holds the
     * label to restore on leaving.
     */
    boolean isLogoutButton = false;
    boolean isXiaomi;
    /**
     * Created lazily by onVideoPlayUrl; this fragment assigns only its videoUrl and pageUrl.
     */
    VideoPlayParams playParams;
    boolean isFullScreen;
    /**
     * Used for the download toast.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context hostContext;
    /**
     * Used for inflation when HostEnvironment reports it is attached.
     */
    @QualifierPackageContext.packageContext
    @Inject
    Context appContext;
    @Inject
    UserInfo userInfo;
    private View playerView;
    SmartRefreshLayout refreshLayout;
    String lastLoaded;
    /**
     * Posted on handler by checkPlayerSize and removed by clearPendingCallbacks.
     */
    Runnable checkPlayerRunnable;
    private String savedTitle;
    private boolean hasTopInset;
    /**
     * Posted on handler by applyScrollHeight and removed by clearPendingCallbacks.
     */
    Runnable hideRunnable;
    private View fragmentView;
    /**
     * While true, applyScrollHeight does nothing and checkPlayerSize leaves the current header
     * height alone.
     */
    boolean isScrollLocked = false;
    private DisplayMetrics displayMetrics;
    /**
     * Set by a RESULT_OK full-screen result; while true, setLayoutVisible(true) keeps the header
     * size instead of collapsing it to 1 px.
     */
    boolean resumeFromPlayer = false;
    boolean isVideoPlaying = false;
    private String deviceModel;
    @Inject
    SimpleHttpClient downloader;
    @Inject
    HttpParamsFactory networkManager;
    private WebView webViewAlt;
    int savedOrientation;
    /**
     * Added in onStart and removed in onStop, so one start and stop pair adds and removes the same
     * instance.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;
    private final String logTag = "info--NewWewActivity";

    /**
     * Mutable holder for the current video's URLs, times and state flags, kept in playParams.
     */
    public class VideoPlayParams {
        public String videoUrl;
        public String pageUrl;
        public long videoStartTime;
        public long videoEndTime;
        public boolean isPrepared;
        public boolean isPlayComplete;
        public boolean isBufferReported;
    }

    /**
     * Exposed to page JavaScript as "app" by onInjectView. WebView calls its annotated methods on
     * a background thread, not the UI thread.
     */
    class VideoJsInterface {
        final WebviewFragment fragment = WebviewFragment.this;

        private VideoJsInterface() {
        }

        /**
         * Expects JSON with string keys url and fileUrl and optional ints hyCopySuc and hyVid,
         * which read as 0 when absent. An empty string, or a missing url or fileUrl, raises
         * JSONException or skips the block, and nothing plays.
         */
        @JavascriptInterface
        public void replaceVideo(String json) {
            Log.i(logTag, ">> replaceVideo");
            boolean isEmpty = StringUtils.isEmpty(json);
            if (!isEmpty)
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String videoUrl = jsonObject.getString("url");
                    String fileUrl = jsonObject.getString("fileUrl");
                    int hyCopySuc = jsonObject.optInt("hyCopySuc");
                    int hyVid = jsonObject.optInt("hyVid");
                    // Playback is deferred to RemoteQueryHelper.queryIds only when hyCopySuc is 1 and
                    // hyVid is positive. Otherwise the app flag is cleared and playback starts at
                    // once, with fileUrl passed first.
                    if (hyCopySuc != 1 || hyVid <= 0) {
                        PaidashiApp.getInstance().huyaPlayback = false;
                        // Posted to the UI thread because bridge calls arrive off it and the
                        // player and views belong to that thread.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onVideoPlayUrl(fileUrl, videoUrl);
                            }
                        });
                        return;
                    }
                    // For example, hyCopySuc 1 with hyVid 42 comes here, while hyVid 0 plays at
                    // once above; WebviewNavigationHandler receives this interface and both URLs.
                    RemoteQueryHelper.queryIds(hyVid, new WebviewNavigationHandler(this, fileUrl, videoUrl));
                } catch (JSONException e) {
                    // malformed payload is ignored
                }
        }

        /**
         * Always answers true to the page.
         */
        @JavascriptInterface
        public boolean isUseLocalPlayer() {
            return true;
        }
    }

    /**
     * java.util.Timer runs this off the UI thread. Once the host activity is finishing it skips
     * the work; otherwise it hands InnerRefreshTask to the UI thread.
     */
    class RefreshTimerTask extends TimerTask {
        final WebviewFragment fragment = WebviewFragment.this;

        @Override
        public void run() {
            if (!WebviewFragment.this.getFancyActivity().isFinishing()) {
                WebviewFragment.this.getFancyActivity().runOnUiThread(new InnerRefreshTask(this));
            }
        }
    }


    public void updateHeaderHeight(boolean hasFocus) {
        if (rootLayout != null) {
            // The division is integer, so a root height of 1000 gives 333; nothing is applied to
            // the header here.
            maxHeaderHeight = Math.round((float) (rootLayout.getHeight() / 3));
        }
    }

    /**
     * Called by headerScrollView as the header height changes. Heights of 1 or less, the collapsed
     * placeholder, are ignored. Otherwise the player is resized, and taps on it work only at full
     * height, so 400 of a 600 max disables clicks.
     */
    @Override
    public void onHearderHeightChanged(int height) {
        boolean clickEnabled = true;
        if (height > 1) {
            videoPlayer.setVideoHeight(height);
            if (height != headerScrollView.getMaxHeaderHeight()) {
                clickEnabled = false;
            }
            videoPlayer.setClickEnabled(clickEnabled);
        }
    }

    /**
     * Does nothing while isScrollLocked. A delay of 0 expands the header and re-enables header
     * scrolling at once. Any other delay sets the height now and posts DelayedShowTask after that
     * many ms, keeping it in hideRunnable so clearPendingCallbacks can cancel it.
     */
    void applyScrollHeight(int delay) {
        if (!isScrollLocked) {
            Log.i(logTag, "set scrollView Height : " + maxHeaderHeight);
            if (delay == 0) {
                headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
                headerScrollView.setCanScrollHeader(true);
                return;
            }
            headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
            hideRunnable = new DelayedShowTask(this);
            getHandler().postDelayed(hideRunnable, (long) delay);
        }
    }

    /**
     * fileUrl is the file or page URL and videoUrl is the video URL. An empty page URL falls back to the
     * video URL, and if both are empty playVideo does nothing.
     */
    public void onVideoPlayUrl(String fileUrl, String videoUrl) {
        Log.i(logTag, "onVideoPlayUrl---url==" + fileUrl + "---videoURL=" + videoUrl);
        String pageUrl = fileUrl == null || fileUrl.length() == 0 ? videoUrl : fileUrl;
        if (playParams == null) {
            playParams = new VideoPlayParams();
        }
        playParams.videoUrl = videoUrl;
        playParams.pageUrl = pageUrl;
        // With no page URL, playVideo gets an empty info path and therefore falls back to playUrl.
        if (pageUrl == null || pageUrl.length() <= 0) {
            playVideo(videoUrl, "");
            return;
        }
        // derive the info.xml path that belongs to the video
        if (pageUrl.indexOf("info.xml") != -1) {
            // A page URL that already names info.xml is used as it is.
            xmlPath = pageUrl;
        } else if (pageUrl.indexOf("http://7xnytg") != -1 && pageUrl.lastIndexOf("card.mp4") != -1) {
            // Text from the last card.mp4 onward is replaced, so .../a/card.mp4 becomes
            // .../a/info.xml.
            xmlPath = pageUrl.substring(0, pageUrl.lastIndexOf("card.mp4")) + "info.xml";
        } else {
            xmlPath = pageUrl.replace(pageUrl.substring(pageUrl.lastIndexOf("/", pageUrl.lastIndexOf(".mp4")) + 1), "info.xml");
        }
        Log.i(logTag, "jsInvokeToPlay");
        playVideo(videoUrl, xmlPath);
    }

    /**
     * Nulling the field makes later null checks skip the destroyed view, and a second call does
     * nothing.
     */
    final void releaseWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Removes both pending runnables and drops the handler, so the next getHandler call makes a
     * new one; it does nothing if no handler was ever created.
     */
    final void clearPendingCallbacks() {
        if (handler != null) {
            if (checkPlayerRunnable != null) {
                handler.removeCallbacks(checkPlayerRunnable);
                checkPlayerRunnable = null;
            }
            if (hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
                hideRunnable = null;
            }
            handler = null;
        }
    }

    @Override
    public void inject(Object obj) {
        // Fills this fragment's @Inject fields before the superclass injection step runs.
        fragmentComponent.inject(this);
        super.inject(obj);
    }

    /**
     * An empty video URL is a no-op. The header is sized before playback, and the info path
     * selects playVideo (with the info file) over playUrl.
     */
    private void playVideo(String videoUrl, String infoPath) {
        if (videoUrl != null && videoUrl.length() != 0) {
            // Sizes the header first, so the player has a visible height when playback starts.
            checkPlayerSize();
            playingPath = videoUrl;
            isVideoPlaying = true;
            if (infoPath == null || infoPath.length() == 0) {
                videoPlayer.playUrl(playingPath);
                return;
            }
            Log.i(logTag, " mHeaderView.playVideo( filePath, xmlPath );" + playingPath + "--" + infoPath);
            videoPlayer.playVideo(playingPath, infoPath);
        }
    }

    private boolean isApkUrl(String url) {
        if (!StringUtils.isEmpty(url)) {
            // The query string is ignored, so a/b.apk?x=1 is checked as a/b.apk and matches; an
            // empty url gives false.
            int indexOf = url.indexOf("?");
            if (indexOf == -1) {
                indexOf = url.length();
            }
            return url.substring(0, indexOf).endsWith(".apk");
        }
        return false;
    }

    /**
     * Returns the top of the window's visible display frame, which is 0 when nothing covers the
     * top; afterInjectView treats a positive value as a top inset.
     */
    public int getStatusBarHeight() {
        Rect rect = new Rect();
        getFancyActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.top;
    }

    final void hideSoftInput() {
        // "input_method" is the input method service name, and the keyboard is hidden for the
        // decor view's window.
        InputMethodManager inputMethodManager = (InputMethodManager) getFancyActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            Log.i(logTag, "imm hide");
            inputMethodManager.hideSoftInputFromWindow(getFancyActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * After this, setLayoutVisible(false) resizes the player only when lastUrl is an apk link.
     */
    public void resetPlayer() {
        playerReset = true;
        playingPath = "";
    }

    void setLayoutVisible(boolean show) {
        Log.i(logTag, "showLayout -- " + show);
        // Showing the loading view also collapses the header to 1 px, unless the fragment is
        // returning from the full-screen player.
        if (show) {
            if (!resumeFromPlayer) {
                headerScrollView.setMaxHeaderHeight(1);
                headerScrollView.setCurrentHeaderHeight(1);
            }
            loadingView.setVisibility(View.VISIBLE);
            return;
        }
        // Hidden first, because checkPlayerSize returns at once while the loading view is visible.
        loadingView.setVisibility(View.GONE);

        // && binds before ||, so an apk lastUrl triggers the resize even when no video is playing.
        if (videoPlayer != null && !StringUtils.isEmpty(playingPath) || isApkUrl(lastUrl)) {
            checkPlayerSize();
            playingPath = "";
        }
    }

    /**
     * On action-card pages the right label becomes logout when the logged-in user's bid is in the
     * URL, and close otherwise. The current label is saved only when logout is not shown, so the
     * logout text is never saved. Leaving such a page restores the saved label after logout, or
     * blanks it.
     */
    final void updateActionButton(String pageUrl) {
        if (pageUrl.contains("http://m.privetix.com/mobile/home_action-card")) {
            if (!isLogoutButton) {
                savedTitle = titleBar.getRightLabelText();
            }
            if (userInfo.isLoggedIn() && userInfo.getBid() != null && pageUrl.contains(userInfo.getBid())) {
                titleBar.setRightLabel(getString(R.string.logout));
                isLogoutButton = true;
            } else {
                titleBar.setRightLabel(getString(R.string.close));
                isLogoutButton = false;
            }
        } else if (isLogoutButton) {
            titleBar.setRightLabel(savedTitle);
            isLogoutButton = false;
        } else {
            titleBar.setRightLabel("");
        }
    }

    /**
     * Bid-specific action-card pages get a 30dp settings icon with MyVideoClickListener in the
     * right box; any other page clears the listener and the right views.
     */
    final void setupTitleBarIcon(String pageUrl) {
        if (pageUrl.contains("http://m.privetix.com/mobile/home_action-card_bid-")) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dipToPx(30.0f, getActivity()), DensityUtils.dipToPx(30.0f, getActivity()));
            imageView.setImageResource(R.drawable.setting_icon);
            imageView.setDuplicateParentStateEnabled(true);
            titleBar.setRightViewWithParams(imageView, layoutParams);
            titleBar.setRightBoxClickListener(new MyVideoClickListener(this));
            return;
        }
        titleBar.setRightBoxClickListener((TitleBar.OnRightBoxClickListener) null);
        titleBar.clearRightViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only a prepared player.
        if (videoPlayer != null && videoPlayer.isPrepared()) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        Log.i(logTag, "onResume");
        super.onResume();
    }

    /**
     * Cancels pending runnables, stops page loading and pauses the player, then removes the scroll
     * listener that onStart added.
     */
    @Override
    public void onStop() {
        Log.i(logTag, "onDestroy");
        clearPendingCallbacks();
        super.onStop();
        if (webView != null) {
            webView.getWebView().stopLoading();
        }
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
        refreshLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new ScrollChangeListener is made on each start and kept in scrollListener, so onStop
        // removes that same instance.
        refreshLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener = new ScrollChangeListener(this));
    }

    /**
     * Tears down in order: pending runnables, the timer, the web view and then the player.
     * resumeFromPlayer is reset so a later header starts collapsed.
     */
    @Override
    public void onDestroy() {
        Log.i(logTag, "onDestroy");
        clearPendingCallbacks();
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        resumeFromPlayer = false;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult2(int requestCode, int resultCode, Intent data) {
        super.onActivityResult2(requestCode, resultCode, data);
        // webView must still exist here; other request codes only reach the superclass.
        if (REQUEST_CODE_FULL == requestCode) {
            if (resultCode == -1) {
                resumeFromPlayer = true;
                // Loads url when the web view has moved to another page, and reloads it otherwise.
                if (!TextUtils.equals(url, webView.getUrl())) {
                    webView.loadUrl(url);
                } else {
                    webView.reload();
                }
            } else if (resultCode == 0) {
                resumeFromPlayer = false;
                applyScrollHeight(0);

            }
        }
    }

    /**
     * errorView is also the web view's loading view, as set in afterInjectView.
     */
    final boolean isErrorShown() {
        return errorView.getVisibility() == View.VISIBLE;
    }


    final void checkPlayerSize() {
        Log.i(logTag, "checkPlayerSize_onPlayerActivated");
        // 如果主View处于loading状态，什么都不做直接返回
        if (loadingView.getVisibility() != View.VISIBLE) {
            // 根据主view的布局大小更新播放器的size
            // height > 0 说明主View已经显示出来
            if (rootLayout != null && rootLayout.getHeight() > 0) {
                // A header taller than 20 px counts as already expanded, so only
                // PendingRefreshTask runs and no recheck is scheduled.
                if (headerScrollView.getMaxHeaderHeight() > 20) {
                    Log.i(logTag, "player is on show -- height： " + headerScrollView.getMaxHeaderHeight());
                    ThreadUtils.runOnUiThread(new PendingRefreshTask(this));
                    return;
                }
                // For example, a 1500 px root gives a 500 px header.
                maxHeaderHeight = Math.round((float) (rootLayout.getHeight() / 3));
                Log.i(logTag, "setMaxHeaderHeight:" + maxHeaderHeight);
                if (maxHeaderHeight > 0) {
                    headerScrollView.setMaxHeaderHeight(maxHeaderHeight);
                    headerScrollView.setCanScrollHeader(true);
                    if (!isScrollLocked) {
                        try {
                            headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
                        } catch (Exception e) {
                            // If setting the height throws, the header falls back to the collapsed
                            // 1 px state.
                            headerScrollView.setMaxHeaderHeight(1);
                            headerScrollView.setCurrentHeaderHeight(1);
                        }
                    }
                }
            }
            // Runs again through ReloadTask 100 ms later, also when rootLayout has no height yet;
            // it is stored so clearPendingCallbacks can cancel it.
            checkPlayerRunnable = new ReloadTask(this);
            getHandler().postDelayed(checkPlayerRunnable, 100);
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first call must come from a
     * thread that has one, such as the UI thread.
     */
    final Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }

    /**
     * Inflates the layout once and reuses fragmentView on later calls. Each call still refreshes
     * the display metrics, saved orientation and shareInfo, and sets isXiaomi when Build.MODEL
     * contains MI.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentView == null) {
            if (HostEnvironment.isAttached()) {
                // if app : we should use app context inflater
                fragmentView = LayoutInflater.from(this.appContext).cloneInContext(this.appContext).inflate(R.layout.activity_webview, container, false);
            } else {
                fragmentView = inflater.inflate(R.layout.activity_webview, container, false);
            }
        }
        displayMetrics = new DisplayMetrics();
        savedOrientation = getFancyActivity().getRequestedOrientation();
        shareInfo = new KeyValueStore();
        deviceModel = Build.MODEL;
        this.isXiaomi = this.deviceModel.contains("MI");
        return fragmentView;
    }

    /**
     * sourceUrl is the source URL. fileName is the file name placed in the download directory.
     */
    final void startDownload(String sourceUrl, String fileName) {
        // The toast is shown before the request starts.
        ToastUtil.showSuperToast(hostContext, "开始下载");
        // The target is the download directory plus fileName, so x.apk goes to downloadDir/x.apk.
        downloader.get(sourceUrl, new DownloadResponseHandler(this, AppDirs.getDownloadDir().getAbsolutePath() + "/" + fileName));
    }

    /**
     * Builds the view tree. The player goes in the header of a new HeaderScrollView and the web
     * view in its content, and the whole is added as contentBox's first child.
     */
    @Override
    public void onInjectView(View view) {
        Log.i(logTag, "onInjectView");
        titleBar = view.findViewById(R.id.titleBar);
        refreshLayout = view.findViewById(R.id.srl_webview);
        // 8 is View.GONE.
        titleBar.setBackButtonVisibility(8);
        contentBox = view.findViewById(R.id.contentBox);
        webView = new WebViewWithNavPlayer(((FancyActivity) getFancyActivity()).getContainerActivity().getApplicationContext());
        rootLayout = view.findViewById(R.id.root);
        errorView = view.findViewById(R.id.load_error);
        networkErrorText = view.findViewById(R.id.networkLoadError);
        loadingView = view.findViewById(R.id.loadingView);
        headerScrollView = new HeaderScrollView(getFancyActivity());
        // The header starts collapsed at 1 px until checkPlayerSize expands it.
        headerScrollView.setMaxHeaderHeight(1);
        headerScrollView.setCurrentHeaderHeight(1);
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        }
        // init player
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // API 14 and up gets TextureVideoPlayer, 11 to 13 gets SurfaceVideoPlayer, and older
            // versions get AltSurfaceVideoPlayer.
            videoPlayer = new TextureVideoPlayer(getFancyActivity().getBaseContext(), getFancyActivity().getWindow());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            videoPlayer = new SurfaceVideoPlayer(getFancyActivity().getBaseContext(), getFancyActivity().getWindow());
        } else {
            videoPlayer = new AltSurfaceVideoPlayer(getFancyActivity().getBaseContext(), getFancyActivity().getWindow());
        }
        ((BaseVideoPlayer) videoPlayer).setPlayerListener(new VideoPlayerListener(this));
        // The player must also be a View to sit in the header.
        playerView = (View) videoPlayer;
        headerScrollView.addHeaderView(playerView, -1, -1);
        headerScrollView.addContentView((View) webView, -1, -1);
        // The cast requires the web view to implement IScrollableView.
        headerScrollView.setScrollableView((IScrollableView) this.webView);
        headerScrollView.setOnHearderHeightChangedListnenr(this);
        contentBox.addView(headerScrollView, 0, new ViewGroup.LayoutParams(-1, -1));
        // Registered before afterInjectView loads any page, so the first page can already call
        // app.replaceVideo.
        webView.addJavascriptInterface(new VideoJsInterface(), "app");

        headerScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
        refreshLayout.驶(new PullRefreshListener(this));
        refreshLayout.示(DensityUtils.dipToPx(50, getActivity()));
        // Pull-to-refresh uses PullRefreshListener and a ClassicsHeader.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refreshLayout.驶(false);
    }

    @Override
    public void afterInjectView(View view) {
        super.afterInjectView(view);
        // Read here, after the view exists; handleFullScreenIntent toggles FLAG_FULLSCREEN only
        // when this is true.
        hasTopInset = getStatusBarHeight() > 0;
        titleBar.setRightLabelListener(new BackClickListener(this));
        webView.setLoadingView(errorView);
        webView.setContainer(rootLayout);
        // The URL listener and chrome client are set before the first load, so they see it.
        webView.setListener(new WebviewUrlHandler(this));
        webView.getWebView().setWebChromeClient(new ProgressChromeClient(this));
        if (!StringUtils.isEmpty(url)) {
            Log.i(logTag, "goURL----url: " + url);
            webView.loadUrl(url);
        }
    }

    /**
     * The type extra must be present. fullScreen hides the title bar, stretches the header to the
     * root view's height and stops header scrolling. Any other value restores the bar and sizes
     * the header to the orgH extra, which reads as 0 when missing.
     */
    public void handleFullScreenIntent(Intent intent) {
        String string = intent.getExtras().getString("type");
        int height = contentBox.getRootView().getHeight();
        Log.i("Recevier1", "接收到:" + string);
        if (string.equals("fullScreen")) {
            if (hasTopInset) {
                WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getActivity().getWindow().setAttributes(attrs);
            }
            isFullScreen = true;
            titleBar.setVisibility(View.GONE);
            headerScrollView.setMaxHeaderHeight(height);
            headerScrollView.setCurrentHeaderHeight(height);
            headerScrollView.setCanScrollHeader(false);
            return;
        }

        if (hasTopInset) {
            WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getActivity().getWindow().setAttributes(attrs);
        }
        isFullScreen = false;
        titleBar.setVisibility(View.VISIBLE);
        height = intent.getExtras().getInt("orgH");
        headerScrollView.setMaxHeaderHeight(height);
        headerScrollView.setCurrentHeaderHeight(height);
        headerScrollView.setCanScrollHeader(true);
    }

    /**
     * Always stores the url, and loads it now only when it is non-empty and the web view exists;
     * otherwise afterInjectView loads it later.
     */
    public void loadUrl(String url) {
        this.url = url;
        if (!StringUtils.isEmpty(this.url) && webView != null) {
            Log.i(logTag, "goURL----url: " + this.url);
            webView.loadUrl(this.url);
        }
    }

    /**
     * onInjectView shows it only if it is set before the view is built.
     */
    public void setTitle(String title) {
        this.title = title;
    }
}
