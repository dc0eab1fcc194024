/*
 * Callbacks through which a player reports completion, buffering percent, seek completion, errors,
 * progress, full-screen changes, video size and PlayerState changes.
 */
package com.privetix.system.beans.player;

public interface PlayerListener {
    public void onCompletion();

    public void onBufferingUpdate(int percent);


    public void onSeekComplete();

    /**
     * RotationVideoPlayer hands this result back to MediaPlayer as its error-handled flag.
     */
    public boolean onError(String errorCode);

    public void onProgress(float progress);

    public void onFullScreen(boolean enable);

    public void onVideoSizeChanged(int width, int height);

    public void onStatus(PlayerState state);
}
