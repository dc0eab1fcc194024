/*
 * Download callback for the select header fragment's head list, which is stored at path. Success
 * replaces the fragment's headVideos with the parsed list and refreshes the adapter. Cancel and
 * failure both delete any file left at path.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadXml;

import java.io.File;
import java.util.ArrayList;

class SelectHeaderCallback implements DownloadManager {
    final SelectHeaderFragment fragment;
    final String path;

    SelectHeaderCallback(SelectHeaderFragment fragment, String path) {
        this.fragment = fragment;
        this.path = path;
    }

    @Override
    public void onCancel(int i) {
        final File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file);

        }
    }

    @Override
    public void onProgress(int i, long l, long l1, int i2) {
    }

    @Override
    public void onSuccess(int i) {

        // headVideos is created on the first success so that clear and addAll have a list to work
        // on. After that the same list is refilled in place rather than replaced.
        if (fragment.headVideos == null) {
            fragment.headVideos = new ArrayList<>();
        }
        fragment.headVideos.clear();
        fragment.headVideos.addAll(VideoHeadXml.parseHeadVideos());
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int i, int i2, String s) {
        final File file = new File(path);
        if (file.exists()) {
            FileUtils.delete(file);

        }
    }
}
