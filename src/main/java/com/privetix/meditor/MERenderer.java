/*
 * Renders through GLSurfaceView callbacks on the GL thread. When the surface is created, it gives
 * the shared Director the view's size if Director has none, and initialises Director only when the
 * sizes agree. Each frame then calls Director.render.
 */
package com.privetix.meditor;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class MERenderer implements GLSurfaceView.Renderer
{
	private static final String TAG = MERenderer.class.getName();

	private Director mDirector;
	private int mScreenWidth;
	private int mScreenHeight;

	public void setScreenWidthAndHeight(int pSurfaceWidth, int pSurfaceHeight)
	{
		mScreenWidth = pSurfaceWidth;
		mScreenHeight = pSurfaceHeight;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		Log.d(TAG, "onSurfaceCreated");
		mDirector = Director.shareDirector();

		// If either Director dimension is zero, both are taken from the size stored by
		// onSizeChanged, so 0 x 720 becomes the view's full size.
		if (mDirector.width() == 0 || mDirector.height() == 0)
		{
			mDirector.setWidth(mScreenWidth);
			mDirector.setHeight(mScreenHeight);
		}
		else if ((mScreenWidth != mDirector.width()) || (mScreenHeight != mDirector.height()))
		{
			Log.e(TAG, "error surface view size");
			Log.e(TAG, "screen size: " + mScreenWidth + " x " + mScreenHeight);
			Log.e(TAG, "mJmEditor size: " + mDirector.width() + " x " + mDirector.height());
			// Returning here skips Director.init for this surface.
			return;
		}

		mDirector.init(EditorManager.getInstance().getAppContext());
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		Log.d(TAG, "onSurfaceChanged:" + width + "x" + height);
	}

	@Override
	public void onDrawFrame(GL10 gl)
	{
		mDirector.render();
	}
}
