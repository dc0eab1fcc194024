/*
 * Runnable that pauses videoPlayer. If isVideoPlaying was set, it resumes the player at once and
 * clears the flag, so a later run only pauses.
 */
package com.privetix.paidashi.presentation.fragment;

// 暂停播放器，之前在播放时再恢复播放
class PendingRefreshTask implements Runnable {

    final WebviewFragment fragment;

    PendingRefreshTask(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.videoPlayer.pause();
        if (fragment.isVideoPlaying) {
            fragment.videoPlayer.resume();
            fragment.isVideoPlaying = false;
        }
    }
}
