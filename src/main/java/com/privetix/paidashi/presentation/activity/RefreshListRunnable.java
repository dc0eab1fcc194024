package com.privetix.paidashi.presentation.activity;

class RefreshListRunnable implements Runnable {
    final GetMusicActivity activity;

    RefreshListRunnable(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Scans the device for local music into the clip list, then marks loading as done.
        activity.localClips.clear();
        activity.scanner.scanMusic(activity.getApplicationContext(), activity.localClips);
        activity.loaded = true;
    }
}
