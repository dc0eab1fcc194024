package com.privetix.standin.engine;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the native media engine's file work (shared by the engine shadows): writes plain
 * videos and pictures of the asked size and length through the host's ffmpeg, and reads a file's
 * metadata through the host's ffprobe.
 */
public final class MediaFiles {
    private static final String TAG = "MediaFiles";

    private MediaFiles() {
    }

    /**
     * Writes a black video of w×h, the given length and frame rate at out (an MP4 whatever its
     * name), and a JPEG of its first frame at cover when cover is not null.
     */
    public static boolean writeVideo(String out, int w, int h, double seconds, int fps, String cover) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=black:s=" + even(w) + "x" + even(h) + ":d=" + Math.max(seconds, 0.04) + ":r=" + Math.max(fps, 1),
                "-pix_fmt", "yuv420p", "-f", "mp4", out));
        if (cover != null) {
            cmd.addAll(Arrays.asList("-frames:v", "1", cover));
        }
        return run(out, cmd) != null;
    }

    /**
     * Writes a recording at out (an MP4): a black w×h video of the given length and frame rate
     * when w > 0, and the 16-bit PCM file pcm of the given rate and channels as AAC when pcm is
     * not null.
     */
    public static boolean writeRecording(String out, int w, int h, double seconds, int fps, String pcm,
            int rate, int channels) {
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-v", "error"));
        if (w > 0) {
            cmd.addAll(Arrays.asList("-f", "lavfi", "-i",
                    "color=c=black:s=" + even(w) + "x" + even(h) + ":d=" + seconds + ":r=" + fps));
        }
        if (pcm != null) {
            cmd.addAll(Arrays.asList("-f", "s16le", "-ar", String.valueOf(rate), "-ac", String.valueOf(channels), "-i", pcm));
        }
        cmd.addAll(Arrays.asList("-pix_fmt", "yuv420p", "-f", "mp4", out));
        return run(out, cmd) != null;
    }

    /** Writes a black w×h picture at out: a PNG when its name ends in .png, a JPEG otherwise. */
    public static boolean writePicture(String out, int w, int h) {
        return run(out, Arrays.asList("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i",
                "color=c=black:s=" + even(w) + "x" + even(h), "-frames:v", "1", "-f", "image2",
                "-c:v", out.endsWith(".png") ? "png" : "mjpeg", "-pix_fmt", out.endsWith(".png") ? "rgb24" : "yuvj420p", out)) != null;
    }

    /**
     * The engine's metadata JSON of a media file (duration in seconds, width, height, fps,
     * has_video, has_audio, video_bitrate), or "{}" when ffprobe can't read it.
     */
    public static String metadata(String path) {
        JSONObject out = new JSONObject();
        if (path == null || !new File(path).isFile()) {
            return out.toString();
        }
        String probe = run(null, Arrays.asList("ffprobe", "-v", "error", "-show_entries",
                "format=duration:stream=codec_type,width,height,avg_frame_rate,bit_rate", "-of", "json", path));
        try {
            JSONObject json = new JSONObject(probe);
            JSONArray streams = json.optJSONArray("streams");
            if (streams == null || streams.length() == 0) {
                return out.toString();
            }
            out.put("duration", json.getJSONObject("format").optDouble("duration", 0));
            out.put("has_video", false);
            out.put("has_audio", false);
            for (int i = 0; i < streams.length(); i++) {
                JSONObject s = streams.getJSONObject(i);
                if ("video".equals(s.optString("codec_type")) && !out.getBoolean("has_video")) {
                    out.put("has_video", true);
                    out.put("width", s.optInt("width"));
                    out.put("height", s.optInt("height"));
                    String[] rate = s.optString("avg_frame_rate", "0/1").split("/");
                    double den = rate.length > 1 ? Double.parseDouble(rate[1]) : 1;
                    out.put("fps", den == 0 ? 0 : (int) Math.round(Double.parseDouble(rate[0]) / den));
                    out.put("video_bitrate", s.optInt("bit_rate"));
                } else if ("audio".equals(s.optString("codec_type"))) {
                    out.put("has_audio", true);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no media: " + path, e);
            return new JSONObject().toString();
        }
        return out.toString();
    }

    private static int even(int n) {
        return Math.max(2, n & ~1);
    }

    /** Runs cmd; returns its output, or null when it fails (then out, if given, is not left half-written). */
    private static String run(String out, List<String> cmd) {
        try {
            if (out != null && new File(out).getParentFile() != null) {
                new File(out).getParentFile().mkdirs();
            }
            Process p = new ProcessBuilder(cmd).start();
            p.getOutputStream().close();
            String err = read(p.getErrorStream());
            String text = read(p.getInputStream());
            if (p.waitFor() != 0) {
                Log.w(TAG, cmd + " failed: " + err);
                if (out != null) {
                    new File(out).delete();
                }
                return null;
            }
            return text;
        } catch (IOException | InterruptedException e) {
            Log.w(TAG, cmd + " failed", e);
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return buf.toString("UTF-8");
    }
}
