/*
 * Callback that receives an AnimationState value from whatever invokes it.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public interface AnimationStateChangedListener {
	void onAnimationStateChanged(AnimationState animationState);
}
