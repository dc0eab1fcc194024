/*
 * Receives a page's result Bundle and forwards its integer "result" to the builder's
 * DialogCallback: 0 calls onCancel, 1 onDismiss and 2 onShow, while any other value or a null
 * listener does nothing.
 */
package com.privetix.framework.beans.confirm;

import android.os.Bundle;

import com.privetix.framework.tools.state.StateSaver;

class ButtonResultListener implements StateSaver {
    final DialogBuilder builder;
    ButtonResultListener(DialogBuilder builder) {
        this.builder = builder;
    }
    @Override
    public void onResult(Bundle extras) {
        // Bundle.getInt returns 0 for a missing key, so a result without "result" is treated as a
        // cancel.
        final int action = extras.getInt("result");
        if (builder.listener != null) {
            if (action == 0) {
                builder.listener.onCancel();
            } else if (action == 1) {
                builder.listener.onDismiss();
            } else if (action == 2) {
                builder.listener.onShow();
            }
        }
    }
}
