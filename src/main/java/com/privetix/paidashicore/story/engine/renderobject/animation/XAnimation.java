/*
 * Slides text horizontally and moves the text box with it while keeping the box width: start 600,
 * end 100 at fraction 0.5 puts the left edge at 350.
 */
package com.privetix.paidashicore.story.engine.renderobject.animation;

public class XAnimation extends BaseAnimation<Integer> {
	public XAnimation(TextProperty textProperty,int startTime, int endTime) {
		super(textProperty, startTime, endTime);
	}

	@Override
	protected void onDraw(float factorX) {
		int x = (int) (start + factorX * (end - start));
		textProperty.textPosition.x = x;
		int width = textProperty.textBound.width();
		textProperty.textBound.left = textProperty.textPosition.x;
		textProperty.textBound.right = x + width;
	}
}
