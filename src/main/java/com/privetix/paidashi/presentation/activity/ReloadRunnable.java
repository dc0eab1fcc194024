package com.privetix.paidashi.presentation.activity;

class ReloadRunnable implements Runnable {
    final GetMusicActivity activity;

    ReloadRunnable(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Defers activity.updateViews() to whoever runs this task.
        activity.updateViews();
    }
}
