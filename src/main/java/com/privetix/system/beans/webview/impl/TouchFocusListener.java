/*
 * Gives the WebView focus when a touch goes down or up, if it lacks focus.
 */
package com.privetix.system.beans.webview.impl;

import android.view.MotionEvent;
import android.view.View;

class TouchFocusListener implements View.OnTouchListener {

	final AbsWebView view;
	TouchFocusListener(AbsWebView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		default:
			break;
		}
		
		// Returning false leaves the touch for the WebView to handle.
		return false;
	}

}
