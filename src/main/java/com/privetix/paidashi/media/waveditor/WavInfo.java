package com.privetix.paidashi.media.waveditor;

/**
 * This structure is used to store wav information after parsing the header bytes
 */
public class WavInfo {
  /**
   * the size of wav header, up to and including the size field of the data chunk
   */
  public int headerSize;
  /**
   * subchunk1Size, 16 for PCM
   */
  public int subchunk1Size;
  
  /**
   * channel number, 1 for mono, 2 for stereo
   */
  public int channels;
  /**
   * sampleRate, such as 8000 or 44100 Hz
   */
  public int sampleRate;
  /**
   * Bytes number Per Second = sampleRate * channels * bits/8.
   */
  public int bytePerSec;
  /**
   * the real sample width in bits, such as 8 or 16
   */
  public int bits;
  /**
   * the size of wav raw audio data
   */
  public int audioSize;
  /**
   * the duration of wav in microsecond
   * include seconds part and microseconds part
   * be cautious for the problem of precision
   */
  public long totalDuration;
}
