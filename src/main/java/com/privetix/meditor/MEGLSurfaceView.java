/*
 * A GLSurfaceView that asks for an OpenGL ES 2 context, draws through an MERenderer and measures
 * itself to the shared Director's width and height; each size change is handed to the renderer,
 * which compares it with Director's size when the surface is created.
 */
package com.privetix.meditor;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.Log;

public class MEGLSurfaceView extends GLSurfaceView
{
	private final static String TAG = MEGLSurfaceView.class.getName();

	private MERenderer mRenderer;

	public MEGLSurfaceView(Context context)
	{
		super(context);
		this.initView();
	}

	protected void initView()
	{
		// Must come before setRenderer, because GLSurfaceView rejects a client version set after a
		// renderer.
		this.setEGLContextClientVersion(2);
		this.setFocusableInTouchMode(true);
		this.setMERenderer(new MERenderer());
	}

	public void setMERenderer(MERenderer renderer)
	{
		mRenderer = renderer;
		super.setRenderer(mRenderer);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		Log.d(TAG, "onMeasure: " + widthMeasureSpec + " x " + heightMeasureSpec);
		Log.d(TAG, "setMeasuredDimension:" + Director.shareDirector().width() + ", "
				+ Director.shareDirector().height());
		// The layout's measure specs are overridden, so the view always takes Director's size.
		setMeasuredDimension(Director.shareDirector().width(), Director.shareDirector().height());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		Log.d(TAG, "onSizeChanged");

		if (!isInEditMode())
		{
			Log.d(TAG, "width=" + w + ",height=" + h);
			// The renderer only stores these values; they are read later in onSurfaceCreated.
			mRenderer.setScreenWidthAndHeight(w, h);
		}
	}

}
