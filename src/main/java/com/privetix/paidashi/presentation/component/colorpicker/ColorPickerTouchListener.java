/*
 * Sends down and move touches to the picker so the cursor follows the finger. On up it clears the
 * pressed state and reports the final color to the listener once.
 */
package com.privetix.paidashi.presentation.component.colorpicker;

import android.view.MotionEvent;
import android.view.View;

/**
 * Handles all of the touch events on the view.
 *
 */
class ColorPickerTouchListener implements View.OnTouchListener {
	final ColorPickerView picker;
	
	ColorPickerTouchListener(ColorPickerView picker) {
		this.picker = picker;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			picker.handleTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			picker.handleTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			picker.cursorBtn.setPressed(false);
			picker.pressed = false;
			
			picker.notifyColorChanged();
			break;
		}
		
		// Consuming every event, including unhandled ones such as cancel, keeps the MOVE and UP
		// events of the gesture coming after DOWN.
		return true;
	}
}
