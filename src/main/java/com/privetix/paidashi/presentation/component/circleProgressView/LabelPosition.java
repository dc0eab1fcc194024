/*
 * Lists six label positions: top, bottom and four corners.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum LabelPosition {
    TOP,
    BOTTOM,
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM
}
