package com.privetix.system.api;

import android.view.ViewGroup;

import com.privetix.system.beans.player.PlayerListener;
import com.privetix.system.beans.player.PlayerState;

/**
 * 播放器控制器
 */

public interface PlayerController {
    /**
     * String state codes; no player method returns them.
     */
    String STATE_1 = "1";
    String STATE_2 = "2";

    void start();

    //暂停播放器
    void pause();

    void stop();

    //拖动播放器
    void seekTo(int msec);

    void setVolume(float leftVolume, float rightVolume);

    boolean isPlaying();

    boolean isControlsHidden();


    void setFullscreenParent(ViewGroup container);

    void setContainer(ViewGroup v);

    void setListener(PlayerListener l);

    void setProgress(int progress);

    void setUrl(String url);

    void setTitle(String title);

    void setTouchLocked(boolean touchLocked);

    void setControlsHidden(boolean hidden);

    void setFullscreen(boolean fullscreen);



    void release();

    boolean isFullscreen();

    /**
     * Duration of the prepared video in ms, or 0 before preparation.
     */
    long getVideoDuration();

    int getDuration();

    PlayerState getPlayerInfo();

    int getDisplayHeight();

    /**
     * Whether the state is PLAY; READY, a prepared player not yet started, answers false.
     */
    boolean isInPlayState();
    /**
     * Player是否准备好
     */
    boolean isPrepared();

    boolean isTouchLocked();

    /**
     * Playback position in ms; before preparation, the last position the progress timer stored.
     */
    int getPlaybackPosition();

    /**
     * 视频宽度
     */
    int getDisplayWidth();

    /**
     * Current playback position in ms.
     */
    int getCurrentPosition();

    /*
     * Calls from the control bar (PlayerControlView).
     */
    void onClickFullscreen();

    void onPrepare();

    void onPauseOrResume(boolean pause);

    void onSeekStarted();

    void onSeek(int position);

    void onSeekStopped();
}
