/*
 * Wraps a native media encoder in libnatmedia.so, which is loaded from the platform library
 * directory when the class is first used; the constructor hands its parameter string to init and
 * discards the int it returns.
 */
package com.privetix.paidashi.media;

import android.util.Log;

import java.io.File;

public class AVEncoder {
	//load libnatmedia.so.
	static {
		// Logs whether the library file exists before System.load, which throws
		// UnsatisfiedLinkError when it cannot load the file.
		Log.d("@@@@",MediaEnvironment.getPlatformInfo().getLibraryDir()+ "/libnatmedia.so file exist \uff1a"+ new File(MediaEnvironment.getPlatformInfo().getLibraryDir()+ "/libnatmedia.so" ).exists());
		System.load(MediaEnvironment.getPlatformInfo().getLibraryDir()+ "/libnatmedia.so");
	}
	public static native double[] getMP4KeyFrameTime(String fileName);
	public static native int getAomxMaxSampleRate();
	public static native int getAomxMinSampleRate();

	public native int init(String parameters);
	public native void release();
	public native void setParam(String name,String value);
	public native int open();
	public native void close();
	public native int writeVideo(byte[] data,int width,long pts);
	public native int writeAudio(byte[] data,int count,long pts);
	
	public native int getInt(String name);
	
	public AVEncoder(String parameters){
		this.init(parameters);
	}
}
