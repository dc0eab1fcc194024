package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

/**
 * Cancel callback of the "importing" popup: cancelling it stops the import loop before the next
 * item.
 */
class ImportPhotoFinishCallback implements DialogCancelCallback {
    final ImportPhotoActivity activity;
    final boolean[] shouldCancel;

    ImportPhotoFinishCallback(ImportPhotoActivity activity, boolean[] shouldCancel) {
        this.activity = activity;
        this.shouldCancel = shouldCancel;
    }

    @Override
    public void onCancel() {
        shouldCancel[0] = true;
    }
}
