/*
 * Shrinks and spins text in one pass, with scale, alpha and rotation all following the same
 * fraction, turned around when reverse is set.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

/**
 * 缩小旋转
 */

public class RotationAnimation extends BaseAnimation<Integer> {
	private boolean reverse;

	public RotationAnimation(TextProperty textProperty, int startTime, int endTime, boolean reverse) {
		super(textProperty, startTime, endTime);
		this.reverse = reverse;
		start = 0xFF;
		end = 0x00;
	}

	@Override
	protected void onDraw(float factorX) {
		if (reverse) {
			factorX= 1 - factorX;
		}
		textProperty.factorX = factorX;
		textProperty.factorY = factorX;
		float alpha = 0xFF * (factorX);
		textProperty.paint.setAlpha((int) (alpha));
		// Forward runs from scale 0, alpha 0 and 0 degrees to scale 1, alpha 255 and 360 degrees;
		// at fraction 0.5 that is 0.5, 127 and 180.
		textProperty.rotation= (int) (factorX*360);
	}
}
