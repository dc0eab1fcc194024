/*
 * Sets the activity's flash button icon from a mode string. Exactly "off" selects the flash-off
 * drawable; any other value selects the plain flash drawable.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.R;

class FlashIconUpdater implements Runnable {
	final String mode;
	final CameraRecorderListener listener;

	FlashIconUpdater(CameraRecorderListener listener, String mode) {
		this.listener = listener;
		this.mode = mode;
	}

	@Override
	public void run() {
		if (this.mode.equals("off")) {
			this.listener.activity.flashButton.setImageResource(R.drawable.camera_button_flash_off);
		} else {
			this.listener.activity.flashButton.setImageResource(R.drawable.camera_button_flash);
		}

	}
}
