/*
 * Names five progress actions: start and stop spinning, set value, set value animated, and tick.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

enum ProgressAction {
    START_SPINNING,
    STOP_SPINNING,
    SET_VALUE,
    SET_VALUE_ANIMATED,
    TICK,
}
