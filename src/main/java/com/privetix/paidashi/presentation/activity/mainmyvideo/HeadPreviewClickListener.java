/*
 * Runs the preview button of a head item's edit menu. It logs a statistics event and builds the
 * local clip path under the app root's videoheaderclip folder. If that file exists it opens the
 * preview screen on it; otherwise it asks the fragment to download the head. The menu is hidden in
 * both cases.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.privetix.framework.mvc.MvcEventBus;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.media.download.IoUtils;
import com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity;
import com.privetix.paidashicore.application.event.StatisticsEvent;

class HeadPreviewClickListener implements View.OnClickListener {
    final HeadItemClickListener parent;

    HeadPreviewClickListener(HeadItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        MvcEventBus.post(new StatisticsEvent("onStatisticsEvent", "CLICK_HEAD_PRE"));
        String fileName;
        // The play file name is used unless TextUtils reports it null or empty, in which case the
        // video file name is used. For example, a video name h.mp4 yields the root path plus
        // /videoheaderclip/h.mp4.
        if (TextUtils.isEmpty(parent.head.getPlayVideoFileName())) {
            fileName = parent.head.getVideoFileName();
        } else {
            fileName = parent.head.getPlayVideoFileName();
        }
        String sdcardPath = AppDirs.getRootDir().getPath() + "/videoheaderclip/" + fileName;
        //判断文件是否存在。
        boolean isCut = IoUtils.fileExists(sdcardPath);
        if (isCut) {
            //预览播放片头
            Bundle bundle = new Bundle();
            bundle.putString("play_path", sdcardPath);
            ActivityNavigator.startFromFragmentWithExtras(parent.outer.fragment, PreviewHeadVideoActivity.class, bundle);
        } else {
            //下载
            parent.outer.fragment.downloadHeadResource(parent.head, parent.headHolder.loadingText);
        }
        parent.outer.fragment.editMenu.hide();
    }
}
