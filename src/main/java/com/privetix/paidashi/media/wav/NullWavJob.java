package com.privetix.paidashi.media.wav;

/**
 * Placeholder job whose execute always reports failure.
 */
public class NullWavJob implements WavJob {

    @Override
    public boolean execute() {
        return false;
    }
}
