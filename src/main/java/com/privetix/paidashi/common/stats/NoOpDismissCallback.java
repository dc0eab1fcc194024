/*
 * Dialog cancel callback that does nothing when the dialog is cancelled.
 */
package com.privetix.paidashi.common.stats;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

final class NoOpDismissCallback implements DialogCancelCallback {
    @Override
    public void onCancel() {
    }
}
