/*
 * Runnable that reloads the publish manager's work list by calling loadWorkList on whatever thread
 * runs it.
 */
package com.privetix.paidashi.presentation.activity;

class PublishRefreshTask implements Runnable {
  final PublishManagerActivity activity;

  PublishRefreshTask(PublishManagerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    this.activity.loadWorkList();
  }
}
