package com.privetix.paidashi.media;

import android.util.Log;

import com.privetix.paidashi.camera.AudioBufferSizer;

import java.io.IOException;
import java.util.Date;

/**
 * Drives a MediaControlClient through the recorder lifecycle and, when audio is enabled, feeds
 * captured audio to it from a background thread. Every client call holds the client's monitor, so
 * sendFrame from the capture thread never interleaves with a control call.
 */
public class NativeMediaEncoder extends AbstractRecorder {
    private static final String logTag = NativeMediaEncoder.class.getName();
    private MediaControlClient client = null;
    private NativeEncoderThread sourceThread = null;
    private static long lastCheckTime = 0;
    private PipClientWrapper pipClient;

    /**
     * Spaces out close calls. If the previous call was under 1000 ms ago, this sleeps for the
     * elapsed gap before returning. Example: last call at t=5000 and now t=5300 gives a 300 ms
     * sleep. A gap of zero or less skips the sleep. lastCheckTime is static, so the spacing
     * applies across all instances.
     */
    private void check() {
        long i = new Date().getTime();
        Log.d("checktime", "check: " + i + " " + lastCheckTime);
        if (i - lastCheckTime < 1000 && i - lastCheckTime > 0) {
            try {
                Log.d("checktime", "sleep:" + (i - lastCheckTime));

                Thread.sleep(i - lastCheckTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // The time stored is the one read before the sleep, not after it.
        lastCheckTime = i;
    }

    public NativeMediaEncoder() {
        client = new MediaControlClient();
    }

    @Override
    public boolean prepare() {
        Log.d(logTag, "prepare");
        check();
        boolean ready = false;
        // If no usable sample rate is found or building the source throws, audio is switched off
        // and no capture thread exists. The client is still prepared without audio.
        if (params.hasAudio) {
            try {
                // Written back into params so that setParameters below sends the rate actually
                // found.
                params.audioSamplingRate = AudioBufferSizer.findSampleRate(params.audioSource, params.audioChannels, params.audioFormatIn);
                if (params.audioSamplingRate > 0) {
                    AudioCaptureSource source = new AudioCaptureSource(params.audioSource, params.audioSamplingRate,
                            params.audioChannels, params.audioFormatIn);

                    sourceThread = new NativeEncoderThread(source, 1);
                } else {
                    params.hasAudio = false;
                }

            } catch (Exception e) {
                e.printStackTrace();
                params.hasAudio = false;
            }
        }
        try {
            // ready is true only when the client is running and reports enabled. An IOException
            // leaves it false.
            synchronized (client) {
                client.begin();
                if (client.isRunning()) {
                    client.setParameters(params);
                    if (params.hasAudio) {
                        // This is the frame size that AudioCaptureSource stored in BufferPool2. It
                        // is only set when the audio source was built above.
                        client.waitReady(BufferPool2.getInstance().getBufferSize2());
                    }
                    if (client.isEnabled()) {
                        ready = true;
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ready;
    }

    @Override
    public void stop() {
        try {
            if (sourceThread != null) sourceThread.start();
            synchronized (client) {
                client.isReady();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void start2() {
        Log.d("checktime", "stop");
        check();
        try {
            if (sourceThread != null) sourceThread.stopSource();
            synchronized (client) {
                client.isPaused();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pause() {
        if (sourceThread != null) sourceThread.pauseSource();

        try {
            synchronized (client) {
                client.clear();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
        if (sourceThread != null) sourceThread.resumeSource();

        try {
            synchronized (client) {
                client.reset();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        try {
            synchronized (client) {
                client.hasError();
                client.end();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        sourceThread = null;
        BufferPool2.getInstance().clearAll();
        Log.i(logTag, "release");
    }

    @Override
    public void setWatermarkOrientation(int orientation) {
        // With videoMode 0, no watermark orientation is sent.
        if (params.hasWatermark != 0) {
            try {

                synchronized (client) {
                    // map the incoming orientation code to degrees
                    switch (orientation) {
                        case 3:
                            orientation = 90;
                            break;
                        case 80:
                            orientation = 0;
                            break;
                        case 5:
                            orientation = 270;
                            break;
                        case 48:
                            orientation = 180;
                            break;
                    }
                    // Adds the client's video rotation. The +360 keeps the sum non-negative before
                    // the modulo. Example: rotation 270 with code 3 (mapped to 90) gives
                    // (270+90+360)%360 = 0. Codes other than the four listed are used as degrees
                    // unchanged.
                    int watermarkOrientation = (client.videoRotation + orientation + 360) % 360;
                    client.setParam("wm_orientation", watermarkOrientation + "");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //--------------------------------------------------------------------------
    // Native Encoder Thread
    //--------------------------------------------------------------------------
    private class NativeEncoderThread extends Thread {
        private MediaSource source;
        private int trackIndex;
        private boolean running = false;
        private boolean paused = false;

        public NativeEncoderThread(MediaSource source, int trackIndex) {
            this.source = source;
            this.trackIndex = trackIndex;
        }

        public int getTrackIndex() {
            return trackIndex;
        }

        @Override
        public void start() {
            if (source.start()) {
                running = true;
                super.start();
            }
        }

        public void stopSource() {
            if (running) {
                source.stop();
                running = false;
            }
        }

        public void pauseSource() {
            paused = true;
            source.pause();
        }

        public void resumeSource() {
            paused = false;
            source.resume();
        }

        @Override
        public void run() {
            while (running) {
                // While paused, this polls once a second. An interrupt during the sleep skips the
                // continue and reads a packet once.
                if (paused) {
                    try {
                        Thread.sleep(1000);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                MediaBuffer packet = source.nextPacket();
                if (packet != null) {
                    writePacket(packet);
                    packet.release();
                }
            }
        }
    }

    private void writePacket(MediaBuffer packet) {
        try {
            // Holding the client lock keeps each frame from interleaving with lifecycle commands
            // sent on other threads.
            synchronized (client) {
                client.sendFrame(packet);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
