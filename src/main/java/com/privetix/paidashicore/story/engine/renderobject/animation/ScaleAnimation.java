/*
 * Scales text uniformly by interpolating both factors from start to end; start and end stay null
 * until set, and until then draw does nothing.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ScaleAnimation extends BaseAnimation<Float> {
	public ScaleAnimation(TextProperty textProperty, int startTime, int endTime) {
		super(textProperty, startTime, endTime);
	}

	@Override
	protected Interpolator getInterpolator() {
		return new LinearInterpolator();
	}

	@Override
	protected void onDraw(float factorX) {
		textProperty.factorX = start + factorX * (end - start);
		textProperty.factorY = start + factorX * (end - start);
	}
}
