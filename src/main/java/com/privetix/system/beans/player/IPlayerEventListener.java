/*
 * Callbacks a video player sends to its listener about screen mode, completion, errors, buffering,
 * seeking, video size, status and progress.
 */
package com.privetix.system.beans.player;

public interface IPlayerEventListener {
	public void onFullScreen(boolean isFullScreen);
	public void onCompletion();
    public boolean onError(String errType);
    public void onBufferingUpdate(int percent);
    public void onSeekComplete();
    public void onVideoSizeChanged(int width, int height);
    public void onStatus(VideoPlayerStatus status);
    public void onProgress(float currentPro);
}
