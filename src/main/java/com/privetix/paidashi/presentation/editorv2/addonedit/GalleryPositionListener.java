/*
 * Forwards item selections from a horizontal gallery to a TransitionPresenter. The selected
 * position is applied as a transition only while the presenter's hasTransition flag is set;
 * otherwise the selection is ignored.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;

class GalleryPositionListener implements HorizontalItemGallery.OnItemSelectListener {
	final TransitionPresenter panel;

	GalleryPositionListener(TransitionPresenter panel) {
		this.panel = panel;
	}

	@Override
	public void onItemSelected(int position) {
		if (panel.hasTransition) {
			panel.applyTransition(position);
		}
	}
}
