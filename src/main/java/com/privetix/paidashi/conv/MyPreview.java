/*
 * SurfaceView that shows the camera preview and animates tap-to-focus. The surface callbacks
 * attach the camera, start the preview when the surface changes and stop it when the surface is
 * destroyed, using the CamaraState flag that CameraPhoto also sets. A touch in auto or macro focus
 * mode starts autoFocus, shows AutoFocusBox at the touch point and starts a 50 ms Timer that
 * redraws until the focus callback clears the state. setMaxFrameSize overrides the measured size.
 */
package com.privetix.paidashi.conv;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class MyPreview extends SurfaceView implements
		SurfaceHolder.Callback,ISetPreviewOptions {

	private static final String TAG = "MyPreview";
	private SurfaceHolder mHolder;
	private Camera mCamera;
	private boolean mIsAutoFocus = false;
	private boolean mDisableAutoFocus = false;
	private Timer mTimer;
	private Runnable mUpdateBox;
	private Handler mHandler;
	private AutoFocusBox mAutoFocusBox;
	private MyAutoFocusCallback mMyAutoFocusCallback;
	
	private int mWidth, mHeight;
	
	private boolean bSurfaceCreated = false;

	@SuppressWarnings("deprecation")
	public MyPreview(Context context) {
		super(context);
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		setWillNotDraw(false); // 这个调用是必须的，因为我们要在onDraw中绘图，从文档中可以知道，
								// 默认情况下，如果一个View覆写了onDraw函数
								// 那么必须要调用这个方法。

		mHandler = new Handler(); // note: this defines the "mHandler" variable
		// The Handler belongs to the thread that builds the view, so Timer ticks posting this
		// runnable make invalidate run on that thread.
		mUpdateBox = new Runnable() {
			public void run() {
				updateBox();
			}
		};

		mAutoFocusBox = new AutoFocusBox(context);
		mMyAutoFocusCallback = new MyAutoFocusCallback();
	}

	// 触发重绘
	protected void updateBox() {
		invalidate(); // 使之前没用绘画的区域立即进行绘画
	}

	// 设置照相机
	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	public void setMaxFrameSize(int width, int height) {
		mWidth = width;
		mHeight = height;
	}
	
	public void disableAutoFocus() {
		mDisableAutoFocus = true;
	}
	
	public void enableAutoFocus() {
		mDisableAutoFocus = false;
	}

	// 事件的处理
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed but ignored while focus is disabled, no camera is set or the
		// surface is not ready.
		if (mDisableAutoFocus || mCamera == null || !bSurfaceCreated) {
			return true;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// getParameters() may throw, in which case the touch is ignored
			String focusMode;
			try {
				focusMode = mCamera.getParameters().getFocusMode();
				if (focusMode == null) {
					return true;
				}
			} catch (Exception e) {
				return true;
			}
			if (focusMode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
					|| focusMode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
				// 自动聚焦的时候不处理
				if (mIsAutoFocus)
					return true;
				try {
					mCamera.autoFocus(mMyAutoFocusCallback);
				} catch (Exception e) {
					return true;
				}
				mIsAutoFocus = true;
				mAutoFocusBox.start((int) event.getX(), (int) event.getY()); // 开始聚焦动画
				invalidate(); // 刷新一些不在绘画中的区域

				// Fires at once and then every 50 ms on the Timer thread; MyAutoFocusCallback or
				// surfaceDestroyed cancels it.
				mTimer = new Timer();
				mTimer.schedule(new BoxTimerTask(), 0, 50); // 定时更新
			}
		}
		// Returning false on ACTION_DOWN means the rest of the gesture is not delivered to this
		// view.
		return false;
	}

	// 启动预览
	@SuppressWarnings("deprecation")
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d(TAG, "MyPreview surfaceChanged()");
		if (mCamera != null && !CamaraState.isStartedPreview()) {
			try {
				mCamera.startPreview();
				CamaraState.setStartedPreview(true);
			} catch (Exception e) {
				CamaraState.setStartedPreview(false); // 启动预览失败
			}
		}
	}

	// 绑定Camera和surface
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d(TAG, "MyPreview surfaceCreated()");
		bSurfaceCreated = true;
		try {
			if (mCamera != null) {
				// The camera is attached only if setCamera ran before the surface was created.
				mCamera.setPreviewDisplay(mHolder);
			}
		} catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	// surface销毁时停止预览
	public void surfaceDestroyed(SurfaceHolder holder) {
		bSurfaceCreated = false;
		mIsAutoFocus = false;
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
		if (mCamera != null && CamaraState.isStartedPreview()) {
			mCamera.stopPreview();
			CamaraState.setStartedPreview(false); // 停止预览
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both sides must be positive to override; otherwise the default measurement stands.
		if (mWidth > 0 && mHeight > 0) {
			setMeasuredDimension(mWidth, mHeight);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mIsAutoFocus) {
			mAutoFocusBox.draw(canvas);
		}
	}

	class BoxTimerTask extends TimerTask {
		public void run() {
			mHandler.post(mUpdateBox);
		}
	}

	public class MyAutoFocusCallback implements Camera.AutoFocusCallback {
		public void onAutoFocus(boolean success, Camera camera) {
			// Clearing the flag and invalidating removes the box, because onDraw draws it only
			// while mIsAutoFocus is set.
			mIsAutoFocus = false;

			if (mTimer != null) {
				mTimer.cancel();
				mTimer = null;
			}

			invalidate();
		}
	}
}
