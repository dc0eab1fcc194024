/*
 * Connects the web view's callbacks to the hosting activity. It intercepts privetix-vw scheme
 * links for sharing and APK downloads, tracks the current URL, loading state and title, and routes
 * login and registration requests to other screens. Page start and page finish share the
 * activity's timer: an offline page start schedules a delayed refresh, and page finish cancels it.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.NetworkUtil;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;
import com.privetix.system.beans.webview.WebViewListener;

import java.io.File;
import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

class WebViewJsBridge implements WebViewListener {

    final WebViewActivity activity;

    WebViewJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public String interceptUrl(String url) {
        if (url.contains("privetix-vw://videoshare")) {
            // An existing shareData is reused, keeping its type and any optional fields the new
            // JSON does not supply.
            if (null == activity.shareData) {
                activity.shareData = new ShareEntity();
                activity.shareData.type = "photo";
            }

            String subUrl = url.substring("privetix-vw://videoshare".length() + 1);
            subUrl = URLDecoder.decode(subUrl);

            try {
                // ti and url are required. A missing one throws, which abandons the share and
                // returns null; desc and work are optional.
                JSONObject shareObject = new JSONObject(subUrl);
                activity.shareData.title = shareObject.getString("ti");
                activity.shareData.url = shareObject.getString("url");
                if (shareObject.has("desc")) {
                    activity.shareData.description = shareObject.getString("desc");
                }
                if (shareObject.has("work")) {
                    activity.shareData.thumb = shareObject.getString("work");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }

            Intent shareIntent = new Intent(activity.activity, ShareActivity.class);
            shareIntent.putExtra("shareEntity", activity.shareData);
            shareIntent.putExtra("fromWebFlag", true);
            activity.startActivity(shareIntent);

            url = null;
        } else if (url.contains("privetix-vw://download/")) {
            String downloadUrl = url.substring("privetix-vw://download/".length());
            try {
                JSONObject downloadObject = new JSONObject(URLDecoder.decode(downloadUrl));
                String apkUrl = downloadObject.getString("apkUrl");
                // getName keeps only the last path segment, so "dir/../app.apk" becomes "app.apk".
                // Empty, "." and ".." names are skipped without downloading.
                String apkName = new File(downloadObject.getString("fileName")).getName();
                if (apkName.length() > 0 && !".".equals(apkName) && !"..".equals(apkName)) {
                    activity.downloadFile(apkUrl, apkName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Both handled link kinds return null, even when their JSON fails to parse. Any other
            // URL is returned as given.
            url = null;
        }
        return url;
    }

    @Override
    public void onPageStarted(String loadUrl) {
        activity.url = loadUrl;
        activity.updateTitleBar(loadUrl);
        // Loading is shown either way. Offline, any earlier timer is cancelled first, so at most
        // one refresh task from here is pending 6000 ms later.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            activity.setLoading(true);
        } else {
            activity.setLoading(true);
            if (null != activity.timer) {
                activity.timer.cancel();
            }
            activity.timer = new Timer();
            activity.timer.schedule(activity.new RefreshTask(),
                    6000L);
        }
    }

    @Override
    public void onFailUrl() {
        Intent registerIntent = new Intent(activity, RegisterActivity.class);
        // Request code 11 keeps the registration result apart from the login result, which uses
        // 10.
        activity.startActivityForResult(registerIntent,
                11);
    }

    @Override
    public void onTitleReceived(String title) {
        // A fixed title set on the activity takes precedence over the page's own title.
        if (null == activity.title) {
            activity.titleBar.setTitle(title);
        } else {
            activity.titleBar.setTitle(activity.title);
        }
    }

    @Override
    public void onSuccessUrl() {
        // With outLogin set, login is requested over the add-on bus. A current-time string is both
        // stored as fallbackUrl and sent in the event.
        if (AppConstants.outLogin) {
            activity.fallbackUrl = String.valueOf(System.currentTimeMillis());
            PrivetixBus.post(new RequestLoginEvent("", activity.fallbackUrl));
        } else {
            Intent loginIntent = new Intent(activity, LoginActivity.class);
            activity.startActivityForResult(loginIntent,
                    10);
        }
    }

    @Override
    public void onPageFinished(String url) {
        // Cancelling and nulling the timer stops a pending offline refresh once the page has
        // loaded. It also lets the next onPageStarted start from a null timer.
        if (null != activity.timer) {
            activity.timer.purge();
            activity.timer.cancel();
            activity.timer = null;
        }
        activity.setLoading(false);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        activity.setLoading(false);
    }

    @Override
    public void onCloseRequested() {
        activity.finish();
    }

    @Override
    public void onCustomViewShown() {
        activity.titleBar.setVisibility(View.GONE);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onCustomViewHidden() {
        activity.setRequestedOrientation(activity.originalOrientation);
        activity.titleBar.setVisibility(View.VISIBLE);
    }
}
