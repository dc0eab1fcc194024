/*
 * Slides text vertically by interpolating the text position's y between start and end.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class YAnimation extends BaseAnimation<Integer> {
	public YAnimation(TextProperty textProperty,int startTime, int endTime) {
		super(textProperty, startTime, endTime);
	}

	@Override
	protected void onDraw(float factorX) {
		textProperty.textPosition.y = (int) (start + factorX * (end - start));
	}
}
