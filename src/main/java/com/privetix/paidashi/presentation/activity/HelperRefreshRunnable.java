package com.privetix.paidashi.presentation.activity;

class HelperRefreshRunnable implements Runnable {
  final HelperActivity helperActivity;

  HelperRefreshRunnable(HelperActivity helperActivity) {
    this.helperActivity = helperActivity;
  }

  @Override
  public void run() {
    // Hides the loading overlay and the swipe indicator once the help page has had time to load.
    helperActivity.setLoading(false);
  }
}
