/*
 * Hosts a web page under an expandable video-player header, wiring a WebViewHost, a
 * HeaderScrollView and a PlayerControl together. prepare reads the url, title, end tag and share
 * data from the intent, onInjectView builds the header scroller with the player on top and the web
 * view below, and afterInjectView starts loading the url once that web view exists. Pages call the
 * JsBridge exposed as "app"; playback then flows through playVideoUrl and playVideo into the
 * player, while checkPlayerSize grows the header to a third of the root height. A broadcast
 * receiver registered in onResume and unregistered in onPause switches full screen, and the tasks
 * posted on the shared handler are cancelled by removeCallbacks in onStop and onDestroy.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.TextView;

import com.privetix.apvideoplayer.AltSurfaceVideoPlayer;
import com.privetix.apvideoplayer.BaseVideoPlayer;
import com.privetix.apvideoplayer.PlayerControl;
import com.privetix.apvideoplayer.SurfaceVideoPlayer;
import com.privetix.apvideoplayer.TextureVideoPlayer;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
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

/**
 * Listens to header height changes so the player follows the header as the user scrolls it.
 */
public class NewWebViewActivity extends InjectingActivity implements HeaderScrollView.IOnHearderHeightChangedListnenr {
    private final String logTag = "info--NewWewActivity";

    private static final int REQUEST_PLAYER = 10;
    private static final int REQUEST_ALT = 11;

    @Inject HttpParamsFactory netClient;

    @QualifierPackageContext.packageContext
    @Inject Context packageContext;

    Handler handler;
    Timer timer;

    @Inject UserInfo userSession;
    @Inject SimpleHttpClient downloader;

    int originalOrientation;
    boolean isFullScreen;
    boolean isBackPressed;
    boolean isLogoutShown = false;
    /**
     * When true, checkPlayerSize and restoreHeaderHeight leave the current header height alone.
     */
    boolean isFixedHeight = false;
    boolean isVideoStopped = false;
    /**
     * Set when the player request returns RESULT_OK; while true, showLayout keeps the header
     * height instead of collapsing it to 1.
     */
    boolean isResultOk = false;
    boolean hasVideoLoaded = false;

    TitleBar titleBar;
    private String savedTitle;
    private boolean hasTopInset;
    private FullScreenReceiver fullScreenReceiver;
    private IntentFilter receiverFilter;
    /**
     * One third of the root view height, recomputed on each focus change and in checkPlayerSize;
     * restoreHeaderHeight expands the header to this value.
     */
    int maxHeaderHeight;
    private View loadErrorView;

    // Views
    View loadingView;
    SmartRefreshLayout refreshLayout;
    TextView errorText;
    WebViewHost webView;
    private WebView embeddedWebView;
    ViewGroup contentBox;
    ViewGroup rootView;
    HeaderScrollView headerScrollView;
    private View playerView;
    PlayerControl videoPlayer;

    // Events
    Runnable layoutCheckTask;
    Runnable scrollRestoreTask;
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    String url;
    String endTag;
    String pageTitle;
    KeyValueStore pageData;

    /**
     * Path of the video last handed to the player; emptied on back navigation and after showLayout
     * sizes the player, so a non-empty value marks a playback still waiting for a sized header.
     */
    private String pendingVideoPath;
    private String videoInfoXmlPath;
    String downloadUrl;
    String lastContentUrl;
    String pendingUrl;

    boolean isXiaomi;
    private String deviceModel;
    private DisplayMetrics displayMetrics;

    ShareEntity shareEntity;

    /**
     * Per-playback record; playVideoUrl reuses one instance across calls and fills only videoUrl
     * and localPath.
     */
    public class VideoPlayInfo {
        public boolean bufferReported;
        public long startTime;
        public long prepareTime;
        public boolean completed;
        public String videoUrl;
        public String localPath;
        public boolean prepared;
    }

