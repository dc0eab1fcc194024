/*
 * Lists six progress states, from idle through spinning and its end to animating.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum ProgressState {


    IDLE,
    SPINNING,
    END_SPINNING,
    END_SPINNING_START_ANIMATING,
    START_ANIMATING_AFTER_SPINNING,
    ANIMATING;
}
