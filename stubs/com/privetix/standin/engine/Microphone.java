package com.privetix.standin.engine;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device microphone's buffers behind an {@code AudioRecord} (Robolectric's
 * AudioRecord shadow reads from it; set by ShadowEncoder and ShadowDirector): a read into a direct
 * buffer, as the screen recorder's AudioRecorder makes, or into a byte array, as the editor's voice
 * dub makes, takes as long as those bytes last at the record's rate and channels in 16-bit samples,
 * and gives silence, as a quiet room does. Other reads are Robolectric's.
 */
final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private final AudioRecord record;

    Microphone(AudioRecord record) {
        this.record = record;
    }

    @Override
    public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
        int bytes = Math.min(buffer.remaining(), sizeInBytes);
        hear(bytes);
        buffer.put(new byte[bytes]);
        return bytes;
    }

    @Override
    public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
        int bytes = Math.min(audioData.length - offsetInBytes, sizeInBytes);
        hear(bytes);
        Arrays.fill(audioData, offsetInBytes, offsetInBytes + bytes, (byte) 0);
        return bytes;
    }

    /** Waits as long as these bytes last at the record's rate and channels in 16-bit samples. */
    private void hear(int bytes) {
        try {
            TimeUnit.NANOSECONDS.sleep(bytes * 1000000000L
                    / ((long) record.getSampleRate() * record.getChannelCount() * 2));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
