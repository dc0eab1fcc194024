/*
 * Click handler whose only action is asking the video edit activity to show its edit panel.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class EditVideoClickListener implements View.OnClickListener {
	final EditVideoActivity activity;

	EditVideoClickListener(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showEditPanel();
	}
}
