/*
 * Holds an addon's begin time, length, playing flag and last time seen, and turns each onTime call
 * into visibility: while playing, a time inside the window shows the object, and a time outside it
 * stops and hides it, so play must be called again to resume.
 */
package com.privetix.paidashicore.story.engine.renderobject.addon.base;

public abstract class AbsAddonRenderObject implements IAddonRenderObject {
	protected boolean isPlaying;
	protected float mBeginTime;
	protected float mLength;
	protected float mCurrentTime;

	@Override
	public float getBeginTime() {
		return mBeginTime;
	}

	@Override
	public void setBeginTime(float beginTime) {
		mBeginTime = beginTime;
	}

	@Override
	public float getLength() {
		return mLength;
	}

	@Override
	public void setLength(float length) {
		mLength = length;
	}

	@Override
	public void play() {
		isPlaying = true;
	}

	@Override
	public void stop() {
		isPlaying = false;
		setVisible(false);
	}

	@Override
	public boolean isPlaying() {
		return isPlaying;
	}

	@Override
	public void onTime(float time) {
		mCurrentTime = time;
		if (isPlaying) {
			if (isInPlayTime(time)) {
				setVisible(true);
			} else {
				stop();
			}
		}
	}

	@Override
	public boolean isInPlayTime(float currentTime) {
		currentTime = currentTime * 100 / 100;
		// Half-open window with 0.01 slack before the start: begin 2, length 3 accepts 1.99 up to
		// but not including 5.
		return currentTime < (mBeginTime + mLength) && currentTime >= mBeginTime - 0.01f;
	}
}
