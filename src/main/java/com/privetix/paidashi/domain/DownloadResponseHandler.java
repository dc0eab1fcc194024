/*
 * Handles the response of the request started by RootDownloader, reading the owner's context,
 * dialog and target path. On success it clears the download state, writes the body to the owner's
 * apk path, posts a statistics event and hands the file to the system installer. On failure it
 * clears the state and shows a toast. Progress callbacks become mebibyte figures and a percentage
 * for the dialog.
 */
package com.privetix.paidashi.domain;

import com.privetix.framework.beans.net.ByteResponseHandler;
import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.NumberUtils;
import com.privetix.framework.utils.RomUtils;
import com.privetix.paidashicore.application.event.StatisticsEvent;

import java.io.File;

/**
 * saves the downloaded apk and starts its installation
 */
class DownloadResponseHandler extends ByteResponseHandler {


    final RootDownloader owner;

    DownloadResponseHandler(RootDownloader owner) {
        this.owner = owner;
    }

    protected void onBytesRead(int bytesRead) {
    }

    @Override
    public void onBytes(int statusCode, org.apache.http.Header[] headers, byte[] responseBody) {

        // Reset comes first, so the dialog is gone and launch accepts a new call even if writing
        // or installing below throws.
        owner.resetDownloadState();

        FileUtils.writeBytes(responseBody,new File(owner.apkPath));


        //统计事件 (下载超级ROOT完成)
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "end_download_360root"));

        RomUtils.installApk(owner.context, owner.apkPath);
    }

    @Override
    public void onBytesFailure(int statusCode, org.apache.http.Header[] headers, byte[] errorResponse, Throwable error) {

        owner.resetDownloadState();

        ToastUtil.showSuperToastAlt(owner.context, "下载失败");
    }

    @Override
    protected void onProgressUpdate(long lCurrent, long lTotal) {
        final float M = 1024f * 1024f;
        float current = NumberUtils.round(lCurrent / M, 1);
        float total = NumberUtils.round(lTotal / M, 1);
        // Integer math, e.g. 3 MiB of 10 MiB: 100*3145728/10485760 = 30; min caps the value at 100
        // if the current count passes the reported total.
        long percentage = Math.min(100, 100 * lCurrent / lTotal);

        if (owner.dialog != null) {
            owner.dialog.updateProgress("下载中", current + "M", total + "M", (int) percentage);
        }

    }
}
