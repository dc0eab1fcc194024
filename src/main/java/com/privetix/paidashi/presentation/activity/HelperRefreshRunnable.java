package com.privetix.paidashi.presentation.activity;

class HelperRefreshRunnable implements Runnable {
  final HelperActivity helperActivity;

  HelperRefreshRunnable(HelperActivity helperActivity) {
    this.helperActivity = helperActivity;
  }

  @Override
  public void run() {
    // The refresher may not exist yet when this runs; then nothing happens.
    if (helperActivity.helperRefresher != null) {
      helperActivity.helperRefresher.refresh();
    }
  }
}
