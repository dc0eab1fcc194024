/*
 * Minimal handle to a dialog: show, dismiss, content view and keyboard hiding.
 */
package com.privetix.framework.tools.dialog.api;

import android.view.View;

public interface Dialog2 {

	Dialog2 show();

	void dismiss();

	View getView();

	void hideKeyboard();

}
