/*
 * Runnable that calls makePhoto on the given photo task on whatever thread executes it.
 */
package com.privetix.paidashicore.publish.application.tasks;

class MakePhotoRunnable implements Runnable {
    final MakePhotoTask photoTask;

    MakePhotoRunnable(MakePhotoTask makePhotoTask) {
        this.photoTask = makePhotoTask;
    }

    @Override
    public void run() {
        photoTask.makePhoto();
    }
}
