/*
 * Dialog cancel callback for the message-editing activity whose onCancel does nothing, so
 * cancelling triggers no extra action.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class EmptyCallback implements DialogCancelCallback {

    final EditMessageaActivity activity;

    EmptyCallback(final EditMessageaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {

    }
}
