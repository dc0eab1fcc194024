/*
 * Takes a still picture with a supplied camera and saves the JPEG in the background. capture sets
 * the JPEG rotation, marks the preview as stopped and calls takePicture with three listeners that
 * hold this object. The JPEG listener reads fileName, callback and resolver from this object,
 * creates a media row and hands the bytes to the save thread. The save thread keeps a bounded
 * queue and writes each request through CameraStorage.updateImage, one picture at a time.
 */
package com.privetix.paidashi.camera;

import android.content.ContentResolver;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;

import java.util.ArrayList;

public class CameraPhotoCapture extends AbstractCapture {

    private static final String TAG = "CameraPhoto";
    String fileName;
    CaptureCallback callback;
    SaveThread saveThread;
    ContentResolver resolver;
    private Camera camera;

    public CameraPhotoCapture(ContentResolver resolver, int screenWidth,
                              int screenHeight, Camera camera) {
        super(screenWidth, screenHeight);
        this.camera = camera;
        this.resolver = resolver;
        saveThread = new SaveThread();
    }

    /**
     * Field initializers run before the rest of the constructor body, so these listeners exist by
     * the time capture can be called.
     */
    private Camera.ShutterCallback shutterListener = new ShutterListener(this);

    private Camera.PictureCallback rawListener = new RawPictureListener(this);

    private Camera.PictureCallback jpegListener = new JpegPictureListener(this);

    @Override
    public void capture(String fileName, CaptureCallback callback) {
        if (camera == null)
            return;
        this.callback = callback;
        // The rotation depends on the current camera's sensor orientation and facing and on the
        // inherited orientation field; an unknown orientation gives 0.
        int jpegRotation = CameraUtil.getJpegRotation(CameraHolder.getInstance().getCurrentCameraId(), orientation);
        Camera.Parameters p = camera.getParameters();
        p.setRotation(jpegRotation);
        // A rejected parameter set is ignored, so the picture is still taken, only without the new
        // rotation.
        try {
            camera.setParameters(p);
        } catch (Exception e) {
        }
        // fileName and callback live on this object because the JPEG listener reads them later; a
        // second capture before that callback overwrites them.
        this.fileName = fileName;
        try {
            // Cleared first because takePicture stops the preview; the JPEG listener, or the
            // failure path below, restarts it and sets the flag back.
            PreviewState.setPreviewStarted(false);
            camera.takePicture(shutterListener, rawListener, jpegListener);
        } catch (Exception e) {
            if (camera != null && !PreviewState.isPreviewStarted()) {
                // Taking the picture failed, so bring the preview back.
                try {
                    camera.startPreview();
                    PreviewState.setPreviewStarted(true);
                } catch (Exception e2) {
                    PreviewState.setPreviewStarted(false);
                }
            }
            if (this.callback != null)
                this.callback.onCaptureFailed();
        }
    }

    /**
     * Single worker thread started by its own constructor; enqueue blocks the caller while three
     * requests are pending, which slows capture down to the pace of writing.
     */
    class SaveThread extends Thread {
        private static final int MAX_QUEUE_SIZE = 3;

        private ArrayList<SaveRequest> queue =
                new ArrayList<SaveRequest>();

        private boolean finished;

        public SaveThread() {
            super();
            start();
        }

        public void enqueue(byte[] data, Uri uri, String path,
                            Location location, int width, int height, int orientation) {
            SaveRequest r = new SaveRequest();
            r.data = data;
            r.uri = uri;
            r.path = path;
            // The location is copied, so later changes to the caller's object do not reach the
            // queued request.
            r.location = (location == null) ? null : new Location(location);
            r.width = width;
            r.height = height;
            r.orientation = orientation;
            synchronized (this) {
                // Loops because notifyAll wakes every waiter; an interrupt is swallowed and the
                // wait resumes.
                while (queue.size() >= MAX_QUEUE_SIZE) {
                    try {
                        wait();
                    } catch (InterruptedException ex) {
                    }
                }
                queue.add(r);
                notifyAll(); // Tell saving thread to work.
            }
        }

        @Override
        public void run() {
            while (true) {
                SaveRequest r;
                synchronized (this) {
                    if (queue.isEmpty()) {
                        notifyAll(); // notify threads waiting in waitUntilEmpty

                        // The finished flag is only honoured once the queue is empty, so no
                        // pending request is dropped at shutdown.
                        if (finished)
                            return;

                        try {
                            wait(); // Wait for any SaveRequest.
                        } catch (InterruptedException ex) {
                        }
                        continue;
                    }
                    // The head is read but not removed until saveImage returns, so waitUntilEmpty
                    // returns only after the last file is written, not merely dequeued; the write
                    // runs outside the lock so enqueue can add requests meanwhile.
                    r = queue.get(0);
                }
                saveImage(r.data, r.uri, r.path, r.location, r.width, r.height, r.orientation);

                synchronized (this) {
                    queue.remove(0);
                    notifyAll(); // the main thread may wait for it
                }
            }
        }

        public void waitUntilEmpty() {
            synchronized (this) {
                while (!queue.isEmpty()) {
                    try {
                        wait();
                    } catch (InterruptedException ex) {
                    }
                }
            }
        }

        /**
         * Order matters: drain first, then set finished and wake the worker so it returns, then
         * join so the thread has ended when this method returns.
         */
        public void shutdown() {
            waitUntilEmpty();

            synchronized (this) {
                finished = true;
                notifyAll();
            }

            try {
                join();
            } catch (InterruptedException ex) {
            }
        }

        private void saveImage(byte[] data, Uri uri, String path,
                               Location loc, int width, int height, int orientation) {
            CameraStorage.updateImage(resolver, uri, path, loc, orientation,
                    data, width, height);
        }
    }

    /**
     * Holder for one pending save; enqueue fills it and only the worker reads it.
     */
    private static class SaveRequest {
        byte[] data;
        Uri uri;
        String path;
        Location location;
        int width;
        int height;
        int orientation;
    }
}
