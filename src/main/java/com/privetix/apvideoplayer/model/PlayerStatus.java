/*
 * Integer codes for the video player's lifecycle states, from idle through preparing, buffering
 * and playing to stop, end and error, numbered 0 to 9.
 */
package com.privetix.apvideoplayer.model;

public class PlayerStatus {
    public static final int STATUS_IDLE = 0;

    public static final int STATUS_PREPARING = 1;
    public static final int STATUS_PREPARED = 2;

    public static final int STATUS_BUFFERING_PRE = 3;
    public static final int STATUS_BUFFERING = 4;

    public static final int STATUS_PLAYING = 5;
    public static final int STATUS_PAUSE = 6;
    public static final int STATUS_STOP = 7;
    public static final int STATUS_END = 8;
    public static final int STATUS_ERROR = 9;
}
