package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity;

import java.io.File;

/**
 * Watches a header clip downloaded for preview. On success it records the file as the item's play
 * path, saves the item through the fragment and opens PreviewHeadVideoActivity with that path. A
 * cancel or failure deletes the partial file, so a later click on PreviewClickListener does not
 * find an incomplete file and play it.
 */
class PreviewDownloadListener implements DownloadManager {
    final VideoHeadDetail item;
    final SelectHeaderFragment fragment;
    final String filePath;

    PreviewDownloadListener(SelectHeaderFragment fragment, String filePath,
                            VideoHeadDetail item) {

        this.fragment = fragment;
        this.filePath = filePath;
        this.item = item;
    }

    @Override
    public void onCancel(int i) {
        // The existence check skips deletion when nothing was written yet.
        File file = new File(filePath);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
    }

    @Override
    public void onSuccess(int i) {
        // The play path is set before saveHead, so the saved record points at the downloaded file.
        item.setPlayPath(filePath);
        fragment.saveHead(item);
        Bundle bundle = new Bundle();
        // It uses the same "play_path" extra key as PreviewClickListener, so the preview activity
        // reads both launches the same way.
        bundle.putString("play_path",
                item.getPlayPath());
        ActivityNavigator.startFromFragmentWithExtras(fragment,
                PreviewHeadVideoActivity.class, bundle);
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
