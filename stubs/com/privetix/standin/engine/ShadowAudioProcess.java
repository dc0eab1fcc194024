package com.privetix.standin.engine;

import com.privetix.paidashi.media.AudioProcess;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the native noise suppression of paidashi.media {@code AudioProcess} (libau): sound passes unchanged. */
@Implements(AudioProcess.class)
public class ShadowAudioProcess {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int init(int sampleRate, int mode) {
        return 0;
    }

    @Implementation
    protected void release() {
    }

    @Implementation
    protected void noiseSuppression(byte[] output) {
    }
}
