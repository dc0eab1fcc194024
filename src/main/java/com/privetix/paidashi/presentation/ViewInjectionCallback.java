/*
 * Two-step view hook: fill in views, then finish wiring them.
 */
package com.privetix.paidashi.presentation;

import android.view.View;

public interface ViewInjectionCallback {

	void onInjectView(View view);

	void afterInjectView(View view);

}
