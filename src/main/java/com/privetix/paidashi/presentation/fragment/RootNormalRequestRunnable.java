package com.privetix.paidashi.presentation.fragment;

import com.privetix.paidashi.root.auth.AuthResultListener;
import com.privetix.paidashicore.Paidashi;

/**
 * Asks the recorder for root once (a request already running is left alone) and reports the end
 * through RootNormalAuthCallback. The page checks root again when it is shown next.
 */
class RootNormalRequestRunnable implements Runnable {
    final RootNormalRequestClickListener owner;

    RootNormalRequestRunnable(RootNormalRequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RootNormalFragment fragment = owner.fragment;
        if (fragment.requesting) {
            return;
        }
        fragment.requesting = true;
        fragment.authPending = true;
        final AuthResultListener result = new RootNormalAuthCallback(fragment);
        fragment.rootHelper.setInitializeRecorderCallBack(new Paidashi.InitializeRecorderCallBack() {
            @Override
            public void onInitializing() {
            }

            @Override
            public void onInitializeFail(int errorCode) {
                result.onAuthResult(errorCode);
            }

            @Override
            public void onInitializeSuccess() {
                result.onAuthResult(0);
            }
        });
        fragment.rootHelper.initializeRecorder();
    }
}
