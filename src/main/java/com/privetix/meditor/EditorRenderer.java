/*
 * Renders the editor on the GL thread of EditorSurfaceView. When the surface is created, it
 * reconciles the view size, which EditorSurfaceView.onSizeChanged delivers through setSize, with
 * the Director's size. It then initializes the Director. Each frame is one Director.render call.
 */
package com.privetix.meditor;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class EditorRenderer implements GLSurfaceView.Renderer {
    private static final String TAG = EditorRenderer.class.getName();

    private Director director;

    private int width, height;

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        Log.d(TAG, "onSurfaceCreated");
        director = Director.shareDirector();
        // Example: if the Director reports 0 x 0 and the view is 720 x 1280, the Director takes
        // 720 x 1280. If the Director is already 1080 x 1920, the sizes differ, and the method
        // returns without initializing.
        if (director.width() == 0 || director.height() == 0) {
            director.setWidth(width);
            director.setHeight(height);
        } else if (width != director.width() || height != director.height()) {
            Log.e(TAG, "error surface view size");
            Log.e(TAG, "screen size: " + width + " x " + height);
            Log.e(TAG, "mJmEditor size: " + director.width() + " x " + director.height());
            return;
        }

        // If the Director is already initialized, this returns 0 with no native call. A recreated
        // surface reinitializes the native side only after release has cleared the flag.
        director.init(EditorManager.getInstance().getAppContext());

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        Log.d(TAG, "onSurfaceChanged:" + width + "x" + height);

    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Exceptions are printed and the frame is skipped, so the GL thread keeps drawing.
        try {
            director.render();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
