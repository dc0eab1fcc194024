/*
 * Declares two callbacks, each receiving the root View of a layout.
 */
package com.privetix.paidashi.presentation;

import android.view.View;

public interface IInjectingView {
	
	void onInjectView(View rootView);
	
	void afterInjectView(View rootView);
}
