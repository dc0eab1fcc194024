/*
 * Renderer used only to read the GPU vendor and renderer strings once a GL surface exists, store
 * them in the shared SystemInfo's cpuInfo, and then close the hosting activity. It draws nothing.
 */
package sysinfo;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class FinishingRenderer implements GLSurfaceView.Renderer {

	Activity activity;

	public FinishingRenderer(Activity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// store gpu vendor and renderer
		SystemInfo systemInfo = SystemInfo.getInstance();
		systemInfo.cpuInfo.gpuVendor = gl.glGetString(GL10.GL_VENDOR);
		systemInfo.cpuInfo.gpuRenderer = gl.glGetString(GL10.GL_RENDERER);
		
		// The result is set before finish so the caller receives RESULT_OK.
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

}
