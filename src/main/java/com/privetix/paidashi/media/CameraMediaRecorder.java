/*
 * Camera recorder built on MediaWriter. The constructor fetches and initialises the writer and
 * registers itself as the listener. prepare turns the inherited params into audio and video
 * sources plus string metadata, and the control methods delegate to the writer. Events coming back
 * through onEvent are posted to a Handler and delivered to the error or info listener on that
 * handler's thread. Calls to prepare and release are spaced at least one second apart using a
 * timestamp that all instances share.
 */
package com.privetix.paidashi.media;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.privetix.paidashi.camera.AudioBufferSizer;

import java.util.Date;

public class CameraMediaRecorder extends AbstractRecorder
{
  private final static String TAG = "MediaRecorderEx";
  /**
   * Static, so the one-second spacing in enforceMinInterval is measured across every instance, not
   * per recorder. It starts at 0, so the first call never sleeps.
   */
  private static Long lastEventTime = 0L;
  private EventHandler eventHandler;
  private Camera camera;
  private MediaWriter encoder;
  
  public CameraMediaRecorder() {
    Looper looper;
    // Events go to the current thread's looper when there is one, else to the main looper; with no
    // looper at all, onEvent drops every event.
    if((looper = Looper.myLooper()) != null) {
      eventHandler = new EventHandler(looper);
    } else if((looper = Looper.getMainLooper()) != null) {
      eventHandler = new EventHandler(looper);
    } else {
      eventHandler = null;
    }
    
    encoder = MediaWriter.getInstance();
    encoder.init();
    encoder.setListener(this);
  }

  @Override
  public void setCamera(Camera c) {
    camera = c;
  }
  
  private void startCameraSource() {
    TimeUtil clock = TimeUtil.instance();
    long txInterval = clock.getTimeUnit() / params.videoFrameRate;
    
    CameraPreviewSource videoSource = new CameraPreviewSource(camera, txInterval, params.videoFrameSize);
    encoder.addSource(videoSource);
    
    BufferPool2.getInstance().setBufferSize1(params.videoFrameSize);
    BufferPool2.getInstance().fill(1);
  }
  
  private void startSurfaceSource() {
    TimeUtil clock = TimeUtil.instance();
    // Frame interval in clock units is the clock's unit divided by the frame rate, so a unit of
    // 1000 at 25 fps gives 40. A frame rate of 0 throws ArithmeticException from the integer
    // division.
    long txInterval = clock.getTimeUnit() / params.videoFrameRate;
    
    // Frames come from the view set through setPreviewView.
    CameraFrameSource videoSource = new CameraFrameSource(previewView,
        txInterval,
        params.videoFrameSize);
    encoder.addSource(videoSource);
    
    // The shared BufferPool2 is given the video frame size before fill(1). release empties the
    // pool again with clearAll.
    BufferPool2.getInstance().setBufferSize1(params.videoFrameSize);
    BufferPool2.getInstance().fill(1);
  }
  
