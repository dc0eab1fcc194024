/*
 * Runnable that hides the progress indicator of a dialog whose view is a ProgressPopupView.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.CustomDialog;
import com.privetix.paidashi.presentation.component.ProgressPopupView;

final class HideComponentTask implements Runnable {
    final CustomDialog host;

    HideComponentTask(CustomDialog host) {
        this.host = host;
    }

    /**
     * The cast throws ClassCastException if the dialog holds any other kind of view.
     */
    @Override
    public void run() {
        ProgressPopupView popupView = (ProgressPopupView) host.getView();
        popupView.setProgressVisible(false);
    }
}
