/*
 * Lists the animation phases, from idle through spinning to animating.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum AnimationState {
	IDLE,
	SPINNING,
	END_SPINNING,
	END_SPINNING_START_ANIMATING,
	START_ANIMATING_AFTER_SPINNING,
	ANIMATING;
}
