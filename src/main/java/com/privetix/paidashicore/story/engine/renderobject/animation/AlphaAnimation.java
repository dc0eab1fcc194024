/*
 * Fades the text paint's alpha across the animation window: forward rises from 0 to 255, reverse
 * falls from 255 to 0.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class AlphaAnimation extends BaseAnimation<Integer> {
	private boolean reverse;

	public AlphaAnimation(TextProperty textProperty, int startTime, int endTime, boolean reverse) {
		super(textProperty, startTime, endTime);
		this.reverse = reverse;
		// These only need to be non-null so that draw proceeds; onDraw does not read them.
		start = 0xFF;
		end = 0x00;
	}

	@Override
	protected void onDraw(float factorX) {
		float alpha=reverse?(1-(factorX))*0xFF:0xFF*(factorX);
		textProperty.paint.setAlpha((int) (alpha));
	}
}
