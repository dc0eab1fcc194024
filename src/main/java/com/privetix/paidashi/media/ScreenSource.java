package com.privetix.paidashi.media;

import android.util.Log;

import com.privetix.paidashi.storage.AppDirectories;

import java.io.IOException;

/**
 * Delivers screen frames no faster than mIntervalBetweenFrames. The capture method picks between
 * reading from a shell and reading from a ScreenShot socket.
 */
public class ScreenSource extends MediaSource{
	private static final String TAG = ScreenSource.class.getName();
	
	private boolean mIsStarted = false;
	private int mType = 1;
	private long mIntervalBetweenFrames = 0;
	private long mLastTimestamp = 0;
	private long mStartTimestamp = 0;
	private int mBufferSize = 0;
	private ScreenShot mScreenShot = null;
	private int mScreenCaptureMethod = ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_NO;
	private String cmd = "";
	
	public ScreenSource(int screenCaptureMethod, long intervalBetweenFrames, int bufferSize) {
		mScreenCaptureMethod = screenCaptureMethod;
		mBufferSize = bufferSize;
		mIntervalBetweenFrames = intervalBetweenFrames;
		// Built once and sent to the shared shell on every frame read. The buffer size is passed
		// so the program writes exactly one frame.
		cmd = AppDirectories.instance().getPath() + "/fbcat " + bufferSize + "\n";
	}
	
	@Override
	public int type() {
		return mType;
	}
	
	@Override
	public MediaData read() {
		MediaData ret = null;
		long ts = 0;
		if (mIsStarted) {
			ts = TimeUtil.instance().getCurrentTime();
			// Times are in TimeUtil units, microseconds by default. For example, with an interval
			// of 40000 and 15000 elapsed since the last frame, this sleeps 25 ms.
			if (mIntervalBetweenFrames - (ts - mLastTimestamp) > 0) {
				try {
					Thread.sleep(TimeUtil.instance().toMilliSeconds(mIntervalBetweenFrames - (ts - mLastTimestamp)));
					// Time is re-read after sleeping so the timestamp reflects the real wake-up.
					// If interrupted, ts keeps its pre-sleep value.
					ts = TimeUtil.instance().getCurrentTime();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			mLastTimestamp = ts;
			
			// A null from the factory drops this frame; capture continues on the next call.
			ret = MediaData.factory(mType);
			if (ret != null) {
				ret.setTimestamp(ts - mStartTimestamp);
				// Only a complete frame of mBufferSize bytes is returned. A short read releases
				// the buffer and yields null.
				if (_read(ret.mBuffer) != mBufferSize) {
					ret.release();
					ret = null;
				}
			} else {
				Log.d(TAG, "discard video frames");
			}
		}
		return ret;
	}	

	private int _read(byte[] buffer) {
		int readNum = 0;
		if (mIsStarted) {
			switch(mScreenCaptureMethod) {
			case ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_NO:
				break;
			case ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SH:
			case ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SU:
				readNum = readFromShell(buffer);
				break;
			case ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SHOT:
				readNum = readFromSocket(buffer);
				break;
			}
		}
		
		return readNum;
	}

	private int readFromSocket(byte[] buffer) {
		int readNum = 0;
		
		try {
			readNum = mScreenShot.getScreenData(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return readNum;
	}

	/**
	 * Every frame reuses one cached shell per privilege level, so there is one process per capture
	 * method rather than per frame.
	 */
	private int readFromShell(byte[] buffer) {
		int readNum = 0;
			
		Shell shell = null;
		try {
			if (mScreenCaptureMethod == ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SH) {
				shell = Shell.startShell();
			} else {
				shell = Shell.startRootShell();
			}
			// No end token is appended, so the input stream carries only frame bytes for
			// shell.read to consume.
			shell.addCommand(cmd, false);
			readNum = shell.read(buffer);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		return readNum;
	}
	
	public void setInteralBetweenFrames(long intervalBetweenFrames) {
		mIntervalBetweenFrames = intervalBetweenFrames;
	}
	
	@Override
	public void pause() {
		
	}
	
	@Override
	public void resume() {
		
	}
	
	private boolean _startForSocket() {
		boolean ret = true;
		try {
			mScreenShot = new ScreenShot();
			// Receive buffer is a quarter of one frame, e.g. 1,000,000 bytes per frame gives
			// 250,000.
			mScreenShot.setReceiveBufferSize(mBufferSize/4);
			mScreenShot.open();
		} catch (IOException e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}
	
	@Override
	public boolean start() {
		boolean ret = true;
		
		if (!mIsStarted) {
			mIsStarted = true;
			switch(mScreenCaptureMethod) {
				case ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SHOT:
					// Only the socket method needs setup. If it fails, mIsStarted reverts to false
					// and start() returns false.
					mIsStarted = _startForSocket();
					break;
			}
			
			if (mIsStarted) {
				mStartTimestamp = TimeUtil.instance().getCurrentTime();
				// Back-dating by one interval makes the first read() return immediately without
				// sleeping.
				mLastTimestamp = mStartTimestamp - mIntervalBetweenFrames;
			}
		}
		
		ret = mIsStarted;
		return ret;
	}

	@Override
	public void stop() {
		if (mIsStarted) {
			try {
				// mScreenShot stays null for the shell methods.
				if (mScreenShot != null) {
					mScreenShot.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			mIsStarted = false;
		}
	}
	
	public final class ScreenCaptureMethod{
		public static final int SCREEN_CAPTURE_METHOD_NO = 0x00;
		public static final int SCREEN_CAPTURE_METHOD_SH = 0x01;
		public static final int SCREEN_CAPTURE_METHOD_SU = 0x02;
		public static final int SCREEN_CAPTURE_METHOD_SHOT = 0x03;
	}
	
	public final class ScreenCaptureError{
		public static final int SCREEN_CAPTURE_ERROR_NO_SU = -1;
		public static final int SCREEN_CAPTURE_ERROR_REFUSE_SU = -2;
		public static final int SCREEN_CAPTURE_ERROR_NOT_IN_WHITELIST = -3;
		public static final int SCREEN_CAPTURE_ERROR_PERMROOT_SERVER_EXCEPTION = -4;
		public static final int SCREEN_CAPTURE_ERROR_PERMROOT_TIMEOUT = -5;
		public static final int SCREEN_CAPTURE_ERROR_PERMROOT_NO_SOLUTION = -6;
		public static final int SCREEN_CAPTURE_ERROR_PERMROOT_SERVER_TIMEOUT = -7;
		public static final int SCREEN_CAPTURE_ERROR_PERMROOT_UNKNOWN = -8;
	}
}
