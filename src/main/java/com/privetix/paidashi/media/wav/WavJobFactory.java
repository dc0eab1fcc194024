package com.privetix.paidashi.media.wav;

public final class WavJobFactory {

    /**
     * Always returns a SilentWavWriter; duration is in microseconds.
     */
    public static WavJob create(String wavFile, int duration, int sampleRate, int channelCount, int sampleBits) {
        SilentWavWriter job = new SilentWavWriter(wavFile, duration, sampleRate, channelCount,sampleBits);
        return job;
    }
}
