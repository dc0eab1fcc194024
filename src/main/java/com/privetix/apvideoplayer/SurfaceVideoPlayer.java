/*
 * Player built on a SurfaceView. The constructor inflates the surface layout, finds the
 * SurfaceView, creates the renderer through the overridable createRenderer, binds the view and
 * then binds the controls. Each size change schedules a renderer size refresh 100 ms later, so it
 * runs after the new layout params have been set.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.Window;

import com.privetix.apvideoplayer.videoview.SurfaceVideoView;

/**
 * 基于SurfaceView的播放控制
 *
 */
public class SurfaceVideoPlayer extends BaseVideoPlayer {

    /**
     * 视频渲染view
     */
    protected SurfaceView surfaceView;
    private int displayMode;


    @Override
    public void setDisplayMode(int s) {
        // The mode is also written to the renderer's seekOffset.
        this.displayMode = s;
        this.renderer.seekOffset = s;
    }

    public SurfaceVideoPlayer(Context context, Window window) {
        super(context, window);
        super.inflateLayout(ResourceIds.LayoutRes.surfaceLayoutId);
        this.surfaceView = (SurfaceView) findViewById(ResourceIds.IdRes.surfaceViewId);
        createRenderer();
        renderer.onViewBound(surfaceView);
        super.bindControls();

    }

    /**
     * Called from the constructor before onViewBound and bindControls; overrides must assign
     * renderer.
     */
    protected void createRenderer() {
        renderer = new SurfaceVideoView(controlBar, this.subtitleView);
    }

    @Override
    public void setLayoutSize(int width, int height1) {
        super.setLayoutSize(width, height1);
        scheduleSurfaceRefresh();
    }

    @Override
    public void setVideoHeight(int h) {
        super.setVideoHeight(h);
        scheduleSurfaceRefresh();
    }

    private void scheduleSurfaceRefresh() {
        // A new Handler is made on each call, bound to the calling thread's Looper.
        new Handler().postDelayed(new SurfaceRefreshTask(this), 100);
    }
}
