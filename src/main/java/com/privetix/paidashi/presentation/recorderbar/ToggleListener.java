/*
 * Dismisses the owning RecorderBarView's bar whenever the countdown stops, whether or not it
 * finished.
 */
package com.privetix.paidashi.presentation.recorderbar;

import com.privetix.framework.support.CountdownController;

class ToggleListener implements CountdownController.OnStopListener {
  final RecorderBarView owner;

  ToggleListener(RecorderBarView owner) {
    this.owner = owner;
  }

  @Override
  public void onStop(boolean finished) {
    owner.dismissBar();
  }
}
