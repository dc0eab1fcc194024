/*
 * Plays video on an unrotated SurfaceView and extends BaseVideoView directly, so control-bar
 * showing and hiding follow the base class. The view is sized and centred with FrameLayout margins
 * to keep the video's aspect ratio. Surface creation hands the holder to the media player and
 * starts any deferred playback. Surface changes and start both lead to resetVideoSize, which
 * always takes the horizontal fit and then repositions subtitles and bar.
 */
package com.privetix.apvideoplayer.ui;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;

public class VideoViewNoRotationAlpha extends BaseVideoView implements SurfaceHolder.Callback{
    
    private SurfaceView mTextureView;
    private SurfaceHolder surfaceHolder;
    
    public VideoViewNoRotationAlpha(LinearLayout controlbar, ISubTitleHandler subHandler){
        super(controlbar, subHandler);
    }
    
    @Override
    public void initTexttureView(View textureView){
        mTextureView = (SurfaceView)textureView;
        surfaceHolder = mTextureView.getHolder();
        surfaceHolder.addCallback(this);
        videoView = mTextureView;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder surface, int format, int width, int height){
        Log.i("info--VideoView", "onSurfaceTextureSizeChanged");
        // Before preparation there is no video size to fit, so only bar and subtitle positions are
        // refreshed.
        if (!isMPPrepared){
            updateLayout_barSubView(false);
        }else{
            surfaceWidth = width;
            surfaceHeight = height;
            resetVideoSize();
        }
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder){
        Log.i("&&&&&", "onSurfaceTextureAvailable");
        // The SurfaceView supplies its own surface through the holder, so the field is only
        // cleared and nothing is released.
        if (surface != null){
            surface = null;
        }
        isSurfaceReady = true;
        mediaPlayer.setDisplay(surfaceHolder);
        // A URL or URI set before the surface existed starts playing now that a display is
        // attached.
        if ((videoUrl != null || videoUri != null) && !isMPPrepared){
            playVideo(videoUrl, videoContext, videoUri);
        }
    }
    
    @Override
    public void start(){
        Log.i("info--VideoView", "start");
        // A stop request returns before preparation is even checked.
        if (requestedStop){
            return;
        } 
        if (isMPPrepared){
            mediaPlayer.start();
            // A pending pause request pauses immediately after the player starts.
            if (DataCenter.getInstance().requestPause){
                pause();
            }else{
                if (!seekedBol){
                    // Unless this start follows a seek, a size pass is forced. With the player
                    // prepared, resetVideoSize re-reads the root's size and overrides the passed
                    // dimensions.
                    surfaceChanged(surfaceHolder, 0, textureViewW, textureViewH);
                    showMsg(0);
                    clearHandler_checkPlayerSize();
                }
                showToggleBtn(false);
                if (videoView.getVisibility() != View.VISIBLE){
                    setVideoViewVisibility(View.VISIBLE);
                }
                if (subView.getVisibility() != View.VISIBLE){
                    subView.setVisibility(View.VISIBLE);
                    ((ISubTitleHandler)subView).setTime(-1);
                }
                // The base class's bar animation is stopped, then the fade-out is scheduled again
                // three seconds out.
                stopAnimation();
                getHandler_FadeOutBar().postDelayed(runnable_FadeOutBar, 3000L);
            }
        }
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder){
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
        }
    }
    
    @Override
    protected void resetVideoSize(){
        // Sizes come from root rather than the SurfaceView, because the SurfaceView is resized
        // below and would otherwise feed its fitted size back in.
        surfaceWidth = root.getWidth();
        surfaceHeight = root.getHeight();
        // Both branches take the horizontal fit, so full screen is sized like the normal view.
        if (getDataCenter().isFullScreen){
            horizontalResize();
        }else{
            horizontalResize();
        }
    }
    
    @Override
    protected void horizontalResize(){
        // For example, a 720x1280 video (0.5625) in a 1920x1080 root (1.78) takes the height
        // branch: 607x1080, left margin (1920 - 607) / 2 = 656, top 0. A zero video dimension
        // leaves the layout and the bar untouched.
        if (videoHeight > 0 && videoWidth > 0){
            float ra1 = videoWidth / (float)videoHeight;
            float ra2 = surfaceWidth / (float)surfaceHeight;
            if (ra1 > ra2){/** 视频比大于屏幕比，按宽度铺满 */
                realVideoWidth = surfaceWidth;
                realVideoHeight = (int)(realVideoWidth / ra1);
            }else{/** 屏幕比大于视频比，按高度铺满 */
                realVideoHeight = surfaceHeight;
                realVideoWidth = (int)(realVideoHeight * ra1);
            }
            FrameLayout.LayoutParams cameraFL = new FrameLayout.LayoutParams(realVideoWidth, realVideoHeight);
            int showX = (int)((surfaceWidth - realVideoWidth) * 0.5);
            int showY = (int)((surfaceHeight - realVideoHeight) * 0.5);
            cameraFL.setMargins(showX, showY, 0, 0);
            videoView.setLayoutParams(cameraFL);
            updateLayout_barSubView(false);
        }
    }
    
    @Override
    protected void verticalResize(){
        
    }
    
    @Override
    protected void updateLayout_barSubView(boolean checkIntwice){
        // For example, a 1080 surface with a 100 title bar gives a content height of 980 for the
        // subtitles and bar.
        final int contentHeight = surfaceHeight - titleBarHeight;
        subLayoutHandler.rePositionSubView(subHandler, subView, surfaceWidth, contentHeight, fullscrenChangeR, checkIntwice);
        subLayoutHandler.rePositionBarView(controlbar, surfaceWidth, contentHeight, fullscrenChangeR, checkIntwice);
    }
    
    @Override
    protected void updateLayout_subView(boolean checkIntwice){
    }
    
    // ----------------------
    
    @Override
    protected void checkVideoRotation(int time){
        // Rotation entries are tracked only by the superclass here; no angle is ever applied to
        // the view.
        if (rotList == null || rotList.size() == 0){/** 没有旋转信息时不处理 */
            return;
        }
        super.checkVideoRotation(time);
    }
    
}
