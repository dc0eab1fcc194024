package com.privetix.paidashi.download;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;

import java.io.File;
import java.util.ArrayList;

/**
 * Listener of a video head download. On success the head is stored with its local path in the
 * local head list and the loader's flag is raised; on cancel or failure the partial file is
 * deleted.
 */
class SimpleDownloadListener implements DownloadManager {
    final HeadVideoLoader loader;
    final String savePath;
    final VideoHeadDetail detail;

    SimpleDownloadListener(HeadVideoLoader loader, String savePath, VideoHeadDetail detail) {
        this.loader = loader;
        this.savePath = savePath;
        this.detail = detail;
    }

    @Override
    public void onCancel(int requestId) {
        deleteFile();
    }

    @Override
    public void onProgress(int requestId, long downloaded, long total, int progress) {
    }

    @Override
    public void onSuccess(int requestId) {
        detail.setPath(savePath);
        loader.saveHeadVideo(detail, new ArrayList<VideoHeadDetail>());
        loader.downloadSucceeded = true;
    }

    @Override
    public void onFailure(int requestId, int errorCode, String errorMessage) {
        deleteFile();
    }

    private void deleteFile() {
        File file = new File(savePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
    }
}
