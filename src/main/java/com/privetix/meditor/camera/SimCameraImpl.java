/*
 * Fakes a camera by generating synthetic 640x480 frames on a background thread and passing them to
 * an ICamera.PreviewCallback about 15 times a second. openCamera starts a new Producer thread and
 * releaseCamera stops it. The constructor fixes the format to COLOR_NV12, so frames come from the
 * YUV generator. The callback runs on the producer thread and always receives the same buffer,
 * refilled for each frame.
 */
package com.privetix.meditor.camera;

import android.util.Log;

public class SimCameraImpl implements ICamera {
    private static final String TAG = SimCameraImpl.class.getName();
    public static final int COLOR_RGBA = 0x1;
    public static final int COLOR_YUV420P = 0x2;
    public static final int COLOR_NV12 = 21;
    public static final int COLOR_NV21 = 19;
    private int mWidth = 640;
    private int mHeight = 480;
    private int mColor = 0x1;
    private Producer mProducer;
    private ICamera.PreviewCallback mPreviewCallback;

    public SimCameraImpl(ICamera.PreviewCallback callback) {
        mColor = COLOR_NV12;
        mPreviewCallback = callback;
    }

    @Override
    public boolean openCamera() {
        mProducer = new Producer(mWidth, mHeight, mColor);
        mProducer.open();
        return true;
    }

    @Override
    public void releaseCamera() {
        // Only clears the run flag, so the thread may still deliver one more frame; calling this
        // before openCamera throws NullPointerException.
        mProducer.close();
        mProducer = null;
    }

    @Override
    public int GetWidth() {
        return mWidth;
    }

    @Override
    public int GetHeight() {
        return mHeight;
    }

    @Override
    public int GetColorFormat() {
        return mColor;
    }

    private class RGBAGenerator implements FrameGenerator {

        @Override
        public void fillFrame(byte[] buffer, int w, int h, int index) {
            // Index mod 8 moves a quarter-width, half-height block along the top row from left to
            // right for 0 to 3, then along the bottom row from right to left for 4 to 7. At
            // 640x480, index 5 puts the block at x 320, y 240.
            index = index % 8;
            int startX, startY;
            if (index < 4) {
                startX = index * (w / 4);
                startY = 0;
            } else {
                startX = (7 - index) * (w / 4);
                startY = h / 2;
            }
            int w1 = w / 4;
            int h1 = h / 2;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p;
                    // Four bytes per pixel: the block gets 0x00, 0x00, 0xE1 and the rest gets
                    // 0xFF, 0x00, 0x00, all with 0xFF in the fourth byte.
                    p = (y * w + x) * 4;
                    buffer[p + 3] = (byte) 0xff;
                    if (y >= startY && y < startY + h1 && x >= startX && x < startX + w1) {
                        buffer[p + 0] = 0x00;
                        buffer[p + 1] = 0x00;
                        buffer[p + 2] = (byte) 0xe1;
                    } else {
                        buffer[p + 0] = (byte) 0xff;
                        buffer[p + 1] = (byte) 0x00;
                        buffer[p + 2] = (byte) 0x00;
                    }


                }
            }
        }
    }

    private class YUVGenerator implements FrameGenerator {

        @Override
        public void fillFrame(byte[] buffer, int w, int h, int index) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Luma values wrap at byte width and shift by 3 per frame.
                    buffer[y * w + x] = (byte) (x + y + index * 3);
                }
            }

            // Set up the UV plane
            int uvIndex = w * h;
            // The chroma plane starts after the w*h luma bytes and holds h/2 rows of w bytes in
            // alternating pairs. At 640x480 that is 307200 plus 153600 bytes, the 460800
            // allocated.
            for (int y = 0; y < h / 2; y++) {
                for (int x = 0; x < w; x += 2) {
                    buffer[y * w + uvIndex + x] = (byte) (y + 128 + index * 2);
                    buffer[y * w + uvIndex + x + 1] = (byte) (x + 64 + index * 5);
                }
            }
        }

    }

    private interface FrameGenerator {
        public void fillFrame(byte[] buffer, int w, int h, int index);
    }

    private final class Producer extends Thread {
        private byte[] mBuffer;
        /**
         * Volatile so that close called on another thread is seen by the loop.
         */
        private volatile boolean mStarted = false;
        private FrameGenerator mGenerator;
        int mWidth;
        int mHeight;
        int mFrames;

        public Producer(int w, int h, int color) {
            // Only the RGBA and NV12 formats get a buffer and a generator.
            if (color == COLOR_RGBA) {
                mBuffer = new byte[w * h * 4];
                mGenerator = new RGBAGenerator();
            } else if (color == COLOR_NV12) {
                mBuffer = new byte[(w * h * 12) / 8];
                mGenerator = new YUVGenerator();
            } else {
                Log.e(TAG, "error color format " + color);
            }

            mWidth = w;
            mHeight = h;
            mFrames = 0;
        }

        @Override
        public void run() {

            while (mStarted) {
                mGenerator.fillFrame(mBuffer, mWidth, mHeight, mFrames);
                mFrames++;

                mPreviewCallback.OnPreviewFrame(mBuffer);

                try {
                    // 1000 / 15 is 66 ms in integer division, a little over 15 frames a second.
                    Thread.sleep(1000 / 15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void open() {
            // Set before start so that run does not see false and exit at once.
            mStarted = true;
            super.start();
        }

        public void close() {
            mStarted = false;
        }
    }
}
