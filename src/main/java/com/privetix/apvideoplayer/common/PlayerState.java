/*
 * Player states as int constants 0 through 9, each distinct, so a state can be stored and compared
 * as a plain int.
 */
package com.privetix.apvideoplayer.common;

public class PlayerState {
    public static final int STATE_IDLE = 0;

    public static final int STATE_PREPARING = 1;

    public static final int STATE_PREPARED = 2;

    public static final int STATE_PLAYING = 3;

    public static final int STATE_HIDDEN = 4;

    public static final int STATE_LOADING = 5;

    public static final int STATE_ERROR = 6;

    public static final int STATE_SEEKING = 7;

    public static final int STATE_BUFFERING = 8;

    public static final int STATE_COMPLETED = 9;
}
