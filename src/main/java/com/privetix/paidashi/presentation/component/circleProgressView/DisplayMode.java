/*
 * Lists the three display modes: text, percent and value.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum DisplayMode {
    TEXT,
    PERCENT,
    VALUE
}