    VideoPlayInfo playInfo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        Log.i(logTag, "onCreate");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        displayMetrics = new DisplayMetrics();
        // Kept so the orientation requested at start is known after full-screen changes.
        originalOrientation = this.getRequestedOrientation();
        pageData = new KeyValueStore();
        deviceModel = Build.MODEL;
        isXiaomi = deviceModel.contains("MI");
    }

    @Override public void prepare() {
        Log.i(logTag, "afterInject");
        super.prepare();

        shareEntity = getIntent().getParcelableExtra("data");
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        endTag = getIntent().getStringExtra("endTag");
    }

    @Override public void onInjectView(final View v) {
        Log.i(logTag, "onInjectView");
        titleBar = (TitleBar) v.findViewById(R.id.titleBar);
        contentBox = (ViewGroup) v.findViewById(R.id.contentBox);
        // The web view is built from the application context and is placed in the header scroller
        // below.
        webView = new WebViewWithNavPlayer(getContainerActivity().getApplicationContext());
        rootView = (ViewGroup) v.findViewById(R.id.root);
        errorText = (TextView) v.findViewById(R.id.networkLoadError);
        loadingView = v.findViewById(R.id.loadingView);

        loadingView.setBackgroundResource(android.R.color.white);

        // Init HeaderScrollView
        headerScrollView = new HeaderScrollView(this);
        // A height of 1 is the collapsed state: onHearderHeightChanged ignores heights of 1 or less, and
        // showLayout and checkPlayerSize fall back to 1.
        headerScrollView.setMaxHeaderHeight(1);
        headerScrollView.setCurrentHeaderHeight(1);

        loadErrorView = (ViewGroup) v.findViewById(R.id.load_error);
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.srl_webview);

        refreshLayout.驶(new WebViewRefreshListener(this));
        refreshLayout.示(DensityUtils.dipToPx(50, this));
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.驶(false);

        if (!TextUtils.isEmpty(pageTitle)) {
            titleBar.setTitle(pageTitle);
        }

        // Init player
        int sdk = Build.VERSION.SDK_INT;
        // Chooses the player by API level: the texture-based one from API 14, the surface-based
        // one from API 11, and the alternative surface player below that.
        if (sdk >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            videoPlayer = new TextureVideoPlayer(getBaseContext(), getWindow());
        } else if (sdk >= Build.VERSION_CODES.HONEYCOMB) {
            videoPlayer = new SurfaceVideoPlayer(getBaseContext(), getWindow());
        } else {
            videoPlayer = new AltSurfaceVideoPlayer(getBaseContext(), getWindow());
        }
        ((BaseVideoPlayer) videoPlayer).setPlayerListener(new WebViewVideoPlayListener(this));

        // The player object is itself the header view, so the PlayerControl implementations must
        // also be Views or this cast fails.
        playerView = (View) videoPlayer;

        headerScrollView.addHeaderView(playerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        headerScrollView.addContentView((View) webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The web view must also implement IScrollableView; the header scroller uses it as its
        // scrollable content.
        headerScrollView.setScrollableView((IScrollableView) webView);
        headerScrollView.setOnHearderHeightChangedListnenr(this);

        contentBox.addView(headerScrollView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Pages reach JsBridge as window.app, for example app.replaceVideo(json).
        webView.addJavascriptInterface(new JsBridge(), "app");

        // Register full screen receiver
        receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.privetix.apvideoplayer");
        // Created here but registered only in onResume, where the filter above is used.
        fullScreenReceiver = new FullScreenReceiver();

        headerScrollView.getViewTreeObserver()
                .addOnGlobalLayoutListener(new WebViewKeyboardLayoutListener(this));
    }

    @Override protected void onStart() {
        super.onStart();

        // The listener instance is kept in scrollListener because onStop must remove the same
        // object.
        refreshLayout.getViewTreeObserver()
                .addOnScrollChangedListener(scrollListener = new WebViewScrollListener(this));
    }

    @Override public void onWindowFocusChanged(final boolean hasFocus) {
        if (rootView != null) {
            // Integer division then rounding, e.g. a 1920-pixel root gives 640; runs on both
            // gaining and losing focus.
            maxHeaderHeight = Math.round(rootView.getHeight() / 3);
        }
    }

    @Override public void onHearderHeightChanged(final int height) {
        Log.i(logTag, ",播放器高度:::" + height);
        // Heights of 1 or less are the collapsed state and are ignored; taps reach the player only
        // when the header is fully open, e.g. 640 of a 640 maximum.
        if (height > 1) {
            videoPlayer.setVideoHeight(height);
            videoPlayer.setClickEnabled(height == headerScrollView.getMaxHeaderHeight());
        }
    }

    /**
     * Expands the header back to maxHeaderHeight unless the height is fixed. With a delay of 0
     * header scrolling is re-enabled at once; otherwise a WebViewLayoutRefreshTask is posted after
     * the delay in milliseconds and kept in scrollRestoreTask so removeCallbacks can cancel it.
     */
    private void restoreHeaderHeight(final int delay) {
        if (!isFixedHeight) {
            Log.i(logTag, "set scrollView Height : " + maxHeaderHeight);
            if (delay == 0) {
                headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
                headerScrollView.setCanScrollHeader(true);
            } else {
                headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
                scrollRestoreTask = new WebViewLayoutRefreshTask(this);
                this.getHandler().postDelayed(scrollRestoreTask, delay);
            }
        }
    }

    @Override public void afterInjectView(View v) {
        super.afterInjectView(v);

        // A nonzero top of the visible frame means a status bar is on screen; FullScreenReceiver
        // switches FLAG_FULLSCREEN only when this is true.
        hasTopInset = getStatusBarHeight() > 0;

        titleBar.setRightLabelListener(new WebViewBackClickListener(this));

        webView.setLoadingView(loadErrorView);
        webView.setContainer(rootView);
        webView.setListener(new NewWebViewClient(this));

        // Nothing is loaded when the intent carried no url.
        if (!StringUtils.isEmpty(url)) {
            Log.i(logTag, "goURL----url: " + url);
            webView.loadUrl(url);
        }
    }

    /**
     * With toShow true, shows the loading cover and, unless returning from a successful player
     * result, collapses the header to 1. With false, hides the cover and sizes the player when a
     * player exists and a video is pending, or when downloadUrl is an APK address; the pending
     * path is then emptied so that sizing runs once per video.
     */
    void showLayout(final boolean toShow) {
        Log.i(logTag, "showLayout -- " + toShow);

        if (toShow) {
            if (!isResultOk) {
                headerScrollView.setMaxHeaderHeight(1);
                headerScrollView.setCurrentHeaderHeight(1);
            }
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
            refreshLayout.俅();
            if (videoPlayer != null && !StringUtils.isEmpty(pendingVideoPath) || isApkUrl(downloadUrl)) {
                checkPlayerSize();
                pendingVideoPath = "";
            }
        }
    }

    /**
     * On card action pages the right label becomes logout when the logged-in user's nickname
     * appears in the url, and close otherwise.
     */
    void updateCardButton(String url) {
        final boolean cardActionUrl = url.contains("http://m.privetix.com/mobile/home_action-card");

        if (cardActionUrl) {
            if (!isLogoutShown) {
                // The current label is saved unless the logout label is already showing, so a run
                // of card pages keeps the label from before the first one.
                savedTitle = titleBar.getRightLabelText();
            }

            // A null nickname or a logged-out user counts as someone else's card.
            boolean isSelf = userSession.isLoggedIn() && userSession.getNickname() != null
                    && url.contains(userSession.getNickname());

            if (isSelf) {
                // Set button text
                titleBar.setRightLabel(getString(R.string.logout));
                isLogoutShown = true;
            } else {
                // Set button text
                titleBar.setRightLabel(getString(R.string.close));
                isLogoutShown = false;
            }
        } else if (isLogoutShown) {
            // Set button text
            titleBar.setRightLabel(savedTitle);
            isLogoutShown = false;
        }
    }

    private boolean isLoadErrorVisible() {
        return loadErrorView.getVisibility() == View.VISIBLE;
    }

    // called when the activity is hidden
    @Override protected void onStop() {
        Log.i(logTag, "onDestroy");
        // Pending layout tasks are cancelled first so none of them runs against a hidden activity.
        removeCallbacks();
        super.onStop();

        if (webView != null) webView.hideCustomView();
        if (videoPlayer != null) videoPlayer.pause();

        // Pairs with the listener added in onStart.
        refreshLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }

    // called when the activity is finished
    @Override protected void onDestroy() {
        Log.i(logTag, "onDestroy");
        removeCallbacks();

        // Stop timer
        if (timer != null) {
            // Queued tasks are purged and the timer cancelled before the reference is dropped, so
            // no timer task fires after the activity is gone.
            timer.purge();
            timer.cancel();
            timer = null;
        }

        // Release WebView
        if (webView != null) {
            // The web view is destroyed and the field nulled, so onKeyDown and exit then skip it.
            webView.destroy();
            webView = null;
        }

        // Release VideoPlayer
        if (videoPlayer != null) videoPlayer.release();

        // Clear flags
        isResultOk = false;

        super.onDestroy();
    }

    @Override protected void onPause() {
        super.onPause();

        // Relies on onInjectView having created the player.
        if (videoPlayer.isPlaying()) {
            videoPlayer.pause();
        }

        // Pairs with the registration in onResume.
        if (fullScreenReceiver != null) unregisterReceiver(fullScreenReceiver);
    }

    @Override protected void onResume() {
        Log.i(logTag, "onResume");
        super.onResume();
        registerReceiver(fullScreenReceiver, receiverFilter);
    }

    @Override protected void onActivityResult2(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult2(requestCode, resultCode, resultData);

        // Only results for REQUEST_PLAYER are handled here.
        if (REQUEST_PLAYER == requestCode) {
            if (resultCode == RESULT_OK) {
                isResultOk = true;
                // Loads the starting url again when the web view has navigated elsewhere, and
                // otherwise reloads the same page.
                if (!TextUtils.equals(url, webView.getUrl())) {
                    webView.loadUrl(url);
                } else {
                    webView.reload();
                }
            } else if (resultCode == RESULT_CANCELED) {
                isResultOk = false;
                // A cancelled result re-expands the header at once.
                restoreHeaderHeight(0);
            }
        }
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        switch (keyCode) {
            // Back is always consumed: it first leaves player full screen, and otherwise clears
            // the pending video and steps the web view back.
            case KeyEvent.KEYCODE_BACK:
                // Leave the player's full screen, else go back or exit.
                if (videoPlayer != null && videoPlayer.getPlayerState().inFullScreen) {
                    videoPlayer.toggleFullScreen();
                } else if (webView != null) {
                    resetPendingVideo();
                    webView.goBack();
                }

                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Exit webview.
     */
    @Override protected void exit() {
        // Same as back: steps the web page back rather than finishing the activity.
        if (webView != null) webView.goBack();
        resetPendingVideo();
    }

    final void downloadFile(final String url, final String fileName) {
        ToastUtil.showSuperToast(packageContext, "开始下载");

        // E.g. a fileName of a.apk becomes a.apk inside the app download directory;
        // ApkDownloadResponseHandler receives this path to write to.
        final String filePath = AppDirs.getDownloadDir()
                .getAbsolutePath() + "/" + fileName;
        downloader.getAsync(url, new ApkDownloadResponseHandler(this, filePath));
    }

    /**
     * 播放前确定播放器大小为屏幕3分1大。
     */
    final void checkPlayerSize() {
        Log.i(logTag, "checkPlayerSize_onPlayerActivated");

        // Sizing waits until the loading cover is hidden; this return also skips the reschedule
        // below.
        if (loadingView.getVisibility() == View.VISIBLE) return;

        if (rootView != null && rootView.getHeight() > 0) {
            // Calculate max height
            int currHeight = headerScrollView.getMaxHeaderHeight();
            // A header taller than 20 pixels means the player is already showing: a
            // NewWebViewPeriodicTask runs on the UI thread and nothing is rescheduled.
            if (currHeight > 20) {
                Log.i(logTag, "player is on show -- height： " + currHeight);
                ThreadUtils.runOnUiThread(new NewWebViewPeriodicTask(this));
                return;
            } else {
                // E.g. a 1800-pixel root gives 600; a root of 1 or 2 pixels gives 0, and then the
                // header is left unchanged.
                maxHeaderHeight = Math.round(rootView.getHeight() / 3);
                Log.i(logTag, "setMaxHeaderHeight:" + maxHeaderHeight);

                if (maxHeaderHeight > 0) {
                    headerScrollView.setMaxHeaderHeight(maxHeaderHeight);
                    headerScrollView.setCanScrollHeader(true);

                    if (!isFixedHeight) {
                        try {
                            headerScrollView.setCurrentHeaderHeight(maxHeaderHeight);
                        } catch (Exception e) {
                            headerScrollView.setMaxHeaderHeight(1);
                            headerScrollView.setCurrentHeaderHeight(1);
                        }
                    } else {
                        // With a fixed height the maximum becomes 0 and the header cannot scroll.
                        headerScrollView.setMaxHeaderHeight(0);
                        headerScrollView.setCanScrollHeader(false);
                    }
                }
            }
        }

        // Schedule another layout check.
        layoutCheckTask = new NewWebViewReloadTask(this);
        getHandler().postDelayed(layoutCheckTask, 100);
    }

    /**
     * Created lazily on first use; removeCallbacks nulls it, so the next call makes a new one
     * bound to the calling thread's looper.
     */
    final Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }

        return handler;
    }

    /**
     * Cancels both posted tasks and drops the handler; safe to call repeatedly, since it does
     * nothing once the handler is null.
     */
    final void removeCallbacks() {
        if (handler != null) {
            if (layoutCheckTask != null) {
                handler.removeCallbacks(layoutCheckTask);
                layoutCheckTask = null;
            }

            if (scrollRestoreTask != null) {
                handler.removeCallbacks(scrollRestoreTask);
                scrollRestoreTask = null;
            }

            handler = null;
        }
    }

    private void playVideo(final String filePath, final String xmlPath) {
        // A null or empty path does nothing.
        if (filePath == null || filePath.length() == 0) return;

        // Sizes the header before playback, and the path is recorded so that showLayout can size
        // it again when the page finishes loading.
        checkPlayerSize();

        // Save filepath
        pendingVideoPath = filePath;// 视频路径
        hasVideoLoaded = true;// 有视频可以播放

        // Without an info xml path the address is played directly; otherwise the player receives
        // both the path and the xml.
        if (xmlPath == null || xmlPath.length() == 0) {
            videoPlayer.playUrl(pendingVideoPath);
        } else {
            Log.i(logTag, " mHeaderView.playVideo( filePath, xmlPath );" + pendingVideoPath + "--" + xmlPath);
            videoPlayer.playVideo(pendingVideoPath, xmlPath);
        }
    }

    /**
     * 检测是否为APK下载地址
     */
    private boolean isApkUrl(final String url) {
        boolean isApk = false;
        if (!StringUtils.isEmpty(url)) {
            int index = url.indexOf("?");
            // The query string is cut off first, e.g. x/app.apk?v=2 checks x/app.apk and gives
            // true; null or empty gives false.
            String mainUrl = url.substring(0, index == -1 ? url.length() : index);
            isApk = mainUrl.endsWith(".apk");
        }
        return isApk;
    }

    public int getStatusBarHeight() {
        Rect frame = new Rect();
        getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // Equals the status bar height when one is shown, and 0 in full screen.
        return frame.top;
    }

    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            Log.i(logTag, "imm hide");
            imm.hideSoftInputFromWindow(getWindow().getDecorView()
                    .getWindowToken(), 0);
        }
    }

    final void releaseWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override public void inject(Object object) {
        component.inject(this);

        super.inject(object);
    }

    public void playVideoUrl(String url, String videUrl) {
        Log.i(logTag, "onVideoPlayUrl" + "---url" + "==" + url + "---videoURL=" + videUrl);

        // url is preferred as the local path, and videUrl is used when url is empty; the video
        // that plays is always videUrl.
        String filePath = (url == null || url.length() == 0) ? videUrl : url;

        if (playInfo == null) playInfo = new VideoPlayInfo();
        playInfo.videoUrl = videUrl;
        playInfo.localPath = filePath;

        if (filePath != null && filePath.length() > 0) {

            // Derive the info.xml path from the video address
            if (filePath.indexOf("info.xml") != -1) videoInfoXmlPath = filePath;
            else if (filePath.indexOf("http://7xnytg") != -1) videoInfoXmlPath = filePath
                    .substring(0, filePath.lastIndexOf("card.mp4")) + "info.xml";
            else {
                // Otherwise the last segment before .mp4 is replaced, e.g. a/b/v.mp4 gives
                // a/b/info.xml; a path with no .mp4 yields just info.xml.
                int lastIndex = filePath.lastIndexOf(".mp4");
                int sepIndex = filePath.lastIndexOf("/", lastIndex);
                videoInfoXmlPath = filePath.replace(filePath.substring(sepIndex + 1), "info.xml");
            }
            Log.i(logTag, "jsInvokeToPlay");// 执行了播放

            playVideo(videUrl, videoInfoXmlPath);
        } else {
            // With no local path the video is played from videUrl with no xml.
            playVideo(videUrl, "");
        }
    }

    // JS接口类
    class JsBridge {
        final NewWebViewActivity activity = NewWebViewActivity.this;
        @SuppressWarnings("unused") @JavascriptInterface public void replaceVideo(String params) {
            Log.i(logTag, ">> replaceVideo");

            if (!StringUtils.isEmpty(params)) {
                try {
                    JSONObject obj = new JSONObject(params);
                    // url and fileUrl are required; if either is missing, getString throws and the
                    // call is dropped without playing anything.
                    final String videUrl = obj.getString("url");// 最终播放视频的地址
                    final String fileUrl = obj.getString("fileUrl");
                    // Both flags read as 0 when absent.
                    final int hyCopySuc = obj.optInt("hyCopySuc");
                    final int hyVid = obj.optInt("hyVid");   // videoid

                    activity.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            // Only a copy flag of 1 with a positive video id goes through
                            // RemoteQueryHelper; every other request clears the app-wide playback
                            // flag and plays directly.
                            if (hyCopySuc == 1 && hyVid > 0) {
                                RemoteQueryHelper.queryIds(hyVid, new WebViewPlayResultCallback(JsBridge.this, fileUrl, videUrl));
                            } else {
                                PaidashiApp.getInstance().huyaPlayback = false;
                                playVideoUrl(fileUrl, videUrl);
                            }
                        }
                    });
                } catch (JSONException e) {
                }
            }
        }

        @SuppressWarnings("unused") @JavascriptInterface public boolean isUseLocalPlayer() {
            // Tells the page that playback is handled by the native player.
            return true;
        }
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        resetPendingVideo();
    }

    public void resetPendingVideo() {
        // Marks a back navigation and drops any pending video, so that showLayout skips player
        // sizing for it.
        isBackPressed = true;
        pendingVideoPath = "";
    }

    /**
     * Runs on the timer thread and hands work to the UI thread through WebViewDelayedReloadTask,
     * unless the activity is finishing.
     */
    class UiRunnableTask extends TimerTask {
        final NewWebViewActivity activity = NewWebViewActivity.this;
        UiRunnableTask() {
            super();
        }

        @Override public void run() {
            if (!isFinishing()) NewWebViewActivity.this.runOnUiThread(new WebViewDelayedReloadTask(this));
        }
    }

    /**
     * Handles the player's broadcasts. A type of fullScreen grows the header to the height of the
     * whole root view, hides the title bar and locks header scrolling; any other type restores the
     * header to the orgH extra and re-enables scrolling.
     */
    private class FullScreenReceiver extends BroadcastReceiver {
        @Override public void onReceive(final Context context, final Intent intent) {
            String echo = intent.getExtras()
                    .getString("type");
            int maxHeight = contentBox.getRootView()
                    .getHeight();

            Log.i("Recevier1", "接收到:" + echo);

            if (echo.equals("fullScreen")) {
                // Hide status bar.

                if (hasTopInset) {
                    // The window flag is switched only when a status bar was detected at start.
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.flags = (lp.flags | WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(lp);
                }

                isFullScreen = true;

                titleBar.setVisibility(View.GONE);

                headerScrollView.setMaxHeaderHeight(maxHeight);
                headerScrollView.setCurrentHeaderHeight(maxHeight);
                headerScrollView.setCanScrollHeader(false);
            } else {
                // Show status bar.

                if (hasTopInset) {
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.flags = (lp.flags &~ WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setAttributes(lp);
                }

                isFullScreen = false;

                titleBar.setVisibility(View.VISIBLE);

                // Bundle.getInt gives 0 when orgH is absent, which leaves the header at zero
                // height.
                int org = intent.getExtras()
                        .getInt("orgH");
                headerScrollView.setMaxHeaderHeight(org);
                headerScrollView.setCurrentHeaderHeight(org);
                headerScrollView.setCanScrollHeader(true);
            }
        }
    }
}
