/*
 * Cancel callback for the download dialog: it pauses the owner's request handle if one exists,
 * then clears the download state so a later launch can start again.
 */
package com.privetix.paidashi.domain;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

/**
 * click=>cancel download
 */
class DownloadDismissListener implements DialogCancelCallback {
    final RootDownloader owner;

    DownloadDismissListener(RootDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel() {

        if (owner.downloadTask != null) {
            owner.downloadTask.setPaused(true);
        }
        owner.resetDownloadState();

    }
}
