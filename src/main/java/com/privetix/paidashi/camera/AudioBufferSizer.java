/*
 * Static sizing helpers for camera and audio capture. The layout methods scale a source width and
 * height toward a target while keeping aspect ratio, write into a caller-supplied LayoutResult,
 * and return false only for a null result or a zero divisor; the Even variants rework that result
 * until both sides are even. findMaxSize picks a preview size from a camera list. findSampleRate
 * and SampleRateProbe share the static minSampleRate and maxSampleRate: the probe thread can fill
 * them from a MediaControlClient, or else findSampleRate fetches them from AVEncoder on first use,
 * and the chosen rate is clamped between them.
 */
package com.privetix.paidashi.camera;

import android.hardware.Camera;
import android.media.AudioRecord;
import android.util.Log;

import com.privetix.paidashi.media.AVEncoder;
import com.privetix.paidashi.media.MediaControlClient;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class AudioBufferSizer {
    static private final String TAG = AudioBufferSizer.class.getName();

    /**
     * Mutable width and height, used as the out-parameter of the layout methods.
     */
    static public class LayoutResult {
        public LayoutResult(int i, int j) {
            width = i;
            height = j;
        }

        public LayoutResult() {
            width = height = 0;
        }

        public int width;
        public int height;
    }

    public static boolean fitWithin(int srcWidth, int srcHeight, int targetWidth,
            int targetHeight, LayoutResult result) {
        if (result == null) {
            return false;
        }

        if (srcWidth <= targetWidth && srcHeight <= targetHeight) {
            result.width = srcWidth;
            result.height = srcHeight;
            return true;
        }

        // A cross-multiplied aspect test picks the limiting side: 1920x1080 into 1280x1280
        // compares 1382400 with 2457600, so width is limiting and the result is 1280x720.
        if (srcHeight * targetWidth < srcWidth * targetHeight) {
            if (srcWidth == 0) {
                return false;
            }
            result.width = targetWidth;
            result.height = srcHeight * targetWidth / srcWidth;
            return true;
        } else {
            if (srcHeight == 0) {
                return false;
            }
            result.width = targetHeight * srcWidth / srcHeight;
            result.height = targetHeight;
            return true;
        }
    }

    public static boolean fitWithinEven(int srcWidth, int srcHeight, int targetWidth,
            int targetHeight, LayoutResult result) {
        if (result == null) {
            return false;
        }

        if (srcWidth <= targetWidth && srcHeight <= targetHeight) {
            result.width = srcWidth;
            result.height = srcHeight;
            return true;
        }

        fitWithin(srcWidth, srcHeight, targetWidth, targetHeight, result);

        // A source that already fits keeps its odd sides. Otherwise each odd side lowers its
        // target by one and the fit is redone: 1920x1080 into 1001x1001 gives 1001x563, both
        // targets become 1000, and the retry gives 1000x562.
        while (result.width % 2 != 0 || result.height % 2 != 0) {
            if (result.width % 2 != 0) {
                targetWidth--;
            }
            if (result.height % 2 != 0) {
                targetHeight--;
            }
            fitWithin(srcWidth, srcHeight, targetWidth, targetHeight, result);
        }

        return true;
    }

    public static boolean scaleBy(int srcWidth, int srcHeight, float scale, LayoutResult result) {
        if (result == null) {
            return false;
        }

        result.width = (int) (srcWidth * scale);
        result.height = (int) (srcHeight * scale);

        return true;
    }

    public static boolean scaleEven(int srcWidth, int srcHeight, float scale, LayoutResult result) {
        if (result == null) {
            return false;
        }

        scaleBy(srcWidth, srcHeight, scale, result);

        // An odd side drops by one and the other side is recomputed through the source ratio:
        // 100x60 at 0.25 gives 25x15, then the width becomes 24 and the height 24/100*60 = 14.4,
        // truncated to 14.
        while (result.width % 2 != 0 || result.height % 2 != 0) {
            if (result.width % 2 != 0) {
                result.width--;
                result.height = (int) ((float) result.width / srcWidth * srcHeight);
            }

            if (result.height % 2 != 0) {
                result.height--;
                result.width = (int) ((float) result.height / srcHeight * srcWidth);
            }
        }

        return true;
    }

    public static boolean fitOutside(int srcWidth, int srcHeight, int targetWidth,
            int targetHeight, LayoutResult result) {
        if (result == null) {
            return false;
        }

        // The test is reversed so the result covers the target: 1920x1080 into 1000x1000 gives
        // 1777x1000.
        if (srcHeight * targetWidth > srcWidth * targetHeight) {
            if (srcWidth == 0) {
                return false;
            }
            result.width = targetWidth;
            result.height = srcHeight * targetWidth / srcWidth;
            return true;
        } else {
            if (srcHeight == 0) {
                return false;
            }
            result.width = targetHeight * srcWidth / srcHeight;
            result.height = targetHeight;
            return true;
        }
    }

    public static boolean fitInside(int srcWidth, int srcHeight, int targetWidth, int targetHeight,
            LayoutResult result) {
        if (result == null) {
            return false;
        }

        // Same as fitWithin but without its early return, so 320x240 into 640x640 is scaled up to
        // 640x480.
        if (srcHeight * targetWidth < srcWidth * targetHeight) {
            if (srcWidth == 0) {
                return false;
            }
            result.width = targetWidth;
            result.height = srcHeight * targetWidth / srcWidth;
            return true;
        } else {
            if (srcHeight == 0) {
                return false;
            }
            result.width = targetHeight * srcWidth / srcHeight;
            result.height = targetHeight;
            return true;
        }
    }

    public static LayoutResult findMaxSize(List<Camera.Size> sizes, int viewWidth, int viewHeight) {
        Iterator<Camera.Size> it = sizes.iterator();
        LayoutResult result = new LayoutResult(0, 0);

        while (it.hasNext()) {
            Camera.Size size = it.next();
            Log.d(TAG, "(" + size.width + "," + size.height + ")");
            if (size.width > viewWidth || size.height > viewHeight) {
                continue;
            }

            // A candidate replaces the best only if neither side is smaller, so order matters:
            // after 800x600, a later 960x540 is not taken.
            if (size.width >= result.width && size.height >= result.height) {
                result.width = size.width;
                result.height = size.height;
            }
        }
        if (result.width == 0 || result.height == 0) {
            // 没有符合条件的尺寸时使用列表中的第一个尺寸
            result.width = sizes.get(0).width;
            result.height = sizes.get(0).height;
        }
        return result;
    }

    /**
     * A value of -1 in both means the limits are not yet fetched.
     */
    static int minSampleRate = -1;
    static int maxSampleRate = -1;
    static Object lock = new Object();

    public static int findSampleRate(int audioSource, int cfg, int format) throws IOException {
        int[] sampleRates = {
                22050, 16000, 8000, 32000, 44100, 11025
        };
        int ret = -1;
        // Array order decides, not size; getMinBufferSize returns a negative error code for
        // unsupported settings, so the first positive result wins.
        for (int p : sampleRates) {
            int minBufSize = AudioRecord.getMinBufferSize(p, cfg, format);
            if (minBufSize > 0) {
                ret = p;
                // Fetched only while both are -1, so values left by SampleRateProbe are kept.
                if (minSampleRate == -1 && maxSampleRate == -1) {
                    minSampleRate = AVEncoder.getAomxMinSampleRate();
                    maxSampleRate = AVEncoder.getAomxMaxSampleRate();
                }
                // With 22050 accepted and an encoder minimum of 32000, 32000 is returned; the
                // upper bound applies only when it is positive.
                if (ret < minSampleRate) {
                    ret = minSampleRate;
                }
                if (ret > maxSampleRate && maxSampleRate > 0) {
                    ret = maxSampleRate;
                }
                break;
            }
        }
        // Stays -1 when no listed rate was accepted.
        return ret;
    }

    static class SampleRateProbe implements Runnable {
        Thread thread;

        /**
         * The thread starts as soon as a probe is constructed.
         */
        SampleRateProbe() {
            thread = new Thread(this, "Demo Thread"); // Create a new,
                                                      // second thread
            System.out.println("Child thread: " + thread);
            thread.start(); // Start the thread
        }

        @Override
        public void run() { // Entry point for the
                            // second thread.
            Log.d("CheckThread", "CheckThread Start");
            MediaControlClient client = new MediaControlClient();
            try {
                client.begin();
                try {
                    minSampleRate = client.getHeight();
                    maxSampleRate = client.getRotation();
                } finally {
                    // end() runs even if a read throws; an IOException from begin or end is
                    // printed and swallowed.
                    client.end();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The notify also follows the IOException path, so a waiter on lock is woken either
            // way.
            synchronized (lock) {
                lock.notify();
            }
            Log.d("CheckThread", "CheckThread End");
        }
    }
}
