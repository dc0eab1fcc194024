/*
 * Runnable that calls onRotationChanged on the OrientationListener's preview each time it runs.
 */
package com.privetix.paidashi.presentation.recorderbar;

class RefreshTask implements Runnable {
  final OrientationListener owner;

  RefreshTask(OrientationListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.preview.onRotationChanged();
  }
}
