/*
 * Dialog callback that, when the download dialog fires its action, makes the owning downloader
 * clear its downloading flag and dismiss its dialog.
 */
package com.privetix.paidashi.domain;

import com.privetix.paidashi.presentation.component.DownloadDialog;

/**
 * click=>cancel download
 */
class DialogCancelListener implements DownloadDialog.CallbackListener {
    final RootDownloader owner;

    DialogCancelListener(RootDownloader owner) {
        this.owner = owner;
    }

    @Override
    public void onAction() {
        owner.resetDownloadState();
    }
}
