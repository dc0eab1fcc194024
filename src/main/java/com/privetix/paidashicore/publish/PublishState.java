/*
 * Process-wide holder of upload flags and progress, reached through getInstance; the holder class
 * creates the instance when it is first used.
 */
package com.privetix.paidashicore.publish;

public class PublishState {
  /**
   * Read by PublishTaskListener.onWorkProgress to hold back progress events on mobile data.
   */
  private boolean uploading;
  private boolean finished = false;
  private int progress;
  private boolean pending;

  public boolean isPending() {
    return pending;
  }

  public void setPending(boolean pending) {
    this.pending = pending;
  }

  public static PublishState getInstance() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * Empty; called once from the holder's static initializer.
   */
  private void initialize() {

  }

  public boolean isUploading() {
    return uploading;
  }

  public void setUploading(boolean uploading) {
    this.uploading = uploading;
  }

  public boolean isFinished() {
    return finished;
  }

  public void setFinished(boolean finished) {
    this.finished = finished;
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int progress) {
    this.progress = progress;
  }

  private static class SingletonHolder {
    private static PublishState INSTANCE = new PublishState();

    static {
      INSTANCE.initialize();
    }
  }
}
