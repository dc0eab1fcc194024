/*
 * Declares a video player controller. A caller sets a source, attaches the player view to a
 * ViewGroup, then drives playback with play, pause, seek and stop while querying status, duration,
 * position and video size. Events go to a single listener. A separate ViewGroup given by
 * setFullScreenView hosts the view when full-screen mode is on.
 */
package com.privetix.system.api;

import android.view.ViewGroup;

import com.privetix.system.beans.player.IPlayerEventListener;
import com.privetix.system.beans.player.VideoPlayerStatus;

public interface IVideoPlayer {

    /**
     * Styles are passed to setStyle as these strings rather than as an enum.
     */
    public static final String STYLE_GREEN = "2";

    public static final String STYLE_BLACK = "1";

    public VideoPlayerStatus getStatus();

    public void setPlayerEventListener(IPlayerEventListener listener);

    /**
     * 视频旋转角度
     */
    public int getVideoRotation();

    public void setVideoRotation(int rotation);

    public boolean canRotate();

    public void setStyle(String style);

    public void setVideoSource(String url);

    /**
     * 把视频播放View attach到某个viewGroup上
     *
     * @param viewGroup
     */
    public void attachToViewGroup(ViewGroup viewGroup);

    /**
     * 设置全屏模式下视频播放View所在的viewGroup
     *
     * @param viewGroup
     */
    public void setFullScreenView(ViewGroup viewGroup);


    public void stop();

    public void play();

    public void pause();

    public void release();

    /**
     * The seek position is an int while getDuration returns a long, so a duration passed here must
     * be narrowed to int range.
     */
    public void seek(final int pos);

    public void setVolume(float amplitudeLeft, float amplitudeRight);

    public boolean isPlaying();

    /**
     * 设置全屏播放
     *
     * @param enable
     */
    public void setFullScreen(boolean enable);

    public boolean isFullScreen();

    public long getDuration();

    public int getRealVideoWidth();

    public int getRealVideoHeight();

    /**
     * 是否隐藏播放控制器
     */
    public boolean isHideAllView();

    /**
     * 设置播放模式下是否隐藏播放控制器
     * @param toHide
     */
    public void setHideAllView(boolean toHide);

    public boolean isVersionPlayFlag();

    public void setVersionPlayFlag(boolean versionPlayFlag);

    public boolean isPrepared();

    public int getHeadTime();

    public int getCurrentPosition();

}
