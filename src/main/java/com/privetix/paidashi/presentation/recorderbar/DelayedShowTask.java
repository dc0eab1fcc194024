/*
 * Runnable that calls the owning RecorderBarView's onLayoutReady each time it is executed.
 */
package com.privetix.paidashi.presentation.recorderbar;

class DelayedShowTask implements Runnable {
  final RecorderBarView owner;

  DelayedShowTask(RecorderBarView owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.onLayoutReady();
  }
}
