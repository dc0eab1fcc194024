/*
 * GLSurfaceView for OpenGL ES 2.0 that draws through an EditorRenderer. Its measured size is
 * forced to the Director's width and height, whatever the layout asks for. The size the view
 * actually receives is passed to the renderer, which compares it with the Director's size when the
 * surface is created.
 */
package com.privetix.meditor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class EditorSurfaceView extends GLSurfaceView {
    private static final String TAG = EditorSurfaceView.class.getName();

    private EditorRenderer renderer;


    public EditorSurfaceView(Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        // The client version must be set before setRenderer, which GLSurfaceView requires.
        setEGLContextClientVersion(2);
        setFocusableInTouchMode(true);
        attachRenderer(new EditorRenderer());
    }

    /**
     * GLSurfaceView accepts only one setRenderer call, so calling this a second time throws
     * IllegalStateException.
     */
    public void attachRenderer(EditorRenderer r) {
        renderer = r;
        super.setRenderer(renderer);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Log.d(TAG, "onMeasure: " + widthMeasureSpec + " x " + heightMeasureSpec);
        Log.d(TAG, "setMeasuredDimension:" + Director.shareDirector().width()+", "+Director.shareDirector().height());
        // The measure specs are ignored. If the Director's size is still 0 x 0, the view measures
        // 0 x 0.
        setMeasuredDimension(Director.shareDirector().width(), Director.shareDirector().height());
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        Log.d(TAG, "onSizeChanged");
        // In a layout editor the renderer gets no size.
        if (!isInEditMode()) {
            Log.d(TAG, "width=" + w + ",height=" + h);
            renderer.setSize(w, h);
        }
    }

}
