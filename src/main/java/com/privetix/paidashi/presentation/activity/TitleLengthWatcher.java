/*
 * Title field watcher that, after each edit, passes the title text to StringUtils.limitLength with
 * a limit of 30. The field's text is replaced with the result when that result is non-null.
 */
package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.privetix.framework.utils.StringUtils;

class TitleLengthWatcher implements TextWatcher {
	final EditVideoActivity activity;

	TitleLengthWatcher(EditVideoActivity activity) {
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
		String trimmed = StringUtils.limitLength(activity.videoTitleLabel.getText(),
				30.0);
		if (trimmed != null) {
			activity.videoTitleLabel.setText(trimmed);
			// The caret goes back to the end, because setText moves it.
			activity.videoTitleLabel.setSelection(trimmed.length());
		}
	}
}
