/*
 * Runnable that holds its RootNormalRequestClickListener owner and does nothing when run, so
 * posting it has no effect.
 */
package com.privetix.paidashi.presentation.fragment;

class PhoneRegisterNoopRunnable implements Runnable {
    final RootNormalRequestClickListener owner;

    PhoneRegisterNoopRunnable(RootNormalRequestClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {}
}
