package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Transparent overlay above the editor's render view. It reports its surface's life to an
 * AddonSurfaceListener, lets a DrawListener draw into the surface, and keeps, per addon id, the
 * rotation and visibility of the images (picture-in-picture, gif) shown over the video.
 */
public class AddonSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public interface AddonSurfaceListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int width, int height);

        void onSurfaceDestroyed();
    }

    public interface DrawListener {
        void onDraw(Surface surface);
    }

    /**
     * {rotation in degrees, 1 when visible}.
     */
    private final SparseArray<int[]> images = new SparseArray<>();
    private AddonSurfaceListener listener;
    private DrawListener drawListener;
    private boolean surfaceReady;

    public AddonSurfaceView(Context context) {
        super(context);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        getHolder().addCallback(this);
    }

    public void setListener(AddonSurfaceListener listener) {
        this.listener = listener;
    }

    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    /**
     * Lets the DrawListener draw a frame, if the surface exists.
     */
    public void requestDraw() {
        if (surfaceReady && drawListener != null) {
            drawListener.onDraw(getHolder().getSurface());
        }
    }

    public void addImageTexture(int id, int rotation) {
        synchronized (images) {
            images.put(id, new int[]{rotation, 1});
        }
    }

    public void removeImageTexture(int id) {
        synchronized (images) {
            images.remove(id);
        }
    }

    public void setImageVisible(int id, boolean visible) {
        synchronized (images) {
            int[] image = images.get(id);
            if (image != null) {
                image[1] = visible ? 1 : 0;
            }
        }
    }

    public boolean isImageVisible(int id) {
        synchronized (images) {
            int[] image = images.get(id);
            return image != null && image[1] == 1;
        }
    }

    public int getImageRotation(int id) {
        synchronized (images) {
            int[] image = images.get(id);
            return image != null ? image[0] : 0;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (listener != null) {
            listener.onSurfaceCreated();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (listener != null) {
            listener.onSurfaceChanged(width, height);
        }
        requestDraw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (listener != null) {
            listener.onSurfaceDestroyed();
        }
    }
}
