/*
 * Gives PlayerListener implementers an empty version of every callback, so a subclass overrides
 * only the events it needs; onError reports the error as not handled by returning false.
 */
package com.privetix.system.beans.player;

public class PlayerEventAdapter implements PlayerListener {

    @Override
    public void onCompletion() {
    }


    @Override
    public void onBufferingUpdate(int percent) {
    }


    @Override
    public void onSeekComplete() {
    }


    @Override
    public boolean onError(String errorCode) {
        return false;
    }


    @Override
    public void onProgress(float progress) {
    }


    @Override
    public void onFullScreen(boolean enable) {

    }


    @Override
    public void onVideoSizeChanged(int width, int height) {
    }


    @Override
    public void onStatus(PlayerState state) {
    }
}
