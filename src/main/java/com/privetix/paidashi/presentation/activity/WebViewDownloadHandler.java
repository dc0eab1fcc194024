/*
 * Saves a downloaded APK's bytes to a fixed path, reports the end of the download as a statistics
 * event, and hands the file to the installer. A failed download only shows a toast.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.io.File;

import org.apache.http.Header;

class WebViewDownloadHandler extends ByteResponseHandler {

    final WebViewActivity activity;
    final String filePath;

    WebViewDownloadHandler(WebViewActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

        protected void onRetry(int retryNo) {

    }

    @Override
    public void onBytes(int statusCode, Header[] headers, byte[] responseBody) {
        // The write must complete before installApk runs, because the installer is given the same
        // path.
        FileUtils.writeBytes(responseBody, new File(filePath));
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent",
                "end_download_360root"));
        RomUtils.installApk(activity.getApplicationContext(), filePath);
    }

    @Override
    public void onBytesFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
        // On failure no file is written, no statistics event is posted and no install is
        // attempted.
        ToastUtil.showSuperToastAlt(activity.context, "下载失败");
    }
}
