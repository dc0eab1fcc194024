/*
 * WebViewListener for WebviewFragment that routes page lifecycle events and navigation requests.
 * Page start records the url, updates the title bar and shows the loading layout with a 6-second
 * RefreshTimerTask, which page finish cancels. Page finish also sets the title from shareInfo and
 * ends the refresh. interceptUrl sorts custom-scheme URLs into share, download, scroll,
 * external-app, open, in-page load, message and video-lookup actions, returning a URL to load in
 * place, or null when it has handled the request itself.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.privetix.addonsdk.FancyActivity;
import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.paidashi.presentation.activity.LoginActivity;
import com.privetix.paidashi.presentation.activity.RegisterActivity;
import com.privetix.paidashi.presentation.activity.ShareActivity;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;
import com.privetix.system.beans.webview.WebViewListener;

import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

// WebviewFragment 的 WebView 回调：拦截自定义协议 URL 并处理页面加载事件
class WebviewUrlHandler implements WebViewListener {

    final WebviewFragment fragment;

    WebviewUrlHandler(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(String url) {
        Log.i("info--NewWewActivity", "page--started--" + url);
        // Pending fragment callbacks are cleared on every start, before the early-return check
        // below.
        fragment.clearPendingCallbacks();
        // When hintText, the first finished url, equals the current url and playerReset is set,
        // the start is ignored: url, title bar and timer stay untouched.
        if (fragment.hintText != null && fragment.url != null && fragment.hintText.equals(fragment.url)) {
            if (fragment.playerReset) {
                fragment.clearPendingCallbacks();
                return;
            }
        }
        fragment.url = url;
        fragment.lastUrl = url;
        fragment.updateActionButton(url);
        fragment.setupTitleBarIcon(url);
        Log.e("onStarted", url + "=====" + fragment.url);
        fragment.playerReset = false;
        // Both branches show the loading layout. Only the non-error branch arms a fresh timer,
        // cancelling any previous one so that just one timeout is pending.
        if (fragment.isErrorShown()) {
            fragment.setLayoutVisible(true);
        } else {
            fragment.setLayoutVisible(true);
            if (fragment.timer != null) {
                fragment.timer.cancel();
            }
            fragment.timer = new Timer();
            // The task fires after 6000 ms unless onPageFinished cancels the timer first.
            fragment.timer.schedule(fragment.new RefreshTimerTask(), 6000L);
        }
        Log.i("info--NewWewActivity", "showLayout -- mHeaderView.isPrepared true");
        fragment.videoPlayer.updateView();
    }

    @Override
    public void onPageFinished(String url) {
        Log.i("info--NewWewActivity", "page--onFinish--" + url);
        fragment.resumeFromPlayer = false;
        // purge and cancel drop the pending timeout, and nulling timer lets the next onPageStarted
        // create a new one.
        if (fragment.timer != null) {
            fragment.timer.purge();
            fragment.timer.cancel();
            fragment.timer = null;
        }
        // hintText keeps the first finished url and is never overwritten here.
        if (fragment.hintText == null) {
            fragment.hintText = url;
        }
        // The title is looked up by fragment.url, set in onPageStarted, not by the url argument.
        // Only a non-empty title replaces the title bar text.
        String title = (String) fragment.shareInfo.get(fragment.url);
        if (title.length() > 0) {
            fragment.titleBar.setTitle(title);
        }
        fragment.setLayoutVisible(false);
        fragment.refreshLayout.finishRefresh();
        Log.i("info--NewWewActivity", "page--onFinish--web getURL:" + fragment.webView.getUrl());
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        // An error hides the loading layout and ends pull-to-refresh, without touching the title.
        fragment.setLayoutVisible(false);
        fragment.refreshLayout.finishRefresh();
        fragment.resumeFromPlayer = false;
    }

    @Override
    public void onTitleReceived(String title) {
    }

    @Override
    public String interceptUrl(String url) {
        // Prefixes are matched with contains, so a scheme anywhere in the URL triggers its branch.
        // Branches are tried in order and the first match wins.
        if (url.contains("privetix-vw://videoshare")) {
            Log.i("info--NewWewActivity", "share");
            // The share entity is created once with type photo and then reused, so desc or work
            // missing from a later payload keeps the earlier value.
            if (fragment.shareEntity == null) {
                fragment.shareEntity = new ShareEntity();
                fragment.shareEntity.type = "photo";
            }
            // Skips the prefix plus one separator character; the rest is URL-decoded JSON. For
            // example, a payload {"ti":"A","url":"u"} sets title A and url u and leaves
            // description and thumb as before.
            String sharePath = url.substring("privetix-vw://videoshare".length() + 1);
            String decodedPath = URLDecoder.decode(sharePath);
            try {
                JSONObject json = new JSONObject(decodedPath);
                fragment.shareEntity.title = json.getString("ti");
                fragment.shareEntity.url = json.getString("url");
                if (json.has("desc")) {
                    fragment.shareEntity.description = json.getString("desc");
                }
                if (json.has("work")) {
                    fragment.shareEntity.thumb = json.getString("work");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Malformed JSON, or a missing ti or url, stops the share without starting
                // ShareActivity. A title that was already read stays on the entity.
                return null;
            }
            Intent shareIntent = new Intent(fragment.getFancyActivity(), ShareActivity.class);
            shareIntent.putExtra("shareEntity", fragment.shareEntity);
            shareIntent.putExtra("fromWebFlag", true);
            fragment.startActivity(shareIntent);
            return null;
        } else if (url.contains("privetix-vw://download/")) {
            // The download prefix already ends with a slash, so unlike the share branch no extra
            // character is skipped.
            String jsonContent = url.substring("privetix-vw://download/".length());
            try {
                String decodedJson = URLDecoder.decode(jsonContent);
                JSONObject json = new JSONObject(decodedJson);
                String apkUrl = json.getString("apkUrl");
                String fileName = json.getString("fileName");
                // apkUrl and fileName are both required; a missing key lands in the catch and
                // nothing downloads. The URL is consumed either way.
                fragment.startDownload(apkUrl, fileName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        } else if (url.contains("privetix-vw://paidashi-opt/")) {
            String jsonContent = url.substring("privetix-vw://paidashi-opt/".length());
            // The request is acted on only when isXiaomi is set; otherwise it is swallowed without
            // effect.
            if (fragment.isXiaomi) {
                try {
                    String decodedJson = URLDecoder.decode(jsonContent);
                    JSONObject json = new JSONObject(decodedJson);
                    String focusIn = json.getString("focusIn");
                    Log.i("info--NewWewActivity", "paidashi-opt focusIn: " + focusIn);
                    // focusIn "0" unlocks scrolling and applies a height of 1000. "1" locks
                    // scrolling, sets the header height to 1 and disables header scrolling. Any
                    // other value changes nothing.
                    if (focusIn.equals("0")) {
                        fragment.isScrollLocked = false;
                        fragment.applyScrollHeight(1000);
                    } else if (focusIn.equals("1")) {
                        fragment.isScrollLocked = true;
                        fragment.headerScrollView.setCurrentHeaderHeight(1);
                        fragment.headerScrollView.setCanScrollHeader(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return null;
        } else if (url.contains("weixin://wap/pay")
                || url.contains("https://mapi.alipay.com")
                || url.contains("mqqapi://forward/url")) {
            // External app URLs go to the system through an ACTION_VIEW intent started from the
            // container activity, and the web view never loads them. If the start fails, for
            // example because no app can handle the intent, a toast is shown. The outer catch
            // covers errors thrown while showing that toast.
            try {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    ((FancyActivity) fragment.getFancyActivity()).getContainerActivity().startActivity(intent);
                    return null;
                } catch (Exception e) {
                    ToastUtil.showSuperToastAlt(fragment.getFancyActivity(), "APP启动失败,请检查是否已安装该APP");
                    return null;
                }
            } catch (Throwable e) {
                return null;
            }
        } else if (url.contains("privetix-vw://openWay/")) {
            String jsonContent = url.substring("privetix-vw://openWay/".length());
            // targetUrl falls back to the whole intercepted URL when it is absent or empty. On a
            // JSON error this branch does not return, so control drops to the generic handling at
            // the end of the method.
            try {
                String decodedJson = URLDecoder.decode(jsonContent);
                JSONObject json = new JSONObject(decodedJson);
                String targetUrl = json.optString("targetUrl");
                if (StringUtils.isEmpty(targetUrl)) {
                    targetUrl = url;
                }
                WebViewLauncher.openWebViewForResult(fragment, targetUrl, 0);
                return null;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (url.contains("privetix-vw://loadInCurrentPage/")) {
            // Returning the decoded remainder makes the web view load that URL in the current
            // page.
            String loadInCurrentPage = url.substring("privetix-vw://loadInCurrentPage/".length());
            return URLDecoder.decode(loadInCurrentPage);
        } else if (url.contains("privetix-vw://message/")) {
            String message = url.substring("privetix-vw://message/".length());
            message = URLDecoder.decode(message);
            if (message != null) {
                // Messages containing the failure or error words use the alternate toast style;
                // all others use the regular one.
                if (message.contains("失败") || message.contains("错误")) {
                    ToastUtil.showSuperToastAlt(fragment.hostContext, message);
                } else {
                    ToastUtil.showSuperToast(fragment.hostContext, message);
                }
            }
            return null;
        } else if (!url.contains("privetix-vw://login/self") && url.contains("privetix-vw://video/")) {
            // The decoded video id replaces the %1$s placeholder in the asset-info API address.
            // ShareUrlResponseHandler then opens the share URL that comes back.
            String videoId = url.substring("privetix-vw://video/".length());
            videoId = URLDecoder.decode(videoId);
            String apiUrl = "http://m.videosite.example/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html";
            apiUrl = apiUrl.replace("%1$s", videoId);
            fragment.downloader.get(apiUrl, new ShareUrlResponseHandler(this));
            return null;
        }
        // Other URLs that equal or contain the current url load in place; anything else opens in a
        // new web view page and is not loaded here. For example, with current url .../a, a link to
        // .../a#top loads in place.
        if (url.equals(fragment.url) || url.contains(fragment.url)) {
            return url;
        }
        WebViewLauncher.openWebViewForResult(fragment, url, 0);
        return null;
    }

    @Override
    public void onSuccessUrl() {
        // With AppConstants.outLogin set, login is requested externally through a bus event tagged
        // with a timestamp kept in lastLoaded. Otherwise LoginActivity starts for result with
        // request code 10.
        if (AppConstants.outLogin) {
            Log.i("info--NewWewActivity", "onLoginOveride outside");
            fragment.lastLoaded = String.valueOf(System.currentTimeMillis());
            PrivetixBus.post(new RequestLoginEvent("", fragment.lastLoaded));
        } else {
            Log.i("info--NewWewActivity", "onLoginOveride inside");
            Intent intent = new Intent(fragment.getFancyActivity(), LoginActivity.class);
            fragment.startActivityForResult(intent, 10);
        }
        // Any delayed header show is removed from the handler and forgotten before leaving for
        // login.
        if (fragment.hideRunnable != null) {
            fragment.getHandler().removeCallbacks(fragment.hideRunnable);
            fragment.hideRunnable = null;
        }
    }

    @Override
    public void onFailUrl() {
        Intent intent = new Intent(fragment.getFancyActivity(), RegisterActivity.class);
        // Registration uses request code 11, distinct from login's 10, so the two results can be
        // told apart.
        fragment.startActivityForResult(intent, 11);
    }

    @Override
    public void onCloseRequested() {
        fragment.hideSoftInput();
        fragment.releaseWebView();
    }

    @Override
    public void onCustomViewShown() {
        // 8 is View.GONE, so the title bar is hidden while the custom view is shown.
        fragment.titleBar.setVisibility(8);
        fragment.getFancyActivity().setRequestedOrientation(4);
    }

    @Override
    public void onCustomViewHidden() {
        // Restores the fragment's savedOrientation, then makes the title bar visible again (0 is
        // View.VISIBLE).
        fragment.getFancyActivity().setRequestedOrientation(fragment.savedOrientation);
        fragment.titleBar.setVisibility(0);
    }
}
