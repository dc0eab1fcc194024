/*
 * Runnable that builds a popup progress dialog on the fragment's activity and stores it in
 * progressDialog, where RootNormalDismissRunnable looks for it.
 */
package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.common.stats.DialogUtils;

class RootNormalProgressRunnable implements Runnable {
    final RootNormalFragment fragment;

    RootNormalProgressRunnable(RootNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.progressDialog = DialogUtils.createPopup(fragment.getActivity(), "正在授权...", false, false);
    }
}
