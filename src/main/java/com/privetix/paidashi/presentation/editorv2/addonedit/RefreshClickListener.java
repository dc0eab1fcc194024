/*
 * Makes a click discard the subtitle editor's pending addon; the clicked view is ignored.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	private final SubtitleEditor owner;

	RefreshClickListener(SubtitleEditor subtitleEditor) {
		owner = subtitleEditor;
	}

	@Override
	public void onClick(View v) {
		owner.discardPendingAddon();
	}
}
