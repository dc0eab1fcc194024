package com.privetix.paidashi.presentation.fragment;

// 暂停播放器，之前在播放时再恢复播放
class PendingRefreshTask implements Runnable {

    final WebviewFragment fragment;

    PendingRefreshTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.videoPlayer.pausePlayback();
        if (fragment.isVideoPlaying) {
            fragment.videoPlayer.resumePlayback();
            fragment.isVideoPlaying = false;
        }
    }
}
