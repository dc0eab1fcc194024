/*
 * Receives a downloaded APK as one byte array. On success it writes the bytes to targetPath, posts
 * an end-of-download statistics event and starts installation from that same path. On failure it
 * shows a toast, and progress updates are ignored.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.io.File;

import org.apache.http.Header;

class DownloadResponseHandler extends ByteResponseHandler {
    final WebviewFragment fragment;
    final String targetPath;

    DownloadResponseHandler(WebviewFragment fragment, String targetPath) {
        this.fragment = fragment;
        this.targetPath = targetPath;
    }

    @Override
    protected void onProgressUpdate(long current, long total) {
    }

    @Override
    public void onBytes(int statusCode, Header[] headers, byte[] responseBody) {
        // The file has to be written before installApk runs, because installation reads from
        // targetPath.
        FileUtils.writeBytes(responseBody, new File(this.targetPath));
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "end_download_360root"));
        RomUtils.installApk(this.fragment.getFancyActivity().getApplicationContext(), this.targetPath);
    }

    @Override
    public void onBytesFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        ToastUtil.showSuperToastAlt(this.fragment.hostContext, "下载失败");
    }
}
