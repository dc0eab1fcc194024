/*
 * Export type listener. The first option starts an export with type 1, the second calls exportGif,
 * and cancel does nothing.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashi.presentation.component.ExportTypeView;

class StoryEditorCallback implements ExportTypeView.ExportTypeListener {
	final StartExportClickListener outer;

	StoryEditorCallback(StartExportClickListener outer) {
		this.outer = outer;
	}

	@Override
	public void onFirstOption() {
		outer.activity.startExport(1);
	}

	@Override
	public void onSecondOption() {
		outer.activity.exportGif();
	}

	@Override
	public void onCancel() {
	}
}