  private void enforceMinInterval(){
    /* sleeps when prepare or release is called within a second of the previous call */
    Long newTime = new Date().getTime();
    Log.d("checktime","check: "+newTime+" "+lastEventTime);
    // Sleeps only when the gap is strictly between 0 and 1000 ms, and sleeps the rest of the second: a
    // call 300 ms after the last one sleeps 700 ms.
    if(newTime-lastEventTime <1000L&&newTime-lastEventTime>0L){
      try {
        Log.d("checktime","sleep:"+(newTime-lastEventTime));
        Thread.sleep(1000L-(newTime-lastEventTime));
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
    // Records the time after any sleep, so the next call is measured from when this one went on.
    lastEventTime=new Date().getTime();
  }

  @Override
  public boolean prepare(){
    Log.d("checktime","prepare");
    enforceMinInterval();
    // Audio depends on a sample rate found for the chosen source, channel count and format. A
    // result of 0 or less, or any exception, turns hasAudio off and adds no audio source, so
    // prepare still goes on.
    if (params.hasAudio) {
      try {
        params.audioSamplingRate = AudioBufferSizer.findSampleRate(
            params.audioSource, 
            params.audioChannels,
            params.audioFormatIn);
        if (params.audioSamplingRate > 0) {
          final AudioCaptureSource audioSource = new AudioCaptureSource(
              params.audioSource,
              params.audioSamplingRate,
              params.audioChannels,
              params.audioFormatIn);
          encoder.addSource(audioSource);
        } else {
          params.hasAudio = false;
        }
      } catch(Exception e) {
        e.printStackTrace();
        params.hasAudio = false;
      }
    }
    
    
    params.logValues();

    encoder.setMetadata("audio_codec", params.audioEncoder);
    encoder.setMetadata("audio_chnannels", Integer.toString(params.audioChannels));
    encoder.setMetadata("audio_bit_rate", Integer.toString(params.audioEncodingBitRate));
    encoder.setMetadata("audio_sample_rate", Integer.toString(params.audioSamplingRate));

    encoder.setMetadata("video_codec", params.videoEncoder);
    encoder.setMetadata("video_bit_rate", Integer.toString(params.videoEncodingBitRate));
    encoder.setMetadata("video_frame_rate", Integer.toString(params.videoFrameRate));
    // GOP length is the frame rate times zoomRatio, truncated to int: 30 fps with a ratio of 1.5
    // gives 45.
    encoder.setMetadata("video_gop", Integer.toString((int)(params.videoFrameRate * params.zoomRatio)));
    
    encoder.setMetadata("video_width_in", Integer.toString(params.videoWidthIn));
    encoder.setMetadata("video_height_in", Integer.toString(params.videoHeightIn));
    encoder.setMetadata("video_width_out", Integer.toString(params.videoWidthOut));
    encoder.setMetadata("video_height_out", Integer.toString(params.videoHeightOut));
    encoder.setMetadata("video_out_pixel_format", params.videoPixelFormatOut);
    encoder.setMetadata("video_in_pixel_format", params.videoPixelFormatIn);
    encoder.setMetadata("video_rotation", Integer.toString(params.videoDegrees));
    encoder.setMetadata("camera_type", "" + params.reservedFlags);
    encoder.setMetadata("video_frame_size", "" + params.videoFrameSize);
    
    encoder.setMetadata("output_file", params.outputFile);
    encoder.setMetadata("preset_file", params.preset);
    
    encoder.setMetadata("video_adjust_size_mode", "" + params.adjustSizeMode);
    encoder.setMetadata("has_watermark", "" + params.hasWatermark);
    encoder.setMetadata("wm_position", "" + params.watermarkPosition);
    encoder.setMetadata("wm_orientation", "" + params.watermarkOrientation);
    encoder.setMetadata("wm_path", params.metadata);
    
    encoder.setMetadata("reverse_color", "" + params.resetColor);
    // Kept on the writer as well as in the metadata, because setWatermarkOrientation adds it to
    // the display rotation later.
    encoder.videoDegrees = params.videoDegrees;
    
    if (params.hasVideo) {
      startSurfaceSource();
    }
    
    return encoder.isReady();
  }
  
  @Override
  public void stop(){
    encoder.start();
  }

  @Override
  public void release(){
    Log.d("checktime","release");
    // release goes through the same spacing as prepare, so calling it right after prepare can
    // block the calling thread for up to a second.
    enforceMinInterval();
    if (encoder != null) {
      encoder.release();
    }
    
    BufferPool2.getInstance().clearAll();
  }
  
  @Override
  public void start2(){
    
    encoder.stop();
    
  }
  
  @Override
  public void pause(){
    
    encoder.pause();
  }
  @Override
  public void resume(){
    encoder.resume();
  }
  @Override
  public void setWatermarkOrientation(int displayRotation) {
    // Does nothing while the watermark is off. The lock on the writer keeps this update from
    // interleaving with other code that synchronizes on the same object.
    if (params.hasWatermark != 0) {
      synchronized(encoder) {
        
        // gravity (left, right, top, bottom) to degrees
        switch(displayRotation) {
        // Values other than these four gravity codes fall through and are used unchanged as
        // degrees, so 90 stays 90.
        case 3:
          displayRotation = 90;
          break;
        case 5:
          displayRotation = 270;
          break;
        case 48:
          displayRotation = 180;
          break;
        case 80:
          displayRotation = 0;
          break;
        }
        // Adding 360 keeps the result non-negative for negative rotations, e.g. gravity 5 with
        // videoDegrees 180 gives (270+180+360)%360 = 90.
        encoder.setMetadata("wm_orientation", "" + ((displayRotation + encoder.videoDegrees+360)%360));
      }
    }
  }

  @Override
  public void onEvent(int what, int arg1, int arg2, Object obj) {
    // The message keeps what, arg1, arg2 and obj exactly as given, so the handler switches on the
    // raw event codes.
    if (eventHandler != null) {
      Message m = eventHandler.obtainMessage(what, arg1, arg2, obj);
      eventHandler.sendMessage(m);
    }
  }

  private class EventHandler extends Handler {

    public EventHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      // Only 800 and 802 reach listeners; 801, 900 and any other code are logged as unknown. When
      // the matching listener is null, the event is dropped without notice.
      switch(msg.what){
      case 800:
        if (errorListener != null) {
          errorListener.onError(CameraMediaRecorder.this, msg.obj);
        }
        break;
        
      case 802:
        if (infoListener != null) {
          infoListener.onInfo(CameraMediaRecorder.this, msg.obj);
        }
        break;
      
      default:
        Log.e(TAG, "Unknown message type " + msg.what);
      }
      
    }

  }

}
