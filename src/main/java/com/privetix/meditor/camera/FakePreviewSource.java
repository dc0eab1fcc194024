/*
 * Produces synthetic preview frames without any hardware. startPreview launches a FrameThread that
 * repeatedly fills one byte buffer through a FrameRenderer, hands that same buffer to the
 * FrameListener, then sleeps. The constructor fixes the format to NV21, so the thread uses
 * GradientRenderer; the RGBA format would select the moving-rectangle renderer instead. open
 * reports failure and starts nothing, so frames flow only after startPreview. release, or another
 * startPreview, clears the current thread's running flag, and the loop exits after its current
 * iteration.
 */
package com.privetix.meditor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

public class FakePreviewSource implements PreviewSource {
    
    private static final String TAG = FakePreviewSource.class.getName();
    
    private int width = 640;
    private int height = 480;
    private FrameListener frameListener;
    private int         colorFormat = FORMAT_RGBA;
    
    public FakePreviewSource(FrameListener frameListener) {
        // Overrides the RGBA field initializer, so getPreviewFormat reports NV21 and each
        // FrameThread gets the NV21 buffer size and GradientRenderer.
        colorFormat = FORMAT_NV21;
        this.frameListener = frameListener;
    }

    @Override
    public boolean open(boolean isFront, SurfaceTexture surfaceTexture) {
        
        // Opens nothing and reports failure; this source only starts producing frames in
        // startPreview.
        return false;
    }
    
    @Override
    public boolean startPreview() {
        // A previous thread is only flagged to stop, so it may deliver one more frame while the
        // new thread, with its own buffer, starts.
        if (thread != null) {
            thread.stopRendering();
        }
        thread = new FrameThread(width, height, colorFormat);
        thread.startRendering();
        return true;
    }


    @Override
    public void release() {
        if (thread != null) {
            thread.stopRendering();
            thread = null;
        }
    }
    
    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
    
    @Override
    public int getPreviewFormat() {
        return colorFormat;
    }

    @Override
    public Camera getCamera() {
        // No hardware camera backs this source.
        return null;
    }

    @Override
    public void switchCamera(boolean isFront) {
    }

    public static final int FORMAT_RGBA = 1;
    public static final int FORMAT_ARGB = 2;
    public static final int FORMAT_NV21 = 21;
    public static final int FORMAT_YUV420P = 19;
    
    /**
     * Current frame thread, or null before startPreview and after release.
     */
    private FrameThread thread;
    private final class FrameThread extends Thread {

        int width;
        int height;
        int frameIndex;
        private byte[] buffer;
        /**
         * Written by the caller's thread and read by the frame loop, hence volatile.
         */
        private volatile boolean running = false;
        private FrameRenderer renderer;

        public FrameThread(int width, int height, int colorFormat) {
            
            if (colorFormat == FORMAT_RGBA) {
                // Four bytes per pixel, e.g. 640 * 480 * 4 = 1228800 bytes.
                buffer = new byte[width * height * 4];
                renderer = new RectangleRenderer();
            } else if (colorFormat == FORMAT_NV21) {
                // NV21 takes 12 bits per pixel, a full-size luma plane plus half as many chroma
                // bytes, e.g. 640 * 480 * 12 / 8 = 460800 bytes.
                buffer = new byte[width * height * 12 / 8];
                renderer = new GradientRenderer();
            } else {
                Log.e(TAG, "error color format " + colorFormat);
            }
            
            this.width = width;
            this.height = height;
            
            frameIndex = 0;
        }

        @Override
        public void run() {

            while (running) {
                renderer.fillFrame(buffer, width, height, frameIndex++);
                // The listener receives the same array every frame and it is overwritten on the
                // next pass, so the listener must copy anything it keeps.
                frameListener.onFrame(buffer);
                
                try {
                    // About 66 ms between frames, roughly 15 frames per second plus render time;
                    // an interruption is printed and the loop continues until running is cleared.
                    Thread.sleep(66);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void startRendering() {
            running = true;
            super.start();
        }
        
        public void stopRendering() {
            running = false;
        }
    }
    
    private interface FrameRenderer {
        void fillFrame(byte[] buffer, int width, int height, int frameIndex);
    }
    
    private class RectangleRenderer implements FrameRenderer {

        @Override
        public void fillFrame(byte[] buffer, int width, int height, int frameIndex) {

            // manipulate frame data
            int left = 0;
            int top = 0;

            // The rectangle visits eight cells: frames 0-3 step left to right along the top half,
            // and frames 4-7 map num to 3..0 and step right to left along the bottom half; e.g.
            // frameIndex 5 gives num 2, left 320 and top 240 at 640x480.
            int num = frameIndex % 8;
            if (num < 4) {
                left = num * (width / 4);
                top = 0;
            } else {
                num = 7 - num;
                left = num * (width / 4);
                top = height / 2;
            }

            // Each cell is a quarter of the width and half the height, 160x240 at 640x480.
            int rect_width = width / 4;
            int rect_height = height / 2;

            int i, j, idx;
            for (i = 0; i < height; ++i) {
                for (j = 0; j < width; ++j) {

                    // Four bytes per pixel in row-major order; byte 3 of every pixel is always
                    // 0xff.
                    idx = (i * width + j) * 4;

                    // alpha = xff
                    buffer[idx + 3] = (byte) (0xff);

                    if (i >= top && i < top + rect_height && j >= left && j < left + rect_width) {

                        // inside the moving rectangle: 0, 0, 0xe1
                        buffer[idx + 0] = 0;
                        buffer[idx + 1] = 0;
                        buffer[idx + 2] = (byte) 0xe1;

                    } else {

                        // background: 0xff, 0, 0
                        buffer[idx + 0] = (byte) (0xff);
                        buffer[idx + 1] = 0;
                        buffer[idx + 2] = 0;
                    }
                }
            }
        }
    }

    private class GradientRenderer implements FrameRenderer {
        /***
         * NV21 frame of width * height * 3 / 2 bytes:
         * a full-size Y plane followed by interleaved chroma bytes.
         */
        @Override
        public void fillFrame(byte [] buffer, int width, int height, int frameIndex) {
            // current color
            int y = 0, u = 0, v = 0;
            int uv_y = 0;
            int i, j;
            
            for (i = 0 ; i < height ; ++i) {
                for (j = 0 ; j < width ; ++j) {
                    // Luma rises diagonally and shifts by 3 per frame; the byte cast keeps the low
                    // 8 bits, so values wrap every 256, e.g. i=100, j=200, frame 0 gives 300,
                    // stored as 44.
                    y = i + j + 3 * frameIndex;
                    buffer[i * width + j] = (byte) y;
                }
            }
            
            // Chroma bytes start right after the width * height luma plane and cover height / 2
            // rows of width bytes.
            uv_y = width * height;
            for (i = 0 ; i < height / 2 ; ++i) {
                // Each step writes a pair: the even offset gets u, which varies by row and frame,
                // and the odd offset gets v, which varies by column and frame.
                for (j = 0 ; j < width ; j += 2) {
                    u = i + 128 + 2 * frameIndex;
                    v = j + 64 + 5 * frameIndex;
                    buffer[i * width + uv_y + j] = (byte) u;
                    buffer[i * width + uv_y + j + 1] = (byte) v;
                }
            }
        }
    }
}
