/*
 * Base for recorders: callers fill an AVParameters object through the setters, register info,
 * error and completion listeners, and then drive a subclass through prepare and its abstract
 * control methods. Most setters only copy a value into a params field. Several others have empty
 * bodies here and do nothing unless a subclass overrides them. The params object is the state that
 * subclasses read, for example when prepare turns it into encoder metadata. Native events arrive
 * through onEvent, which is empty here.
 */
package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.view.Surface;

import com.privetix.paidashi.camera.CameraPreviewView;

public abstract class AbstractRecorder implements NativeCallback 
{
  /**
   * Event codes for the what argument of onEvent. CameraMediaRecorder's handler acts on 800 and
   * 802 and logs the other codes as unknown.
   */
  public final static int EVENT_ERROR = 800;
  public final static int EVENT_WARNING = 801;
  public final static int EVENT_INFO = 802;
  public final static int EVENT_STATE_CHANGED = 900;
  protected OnInfoListener infoListener;
  protected OnCompletionListener completionListener;
  protected OnErrorListener errorListener;
  protected CameraView previewView;
  /**
   * Created with defaults in the constructor, and null only if setParameters is handed null.
   */
  protected AVParameters params;
  
  public AbstractRecorder() 
  {
    params = new AVParameters();
  }
  
  /**
   * Replaces the whole object, so values written by earlier setters are lost; call this before the
   * individual setters.
   */
  public void setParameters(AVParameters params) 
  { 
      this.params = params; 
  }

  public void setCamera(Camera c) {}
  public void setFrameConsumer(CameraPreviewView v) {}
  public void setPreviewView(CameraView v) { previewView = v; }

  public int getTrackCount()
  {
      return 0;
  }
    
  public static final int getDefaultValue()
  {
      return 0;
  }
  
  public void setAudioChannels(int channels)
  {
      params.audioChannels = channels;
  }
  
  public void setVideoProfile(int profile){}
  
  public void setAudioCodec(String codec) 
  { 
      params.audioEncoder = codec; 
  }

  public void disableWatermark() 
  { 
      params.hasWatermark = 0; 
  }
  
  public void setWatermarkPath(String path) 
  {
      params.metadata = path;
  }

  public void setAudioBitRate(int audioBitRate) 
  {
      params.audioEncodingBitRate = audioBitRate;
  }

  public void setAudioSampleRate(int samplingRate) 
  {
      params.audioSamplingRate = samplingRate;
  }

  public void setAudioEncoder(int encoder) {}

  /**
   * Also marks audio as wanted. CameraMediaRecorder.prepare turns hasAudio off again when no
   * usable sample rate is found.
   */
  public void setAudioSource(int audioSource)
  {
      params.audioSource = audioSource;
      params.hasAudio = true;
  }
  
  public void setAspectRatio(double aspectRatio)
  {}
  
  public void setLocation(float lat, float lon) 
  {
      params.latitude = lat;
      params.longitude = lon;
  }

  public void setVideoQuality(int ms) 
  {
      params.maxDurationMs = ms;
  }
  
  public void setMaxFileSize(long sizeInBytes) 
  {
      params.maxFileSize = sizeInBytes;
  }
  
  public void setOutputFile(String path) 
  { 
      params.outputFile = path; 
  }
  
  public void setCameraType(int type)
  {
      params.reservedFlags = type;
  }
  
  public void setMaxDuration(int ms){}
  public void setSurface(Surface surface) {}
  public void setProfile(CamcorderProfile profile) {}
  public void setOutputFormat(int format){}
  
  public void setVideoCodec(String codec) 
  { 
      params.videoEncoder = codec; 
  }
  
  public void setVideoBitRate(int videoBitRate) 
  {
      params.videoEncodingBitRate = videoBitRate;
  }
  
  public void setVideoFrameRate(int videoFrameRate) 
  {
      params.videoFrameRate = videoFrameRate;
  }

  public void setInputSize(int width, int height) 
  {
      params.videoWidthIn = width;
      params.videoHeightIn = height;
  }

  public void setOutputPixelFormat(String format) 
  {
      params.videoPixelFormatOut = format;
  }
  
  public void setInputPixelFormat(String format) 
  {
      params.videoPixelFormatIn = format;
  }
  
  /**
   * This is the one setter here that turns hasVideo on, and CameraMediaRecorder.prepare needs that
   * flag before it adds a video source.
   */
  public void setPreviewRotation(int rotation) 
  {
      params.videoSource = rotation;
      params.hasVideo = true;
  }
  
  public void setReverseColor(int param)
  {
      params.resetColor=param;
  }
  
  public void setFrameSize(int size)
  {
      params.videoFrameSize = size;
  }
 
  public void setRotation(int degrees) 
  {
      params.videoDegrees = degrees;
  }

  public void setOutputSize(int width, int height) 
  {
      params.videoWidthOut = width;
      params.videoHeightOut = height;
  }

  public void setPresetFile(String preset) 
  {
      params.preset = preset;
  }

  public void setAdjustSizeMode(int adjustSizeMode) 
  {
      params.adjustSizeMode = adjustSizeMode;
  }
  
  /**
   * Sets hasWatermark to 1 while disableWatermark sets it to 0, so whichever of the two is called
   * last decides. CameraMediaRecorder updates the watermark orientation only while the flag is
   * non-zero.
   */
  public void setWatermarkPosition(int position) 
  {
      params.watermarkPosition = position;
      params.hasWatermark = 1;
  }
  
  public void setOnInfoListener(OnInfoListener listener) 
  {
      infoListener = listener;
  }
  
  public void setOnErrorListener(OnErrorListener listener) 
  {
      errorListener = listener;
  }
  
  public void setOnCompletionListener(OnCompletionListener listener) 
  {
      completionListener = listener;
  }
  
  public abstract void stop();
  
  public abstract void release();
  
  public abstract void pause();
  
  public abstract void resume();
  
  public abstract void setWatermarkOrientation(int wm);
  
  public abstract boolean prepare();
  public abstract void start2();
  /**
   * The obj argument carries the event's payload, passed on unchanged from the handler message.
   */
  public static interface OnInfoListener 
  {
      void onInfo(AbstractRecorder recorder, Object obj);
  }
  
  public static interface OnErrorListener 
  {
      void onError(AbstractRecorder recorder, Object obj);
  }
  
  public static interface OnCompletionListener
  {
      void onCompletion(AbstractRecorder recorder, Object obj);
  }
  
  @Override
  public void onEvent(final int what, final int arg1, final int arg2, final Object obj){}
  
  /**
   * Its values 1 and 2 are the same numbers that EncoderWriter.receive reads from a buffer's
   * capacity field to choose the video or the audio path.
   */
  public final class FrameType
  {
      public static final int TYPE_UNKNOWN = 0;
      public static final int TYPE_VIDEO = 1;
      public static final int TYPE_AUDIO = 2;  
  }
}
