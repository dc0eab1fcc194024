/*
 * Mirrors the activity's select-all flag onto its import button, enabling the button when the flag
 * is true and disabling it when false.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

class ImportMaterialEnableListener implements ImportMaterialActivity.SelectAllListener {
    final ImportMaterialActivity activity;
    ImportMaterialEnableListener(ImportMaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectAllChanged(boolean selectAll) {
        activity.importButton.setEnabled(selectAll);
    }
}
