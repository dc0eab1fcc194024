/*
 * Serves as a GLSurfaceView renderer that only captures the GPU vendor and renderer strings into
 * the shared CPUID object. It then finishes its activity with RESULT_OK; the frame and resize
 * callbacks do nothing.
 */
package net.qualeren.sdk.cpuid;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class OGLRenderer implements GLSurfaceView.Renderer {

	Activity context;
	
	public OGLRenderer(Activity context) {
		this.context = context;
	}
	
    public void onDrawFrame(GL10 gl) {
        // Nothing to draw
    }

    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    	
    	CPUID cpuid = null;
    	
    	cpuid = CPUID.getInstance();
    	// glGetString needs a current GL context, which this callback has.
    	cpuid.socinfos.m_szGPUVendor = gl.glGetString(GL10.GL_VENDOR);
		cpuid.socinfos.m_szGPURenderer = gl.glGetString(GL10.GL_RENDERER);
    	
		// Send back result code to Activity
		context.setResult(Activity.RESULT_OK);
		context.finish();
		
    }
}
