/*
 * Stretches only the horizontal scale factor from start to end, leaving vertical scale untouched;
 * it stays inert until setStart and setEnd give it values.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ScaleWidthAnimation extends BaseAnimation<Float> {
	public ScaleWidthAnimation(TextProperty textProperty, int startTime, int endTime) {
		super(textProperty, startTime, endTime);
	}

	@Override
	protected Interpolator getInterpolator() {
		return new LinearInterpolator();
	}

	@Override
	protected void onDraw(float factorX) {
		textProperty.factorX = start + factorX * (end - start);
	}
}
