/*
 * Callbacks an editor presenter implements for entering edit mode, confirming saves and release.
 */
package com.privetix.paidashi.presentation.editorv2.storybar;

public interface IEditorBaseObserver {
	public void onEditMe();
	public void onConfirmSaveMe();
	public void release();
}
