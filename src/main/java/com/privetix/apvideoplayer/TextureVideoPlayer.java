/*
 * Player built on a TextureView, constructed in the same order as SurfaceVideoPlayer. The renderer
 * is always a TextureVideoView, and resizes schedule no delayed refresh.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.TextureView;
import android.view.Window;

import com.privetix.apvideoplayer.videoview.TextureVideoView;

public class TextureVideoPlayer extends BaseVideoPlayer {
    protected TextureView textureView;

    public TextureVideoPlayer(Context context, Window window) {
        super(context, window);
        super.inflateLayout(ResourceIds.LayoutRes.textureLayoutId);
        this.textureView = (TextureView) findViewById(ResourceIds.IdRes.textureViewId);
        // The renderer must exist before onViewBound and bindControls dereference it.
        renderer = new TextureVideoView(controlBar, this.subtitleView);
        renderer.onViewBound(textureView);
        super.bindControls();
    }
}
