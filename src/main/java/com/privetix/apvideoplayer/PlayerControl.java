/*
 * Contract for an embeddable video player view, covering playback, seeking, volume, sizing, full
 * screen, subtitles and queries of state and video size.
 */
package com.privetix.apvideoplayer;

import com.privetix.apvideoplayer.common.OrientationSettings;

public interface PlayerControl {

    void release();

    void stop();

    void setDisplayMode(int mode);

    void setControlVisibility(int v);

    void playUrl(String url);

    void updateView();

    void setVideoHeight(int height);

    void resume();

    /**
     * BaseVideoPlayer forwards this value unchanged to the renderer's seekToPosition.
     */
    void seekTo(int mills);

    void pause();

    boolean isPlaying();

    boolean isPrepared();

    void toggleFullScreen();

    int getVideoRotation();

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Whole seconds, while getDuration returns the renderer's value unchanged.
     */
    int getPositionSeconds();

    long getDuration();

    OrientationSettings getPlayerState();

    String getVideoUrl();

    void setVolume(float rev, float lev);

    void setLayoutSize(int width, int height1);

    void setFlag(Boolean boolean1);

    void loadSubtitle(String url);

    void playVideo(String url, String subTitle) ;

    void setClickEnabled(boolean b);

}
