/*
 * Adapts the dialog's cancel callback to DownloadTask, passing the interrupt flag straight through
 * to cancelDownload.
 */
package com.privetix.paidashi.media.download;

class CancelForwarder implements ProgressDialogHelper.CancelListener
{
    final DownloadTask task;

    CancelForwarder(DownloadTask task2)
    {
        this.task = task2;
    }

    @Override
    public void onCancel(boolean mayInterruptIfRunning)
    {
        task.cancelDownload(mayInterruptIfRunning);
    }
}
