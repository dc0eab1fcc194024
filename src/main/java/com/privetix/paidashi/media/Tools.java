package com.privetix.paidashi.media;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.privetix.paidashi.media.ScreenSource.ScreenCaptureError;
import com.privetix.paidashi.media.ScreenSource.ScreenCaptureMethod;
import com.privetix.paidashi.media.whitelist.DeviceWhiteList;
import com.privetix.paidashi.storage.AppDirectories;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Tools {
	
	private static Tools mInstance = null;
	private boolean _isRooted;
	private Context mCtx = null;
	private int mScreenCaptureMethod = ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_NO;
	private ScreenShotUtils ssu;
	
	private Tools(Context ctx) {
		mCtx = ctx;
	}
	
	/**
	 * Creates the instance only once; later calls ignore ctx and loadLib.
	 */
	static synchronized Tools initInstance(Context ctx, boolean loadLib) {
		if (mInstance == null) {
			mInstance = new Tools(ctx);
			mInstance.init(loadLib);
		}
		return mInstance;
	}
	
	/**
	 * Throws until initInstance has run, and again after release().
	 */
	public static Tools getInstance() {
		if (mInstance == null) {
			throw new MediaLibrayException("media libray not init!");
		}
		return mInstance;
	}
	
	public boolean isRooted() {
		// From API 20 (KITKAT_WATCH) onward this always reports false without probing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
			return false;
		} else {
			if (_isRooted || ssu.isScreenShotServerStarted()) {
				return true;
			} else {
				try {
					// Probes root by reading the framebuffer through su. If that is denied or
					// fails, it falls back to checking for an su binary. Once true, the result is
					// cached.
					_isRooted = Shell.checkCommandAtShell("cat /dev/graphics/fb0 > /dev/null", Shell.startRootShell());
					if (!_isRooted) {
						_isRooted = hasSu();
					}
				} catch (IOException e) {
					e.printStackTrace();
					_isRooted = hasSu();
				}
	
				return _isRooted;
			}
		}
	}
	
	private void init(boolean loadLib) {
		ssu = new ScreenShotUtils();
		ssu.setContext(mCtx);
		ssu.setPaidashiAppDirectory(mCtx.getFilesDir().getParent());
		ssu.setScreenShotServerLogFile("log.txt");
		ssu.setScreenShotServerName("s3");
		ssu.setScreenShotServerLogLevel(4);
		ssu.setScreenShotInjectName("inject");
		
		if (loadLib) {
			// Stops any server left running before reloading. Failures are only logged, and the
			// sleep always gives it 1.5 s.
			shutdownScreenShotServer();
			loadLib();
		}
	}
	
	public void loadLib() {
		createWriteableFile(AppDirectories.instance().getPath() + "/log.txt");
	}
	
	private void shutdownScreenShotServer(){
		try {
			ScreenShot ss = new ScreenShot(42389);
			ss.open();
			ss.shutdownServer();
			ss.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			Thread.sleep(1500);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * release media library resources, this function should be called at the end of the media library usage 
	 */
	public static void release() {
		if (mInstance != null) {
			mInstance = null;
		}
		
		// Clears the singleton and closes every cached shell.
		Shell.closeAll();
	}


	public void StopInjectServer() {
		DeviceWhiteList devWhiteList = DeviceWhiteList.getInstance();
		if (devWhiteList.isHKSupported()) {
			ssu.stopScreenShotInject(true);
		}
	}
	
	public int getScreenCaptureMethod() {
		return mInstance.mScreenCaptureMethod;
	}
	
	/**
	 * Returns the capture method (positive) on success. It returns REFUSE_SU if an su binary
	 * exists, NO_SU only when retryTime is -1, and otherwise the server's own result, or 0 after
	 * an exception.
	 */
	private int initScreenShotCapture(int retryTime) {
		int ret = 0;
		
		if (!ssu.isScreenShotServerStarted()) {
			try {
				Log.d("", "call startScreenShotServer(true,"+ retryTime +")");
				ret =  ssu.startScreenShotServer(true, retryTime);
				if (ret > 0) {
					mScreenCaptureMethod = ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SHOT;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} 
		} else {
			// A server that is already running counts as success without being restarted.
			mScreenCaptureMethod = ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SHOT;
		}
		
		if (mScreenCaptureMethod != ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_NO) {
			ret = mScreenCaptureMethod;
		} else if (hasSu()) {
			ret = ScreenCaptureError.SCREEN_CAPTURE_ERROR_REFUSE_SU;
		} else if (retryTime == -1){
			ret = ScreenCaptureError.SCREEN_CAPTURE_ERROR_NO_SU;
		}
		
		return ret;
		
	}
	
	private boolean hasSu() {
		File file = new File("/system/bin/su");
		if (file.exists()) {
			return true;
		} else {
			file = new File("/system/xbin/su");
			if (file.exists()) {
				return true;
			}
		}
		return false;
	}
	

	public int initScreenCapture() {
		return initScreenCapture(60);
	}
	
	public int initScreenCapture(int retryTime) {
		DeviceWhiteList devWhiteList = DeviceWhiteList.getInstance();
		int ret;
		//USE SCREEN SHOT WITH ROOT
		ret = initScreenShotCapture(retryTime);
		// Injection starts only when the device whitelist allows it and the socket method was
		// chosen.
		if (devWhiteList.isHKSupported() && ret == ScreenCaptureMethod.SCREEN_CAPTURE_METHOD_SHOT) {
			ssu.startScreenShotInject(true);
		}
		return ret;
	}

	public int initScreenCaptureRooted() {
		return initScreenCapture(-1);
	}
	
	public int  initScreenCaptureSelfRoot(int retryTime) {
		return initScreenCapture(retryTime);
	}
	
	/** copy raw resource to the location specified by dstFileName */
	public static void copyRawFile(int srcFileId, String dstFileName, boolean isOverwrite) {
		File file = new File(dstFileName);
		// Without overwrite, an existing file is left untouched. Otherwise an empty file is
		// created first.
		if (!isOverwrite) {
			if (file.exists()) {
				return;
			} else {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Depends on mInstance, so initInstance must have run.
		InputStream in = mInstance.mCtx.getResources().openRawResource(srcFileId);    
        FileOutputStream out = null;    
        try {    
            out = new FileOutputStream(dstFileName);    
            byte[] buff = new byte[1024 * 4];    
            int read = 0;    
            while ((read = in.read(buff)) > 0) {    
                out.write(buff, 0, read);    
            }    
            in.close();
            out.close();
           
        } catch (FileNotFoundException e) {    
            e.printStackTrace();    
        } catch (IOException e) {    
            e.printStackTrace();    
        } 
	}
	
	public static void mergeRawFile(String dstFileName, boolean isOverwrite, int[] fileIds) {
		File file = new File(dstFileName);
		if (!isOverwrite) {
			if (file.exists()) {
				return;
			} else {
				try {
					file.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
			
		InputStream in;   
        FileOutputStream out = null;    
        try {    
        	out = new FileOutputStream(dstFileName);    
            byte[] buff = new byte[1024 * 4];    
            int read = 0;    
        	// Resources are concatenated in array order into one file.
        	for (int id : fileIds) {
        		in = mInstance.mCtx.getResources().openRawResource(id);    
        		while ((read = in.read(buff)) > 0) {    
        			out.write(buff, 0, read);    
        		} 
        		in.close();
        	}
            out.close();
           
        } catch (FileNotFoundException e) {    
            e.printStackTrace();    
        } catch (IOException e) {    
            e.printStackTrace();    
        } 
	}
	
	private static void executeShellCommand(String cmd) {
		try {
			// cleanOutput reads up to the end token so this command's output cannot mix with the
			// next command on the shared shell.
			Shell.startRESShell().addCommand(cmd);
			Shell.startRESShell().cleanOutput();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void mergeExecutableFile(String dstFileName, boolean isOverwrite, int[] srcFileIds) {
		// Paths are relative to the app's files directory. 711 gives the owner full access and
		// others execute only.
		dstFileName = mInstance.mCtx.getFilesDir().getAbsolutePath() +"/"+ dstFileName;
		mergeRawFile(dstFileName, isOverwrite, srcFileIds);
		executeShellCommand("chmod 711 " + dstFileName);
	}
	
	public static void copyExecutableFile(int srcFileId, String dstFileName, boolean isOverwrite) {
		dstFileName = mInstance.mCtx.getFilesDir().getAbsolutePath() +"/"+ dstFileName;
		copyRawFile(srcFileId, dstFileName, isOverwrite);
		executeShellCommand("chmod 711 " + dstFileName);
	}
	
	public static void enableExecutable(String path) {
		executeShellCommand("chmod 755 " + path);
	}
	
	public static void copyReadableFile(int srcFileId, String dstFileName, boolean isOverwrite) {
		dstFileName = mInstance.mCtx.getFilesDir().getAbsolutePath() +"/"+ dstFileName;
		copyRawFile(srcFileId, dstFileName, isOverwrite);
		// 644 lets the owner write and everyone else only read.
		executeShellCommand("chmod 644 " + dstFileName);
	}
	
	public static void createWriteableFile(String srcFile) {
		File file = new File(srcFile);
		if (!file.exists()) {
			try {
				file.createNewFile();
				// Permissions are set only when the file is newly created; an existing file keeps
				// its mode.
				executeShellCommand("chmod 666 " + srcFile);
			} catch (IOException e) {
				e.printStackTrace();
			}			
		}
	}
	
	public boolean isScreenShotServerStarted(){
		return ssu.isScreenShotServerStarted();
	}

}
