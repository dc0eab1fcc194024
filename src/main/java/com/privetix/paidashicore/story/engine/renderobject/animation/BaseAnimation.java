/*
 * Time-driven animation base over a shared TextProperty: draw maps the current time to a 0 to 1
 * fraction of the window, passes it through the interpolator to the subclass's onDraw, and flags
 * the property for redraw.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public abstract class BaseAnimation<T> {
	private String TAG="BaseAnimation";
	private long startTime;
	private long endTime;

	protected TextProperty textProperty;
	private Interpolator interpolator;

	protected T start;
	protected T end;

	public BaseAnimation(TextProperty textProperty, int startTime, int endTime) {
		this.textProperty = textProperty;
		// getInterpolator is overridable and runs inside this constructor, before any subclass
		// fields are assigned.
		this.interpolator = getInterpolator();
		this.startTime = startTime;
		this.endTime = endTime;
	}

	protected Interpolator getInterpolator() {
		return new LinearInterpolator();
	}

	public void setInterpolator(Interpolator interpolator) {
		if (interpolator != null) {
			this.interpolator = interpolator;
		}
	}

	public void draw(long currentTime) {
		// Nothing happens outside the inclusive window, for an inverted window, or while start or
		// end is still null.
		if (currentTime < startTime || currentTime > endTime || startTime > endTime || start == null || end == null) {
			return;
		}
		// Example: window 1000 to 1500 at time 1250 gives 250/500 = 0.5 before interpolation; the
		// float cast keeps the division from truncating to 0.
		float factorX = interpolator.getInterpolation((currentTime - startTime) / (float) (endTime - startTime));
		onDraw(factorX);
		textProperty.needUpdate = true;
	}

	protected abstract void onDraw(float factorX);

	public void setStartTime(long time) {
		this.startTime = time;
	}

	public void setEndTime(long time) {
		this.endTime = time;
	}

	public void setStart(T start) {
		this.start = start;
	}

	public void setEnd(T end) {
		this.end = end;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}
}
