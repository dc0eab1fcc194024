/*
 * Starts a camera recording for the activity held by a CameraSnapshotTask: it names the output
 * video and thumbnail files from the current time, fills the activity's ProjectConfig with size,
 * rate, audio and watermark settings derived from the camera and recorder quality, applies that
 * config to the editor, then starts the recorder. The config object lives on the activity and is
 * reused across starts, so each run overwrites its fields rather than building a fresh one.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.EditorManager;
import com.privetix.meditor.ProjectConfig;
import com.privetix.meditor.camera.MECamera;
import com.privetix.paidashi.media.AVParameters;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.recorder.RecorderConfig;

class RecordStartTask implements Runnable {

  final CameraSnapshotTask host;

  RecordStartTask(CameraSnapshotTask host) {
    this.host = host;
  }

  @Override public void run() {
    // The millisecond time is the shared base name, so a value of 123456 gives 123456.mp4 in the
    // video folder and 123456.jpg in the thumbnail folder.
    String name = String.valueOf(System.currentTimeMillis());
    String screenFileName = name + ".jpg";
    String videoFileName = name + ".mp4";
    String mTargetPath = AppDirs.getVideoDir().getPath() + "/" + videoFileName;
    String screenPath = AppDirs.getThumbDir().getPath() + "/" + screenFileName;
    if (host.activity.recordConfig == null) {
      host.activity.recordConfig = new ProjectConfig();
    }
    host.activity.recordConfig.mediaInfo.outPath = mTargetPath;
    AVParameters avParameters =
        AVParameters.fromDimensions(MECamera.getInstance().mCamera.getWidth(),
            MECamera.getInstance().mCamera.getHeight());
    avParameters.applyPreset(host.activity.cameraRecorder.getQuality());
    // Only at 90 or 270 degrees do width and height swap, e.g. a 1280x720 output is stored as
    // width 720, height 1280.
    if (host.activity.recorderController.getDegrees() != 90
        && host.activity.recorderController.getDegrees() != 270) {
      host.activity.recordConfig.mediaInfo.width = avParameters.videoWidthOut;
      host.activity.recordConfig.mediaInfo.height = avParameters.videoHeightOut;
    } else {
      host.activity.recordConfig.mediaInfo.width = avParameters.videoHeightOut;
      host.activity.recordConfig.mediaInfo.height = avParameters.videoWidthOut;
    }
    host.activity.recordConfig.mediaInfo.fps = avParameters.videoFrameRate;
    host.activity.recordConfig.mediaInfo.videoBitrate = avParameters.videoEncodingBitRate;

    // this record mode also captures audio
    if (host.activity.cameraRecorder.getAudioSource() == 65536) {
      host.activity.recordConfig.soundOff = false;
      host.activity.recordConfig.mediaInfo.audioBitrate = avParameters.audioEncodingBitRate;
      host.activity.recordConfig.mediaInfo.sampleRate = avParameters.audioSamplingRate;
      host.activity.recordConfig.mediaInfo.sampleFormat = avParameters.audioFormatIn;
      host.activity.recordConfig.mediaInfo.channels = avParameters.audioChannels;
    } else {
      // With sound off the audio fields are left untouched, keeping any values set by an earlier
      // start.
      host.activity.recordConfig.soundOff = true;
    }
    RecorderConfig recorderConfig = PaidashiManager.getInstance().getRecorder();
    if (recorderConfig.isWatermarkEnabled()) {
      host.activity.recordConfig.mediaInfo.hasWaterMark = true;
      host.activity.recordConfig.mediaInfo.waterMarkPath = recorderConfig.getEncoderVersion();
      int rotate = host.activity.recorderController.getDegrees();
      // The engine is started only on the watermark path, with the current rotation.
      host.activity.startEngine(rotate);
    } else {
      host.activity.recordConfig.mediaInfo.hasWaterMark = false;
    }
    EditorManager.getInstance().applyConfig(host.activity.recordConfig);
    // If shareSnapshot returns false the config is still applied, but no recording begins.
    if (host.activity.shareSnapshot()) {
      try {
        host.activity.cameraRecorder.start(mTargetPath, screenPath);
        if (host.activity.videoSource != 1024) {
          int rotate = host.activity.recorderController.getDegrees();
          host.activity.cameraRecorder.setOrientation(rotate);
        }
      } catch (Exception e) {
        host.activity.showCameraPermissionError();
      }
    }
  }
}
