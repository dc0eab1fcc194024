package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.io.File;

import org.apache.http.Header;

/**
 * Writes a downloaded APK to its target path and hands it to the installer.
 */
class ApkDownloadResponseHandler extends ByteResponseHandler {
    final NewWebViewActivity activity;
    final String targetPath;

    ApkDownloadResponseHandler(NewWebViewActivity activity, String targetPath) {
        this.activity = activity;
        this.targetPath = targetPath;
    }

        protected void onProgress(int percent) {
    }

    @Override
    public void onBytes(int statusCode, Header[] headers, byte[] responseBody) {
        FileUtils.writeBytes(responseBody, new File(this.targetPath));
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "end_download_360root"));
        RomUtils.installApk(this.activity.getApplicationContext(), this.targetPath);
    }

    @Override
    public void onBytesFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showSuperToastAlt(this.activity.packageContext, "下载失败");
    }
}
