/*
 * Turns pinch gestures into subtitle scaling. The addon's scale is captured when a gesture begins,
 * each scale event multiplies it by the gesture factor, and the gesture's end realigns the images.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.view.ScaleGestureDetector;

import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

class SubtitleScaleListener implements ScaleGestureDetector.OnScaleGestureListener {

	private final SubtitleEditor owner;

	SubtitleScaleListener(SubtitleEditor subtitleEditor) {
		this.owner = subtitleEditor;
	}


	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Scale events do nothing unless an addon is being edited; for example, start 1.2 and
		// factor 1.5 apply 1.8.
		if (owner.addonEditing) {
			// The factor is relative to the gesture start, so it multiplies the scale stored in
			// startScale by onScaleBegin.
			owner.applyScale((float) (detector.getScaleFactor() * owner.startScale), detector.getFocusX(), detector.getFocusY());
		}

		// Returning false stops the detector from resetting its baseline, so the factor stays
		// cumulative from the gesture start.
		return false;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		// With no current addon, startScale keeps its previous value.
		if (owner.currentAddon != null) {
			SubtitleAddonInfo addOnInfo = (SubtitleAddonInfo) owner.currentAddon.getAddOnInfo();
			owner.startScale = addOnInfo.getScale();
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		owner.transformHelper.alignImages();
	}
}
