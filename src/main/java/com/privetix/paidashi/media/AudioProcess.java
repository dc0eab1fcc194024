/*
 * Exposes native noise suppression from libau.so, which is loaded from the platform library
 * directory when the class is first used.
 */
package com.privetix.paidashi.media;

public class AudioProcess {
	static {
		// load libau.so.
		System.load(MediaEnvironment.getPlatformInfo().getLibraryDir()
				+ "/libau.so");
	}

	public native int init(int sampleRate,int nMode);
	public native void release();
	public native void noiseSuppression(byte[] output);

}
