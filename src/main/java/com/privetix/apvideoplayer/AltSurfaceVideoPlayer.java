/*
 * SurfaceVideoPlayer variant whose createRenderer override installs a SimpleSurfaceVideoView; the
 * parent constructor calls it before binding the SurfaceView.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

import com.privetix.apvideoplayer.videoview.SimpleSurfaceVideoView;

public class AltSurfaceVideoPlayer extends SurfaceVideoPlayer {

    public AltSurfaceVideoPlayer(Context context, Window window) {
        super(context, window);
    }

    @Override
    protected void createRenderer() {
        renderer = new SimpleSurfaceVideoView(controlBar, this.subtitleView);
    }
}
