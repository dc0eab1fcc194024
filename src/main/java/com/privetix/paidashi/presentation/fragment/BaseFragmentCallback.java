/*
 * Turns a dialog cancel into a request cancel: when the dialog reports onCancel, the wrapped
 * fragment's cancelRequests is called.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.framework.tools.dialog.api.DialogCancelCallback;

class BaseFragmentCallback implements DialogCancelCallback {
    final BaseFragment fragment;

    BaseFragmentCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.cancelRequests();
    }
}
