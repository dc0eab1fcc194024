package com.privetix.paidashi.media;

import android.media.AudioRecord;
import android.util.Log;

/**
 * Reads PCM frames from AudioRecord. Timestamps count from the start of recording, with paused
 * spans removed.
 */
public class AudioCaptureSource extends MediaSource {
    private static String logTag = "AudioSource";

    private AudioRecord audioRecord;
    private int frameSize;
    private int trackType;
    private boolean recording = false;
    private long recordStartTime = 0;
    private boolean paused;
    private long pauseStartTime = 0;

    public AudioCaptureSource(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
        trackType = 2;
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        Log.d(logTag, String.format("minBufferSize = %d", minBufferSize));
        // One frame is the minimum buffer size. AudioRecord gets ten frames of room, e.g. a
        // minimum of 3584 gives 35840 bytes.
        frameSize = minBufferSize;
        Log.d(logTag, String.format("mFrameSize = %d", frameSize));
        audioRecord = new AudioRecord(audioSource, sampleRate, channelConfig, audioFormat, frameSize * 10);
        // Publishes the frame size so the encoder's waitReady uses the same value.
        BufferPool2.getInstance().setBufferSize2(frameSize);
    }

    @Override
    public MediaBuffer nextPacket() {
        if (recording && !paused) {
            MediaBuffer buffer = MediaBuffer.allocate(trackType);
            long now = TimeUtil.instance().getCurrentTime();
            // The timestamp is taken before the read, so it marks when the read began.
            buffer.timestamp = now - recordStartTime;
            int bytesRead = audioRecord.read(buffer.data, 0, frameSize);
            // Zero bytes or a negative error code drops the buffer and yields no packet.
            if (bytesRead <= 0) {
                buffer.release();
                return null;
            }
            return buffer;
        }
        return null;
    }

    @Override
    public boolean start() {
        if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
            recording = true;
            audioRecord.startRecording();
            recordStartTime = TimeUtil.instance().getCurrentTime();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void stop() {
        recording = false;
        audioRecord.stop();
        audioRecord.release();
    }

    @Override
    public int getTrackIndex() {
        return trackType;
    }

    @Override
    public void pause() {
        // Repeated calls while already paused keep the first pause time.
        if (!paused) {
            paused = true;
            pauseStartTime = TimeUtil.instance().getCurrentTime();
        }
    }

    @Override
    public void resume() {
        if (paused) {
            paused = false;
            // Moves the start forward by the paused span. Example: paused at 10000 and resumed at
            // 12500 shifts recordStartTime by 2500, so the timestamps continue without a gap.
            recordStartTime += TimeUtil.instance().getCurrentTime() - pauseStartTime;
        }
    }
}
