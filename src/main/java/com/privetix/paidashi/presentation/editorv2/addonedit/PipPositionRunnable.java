/*
 * Runnable that moves the PIP editor's imageArea to the layout X and Y stored in a PIPAddonInfo,
 * using a zero-duration animation so the move takes effect immediately.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

class PipPositionRunnable implements Runnable {
	final AddonEditPanel pipEditor;
	final PIPAddonInfo info;

	PipPositionRunnable(AddonEditPanel pipEditor, PIPAddonInfo info) {
		this.pipEditor = pipEditor;
		this.info = info;
	}

	@Override
	public void run() {
		pipEditor.imageArea.animate().x(info.getLayoutX()).y(info.getLayoutY()).setDuration(0).start();
	}
}
