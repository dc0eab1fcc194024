/*
 * Download listener that, on success, replaces the contents of a caller's list with the head
 * videos parsed by VideoHeadXml and sets the loader's success flag; on cancel or failure it
 * deletes the file at the save path.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadXml;

import java.io.File;
import java.util.List;

class GameListRefreshListener implements DownloadManager {

    final List gameList;
    final String savePath;
    final HeadVideoLoader loader;

    GameListRefreshListener(HeadVideoLoader headVideoLoader, String savePath, List gameList) {
        loader = headVideoLoader;
        this.savePath = savePath;
        this.gameList = gameList;
    }

    @Override
    public void onCancel(int requestId) {
        File file = new File(savePath);
        if (file.exists())
            FileUtils.deleteFile(file);
    }

    @Override
    public void onProgress(int requestId, long downloaded, long total, int progress) {

    }

    @Override
    public void onSuccess(int requestId) {
        if (gameList != null) {
            // Clearing first makes this a full replacement rather than an append; with a null list
            // the refresh is skipped but the flag is still set.
            gameList.clear();
            gameList.addAll(VideoHeadXml.parseHeadVideos());
        }
        loader.downloadSucceeded = true;
    }

    @Override
    public void onFailure(int requestId, int errorCode, String errorMessage) {
        File file = new File(savePath);
        if (file.exists())
            FileUtils.deleteFile(file);
    }
}
