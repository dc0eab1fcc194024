/*
 * Plays video into a TextureView and handles rotated footage by turning the view itself. When the
 * texture becomes available it is wrapped in a new Surface for the player and its first size is
 * recorded. After prepare, each size change sets the rotation (full screen or not), refits by
 * scaling, calls DevicePlaybackWorkaround and rearranges the overlays. Segment orientation feeds
 * in through checkVideoRotation and updateOrientation, which refreshes the view only when the
 * angle changes. Fitting keeps the view's layout size and sets scaleX and scaleY, swapping axes
 * when the view is a quarter turn off.
 */
package com.privetix.apvideoplayer.videoview;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import com.privetix.apvideoplayer.common.Orientation;
import com.privetix.apvideoplayer.common.OrientationSettings;
import com.privetix.apvideoplayer.subtitle.AngleNormalizer;
import com.privetix.apvideoplayer.subtitle.DevicePlaybackWorkaround;
import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

public class TextureVideoView extends OverlayVideoView implements TextureView.SurfaceTextureListener {
    private SurfaceTexture surfaceTexture;
    private TextureView textureView;
    /**
     * Last angle obtained from a segment's orientation through Orientation.angleOf.
     */
    private int cueAngle;

    public TextureVideoView(LinearLayout controlBar, SubtitleDisplay subtitleDisplay) {
        super(controlBar, subtitleDisplay);
    }

