/*
 * Builds the video clip for a recording segment. If the clip file is missing, it crops a square
 * version of the source into clipPath and posts a CreateVideoClipRunnable wrapping this one after
 * 500 ms. Once the file exists, it shows the thumbnail and registers the clip with
 * StoryAssetCenter, using the stored time range, track index and name.
 */
package com.privetix.paidashi.presentation.activity;

import android.util.Log;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class VideoClipCreateRunnable implements Runnable {
  final CameraRecorderListener clipHolder;
  final String clipPath;
  final String sourceFile;
  final String storyId;
  final int startTime;
  final int endTime;
  final int trackIndex;
  final String clipName;

  VideoClipCreateRunnable(CameraRecorderListener clipHolder, String clipPath, String sourceFile,
      String storyId, int startTime, int endTime, int trackIndex, String clipName) {
    this.clipHolder = clipHolder;
    this.clipPath = clipPath;
    this.sourceFile = sourceFile;
    this.storyId = storyId;
    this.startTime = startTime;
    this.endTime = endTime;
    this.trackIndex = trackIndex;
    this.clipName = clipName;
  }

  @Override
  public void run() {
    if (!FileUtils.exists(clipPath)) {
      Log.v(CameraActvity.TAG, clipPath + " not exist");
      FfmpegConverter converter = new FfmpegConverter();
      int[] dimension = new int[2];
      try {
        // A conversion error is only printed, and the delayed runnable is still posted.
        converter.cropSquareFrame(sourceFile, 1, clipPath, dimension);
      } catch (Exception e) {
        e.printStackTrace();
      }
      ThreadUtils.postAsyncDelayed(new CreateVideoClipRunnable(this), 500L);
    } else {
      // This branch runs only when the clip file exists, so both the thumbnail and the registered
      // clip point at a real file.
      clipHolder.activity.showThumbnail(clipPath);
      StoryAssetCenter.getInstance().createVideoClip(storyId, clipPath, startTime, endTime,
          trackIndex, clipName ,
          3);
    }
  }
}
