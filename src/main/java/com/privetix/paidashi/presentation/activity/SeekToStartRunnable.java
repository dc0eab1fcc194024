/*
 * A posted task that seeks the story back to time 0.
 */
package com.privetix.paidashi.presentation.activity;

class SeekToStartRunnable implements Runnable {
    final EditStoryV3Activity activity;

    SeekToStartRunnable(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.story.seek(0);
    }
}
