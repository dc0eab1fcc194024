/*
 * Abstract producer of media packets. Subclasses hand out MediaBuffers through nextPacket, report
 * a track index, and are driven by start, stop, pause and resume; MediaSourceState numbers the
 * states 0 to 4.
 */
package com.privetix.paidashi.media;

public abstract class MediaSource 
{
  public static final class MediaSourceState
  {
    public static final int STATE_IDLE = 0;
      public static final int STATE_OPEN = 1;
      public static final int STATE_STARTED = 2;
      public static final int STATE_PAUSED = 3;
      public static final int STATE_CLOSED = 4;
  }

  public abstract MediaBuffer nextPacket();

  public abstract int getTrackIndex();
  
  public abstract boolean start();

  public abstract void stop();

  public abstract void pause();
  
  public abstract void resume();
}
