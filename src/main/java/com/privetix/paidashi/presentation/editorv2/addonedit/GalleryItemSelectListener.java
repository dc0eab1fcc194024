/*
 * Forwards a gallery selection to the subtitle editor, which applies the style at that position
 * unchanged.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import com.privetix.paidashi.presentation.editorv2.component.HorizontalItemGallery;

class GalleryItemSelectListener implements HorizontalItemGallery.OnItemSelectListener {

	private final SubtitleEditor owner;

	GalleryItemSelectListener(SubtitleEditor owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(int position) {
		owner.applyStyleAt(position);
	}
}
