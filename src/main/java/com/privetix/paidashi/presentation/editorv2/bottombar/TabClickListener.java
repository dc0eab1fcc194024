/*
 * Sends tab clicks to the bottom bar's selectTab only while its enabled flag is set.
 */
package com.privetix.paidashi.presentation.editorv2.bottombar;

import android.view.View;

class TabClickListener implements View.OnClickListener {
	final EditorBottomBar bar;

	TabClickListener(EditorBottomBar bar) {
		this.bar = bar;
	}

	@Override
	public void onClick(View v) {
		if (bar.enabled)
			bar.selectTab(v);
	}

}
