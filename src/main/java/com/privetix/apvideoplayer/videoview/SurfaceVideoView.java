/*
 * Renders video through a SurfaceView's holder and inherits the alpha-fade control bar handling.
 * The holder callbacks drive setup: creation gives the holder to the player and opens any URL or
 * URI set earlier unless prepared. Each size change either only repositions overlays (before
 * prepare) or stores the new size and refits. Fitting sets the display view's layout size to the
 * video's aspect ratio, centres it with margins, and lays out the subtitle container and control
 * bar with the view width and viewHeight minus seekOffset.
 */
package com.privetix.apvideoplayer.videoview;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

public class SurfaceVideoView extends OverlayVideoView implements SurfaceHolder.Callback {
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;

    public SurfaceVideoView(LinearLayout controlBar, SubtitleDisplay subtitleDisplay) {
        super(controlBar, subtitleDisplay);
    }

    @Override
    public void onViewBound(View displayView) {
        this.surfaceView = (SurfaceView) displayView;
        this.surfaceHolder = surfaceView.getHolder();
        this.surfaceHolder.addCallback(this);
        this.displayView = surfaceView;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("info--VideoView", "onSurfaceTextureSizeChanged");
        // Until prepared, the callback's width and height are ignored and only the overlays move.
        if (!prepared) {
            arrangeOverlays(false);
        } else {
            this.viewWidth = width;
            this.viewHeight = height;
            resetVideoSize();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("&&&&&", "onSurfaceTextureAvailable");
        // Only clears surface; this class sends output to the player with setDisplay and the
        // holder.
        if (this.surface != null) {
            this.surface = null;
        }

        this.initialized = true;

        mediaPlayer.setDisplay(surfaceHolder);
        // A source set before the surface existed is opened now, unless the player is already
        // prepared.
        if ((videoUrl != null || videoUri != null) && !prepared) {
            openVideo(videoUrl, context, videoUri);
        }
    }

    @Override
    public void startPlayback() {
        Log.i("info--VideoView", "start");
        // Nothing happens unless prepared and not stopped; with the shared paused flag set, the
        // player starts and is paused immediately.
        if (!stopped && prepared) {
            mediaPlayer.start();

            boolean paused = OrientationSettings.getInstance().paused;
            if (paused) {
                pausePlayback();
            } else {
                if (!seekPending) {
                    // surfaceWidth and surfaceHeight go through the size-change path; with
                    // prepared true it refits, and resetVideoSize then reads the size from
                    // toggleButton.
                    this.surfaceChanged(surfaceHolder, 0, surfaceWidth, surfaceHeight);
                    showMsg(0);
                    clearCheckHandler();
                }

                showToggleButton(false);
                if (displayView.getVisibility() != View.VISIBLE) setDisplayViewVisibility(View.VISIBLE);
                // updateTime(-1f) runs only when the container changes to visible, not on every
                // start.
                if (containerLayout.getVisibility() != View.VISIBLE) {
                    containerLayout.setVisibility(View.VISIBLE);
                    subtitleDisplay.updateTime(-1f);
                }

                stopControlBarFade();
                // stopControlBarFade removed any earlier post, so only one delayed hideControlBarTask
                // is pending.
                this.getHandler().postDelayed(hideControlBarTask, 3000);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        }
    }

    @Override
    protected void resetVideoSize() {
        // The size comes from toggleButton, replacing any width and height stored by
        // surfaceChanged.
        this.viewWidth = toggleButton.getWidth();
        this.viewHeight = toggleButton.getHeight();

        if (getPlayerState().inFullScreen) {
            fitVideo();
        } else {
            fitVideo();
        }
    }

    @Override
    protected void fitVideo() {
        if (videoHeight > 0 && videoWidth > 0) {
            float videoAspectRatio = (float) videoWidth / videoHeight;
            float viewAspectRatio = (float) viewWidth / viewHeight;

            // Example: a 1080x1920 portrait video (0.5625) in a 1920x1080 view (1.78) is not
            // wider, so fitted 607x1080 with left margin (1920 - 607) * 0.5 = 656 and top margin
            // 0.
            if (videoAspectRatio > viewAspectRatio) {
                this.fittedWidth = viewWidth;
                this.fittedHeight = (int) (fittedWidth / videoAspectRatio);
            } else {
                this.fittedHeight = viewHeight;
                this.fittedWidth = (int) (videoAspectRatio * fittedHeight);
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(fittedWidth, fittedHeight);
            params.setMargins((int) ((viewWidth - fittedWidth) * 0.5), (int) ((viewHeight - fittedHeight) * 0.5), 0, 0);
            displayView.setLayoutParams(params);
            arrangeOverlays(false);
        }
    }

    @Override
    protected void fitTurnedVideo() {
    }

    @Override
    protected void arrangeOverlays(boolean force) {
        // Both overlays get viewHeight minus seekOffset as their height, e.g. 1080 - 120 = 960 if
        // seekOffset were 120.
        int seekBarY = this.viewHeight - seekOffset;
        layoutHelper.arrange(subtitleDisplay, containerLayout, viewWidth, seekBarY, controlRotation, force);
        layoutHelper.arrange(controlBar, viewWidth, seekBarY, controlRotation, force);
    }

    @Override
    protected void arrangeSubtitle(boolean force) {
    }

    @Override
    protected void checkVideoRotation(int position) {
        // Returns early with no segments, so the base check only runs when one exists.
        if (segments == null || segments.size() == 0) return;
        super.checkVideoRotation(position);
    }

}
