/*
 * Runs the root check started from RootCloseListener: it claims the fragment's checking flag under
 * the fragment's lock, runs rootHelper.startRecording, clears the flag, then calls
 * rootListener.onAgree or onDisagree according to rootHelper.isSessionReady.
 */
package com.privetix.paidashi.presentation.fragment;

class RootCloseCheckRunnable implements Runnable {
  final RootCloseListener closeListener;

  RootCloseCheckRunnable(RootCloseListener closeListener) {
    this.closeListener = closeListener;
  }

  @Override
  public void run() {
    if (tryBeginCheck()) {
      this.closeListener.fragment.rootHelper.startRecording();
      this.closeListener.fragment.checking = false;
      if (this.closeListener.fragment.rootHelper.isSessionReady()) {
        if (this.closeListener.fragment.rootListener != null) {
          this.closeListener.fragment.rootListener.onAgree();
        }
      } else if (this.closeListener.fragment.rootListener != null) {
        this.closeListener.fragment.rootListener.onDisagree();
      }
    }

  }

  /**
   * Test-and-set on the fragment's monitor: among callers of this method only one gets true while
   * checking is set, and a false result makes run do nothing.
   */
  private boolean tryBeginCheck() {
    synchronized (this.closeListener.fragment) {
      if (this.closeListener.fragment.checking) {
        return false;
      }
      this.closeListener.fragment.checking = true;
      return true;
    }
  }
}
