/*
 * Places the unit label relative to the value: above, below or a corner.
 */
package com.privetix.paidashi.presentation.component.circleProgressView;

public enum UnitPosition {
	TOP ,
	BOTTOM ,
	LEFT_TOP ,
	RIGHT_TOP ,
	LEFT_BOTTOM ,
	RIGHT_BOTTOM ;
}
