package com.privetix.paidashi.media.wav;

public interface WavJob {

    /**
     * Returns true on success and false on any failure.
     */
    boolean execute();
}
