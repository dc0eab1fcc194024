/*
 * Names the kinds of message for the circle progress animation.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

enum AnimationMsg {
	START_SPINNING,
	STOP_SPINNING,
	SET_VALUE,
	SET_VALUE_ANIMATED,
	TICK;
}
