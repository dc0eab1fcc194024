package com.privetix.paidashi.presentation.activity;

class RefreshListRunnable implements Runnable {
    final GetMusicActivity activity;

    RefreshListRunnable(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Empties the clip list and pushes it to the adapter, then marks loading as done.
        activity.clipList.clear();
        activity.clipAdapter.setItems(activity.clipList);
        activity.loaded = true;
    }
}
