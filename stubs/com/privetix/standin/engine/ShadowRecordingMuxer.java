package com.privetix.standin.engine;

import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowMediaMuxer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the device's MP4 muxer behind {@code MediaMuxer}, on Robolectric's muxer (which
 * opens the output file and numbers the tracks): it keeps each track's format and samples, and
 * stop() writes a playable MP4 at the output path with Debian's ffmpeg (MediaFiles): a video track
 * as a black video of its size and frame rate lasting from its first sample's time to its last
 * one's plus a frame, an audio track's samples (16-bit PCM: the encoders here hand their input on,
 * see ShadowEncoder) as AAC of its rate and channels. With no sample written the file stays empty.
 */
@Implements(MediaMuxer.class)
public class ShadowRecordingMuxer extends ShadowMediaMuxer {
    private static final Map<Long, Output> outputs = new ConcurrentHashMap<>();

    @RealObject
    private MediaMuxer muxer;

    private static final class Output {
        final String path;
        final Map<Integer, Track> tracks = new ConcurrentHashMap<>();

        Output(String path) {
            this.path = path;
        }
    }

    private static final class Track {
        final Map<String, Object> format = new HashMap<>();
        final ByteArrayOutputStream samples = new ByteArrayOutputStream();
        long firstUs = -1;
        long lastUs;

        int integer(String key) {
            return format.get(key) instanceof Number ? ((Number) format.get(key)).intValue() : 0;
        }

        boolean isVideo() {
            return String.valueOf(format.get(MediaFormat.KEY_MIME)).startsWith("video/");
        }
    }

    @Override
    @Implementation
    protected void __constructor__(String path, int format) throws IOException {
        super.__constructor__(path, format);
        outputs.put(ReflectionHelpers.<Long>getField(muxer, "mNativeObject"), new Output(path));
    }

    @Implementation
    protected static int nativeAddTrack(long nativeObject, String[] keys, Object[] values) {
        int index = ShadowMediaMuxer.nativeAddTrack(nativeObject, keys, values);
        Track track = new Track();
        for (int i = 0; i < keys.length; i++) {
            track.format.put(keys[i], values[i]);
        }
        outputs.get(nativeObject).tracks.put(index, track);
        return index;
    }

    @Implementation
    protected static void nativeWriteSampleData(long nativeObject, int trackIndex, ByteBuffer byteBuf,
            int offset, int size, long presentationTimeUs, int flags) {
        Track track = outputs.get(nativeObject).tracks.get(trackIndex);
        synchronized (track) {
            if (track.firstUs < 0) {
                track.firstUs = presentationTimeUs;
            }
            track.lastUs = Math.max(track.lastUs, presentationTimeUs);
            if (!track.isVideo()) {
                byte[] bytes = new byte[size];
                ByteBuffer sample = byteBuf.duplicate();
                sample.position(offset);
                sample.get(bytes);
                track.samples.write(bytes, 0, size);
            }
        }
    }

    @Implementation
    protected static void nativeStop(long nativeObject) {
        ShadowMediaMuxer.nativeStop(nativeObject);
        Output output = outputs.remove(nativeObject);
        Track video = null;
        Track audio = null;
        for (Track track : output.tracks.values()) {
            if (track.firstUs >= 0 && track.isVideo()) {
                video = track;
            } else if (track.firstUs >= 0) {
                audio = track;
            }
        }
        if (video == null && audio == null) {
            return;
        }
        File pcm = new File(output.path + ".pcm");
        try {
            int w = 0;
            int h = 0;
            int fps = 1;
            double seconds = 0;
            if (video != null) {
                w = video.integer(MediaFormat.KEY_WIDTH);
                h = video.integer(MediaFormat.KEY_HEIGHT);
                fps = Math.max(video.integer(MediaFormat.KEY_FRAME_RATE), 1);
                seconds = (video.lastUs - video.firstUs) / 1e6 + 1.0 / fps;
            }
            if (audio != null) {
                try (FileOutputStream out = new FileOutputStream(pcm)) {
                    audio.samples.writeTo(out);
                }
            }
            MediaFiles.writeRecording(output.path, w, h, seconds, fps, audio == null ? null : pcm.getPath(),
                    audio == null ? 0 : audio.integer(MediaFormat.KEY_SAMPLE_RATE),
                    audio == null ? 0 : audio.integer(MediaFormat.KEY_CHANNEL_COUNT));
        } catch (IOException e) {
            Log.w("ShadowRecordingMuxer", "no recording: " + output.path, e);
        } finally {
            pcm.delete();
        }
    }
}
