/*
 * Text watcher that, after each edit, passes the description text to StringUtils.limitLength with
 * a limit of 200. When that call returns a non-null string, the field's text is replaced with it.
 */
package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.privetix.framework.utils.StringUtils;

class DescriptionLengthWatcher implements TextWatcher {
	final EditVideoActivity activity;

	DescriptionLengthWatcher(EditVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String trimmed = StringUtils.limitLength(activity.videoSummaryLabel.getText()
				.toString(), 200.0);
		if (trimmed != null) {
			activity.videoSummaryLabel.setText(trimmed);
			// setText moves the caret, so this puts it back at the end of the shortened text.
			activity.videoSummaryLabel.setSelection(trimmed.length());
		}
	}
}
