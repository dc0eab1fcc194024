/*
 * Variant of the no-rotation player that changes only which view it builds: the constructor's
 * intiVideoView call creates a VideoViewNoRotationAlpha here.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

import com.privetix.apvideoplayer.ui.VideoViewNoRotationAlpha;

public class VideoPlayerNoAlpha extends VideoPlayerNoRotation {

    public VideoPlayerNoAlpha(Context context, Window window) {
        super(context, window);
    }

    @Override
    protected void intiVideoView() {
        // Runs from the parent constructor, so it may rely only on controlBar and subHandler as
        // set by that point.
        videoView = new VideoViewNoRotationAlpha(controlBar, subHandler);
    }
}
