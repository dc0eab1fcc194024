/*
 * Singleton front end of the editor. init stores the host and addon contexts and sets up
 * resources, and setParameter passes the settings to Director as JSON. prepare picks the render
 * target from Director's mode: a GL surface view for preview, edit and camera modes, or an
 * MERenderThread for render mode. It also routes native messages to the completed, init and seek
 * listeners. pause, resume, toBackground and release drive Director and the view, and
 * runOnGLThread sends work to whichever target prepare created, so prepare must run first.
 */
package com.privetix.meditor;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.privetix.meditor.camera.MECamera;
import com.privetix.meditor.event.NativeEvent;
import com.privetix.meditor.font.MEBitmap;
import com.privetix.meditor.rm.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

public class MEditor {

	// 事件监听接口
	public static interface OnCompletedListener {
		/**
		 * 完成事件监听器接口
		 */
		void onCompleted(int code);
	}

	public static interface OnInitListener {
		/**
		 * 初始化事件监听器接口
		 */
		void onInit(int code);
	}

	public static interface OnSeekCompletedListener {
		/**
		 * Seek完成事件监听器接口
		 */
		void onSeekCompleted(int code);
	}
	
	public static interface OnPauseListener{
		/**
		 * Pause事件监听器接口
		 */
		void onPause();
	}
	public static interface OnResumeListener{
		/**
		 * resume事件监听器接口
		 */
		void onResume();
	}


	// 事件监听器列表
	private List<OnCompletedListener> mOnCompletedListeners;
	private List<OnInitListener> mOnInitListeners;
	private List<OnSeekCompletedListener> mOnSeekCompletedListeners;
	private List<OnPauseListener> mOnPauseListeners;
	private List<OnResumeListener> mOnResumeListeners;
	
	private final static String TAG = MEditor.class.getName();
	/**
	 * Created lazily by the first getInstance call.
	 */
	private static MEditor mInstance = null;

	private Context mHostContext;
	private Context mAddonContext;
	private MERenderThread mRenderThread;
	private MEGLSurfaceView mMEGLSurfaceView;
	/**
	 * Set by setUseCamera; it decides whether moving between foreground and background opens and
	 * releases MECamera.
	 */
	private boolean mUseCamera;

	protected MEditor() {
		mUseCamera = false;
		mOnCompletedListeners = new ArrayList<OnCompletedListener>();
		mOnInitListeners = new ArrayList<OnInitListener>();
		mOnSeekCompletedListeners = new ArrayList<OnSeekCompletedListener>();
		mOnPauseListeners = new ArrayList<MEditor.OnPauseListener>();
		mOnResumeListeners = new ArrayList<MEditor.OnResumeListener>();
	}

	public static MEditor getInstance() {
		if (mInstance == null) {
			mInstance = new MEditor();
		}
		return mInstance;
	}

	/**
	 * 初始化 MEditor
	 * @param hostContext 宿主应用程序的上下文句柄
	 * @param addonContext MEditor模块的上下文句柄
	 * @param cover 是否允许覆盖资源文件
	 */
	public void init(Context hostContext, Context addonContext, boolean cover) {
		this.mHostContext = hostContext;
		this.mAddonContext = addonContext;
		MEBitmap.setContext(addonContext);
		ResourceHelper.setupResources(addonContext, cover);
	}

	/**
	 * Needs init to have stored the host context first.
	 */
	public String getLibPrefix() {
		return mHostContext.getApplicationContext().getFilesDir()
				.getAbsolutePath();
	}

	/**
	 * 从后台进入
	 */
	public void fromBackground() {
		Log.d(TAG, "fromBackground");
		if (this.mUseCamera) {
			MECamera.getInstance().open();
		}
		resume();
	}

	/**
	 * 从前台进入后台
	 */
	public void toBackground() {
		Log.d(TAG, "toBackground");
		pause();
		if (this.mUseCamera) {
			// pause has already stopped Director and paused the view before the camera and
			// Director are released.
			MECamera.getInstance().release();
		}
		Director.shareDirector().release();
	}

	public void setParameter(MEParameter param) {
		Director.shareDirector().setAttribute(param.toJsonString());
	}

	/**
	 * 准备播放器
	 * 
	 * @return 如果成功返回true，失败则返回false
	 */
	public boolean prepare() {
		// The mode is read from Director, so it must be set there before prepare.
		switch (Director.shareDirector().mode()) {
		case Director.kPreviewMode:
		case Director.kEditMode:
		case Director.kCameraMode:
			// Building the view here also creates its MERenderer, and it needs the host context
			// stored by init.
			this.getMEGLSurfaceView();
			break;
		case Director.kRenderMode:
			// Each prepare in render mode starts a new thread and replaces the stored reference.
			this.mRenderThread = new MERenderThread();
			this.mRenderThread.start();
			break;
		default:
			Log.e(TAG,
					"error mode: " + Director.shareDirector().mode());
			return false;
		}
		NativeEvent.getInstance().setOnMessageListener(
				new NativeEvent.OnMessageListener() {
					@Override
					public void onMessage(Message msg) {
						switch (msg.what) {
						// completed
						case 513: {
							// Completion always reports code 0; msg.arg1 is not passed on.
							MEditor.getInstance().onCompleted(0);
							break;
						}
						// initialized
						case 514: {
							MEditor.getInstance().onInit(msg.arg1);
							break;
						}
						// seek completed
						case 515: {
							MEditor.getInstance().onSeekCompleted(msg.arg1);
							break;
						}
						}
					}
				});

		return true;
	}

