/*
 * Receives the result of downloading one head video to a local path. Failure and cancel both
 * remove any file left at that path and hide the status text, and failure also shows a network
 * toast. Success stores the path on the head detail, saves that detail through the fragment as a
 * cached head, and then opens the preview screen on it.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.retry.DownloadManager;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.PreviewHeadVideoActivity;

import java.io.File;

class HeadVideoLoadCallback implements DownloadManager {
    final MyVIdeoHeaderFragment fragment;
    final String path;
    final TextView statusView;
    final VideoHeadDetail headInfo;

    HeadVideoLoadCallback(MyVIdeoHeaderFragment fragment, String path, TextView statusView, VideoHeadDetail headInfo) {
        this.fragment = fragment;
        this.path = path;
        this.statusView = statusView;
        this.headInfo = headInfo;
    }

    @Override
    public void onFailure(int id, int code, String message) {
        // Removes whatever was written at the path before the failure, if anything exists there.
        File file = new File(path);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        statusView.setText("加载失败");
        statusView.setVisibility(View.GONE);
        ToastUtil.showSuperToastAlt(fragment.getActivity(), "当前无网络连接，请检测网络设置");
    }

    @Override
    public void onCancel(int id) {
        File file = new File(path);
        if (file.exists()) {
            FileUtils.deleteFile(file);
        }
        statusView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(int id) {
        statusView.setText("加载成功");
        statusView.setVisibility(View.GONE);
        // setPlayPath stores the local path here, and that value is read back as play_path below.
        headInfo.setPlayPath(path);
        //记录已缓存的头部到本地
        fragment.saveLocalHead(headInfo);
        Bundle bundle = new Bundle();
        bundle.putString("play_path", headInfo.getPlayPath());

        // Navigation is skipped when getActivity() is null or the activity is destroyed or
        // finishing. The head has still been saved as cached by this point.
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            ActivityNavigator.startFromFragmentWithExtras(fragment, PreviewHeadVideoActivity.class, bundle);
        }
    }

    /**
     * Progress updates are ignored; the status view changes only when the download ends.
     */
    @Override
    public void onProgress(int id, long current, long total, int percent) {

    }
}
