/*
 * On each animation frame, scales the activity's focusImage from its stored focusWidth and
 * focusHeight by the animated value. It also shifts the translation so the image stays centred on
 * the rectangle that starts at focusX, focusY.
 */
package com.privetix.paidashi.presentation.activity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class CameraResizeListener implements ValueAnimator.AnimatorUpdateListener {

	final CameraActvity activity;

	CameraResizeListener(final CameraActvity context) {
		this.activity = context;
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator animation) {
		// The cast needs an animator built over float values. An int-valued animator would throw
		// ClassCastException here.
		final float value = (Float) animation.getAnimatedValue();
		final ViewGroup.LayoutParams params = activity.focusImage.getLayoutParams();
		params.width = (int) (activity.focusWidth * value);
		params.height = (int) (activity.focusHeight * value);
		// Subtracting half the growth keeps the centre fixed. With focusWidth 100 and value 1.2,
		// width becomes 120, so translationX is focusX minus 10.
		activity.focusImage.setTranslationX(activity.focusX - (params.width - activity.focusWidth) / 2);
		activity.focusImage.setTranslationY(activity.focusY - (params.height - activity.focusHeight) / 2);
		// Setting the changed params back on the view requests a new layout. Editing the params
		// object alone would not resize the view.
		activity.focusImage.setLayoutParams(params);
	}
}
