/*
 * Mutable holder for the values parseHeader decodes from WAV header bytes; every field is public
 * and unchecked.
 */
package com.privetix.paidashi.media.wav;

public class WavHeader {
    public int riffSize;
    public int channels;
    public int sampleRate;
    public int bytePerSec;
    public int bits;
    public int audioSize;
    public long totalDuration;
    public int headerSize;
}
