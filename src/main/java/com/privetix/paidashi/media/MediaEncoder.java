/*
 * Abstract contract for a media encoder, set up through setEventManager and setParam, driven by
 * lifecycle calls from prepare to release, and fed data through addData, addVideoFrame and
 * addAudioFrame.
 */
package com.privetix.paidashi.media;

public abstract class MediaEncoder {
	public abstract void setEventManager(EventManager manager);
	public abstract void setParam(String name, String value);
	
	public abstract boolean prepare();
	public abstract void start();
	public abstract void stop();
	public abstract void pause();
	public abstract void resume();
	public abstract void release();
	
	public abstract void addData(MediaData data);
	public abstract void addVideoFrame(MediaData data);
	public abstract void addAudioFrame(MediaData data);
}
