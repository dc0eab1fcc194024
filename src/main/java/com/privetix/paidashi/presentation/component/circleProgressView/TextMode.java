/*
 * Selects what the progress view's centre text shows: text, percent or value.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum TextMode {
	TEXT ,
	PERCENT ,
	VALUE ;
}
