package com.privetix.standin.engine;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL thread of {@code android.opengl.GLSurfaceView} (the engine's preview
 * surface): the renderer runs on the main looper. Once the view is laid out in a window its
 * surface is created and changed, then a frame is drawn every 40 ms while the view is resumed
 * (or on requestRender in RENDERMODE_WHEN_DIRTY), until it leaves the window. queueEvent runs on
 * the main looper; events still queued when the view has left its window are dropped, as its GL
 * thread has ended. GL calls draw nothing.
 */
@Implements(GLSurfaceView.class)
public class ShadowGLSurfaceView extends org.robolectric.shadows.ShadowGLSurfaceView {
    private static final long FRAME_MS = 40;
    private static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == boolean.class ? Boolean.FALSE
                    : method.getReturnType().isPrimitive() && method.getReturnType() != void.class ? 0 : null);

    @RealObject
    private GLSurfaceView view;
    // asynchronous, as the GL thread runs beside the UI and is not held up by its layout passes
    private final Handler main = Handler.createAsync(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private GLSurfaceView.Renderer renderer;
    private boolean paused;
    private boolean created;
    private boolean dirty = true;
    private int renderMode = GLSurfaceView.RENDERMODE_CONTINUOUSLY;
    private int width;
    private int height;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer r) {
        renderer = r;
        main.postDelayed(tick, FRAME_MS);
    }

    @Implementation
    @Override
    protected void onPause() {
        paused = true;
    }

    @Implementation
    @Override
    protected void onResume() {
        paused = false;
    }

    /** Runs r on the main looper unless the view has left its window by then (its GL thread has ended). */
    @Implementation
    protected void queueEvent(Runnable r) {
        main.post(() -> {
            if (!created || view.isAttachedToWindow()) {
                r.run();
            }
        });
    }

    @Implementation
    protected void requestRender() {
        dirty = true;
    }

    @Implementation
    protected void setRenderMode(int mode) {
        renderMode = mode;
    }

    @Implementation
    protected int getRenderMode() {
        return renderMode;
    }

    private void tick() {
        boolean attached = view.isAttachedToWindow();
        if (created && !attached) {
            return;
        }
        if (attached && !paused && view.getWidth() > 0 && view.getHeight() > 0) {
            if (!created) {
                created = true;
                renderer.onSurfaceCreated(GL, null);
            }
            if (width != view.getWidth() || height != view.getHeight()) {
                width = view.getWidth();
                height = view.getHeight();
                renderer.onSurfaceChanged(GL, width, height);
            }
            if (dirty || renderMode == GLSurfaceView.RENDERMODE_CONTINUOUSLY) {
                dirty = false;
                renderer.onDrawFrame(GL);
            }
        }
        main.postDelayed(tick, FRAME_MS);
    }
}
