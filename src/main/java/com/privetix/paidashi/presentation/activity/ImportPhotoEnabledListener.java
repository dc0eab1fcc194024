/*
 * Enables the activity's import button while a selection exists and disables it when the selection
 * listener reports none.
 */
package com.privetix.paidashi.presentation.activity;

class ImportPhotoEnabledListener implements ImportPhotoActivity.SelectionListener{
    final ImportPhotoActivity activity;

    ImportPhotoEnabledListener(ImportPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged(boolean hasSelection) {
        activity.importButton.setEnabled(hasSelection);
    }
}
