/*
 * Player that inflates the no-rotation layout, wraps its SurfaceView in a VideoViewNoRotation, and
 * re-sizes that view shortly after every size change. Subclasses swap the view by overriding
 * intiVideoView.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.Window;

import com.privetix.apvideoplayer.ui.VideoViewNoRotation;

public class VideoPlayerNoRotation extends BaseVideoPlayer {
    protected SurfaceView textureView;

    @Override
    public void setTitleBarHeight(int titleBarHeight) {
        // The value is copied into the view, which the constructor has already created.
        this.titleBarHeight = titleBarHeight;
        videoView.titleBarHeight = titleBarHeight;
    }

    private int titleBarHeight;

    public VideoPlayerNoRotation(Context context, Window window) {
        super(context, window);
        // The layout is inflated before findViewById, and videoView must exist before
        // initTexttureView and initVideoView use it.
        super.initLayOut(R.layout.activity_video_player_no_rotation);
        textureView = (SurfaceView) findViewById(R.id.video_surface_view);
        intiVideoView();
        videoView.initTexttureView(textureView);
        super.initVideoView();
    }

    protected void intiVideoView() {
        videoView = new VideoViewNoRotation(controlBar, subHandler);
    }

    @Override
    public void setPlayerSize(int width, int height) {
        super.setPlayerSize(width, height);
        delaySetVideoSize();
    }

    @Override
    public void setPlayerSize(int height) {
        super.setPlayerSize(height);
        delaySetVideoSize();
    }

    private void delaySetVideoSize() {
        // The Handler binds to the calling thread's Looper, so callers must run on a Looper thread
        // such as the UI thread; changeSize then runs 100 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoView.changeSize();
            }
        }, 100);

    }
}
