package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.media.download.IoUtils;
import com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity;

/**
 * Handles the preview button on a header tile. The clip's expected local path is built from the
 * root directory, a fixed subfolder and the item's play-file name. If that file exists, the
 * preview activity is opened at once. Otherwise the clip is downloaded first.
 */
class PreviewClickListener implements View.OnClickListener {

    final SelectHeaderItemClickListener holder;

    PreviewClickListener(SelectHeaderItemClickListener holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        String filePath = AppDirs.getRootDir().getPath() +
                "/videoheaderclip/" + holder.item.getPlayVideoFileName();
        // If no file is there, downloadSelectedClip is called; on success PreviewDownloadListener
        // opens the same preview under the same "play_path" key.
        if (IoUtils.fileExists(filePath)) {
            Bundle bundle = new Bundle();
            bundle.putString("play_path", filePath);
            ActivityNavigator.startFromFragmentWithExtras(holder.adapter.fragment,
                    PreviewHeadVideoActivity.class, bundle);
        } else {
            holder.adapter.fragment.downloadSelectedClip(holder.item);
        }
    }
}
