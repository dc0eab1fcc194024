package com.privetix.paidashi.presentation.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.privetix.addonsdk.api.PrivetixBus;
import com.privetix.paidashi.AppConstants;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.domain.ShareEntity;
import com.privetix.protocol.paidashi.event.RequestLoginEvent;
import com.privetix.system.beans.webview.WebViewListener;

import java.io.File;
import java.net.URLDecoder;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Page events of NewWebViewActivity's web view: the loading layout follows page loads, the
 * "privetix-vw://" links share, download or open a video's page, and the login and register
 * requests of the page open those screens.
 */
class NewWebViewClient implements WebViewListener {
    private static final String TAG = "info--NewWewActivity";

    final NewWebViewActivity activity;

    NewWebViewClient(NewWebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the share page of a video that the page asked for.
     */
    void setShareUrl(String shareUrl) {
        if (!TextUtils.isEmpty(shareUrl)) {
            WebViewLauncher.openWebView(activity, shareUrl);
        }
    }

    @Override
    public String interceptUrl(String url) {
        if (url.contains("privetix-vw://videoshare")) {
            if (activity.shareEntity == null) {
                activity.shareEntity = new ShareEntity();
                activity.shareEntity.type = "photo";
            }
            String subUrl = URLDecoder.decode(url.substring("privetix-vw://videoshare".length() + 1));
            try {
                JSONObject shareObject = new JSONObject(subUrl);
                activity.shareEntity.title = shareObject.getString("ti");
                activity.shareEntity.url = shareObject.getString("url");
                if (shareObject.has("desc")) {
                    activity.shareEntity.description = shareObject.getString("desc");
                }
                if (shareObject.has("work")) {
                    activity.shareEntity.thumb = shareObject.getString("work");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
            Intent shareIntent = new Intent(activity, ShareActivity.class);
            shareIntent.putExtra("shareEntity", activity.shareEntity);
            shareIntent.putExtra("fromWebFlag", true);
            activity.startActivity(shareIntent);
            return null;
        } else if (url.contains("privetix-vw://download/")) {
            try {
                JSONObject downloadObject = new JSONObject(URLDecoder.decode(url.substring("privetix-vw://download/".length())));
                String apkUrl = downloadObject.getString("apkUrl");
                // Only the last path segment is kept, so the file stays in the download folder.
                String apkName = new File(downloadObject.getString("fileName")).getName();
                if (apkName.length() > 0 && !".".equals(apkName) && !"..".equals(apkName)) {
                    activity.downloadUrl = apkUrl;
                    activity.downloadFile(apkUrl, apkName);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        } else if (!url.contains("privetix-vw://login/self") && url.contains("privetix-vw://video/")) {
            String videoId = URLDecoder.decode(url.substring("privetix-vw://video/".length()));
            String apiUrl = "http://m.videosite.example/mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html"
                    .replace("%1$s", videoId);
            activity.downloader.get(apiUrl, new ShareUrlRequestCallback(this));
            return null;
        }
        return url;
    }

    @Override
    public void onPageStarted(String url) {
        Log.i(TAG, "page--started--" + url);
        activity.url = url;
        activity.lastContentUrl = url;
        activity.updateCardButton(url);
        activity.showLayout(true);
        // A page that does not finish within 6 s gets its loading layout hidden by the timer.
        if (activity.timer != null) {
            activity.timer.cancel();
        }
        activity.timer = new Timer();
        activity.timer.schedule(activity.new UiRunnableTask(), 6000L);
    }

    @Override
    public void onPageFinished(String url) {
        Log.i(TAG, "page--onFinish--" + url);
        if (activity.timer != null) {
            activity.timer.purge();
            activity.timer.cancel();
            activity.timer = null;
        }
        activity.showLayout(false);
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        activity.showLayout(false);
    }

    @Override
    public void onTitleReceived(String title) {
        // A title passed by the caller stays; otherwise the page's title is shown.
        if (TextUtils.isEmpty(activity.pageTitle)) {
            activity.titleBar.setTitle(title);
        }
    }

    @Override
    public void onSuccessUrl() {
        if (AppConstants.outLogin) {
            PrivetixBus.post(new RequestLoginEvent("", String.valueOf(System.currentTimeMillis())));
        } else {
            activity.startActivityForResult(new Intent(activity, LoginActivity.class), 10);
        }
    }

    @Override
    public void onFailUrl() {
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 11);
    }

    @Override
    public void onCloseRequested() {
        activity.hideKeyboard();
        activity.releaseWebView();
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
