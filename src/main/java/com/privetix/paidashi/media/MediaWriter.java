package com.privetix.paidashi.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide singleton that feeds each added source, on its own WriterTrackThread, into one
 * muxer. init() must run before setMetadata or addSource. release() nulls both, so init() is
 * needed again afterwards.
 */
public class MediaWriter implements NativeCallback {
    private final String logTag = "MediaWriter";
    private boolean started = false;
    private List<WriterTrackThread> tracks;
    private MediaPipeline muxer;
    private NativeCallback listener;

    public int videoDegrees;
    private static MediaWriter INSTANCE = new MediaWriter();

    private MediaWriter() {
    }

    public static MediaWriter getInstance() {
        return INSTANCE;
    }

    public void init() {
        if (tracks == null) {
            tracks = new ArrayList<>();
        }
        if (muxer == null) {
            muxer = new EncoderWriter(this);
        }

    }

    public void setListener(NativeCallback callback) {
        listener = callback;
    }

    public void setMetadata(String key, String value) {
        muxer.configure(key, value);
    }

    /**
     * Returns -1 once started. Track type 1 marks video and 2 marks audio. Any other type is
     * ignored but still returns 0. The thread index is the list position at the time of adding.
     */
    public int addSource(MediaSource source) {
        if (started) {
            Log.w(logTag, "MediaWriter is started, Cannot add source to it.");
            return -1;
        }
        switch (source.getTrackIndex()) {
            case 1:
                muxer.configure("has_video", "1");
                tracks.add(new WriterTrackThread(source, tracks.size()));
                break;
            case 2:
                muxer.configure("has_audio", "1");
                tracks.add(new WriterTrackThread(source, tracks.size()));
                break;
        }

        return 0;
    }

    public boolean isReady() {
        return muxer.isRunning();
    }


    public void start() {
        if (!started) {
            // Threads start before started is set. Buffers that arrive in that window are released
            // unwritten.
            for (WriterTrackThread track : tracks) {
                track.start();
            }
            started = true;
            muxer.start();
        }
    }

    public void stop() {
        if (started) {
            // Cleared first, so buffers still in flight are released instead of written while the
            // sources stop.
            started = false;
            for (WriterTrackThread track : tracks) {
                track.stopSource();
            }
            muxer.flush();
        }
    }

    public void release() {
        if (muxer != null) {
            muxer.reset();
            muxer = null;
        }
        if (tracks != null) {
            tracks.clear();
            tracks = null;
        }
    }

    /**
     * Needs tracks to be non-null, so it fails after release() or event 802.
     */
    public void pause() {
        for (WriterTrackThread track : tracks) {
            track.pauseSource();
        }
        muxer.stop();
    }

    public void resume() {
        for (WriterTrackThread track : tracks) {
            track.resumeSource();
        }
        muxer.prepare();
    }

    public void syncClock(long bootTime) {

    }

    @Override
    public void onEvent(int event, int param1, int param2, Object param3) {
        // Event 802 drops the track list before the event is forwarded. listener must be set
        // before any event arrives.
        if (event == 802) {
            tracks = null;
            Log.d("MediaWriter", "release tracks");
        }
        listener.onEvent(event, param1, param2, param3);
    }

    private void writeAudio(MediaBuffer buffer) {
        if (!started) {
            buffer.release();
            return;
        }
        // Audio goes to recycle and video to submit.
        muxer.recycle(buffer);
    }

    private void writeVideo(MediaBuffer buffer) {
        if (!started) {
            buffer.release();
            return;
        }
        muxer.submit(buffer);
    }

    private class WriterTrackThread extends Thread {
        private MediaSource source;
        private int trackIndex;
        private volatile boolean running = false;
        private volatile boolean paused = false;

        public WriterTrackThread(MediaSource source, int trackIndex) {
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
                if (paused) {
                    try {
                        Thread.sleep(1000);
                        continue;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                MediaBuffer buffer = source.nextPacket();
                // No data yet. The loop retries at once, with no sleep.
                if (buffer == null) {
                    continue;
                }

                switch (buffer.capacity) {
                    case 1:
                        writeVideo(buffer);
                        break;
                    case 2:
                        writeAudio(buffer);
                        break;
                }
            }
        }
    }

}
