/*
 * Applies style chooser changes to the subtitle text input: typeface, text and hint colour,
 * shadow, size, and the hint text for each chooser mode. A shadow change always passes both the
 * enabled flag and a colour, reading the unchanged half from the chooser.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.presentation.component.StyleChooseView;

class SubtitleStyleListener implements StyleChooseView.StyleChooseListener {

	private final SubtitleEditor owner;

	SubtitleStyleListener(SubtitleEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onFontFamilyChanged(int index) {
		if (owner.textInput != null)
			owner.textInput.setTypeface(owner.styleChooser.getFontItem(index).getTypeface());
	}

	@Override
	public void onFontColorChanged(int color) {
		owner.textInput.setTextColor(color);
		// The hint takes the same colour, so placeholder and typed text match.
		owner.textInput.setHintTextColor(color);
	}

	@Override
	public void onShadowColorChanged(int color) {
		owner.setTextShadow(owner.styleChooser.isShadowEnabled(), color);
	}

	@Override
	public void onFontSizeChanged(int size) {
		owner.textInput.setTextSize(size);
		// Refitting comes after the size change so the box is measured with the new size.
		owner.fitTextToBox();
	}

	@Override
	public void onShadowToggled(boolean enabled) {
		owner.setTextShadow(enabled, owner.styleChooser.getShadowColor());
	}

	@Override
	public void onModeChanged(int mode) {
		// Input mode blanks the hint for typing. Style and none modes show the prompt, and only
		// none also closes the subtitle editor.
		if (mode == StyleChooseView.MODE_INPUT) {
			if (owner.textInput != null)
				owner.textInput.setHint("");
		} else if (mode == StyleChooseView.MODE_STYLE) {
			if (owner.textInput != null)
				owner.textInput.setHint("点击输入文字");
		} else if (mode == StyleChooseView.MODE_NONE) {
			if (owner.textInput != null)
				owner.textInput.setHint("点击输入文字");
			// 收起字幕编辑界面
			owner.finishEditing();
		}
	}
}
