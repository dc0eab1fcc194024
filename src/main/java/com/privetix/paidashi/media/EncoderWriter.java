/*
 * Passes media buffers and settings to an AVEncoder created for MediaEnvironment's package name,
 * so MediaEnvironment.initialize must have run first. receive routes each buffer by its capacity
 * value to a write call carrying the bytes and timestamp, then releases the buffer. configure
 * hands each key and value straight to the encoder.
 */
package com.privetix.paidashi.media;

import android.util.Log;

public class EncoderWriter extends MediaPipeline {
  private final static String TAG = EncoderWriter.class.getName();
  private NativeCallback recorder;
  private AVEncoder encoder;
  private boolean hasAudio = false;
  private int sampleCount;
  private int videoFrameRate;
  
  public EncoderWriter(NativeCallback callback) {
    recorder = callback;
    encoder = new AVEncoder(MediaEnvironment.getPackageName2());
  }
  
  @Override
  public void setListener(NativeCallback callback) {
    recorder = callback;
  }

  @Override
  public void prepare() {
  }

  @Override
  public void reset() {
    encoder.release();
  }

  @Override
  public void receive(MediaBuffer buffer) {
    // Capacity 1 goes through submit to writeVideo and 2 goes through recycle to writeAudio. Any
    // other value is ignored and the buffer is not released.
    switch (buffer.capacity) {
    case 1: // video
      submit(buffer);
      break;
    case 2: // audio
      recycle(buffer);
      break;
    default:
      // Nothing to do
    }
  }

  @Override
  public void submit(MediaBuffer buffer) {
    encoder.writeVideo(buffer.data, buffer.data.length, buffer.timestamp);
    buffer.release();
  }

  @Override
  public void recycle(MediaBuffer buffer) {
    encoder.writeAudio(buffer.data, buffer.data.length, buffer.timestamp);
    buffer.release();
  }

  @Override
  public void configure(String key, String value) {
    encoder.setParam(key, value);
    
    // A null frame rate is skipped, but a non-numeric one makes parseInt throw
    // NumberFormatException. has_audio switches hasAudio on only for "1" and never switches it
    // back off.
    if ("video_frame_rate".equals(key)) {
      if (value != null) {
        videoFrameRate = Integer.parseInt(value);
      }
    }
    
    if ("has_audio".equals(key)) {
      if ("1".equals(value)) {
        hasAudio = true;
      }
    }
  }

  @Override
  public boolean isRunning() {
    if (encoder.open() == -1) {
      Log.d(TAG, "Open AVEncoder failed.");
      
      return false;
    }

    return true;
  }

  @Override
  public void stop() {
  }

  @Override
  public void start() {
    // Nothing to do
  }

  @Override
  public void flush() {
    // Nothing to do
  }
}
