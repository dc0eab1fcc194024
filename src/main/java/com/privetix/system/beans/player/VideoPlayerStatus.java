/*
 * Playback states reported to listeners through IPlayerEventListener.onStatus.
 */
package com.privetix.system.beans.player;

public enum VideoPlayerStatus {
    IDLE, READY, BUFFERING, PLAY, PAUSE, STOP;
}
