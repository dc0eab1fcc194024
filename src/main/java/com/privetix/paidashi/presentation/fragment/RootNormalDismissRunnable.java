/*
 * Runnable that closes the fragment's progress dialog if one exists and clears the field, so a
 * second run does nothing.
 */
package com.privetix.paidashi.presentation.fragment;

class RootNormalDismissRunnable implements Runnable {
    final RootNormalFragment fragment;

    RootNormalDismissRunnable(RootNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
            fragment.progressDialog = null;
        }
    }
}
