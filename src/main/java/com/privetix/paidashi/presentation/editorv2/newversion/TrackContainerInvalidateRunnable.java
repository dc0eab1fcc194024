/*
 * Task that invalidates one track container; as a Runnable the redraw can be posted to the UI
 * thread.
 */
package com.privetix.paidashi.presentation.editorv2.newversion;

class TrackContainerInvalidateRunnable implements Runnable {
    final TrackItemsContainerV3 container;
    TrackContainerInvalidateRunnable(TrackItemsContainerV3 v){
        container = v;
    }

    @Override
    public void run() {
        container.invalidate();
    }
}
