/*
 * Snaps the subtitle text area back to zero translation; zero duration makes it jump rather than
 * slide.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

class ResetTranslationTask implements Runnable {

	private final SubtitleEditor owner;

	ResetTranslationTask(SubtitleEditor owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.textArea.animate().translationX(0).translationY(0)
				.setDuration(0).start();
	}
}
