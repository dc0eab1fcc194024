/*
 * Shows a web page inside a pull-to-refresh screen. prepare reads the URL, title and share data
 * from the intent, and onInjectView builds the web view and finds the layout's views.
 * afterInjectView then wires up the title bar, the error view, the container and the listener
 * before loading the URL. The back key and exit go back inside the web view. updateTitleBar swaps
 * the right label on card pages, and downloadFile saves files only inside the download directory.
 */
package com.privetix.paidashi.presentation.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.presentation.titlebar.TitleBar;
import com.privetix.paidashicore.bean.UserInfo;
import com.privetix.system.beans.webview.WebViewHost;
import com.privetix.system.beans.webview.impl.PaidashiWebView;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class WebViewActivity extends InjectingActivity {
    private static final int MENU_SHARE = 10;
    private static final int MENU_REFRESH = 11;

    String url;
    String title;
    String fallbackUrl;
    ShareEntity shareData;

    @Inject @QualifierPackageContext.packageContext
    Context context;

    @Inject
    HttpParamsFactory httpClient;

    @Inject
    SimpleHttpClient requester;

    @Inject
    UserInfo userInfo;

    ViewGroup contentBox, rootView;
    TextView networkErrorText;
    private View errorView;
    TitleBar titleBar;
    int originalOrientation;
    private final String TAG = "WewActivity";

    WebViewHost webView;
    /**
     * True while the right label shows logout on a card page; it tells updateTitleBar to restore
     * savedTitle when leaving.
     */
    boolean loggedIn = false;
    Timer timer;
    private SwipeRefreshLayout refreshLayout;
    View loadingView;
    private String savedTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_legacy);
        originalOrientation = this.getRequestedOrientation();
    }

    @Override
    public void prepare() {
        super.prepare();

        // url and title may be missing from the intent and be null; afterInjectView loads url only
        // if it is not empty.
        shareData = getIntent().getParcelableExtra("data");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void onInjectView(View root) {
        titleBar = (TitleBar) root.findViewById(R.id.titleBar);
        contentBox = (ViewGroup) root.findViewById(R.id.contentBox);

        // The web view uses the application context and is added at index 0, filling the box and
        // sitting beneath its other children.
        webView =  new PaidashiWebView(getContainerActivity().getApplicationContext());
        contentBox.addView((View) webView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rootView = (ViewGroup) root.findViewById(R.id.root);
        networkErrorText = (TextView) root.findViewById(R.id.networkLoadError);
        errorView = (ViewGroup) root.findViewById(R.id.load_error);
        loadingView = root.findViewById(R.id.loadingView);

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.srl_webview);
        refreshLayout.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(new WebViewRefreshListener2(this));
    }

    @Override
    public void afterInjectView(View root) {
        super.afterInjectView(root);

        titleBar.setRightLabelListener(new TitleBarBackListener(this));

        // The error view is given to the web view as its loading view; isErrorShown reads that
        // view's visibility.
        webView.setLoadingView(errorView);
        webView.setContainer(rootView);
        webView.setListener(new WebViewJsBridge(this));

        if (!StringUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    void setLoading(boolean state) {
        if (state) {
            loadingView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(true);
        } else {
            loadingView.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * On a card page URL, the right label becomes logout if the user is logged in and the URL
     * contains their bid, and close otherwise. On any other URL, a logout label is replaced by
     * savedTitle. Example: a logged-in user with bid B who opens a card URL containing B gets
     * logout and loggedIn true. The next non-card URL restores savedTitle and sets loggedIn back
     * to false.
     */
    void updateTitleBar(String url) {
        if (url.contains("http://m.app.example/mobile/home_action-card")) {
            // Saved on entering the card pages, not while the logout label is shown.
            if (!loggedIn) {
                savedTitle = titleBar.getRightLabelText();
            }

            // getBid is checked for null first because contains would throw on a null argument.
            if (userInfo.isLoggedIn() && userInfo.getBid() != null && url.contains(userInfo.getBid())) {
                titleBar.setRightLabel(getString(R.string.logout));
                loggedIn = true;
            } else {
                titleBar.setRightLabel(getString(R.string.close));
                loggedIn = false;
            }
        } else {
            // RESTORING THE ORIGINAL BUTTON LABEL AFTER LEAVING THE CARD PAGE
            if (loggedIn) {
                titleBar.setRightLabel(savedTitle);
                loggedIn = false;
            }
        }
    }

    private boolean isErrorShown() {
        return errorView.getVisibility() == View.VISIBLE;
    }

    @Override
    protected void onStop() {
        super.onStop();
        webView.hideCustomView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // webView is null before onInjectView and after onDestroy, so pause and resume check it
        // first.
        if (webView != null) {
            webView.getWebView().onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.getWebView().onResume();
        }
    }

    /**
     * Timer task that posts a WebViewReloadRunnable to the UI thread unless the activity is
     * finishing, because a TimerTask runs on the timer's own thread.
     */
    class RefreshTask extends TimerTask {
        final WebViewActivity activity = WebViewActivity.this;
        @Override
        public void run() {
            if (!isFinishing()) {
                runOnUiThread(new WebViewReloadRunnable(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the page view from its parent and clears its children before destroying it, then
        // drops the reference so later callbacks see null.
        if (webView != null) {
            ((ViewGroup) (webView.getWebView().getParent())).removeView(
                    webView.getWebView());
            webView.getWebView().removeAllViews();
            webView.destroy();
            webView = null;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, even when there is no web view, so it never closes the
        // activity here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null) {
                webView.goBack();
            }

            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void exit() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * result is the address requested and decodedResult is the file name. If the name fails the
     * directory check, the method returns before any toast or request. Example: a name containing
     * ../ that resolves outside the directory returns at once.
     */
    void downloadFile(String result, final String decodedResult) {
        if (!isInsideDir(AppDirs.getDownloadDir(), decodedResult)) {
            return;
        }
        ToastUtil.showSuperToast(context, "开始下载");
        String downloadTo = AppDirs.getDownloadDir().getAbsolutePath()+"/" + decodedResult;

        requester.getAsync(result, new WebViewDownloadHandler(this, downloadTo));
    }

    /**
     * Resolves dir/name to its canonical path and accepts it only if it starts with the directory
     * path plus a separator. Example: with dir /d, the name a.txt gives /d/a.txt and passes, while
     * ../x gives /x and fails. A null name or an IO error returns false.
     */
    private static boolean isInsideDir(File dir, String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = dir.getCanonicalPath();
            // The separator is added so that a sibling such as /dl2 cannot pass as being inside
            // /dl.
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            String targetPath = new File(dir, name).getCanonicalPath();
            return targetPath.startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void inject(Object target) {
        // The component injects this activity's fields before the superclass inject runs.
        component.inject(this);
        super.inject(target);
    }
}
