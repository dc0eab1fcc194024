package com.privetix.standin.engine;

import com.privetix.paidashi.media.PipClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native picture-in-picture client behind paidashi.media {@code PipClient}
 * (libpipclient), which hands camera frames to the media server: every call succeeds (0).
 */
@Implements(PipClient.class)
public class ShadowPipClient {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int init(String socketfile, int format, int channel, int samplerate, int depth, int width, int height, int uselocation) {
        return 0;
    }

    @Implementation
    protected int readdata(byte[] frameData) {
        return 0;
    }

    @Implementation
    protected int writedata(byte[] frameData, int format) {
        return 0;
    }

    @Implementation
    protected int writedata_withloc(byte[] frameData, int format, int x, int y, int width, int height) {
        return 0;
    }

    @Implementation
    protected int release() {
        return 0;
    }
}
