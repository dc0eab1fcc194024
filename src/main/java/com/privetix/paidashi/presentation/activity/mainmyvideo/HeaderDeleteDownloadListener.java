package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadXml;

import java.io.File;

/**
 * Watches the download of the header-list file for SelectHeaderFragment. A cancelled or failed
 * download deletes the partial file at filePath. A successful one compares the downloaded version
 * with the local version and fetches the full header list only when the remote one is newer.
 */
class HeaderDeleteDownloadListener implements DownloadManager {

    final SelectHeaderFragment fragment;
    final String filePath;

    HeaderDeleteDownloadListener(SelectHeaderFragment fragment, String filePath) {

        this.fragment = fragment;
        this.filePath = filePath;
    }

    @Override
    public void onCancel(int i) {
        // This removes the partly written file, so a later version read does not parse an
        // incomplete download.
        File file = new File(filePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
    }

    @Override
    public void onSuccess(int i) {
        // The remote version is read back from the newly downloaded XML and stored on the
        // fragment. For example, local 3 and remote 5 triggers downloadHeadList; local 5 and
        // remote 5 does nothing.
        fragment.remoteVersion = VideoHeadXml.readHeadVersion();
        if (fragment.localVersion < fragment.remoteVersion) {
            fragment.downloadHeadList();
        }
    }

    @Override
    public void onProgress(int i, long l, long l1, int i1) {

    }

    @Override
    public void onFailure(int i, int i1, String s) {
        File file = new File(filePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
    }
}
