package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogListenerAdapter;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.download.FileDownloader;

/**
 * Runs when the user confirms a download dialog. It downloads an app package through a tracking
 * URL into the app's download folder and labels the download with the supplied app name. The
 * dialog is then closed through the adapter's default behaviour.
 */
class MapDownloadHandler extends DialogListenerAdapter {
    final RecommendedVideoFragment.VideoPage listHolder;
    final String appName;

    MapDownloadHandler(RecommendedVideoFragment.VideoPage listHolder, String appName) {

        this.listHolder = listHolder;
        this.appName = appName;
    }

    @Override
    public boolean onYes(DialogHost dialogRealHost) {
        // The FileDownloader is created lazily and stored on the fragment, so later confirmations
        // reuse the same instance and do not build a new one.
        if (listHolder.fragment.fileDownloader == null) {
            listHolder.fragment.fileDownloader = new FileDownloader(listHolder.fragment.getActivity());
        }
        // The file name is fixed, so each download writes to the same path in the download
        // directory.
        String filePath = AppDirs.getDownloadDir().getAbsolutePath() + "/videoapp.apk";
        String url = "http://m.videoapp.example/stats/acss/acss.php?targetUrl=http%3A%2F%2F" +
                "www.videoapp.example%2Fapi%2FclickStats.php%3Faction%3DmapDown&aid=123404";
        listHolder.fragment.fileDownloader.downloadCached(url, filePath, true, appName, null);
        // The base adapter decides the return value, which controls how the dialog responds to the
        // confirmation.
        return super.onYes(dialogRealHost);
    }
}
