/*
 * When run, finishes the activity reached through the authorize runnable's request and listener
 * chain.
 */
package com.privetix.paidashi.presentation.activity;

class FinishActivityRunnable implements Runnable {

    FinishActivityRunnable(AuthorizeRunnable authorizeRunnable) {
        this.holder = authorizeRunnable;
    }

    @Override
    public void run() {
        holder.requestRunnable.listener.activity.finish();
    }

    final AuthorizeRunnable holder;
}
