/*
 * Runnable that calls the rotate activity's onRotateReady, so that step can be handed to a handler
 * or thread.
 */
package com.privetix.paidashi.presentation.activity;

class RotateVideoRunTask implements  java.lang.Runnable{
    final com.privetix.paidashi.presentation.activity.RotateVideoActivity activity;

    RotateVideoRunTask(com.privetix.paidashi.presentation.activity.RotateVideoActivity activity)    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        this.activity.onRotateReady();
    }
}
