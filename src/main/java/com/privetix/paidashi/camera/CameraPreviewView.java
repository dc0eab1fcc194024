/*
 * SurfaceView that hosts a camera preview and tap-to-focus feedback. Surface callbacks attach the
 * Camera given through setCamera, start the preview on surfaceChanged and stop it on
 * surfaceDestroyed, using the shared PreviewState flag to avoid starting or stopping twice. A tap
 * in auto or macro focus mode starts autoFocus and places the FocusIndicator at the tap. A Timer
 * then posts focusTick to the handler every 50 ms until FocusCallback or surface destruction ends
 * focusing, and onDraw paints the indicator only during that time. onMaxSize fixes the measured
 * size.
 */
package com.privetix.paidashi.camera;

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

public class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback, MaxSizeListener {

	private Camera camera;
	private SurfaceHolder surfaceHolder; // 定义摄像头承载体
	private static final String TAG = "MyPreview"; // logCat标识符

	private int maxWidth;
	private int maxHeight;
	private boolean isFocusing = false;// 是否正在聚焦 false：没有聚焦，true：聚焦中
	private boolean touchDisabled = false; // 禁止触摸屏标识
	private boolean surfaceReady = false; // 预览就绪标识
	private FocusIndicator focusIndicator;// 聚焦指示器

	private Timer focusTimer;// 聚焦期间的定时器

	/**
	 * Created on the constructing thread, so posts from the timer thread run there.
	 */
	private Handler handler;
	private Runnable focusTick;
	private FocusCallback autoFocusCallback;// 自动聚焦回调

	/*
	 * 构造函数
	 */
	public CameraPreviewView(Context context) {
		super(context);
		surfaceHolder = this.getHolder();// 获得holder
		surfaceHolder.addCallback(this);// 绑定SurfaceHolder.Callback接口
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置Surface不缓存，直接显示
		setWillNotDraw(false); // 表示SurfaceView会主动调用onDraw() 函数

		handler = new Handler();
		focusTick = new TaskRunner(this);
		focusIndicator = new FocusIndicator(context);
		autoFocusCallback = new FocusCallback();
	}

	protected void refresh() {
		invalidate();
	}

	public void setCamera(Camera c) {
		camera = c;
	}

	@Override
	public void onMaxSize(int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	public void disableTouch() {
		touchDisabled = true;
	}

	public void enableTouch() {
		touchDisabled = false;
	}

	/*
	 * Surface改变时调用
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		Log.d(TAG, "MyPreview surfaceChanged()");

		if (null != camera) {
			// On failure the flag stays false, so a later surfaceChanged tries again.
			if (!PreviewState.isPreviewStarted()) {
				try {
					camera.startPreview();
					PreviewState.setPreviewStarted(true);
				} catch (Exception e) {
					PreviewState.setPreviewStarted(false);
				}
			}
		}

	}

	/*
	 * Surface创建时调用
	 * @param holder 预览承载体
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		Log.d(TAG, "MyPreview surfaceCreated()");
		surfaceReady = true;

		try {
			if (null != camera) {
				// A camera set after this callback is not attached to the surface here.
				camera.setPreviewDisplay(surfaceHolder);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
		// Focus state is cleared so a later tap can focus again and no timer keeps posting.
		isFocusing = false;
		if (focusTimer != null) {
			focusTimer.cancel();
			focusTimer = null;
		}

		if (null != camera) {
			if (PreviewState.isPreviewStarted()) {
				camera.stopPreview();
				PreviewState.setPreviewStarted(false);
			}
		}
	}

	/*
	 * 设置了最大尺寸时，以该尺寸作为预览界面的大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Both values must be positive; otherwise the normal measurement stands.
		if (maxWidth > 0 && maxHeight > 0) {
			setMeasuredDimension(maxWidth, maxHeight);
		}
	}

	/*
	 * 响应触摸事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (touchDisabled) {
			return true;
		} else {
			if (camera != null && surfaceReady) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					String mode;
					try {
						mode = camera.getParameters().getFocusMode();
						if (null == mode) {
							return true;
						}
					} catch (Exception e) {
						return true;
					}
					if (mode.equals(Camera.Parameters.FOCUS_MODE_AUTO) || mode.equals(Camera.Parameters.FOCUS_MODE_MACRO)) {
						// Taps during focusing are consumed so autoFocus is not called twice.
						if (isFocusing) {
							return true;
						}
						try {
							camera.autoFocus(autoFocusCallback);
						} catch (Exception e) {
							return true;
						}
						// State changes only after autoFocus has been accepted.
						isFocusing = true;
						focusIndicator.reset((int) event.getX(), (int) event.getY());
						invalidate();
						focusTimer = new Timer();
						focusTimer.schedule(new FocusTask(), 0, 50);
					}
				}
				// Returning false on ACTION_DOWN means the later events of that gesture are not
				// delivered to this view.
				return false;
			}
		}
		return true;
	}

	// 自动聚焦回调
	public class FocusCallback implements Camera.AutoFocusCallback {
		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			// Runs on success or failure; invalidate erases the indicator.
			isFocusing = false;
			if (focusTimer != null) {
				focusTimer.cancel();
				focusTimer = null;
			}
			invalidate();
		}
	}

	// 聚焦期间定时投递刷新任务
	class FocusTask extends TimerTask {
		@Override
		public void run() {
			// A TimerTask runs on the timer's own thread, so the redraw is handed to the handler.
			handler.post(focusTick);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isFocusing) {
			focusIndicator.draw(canvas);
		}
	}
}
