/*
 * Click handler that passes the search field's text to the activity's openSearch and then clears
 * the field. An empty field does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

class AddGameIdClickListener implements View.OnClickListener {
	final GameIDSelectActivity activity;

	AddGameIdClickListener(GameIDSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String gameName = activity.searchEdit.getText().toString();
		if (gameName != null && gameName.length() > 0) {
			activity.openSearch(gameName);
			activity.searchEdit.setText("");
		}
	}
}
