/*
 * Runnable that DeviceWhiteList starts on its own thread. It builds a URL that carries the encoded
 * device model, removes any leftover temp file, and passes the download to FileDownloader. The
 * DownloadProgressListener it supplies later moves the result onto targetFile.
 */
package com.privetix.paidashi.media.whitelist;

import android.util.Log;

import com.privetix.paidashi.media.download.AppInfo;
import com.privetix.paidashi.media.download.FileDownloader;
import com.privetix.paidashi.media.download.PathUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class WhitelistDownloadTask implements Runnable {
    final DeviceWhiteList whiteList;
    final File targetFile;

    WhitelistDownloadTask(DeviceWhiteList whiteList, File targetFile) {
        this.whiteList = whiteList;
        this.targetFile = targetFile;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder();

        builder.append("http://app.vendor.example/");
        builder.append("app/api/paidashi/whitelistpai");
        try {
            // If UTF-8 encoding fails, the model query is left off and the bare endpoint is
            // requested.
            builder.append("?model=" + URLEncoder.encode(AppInfo.deviceModel, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        String url = builder.toString();

        String tempPath = PathUtils.getFilesSubdir(whiteList.context, "whitelist_temp.json");
        File tempFile = new File(tempPath);
        // This clears a file left by an earlier run from the path that the listener later renames
        // onto targetFile.
        if(tempFile.exists()) {
            tempFile.delete();
        }

        Log.d("PAI", "download whitelist: " + url + " " + tempPath);
        FileDownloader.DownloadCallback callback = new DownloadProgressListener(this, tempFile);
        FileDownloader.download(url, tempPath, 1000, callback);
    }
}
