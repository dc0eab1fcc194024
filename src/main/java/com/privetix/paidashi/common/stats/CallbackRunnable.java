/*
 * Runnable that sets a ProgressPopupView's message and also clears that view's background when
 * finish is true.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.paidashi.presentation.component.ProgressPopupView;

final class CallbackRunnable implements Runnable {
	final ProgressPopupView component;
	final String text;
	final boolean finish;

	CallbackRunnable(ProgressPopupView view, String text, boolean finish) {
		this.component = view;
		this.text = text;
		this.finish = finish;
	}

	@Override
	public void run() {
		component.setMessage(text);
		if (finish) {
			component.clearBackground();
		}
	}
}
