/*
 * Finishes the GuidelineActivity when it runs, so it can be posted to close the screen after a
 * delay.
 */
package com.privetix.paidashi.presentation.activity;

class GuidelineFinishRunnable implements Runnable {

  final GuidelineActivity guidelineActivity;
  GuidelineFinishRunnable(GuidelineActivity guidelineActivity) {
    this.guidelineActivity = guidelineActivity;
  }

  @Override
  public void run() {
    guidelineActivity.finish();
  }
}
