package com.privetix.standin.engine;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;

import java.nio.ByteBuffer;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the device microphone's buffers behind an {@code AudioRecord} (Robolectric's
 * AudioRecord shadow reads from it; set by ShadowEncoder): a read into a direct buffer, as the
 * screen recorder's AudioRecorder makes, takes as long as those bytes last at the record's rate and
 * channels in 16-bit samples, and gives silence, as a quiet room does. Other reads are Robolectric's.
 */
final class Microphone implements ShadowAudioRecord.AudioRecordSource {
    private final AudioRecord record;

    Microphone(AudioRecord record) {
        this.record = record;
    }

    @Override
    public int readInDirectBuffer(ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
        int bytes = Math.min(buffer.remaining(), sizeInBytes);
        try {
            TimeUnit.NANOSECONDS.sleep(bytes * 1000000000L
                    / ((long) record.getSampleRate() * record.getChannelCount() * 2));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        buffer.put(new byte[bytes]);
        return bytes;
    }
}
