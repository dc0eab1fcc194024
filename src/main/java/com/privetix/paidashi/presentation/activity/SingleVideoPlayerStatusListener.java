/*
 * Listens to the full-screen player's state changes and starts playback on the activity's player
 * once it reports it is ready.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.system.beans.player.PlayerEventAdapter;
import com.privetix.system.beans.player.PlayerState;

/**
 * 视频播放器状态控制
 */
class SingleVideoPlayerStatusListener extends PlayerEventAdapter {

    final SingleVideoFullScreenPlayerActivity activity;

    SingleVideoPlayerStatusListener(SingleVideoFullScreenPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStatus(PlayerState status) {
        // The adapter's handling runs first. Only READY leads to start(), and every other state
        // falls through to the default and is ignored.
        super.onStatus(status);
        switch (status) {
            case READY:
                //预加载完成自动开始播放,开始播放
                activity.player.start();
                break;
            default:
                break;
        }

    }
}
