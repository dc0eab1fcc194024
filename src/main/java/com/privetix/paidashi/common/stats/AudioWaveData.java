package com.privetix.paidashi.common.stats;

/**
 * Wave data that WaveformView draws: one level per frame of frameSize samples at sampleRate.
 */
public class AudioWaveData {
    private final int sampleRate;
    private final int frameSize;
    private final int[] levels;

    public AudioWaveData(int sampleRate, int frameSize, int[] levels) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.levels = levels;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getFrameSize() {
        return frameSize;
    }

    public int[] getLevels() {
        return levels;
    }

    /**
     * Number of frames, that is of levels.
     */
    public int getDataLength() {
        return levels == null ? 0 : levels.length;
    }
}