    @Override
    public void onViewBound(View displayView) {
        // displayView must be set here, because the sizing and rotation methods act on it.
        this.textureView = (TextureView) displayView;
        this.displayView = textureView;

        textureView.setSurfaceTextureListener(this);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i("&&&&&", "onSurfaceTextureAvailable");
        // A Surface from an earlier texture is released before a new one wraps this texture.
        if (this.surface != null) {
            this.surface.release();
            this.surface = null;
        }

        this.surfaceTexture = surface;
        this.surface = new Surface(surface);
        // The first size is kept so startPlayback can replay the size-change path with it.
        this.surfaceWidth = width;
        this.surfaceHeight = height;
        this.initialized = true;

        // setSurface is used because a TextureView has no SurfaceHolder to pass to setDisplay.
        mediaPlayer.setSurface(this.surface);
        if ((videoUrl != null || videoUri != null) && !prepared) {
            openVideo(videoUrl, context, videoUri);
        }
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i("info--VideoView", "onSurfaceTextureSizeChanged");
        // Until prepared, the new size is not stored and only the overlays are placed.
        if (!prepared) {
            arrangeOverlays(false);
        } else {
            this.viewWidth = width;
            this.viewHeight = height;
            // In landscape, the controls and error text turn by controlRotation, the combined angle,
            // while the video view turns by rotationAngle.
            if (getPlayerState().inFullScreen) {
                // Example: videoRotation 90, rotationDegrees 0 and rotationAngle 270 give -90 + 0
                // + 270 = 180 before normalizeAngle.
                controlRotation = AngleNormalizer.normalizeAngle(-videoRotation + rotationDegrees + rotationAngle);
                textureView.setRotation(rotationAngle);
                resetVideoSize();

                toggleIcon.setRotation(controlRotation);
                errorText.setRotation(controlRotation);
            } else {
                this.fullScreen = false;
                checkVideoRotation(playPosition);
                // Outside full screen the view turns by videoRotation minus rotationDegrees, e.g.
                // 90 - 0 = 90, while the icon and error text stay at 0.
                textureView.setRotation(AngleNormalizer.normalizeAngle(videoRotation - rotationDegrees));
                resetVideoSize();

                toggleIcon.setRotation(0);
                errorText.setRotation(0);
            }

            // Called on every size change after prepare, including the one that startPlayback
            // replays.
            DevicePlaybackWorkaround.startWithDeviceWorkaround(mediaPlayer);
            arrangeOverlays(false);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture t) {
        // The player drops the wrapping Surface and it is released, since its texture goes away.
        if (this.surface != null) {
            if (mediaPlayer != null) mediaPlayer.setSurface(null);
            this.surface.release();
            this.surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void startPlayback() {
        Log.i("info--VideoView", "start");
        // If the OrientationSettings paused flag is set, the player is paused right after starting.
        if (!stopped && prepared) {
            mediaPlayer.start();

            boolean paused = OrientationSettings.getInstance().paused;
            if (paused) {
                pausePlayback();
            } else {
                if (!seekPending) {
                    // Replays the size-change path with the size recorded in
                    // onSurfaceTextureAvailable; because prepared is true, this rotates, refits
                    // and calls DevicePlaybackWorkaround again.
                    this.onSurfaceTextureSizeChanged(surfaceTexture, surfaceWidth, surfaceHeight);
                    showMsg(0);
                    clearCheckHandler();
                }

                showToggleButton(false);
                if (displayView.getVisibility() != View.VISIBLE) setDisplayViewVisibility(View.VISIBLE);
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
    protected void resetVideoSize() {
        this.viewWidth = textureView.getWidth();
        this.viewHeight = textureView.getHeight();

        // A view turned a quarter turn needs width and height swapped, which fitTurnedVideo does.
        // In landscape, only rotationAngle 0 keeps the axes.
        if (getPlayerState().inFullScreen) {
            if (rotationAngle == 0) {
                fitVideo();
            } else {
                fitTurnedVideo();
            }
        } else {
            // Example: 90 - 0 gives 90 % 180 = 90, so fitTurnedVideo is used, and 180 - 0 gives 0,
            // so fitVideo is used. In Java -90 % 180 is -90, which also takes the turned path.
            if ((videoRotation - rotationDegrees) % 180 == 0) {
                fitVideo();
            } else {
                fitTurnedVideo();
            }
        }
    }

    @Override
    protected void fitVideo() {
        if (videoHeight > 0 && videoWidth > 0) {
            float videoAspectRatio = (float) videoWidth / videoHeight;
            float viewAspectRatio = (float) viewWidth / viewHeight;

            if (videoAspectRatio > viewAspectRatio) {
                this.fittedWidth = viewWidth;
                this.fittedHeight = (int) (fittedWidth / videoAspectRatio);
            } else {
                this.fittedHeight = viewHeight;
                this.fittedWidth = (int) (videoAspectRatio * fittedHeight);
            }
        }

        // When the video size is still unknown, the previous fittedWidth and fittedHeight are
        // reused. Example: a 1920x1080 video in a 1080x1920 view is wider (1.78 > 0.56), so fitted
        // 1080x607 and scale 1.0 by 607/1920 = 0.316.
        displayView.setScaleX(fittedWidth / (float) viewWidth);
        displayView.setScaleY(fittedHeight / (float) viewHeight);
    }

    @Override
    protected void fitTurnedVideo() {
        if (videoHeight > 0 && videoWidth > 0) {
            // Height over width is used because the view is turned, and the scales are applied
            // swapped. Example: a 1920x1080 video in a 1080x1920 view gives 0.5625, which is not
            // greater than 0.5625, so fitted 1080x1920 with scaleX 1920/1080 = 1.78 and scaleY
            // 0.5625.
            float videoAspectRatio = (float) videoHeight / videoWidth;
            float viewAspectRatio = (float) viewWidth / viewHeight;

            if (videoAspectRatio > viewAspectRatio) {
                this.fittedWidth = viewWidth;
                this.fittedHeight = (int) (fittedWidth / videoAspectRatio);
            } else {
                this.fittedHeight = viewHeight;
                this.fittedWidth = (int) (videoAspectRatio * fittedHeight);
            }
        }

        displayView.setScaleX(fittedHeight / (float) viewWidth);
        displayView.setScaleY(fittedWidth / (float) viewHeight);
    }

    @Override
    protected void arrangeOverlays(boolean force) {
        // The texture view's own size is passed, not the fitted box; overlays turn by
        // controlRotation only in full screen.
        if (getPlayerState().inFullScreen) {
            layoutHelper.arrange(subtitleDisplay, containerLayout, textureView.getWidth(), textureView.getHeight(), controlRotation, force);
            layoutHelper.arrange(controlBar, textureView.getWidth(), textureView.getHeight(), controlRotation, force);
        } else {
            layoutHelper.arrange(subtitleDisplay, containerLayout, textureView.getWidth(), textureView.getHeight(), 0, force);
            layoutHelper.arrange(controlBar, textureView.getWidth(), textureView.getHeight(), 0, force);
        }
    }

    @Override
    protected void arrangeSubtitle(boolean force) {
        if (getPlayerState().inFullScreen) layoutHelper.arrange(subtitleDisplay, containerLayout, textureView.getWidth(), textureView.getHeight(), controlRotation, force);
        else layoutHelper.arrange(subtitleDisplay, containerLayout, textureView.getWidth(), textureView.getHeight(), 0, force);
    }

    @Override
    protected void checkVideoRotation(int position) {
        if (segments == null || segments.size() == 0) return;
        super.checkVideoRotation(position);
        // Applies currentSegment's orientation after the base check has run for this position.
        updateOrientation(currentSegment.getOrientation());
    }

    public void updateOrientation(int orientation){
        // The angle is applied only after prepare, and the view is refreshed only when the
        // segment's angle differs from videoRotation.
        if (mediaPlayer != null && prepared) {
            this.cueAngle = Orientation.angleOf(orientation);
            if (this.videoRotation == this.cueAngle) Log.i("&&&&&&", "已经是当前状态:" + this.cueAngle);
            else {
                this.videoRotation = this.cueAngle;
                Log.i("&&&&&&", orientation + "  --  " + this.videoRotation);

                refreshView();
            }
        }
    }

    @Override
    protected void refreshView() {
        // Follows the size-change path without calling DevicePlaybackWorkaround. In full screen
        // only the icon and error text turn and the view's own rotation is left as is; otherwise
        // the display view turns by videoRotation minus rotationDegrees.
        if (getPlayerState().inFullScreen) {
            controlRotation = AngleNormalizer.normalizeAngle(-videoRotation + rotationDegrees + rotationAngle);
            toggleIcon.setRotation(controlRotation);
            errorText.setRotation(controlRotation);

            resetVideoSize();
        } else {
            displayView.setRotation(AngleNormalizer.normalizeAngle(videoRotation - rotationDegrees));

            resetVideoSize();
        }

        arrangeOverlays(false);
    }
}