	public MEGLSurfaceView getMEGLSurfaceView() {
		if (this.mMEGLSurfaceView == null) {
			this.mMEGLSurfaceView = new MEGLSurfaceView(this.mHostContext);
		}

		return this.mMEGLSurfaceView;
	}

	/**
	 * 结束
	 */
	public void release() {
		Log.d(TAG, "release");
		pause();
		Director.shareDirector().release();

		// Clearing the view makes the next getMEGLSurfaceView build a new one. The lists are
		// emptied, so every listener, including each MERenderThread's completion listener, must
		// register again.
		this.mMEGLSurfaceView = null;

		// 移除事件监听器
		mOnCompletedListeners.clear();
		mOnInitListeners.clear();
		mOnSeekCompletedListeners.clear();
		mOnPauseListeners.clear();
		mOnResumeListeners.clear();
	}

	/**
	 * pause the me enginee.
	 */
	public void pause() {
		// Director is stopped in every mode, but only the GL-view modes pause the view, and those
		// need prepare to have created it.
		Director.shareDirector().stop();
		if (Director.kPreviewMode == Director.shareDirector().mode()
				|| Director.kEditMode == Director.shareDirector().mode()
				|| Director.kCameraMode == Director.shareDirector().mode()) {
			this.mMEGLSurfaceView.onPause();
		}
		
		for(OnPauseListener l : mOnPauseListeners){
			l.onPause();
		}
	}

	/**
	 * resume the me
	 */
	public void resume() {
		// Render mode has no view to resume, so only the listeners are notified.
		if (Director.kPreviewMode == Director.shareDirector().mode()
				|| Director.kEditMode == Director.shareDirector().mode()
				|| Director.kCameraMode == Director.shareDirector().mode()) {
			Log.d(TAG, "mMEGLSurfaceView.onResume");
			this.mMEGLSurfaceView.onResume();
		}
		
		for(OnResumeListener l : mOnResumeListeners){
			l.onResume();
		}
	}

	public void runOnGLThread(Runnable pRunnable) {
		if (Director.kPreviewMode == Director.shareDirector().mode()
				|| Director.kEditMode == Director.shareDirector().mode()
				|| Director.kCameraMode == Director.shareDirector().mode()) {
			// In the view modes the task runs on the GLSurfaceView's GL thread; in render mode it
			// runs at the start of the render thread's next frame; in any other mode it is
			// dropped.
			this.mMEGLSurfaceView.queueEvent(pRunnable);
		} else if (Director.kRenderMode == Director.shareDirector().mode()) {
			this.mRenderThread.queueEvent(pRunnable);
		}
	}

	public void setUseCamera(boolean value) {
		this.mUseCamera = value;
	}

	private void onCompleted(int code) {
		// Listeners run in registration order. They must not register or unregister during this
		// loop, since the ArrayList iterator would throw ConcurrentModificationException.
		for (OnCompletedListener l : mOnCompletedListeners) {
			l.onCompleted(code);
		}
	}

	private void onInit(int arg1) {
		for (OnInitListener l : mOnInitListeners) {
			l.onInit(arg1);
		}
	}

	private void onSeekCompleted(int arg1) {
		for (OnSeekCompletedListener l : mOnSeekCompletedListeners) {
			l.onSeekCompleted(arg1);
		}
	}

	/**
	 * Duplicates are allowed and each copy is called; unregister removes only the first
	 * occurrence.
	 */
	public void registerOnCompletedListener(OnCompletedListener listener) {
		mOnCompletedListeners.add(listener);
	}
	
	public void unregisterOnCompletedListener(OnCompletedListener listener) {
		mOnCompletedListeners.remove(listener);
	}

	public void registerOnInitListener(OnInitListener listener) {
		mOnInitListeners.add(listener);
	}
	public void unregisterOnInitListener(OnInitListener listener) {
		mOnInitListeners.remove(listener);
	}

	public void registerOnSeekCompletedListener(OnSeekCompletedListener listener) {
		mOnSeekCompletedListeners.add(listener);
	}
	public void unregisterOnSeekCompletedListener(OnSeekCompletedListener listener) {
		mOnSeekCompletedListeners.remove(listener);
	}
	public void registerOnPauseListener(OnPauseListener listener) {
		mOnPauseListeners.add(listener);
	}
	public void unregisterOnPauseListener(OnPauseListener listener) {
		mOnPauseListeners.remove(listener);
	}
	public void registerOnResumeListener(OnResumeListener listener) {
		mOnResumeListeners.add(listener);
	}
	public void unregisterOnResumeListener(OnResumeListener listener) {
		mOnResumeListeners.remove(listener);
	}
}
