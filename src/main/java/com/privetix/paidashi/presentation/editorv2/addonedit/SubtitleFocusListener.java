/*
 * Blanks a subtitle field's hint while it has focus and puts the input tip back when focus leaves.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.View;
import android.widget.EditText;

import com.privetix.paidashi.R;

class SubtitleFocusListener implements View.OnFocusChangeListener {

	private final SubtitleEditor owner;

	SubtitleFocusListener(SubtitleEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// The view must be an EditText with a non-null hint.
		EditText text = (EditText) view;
		if (hasFocus) {
			// The old hint is kept in the tag, but focus loss restores the resource string.
			text.setTag(text.getHint().toString());
			text.setHint("");
		} else {
			owner.textInput.setHint(owner.getEditorActivity().getString(R.string.input_subtitle_tip));
		}
	}
}
