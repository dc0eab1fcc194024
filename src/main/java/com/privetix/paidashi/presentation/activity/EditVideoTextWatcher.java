/*
 * Tag field watcher that runs the activity's normalizeTagInput(true) after each edit of the tag
 * text.
 */
package com.privetix.paidashi.presentation.activity;

import android.text.Editable;
import android.text.TextWatcher;

class EditVideoTextWatcher implements TextWatcher {
	final EditVideoActivity activity;

	EditVideoTextWatcher(EditVideoActivity activity) {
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
		// activity.tagWatcher is detached while normalizing, because any text change made inside
		// normalizeTagInput would otherwise call this watcher again. It is attached again right
		// after.
		activity.videoTagLabel.removeTextChangedListener(activity.tagWatcher);
		activity.normalizeTagInput(true);
		activity.videoTagLabel.addTextChangedListener(activity.tagWatcher);
	}
}
