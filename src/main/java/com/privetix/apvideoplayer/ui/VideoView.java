/*
 * Plays video on a TextureView and turns the picture by rotating and scaling the view rather than
 * re-laying it out. When the texture becomes available, a Surface wrapping it is given to the
 * media player, and deferred playback begins. Size changes and gravity-driven rotation changes
 * both end in resetVideoSize, which picks a horizontal or vertical fit from the current angle.
 * They then call updateLayout_barSubView to move subtitles and the control bar. In full screen the
 * view keeps baseFullScreenRotation, and the toggle icon, message and overlays are turned by
 * fullscrenChangeR instead.
 */
package com.privetix.apvideoplayer.ui;

import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;

import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.model.Gravity;
import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;
import com.privetix.apvideoplayer.utils.AngleUtil;
import com.privetix.apvideoplayer.utils.ScaleBlackMobile;

public class VideoView extends AlphaVideoView implements TextureView.SurfaceTextureListener{
    
    private TextureView mTextureView;
    private SurfaceTexture sft;
    
    public VideoView(LinearLayout controlbar, ISubTitleHandler subHandler){
        super(controlbar, subHandler);
    }
    
    @Override
    public void initTexttureView(View textureView){
        mTextureView = (TextureView)textureView;
        videoView = mTextureView;
        mTextureView.setSurfaceTextureListener(this);
    }
    
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height){
        Log.i("&&&&&", "onSurfaceTextureAvailable");
        // A recreated texture gets a fresh Surface, so the previous one is released first and is
        // not left attached alongside the new one.
        if (this.surface != null){
            this.surface.release();
            this.surface = null;
        }
        sft = surface;
        this.surface = new Surface(surface);
        textureViewW = width;
        textureViewH = height;
        isSurfaceReady = true;
        mediaPlayer.setSurface(this.surface);
        // A URL or URI set before any surface existed could not be played yet; playback starts now
        // that the player has somewhere to draw.
        if ((videoUrl != null || videoUri != null) && !isMPPrepared){
            playVideo(videoUrl, videoContext, videoUri);
        }
    }
    
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface){
        // Returning true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }
    
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface){
    }
    
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height){
        Log.i("info--VideoView", "onSurfaceTextureSizeChanged");
        // Before preparation there is no video size to fit, so only the subtitle and bar positions
        // are refreshed.
        if (!isMPPrepared){
            updateLayout_barSubView(false);
        }else{
            surfaceWidth = width;
            surfaceHeight = height;
            if (getDataCenter().isFullScreen){
                /** 全屏 */
                fullscrenChangeR = AngleUtil.getProperAngle(-_rotation + adjustedAngle + baseFullScreenRotation);
                mTextureView.setRotation(baseFullScreenRotation);
                /** 重置视频大小 */
                resetVideoSize();
                toggleIcon.setRotation(fullscrenChangeR);
                infoMsg.setRotation(fullscrenChangeR);
            }else{
                // Outside full screen, the rotation entry for the current playback time is
                // rechecked before the view is turned by _rotation minus adjustedAngle.
                firstFullScreen = false;
                checkVideoRotation(mCurrentTime_video_millisec);
                mTextureView.setRotation(AngleUtil.getProperAngle(_rotation - adjustedAngle));
                /** 重置视频大小 */
                resetVideoSize();
                toggleIcon.setRotation(0);
                infoMsg.setRotation(0);
            }
            ScaleBlackMobile.getMobileModel(mediaPlayer);
            updateLayout_barSubView(false);
        }
    }
    
    @Override
    public void start(){
        Log.i("info--VideoView", "start");
        // Nothing happens after a stop request or before preparation. A pending pause request
        // pauses immediately after the player starts.
        if (!requestedStop && isMPPrepared){
            mediaPlayer.start();
            if (DataCenter.getInstance().requestPause){
                pause();
            }else{
                // Unless this start follows a seek, a size pass is forced through
                // onSurfaceTextureSizeChanged with the last known texture and its dimensions.
                if (!seekedBol){
                    onSurfaceTextureSizeChanged(sft, textureViewW, textureViewH);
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
                // Any running bar animation is ended before the three-second auto-hide is
                // scheduled again.
                stopAnimation();
                getHandler_FadeOutBar().postDelayed(runnable_FadeOutBar, 3000L);
            }
        }
    }
    
    @Override
    protected void resetVideoSize(){
        // Dimensions are re-read from the view, so a fit triggered by a rotation uses the current
        // on-screen size.
        surfaceWidth = mTextureView.getWidth();
        surfaceHeight = mTextureView.getHeight();
        if (getDataCenter().isFullScreen){
            // In full screen only the base rotation decides: 0 takes the horizontal fit, anything
            // else the vertical. Outside full screen, a net angle of 90 gives 90 % 180 = 90 and
            // the vertical fit, and 180 gives 0 and the horizontal fit.
            if (baseFullScreenRotation == 0){
                horizontalResize();
            }else{
                verticalResize();
            }
        }else{
            if (((_rotation - adjustedAngle)) % 180 == 0){// 视频没有旋转
                horizontalResize();
            }else{
                verticalResize();
            }
        }
    }
    
    @Override
    protected void horizontalResize(){
        // A TextureView stretches its content to its own bounds, so the aspect-preserving fit is
        // applied as scale factors. For example, a 1920x1080 video (1.78) on a 1080x1920 surface
        // (0.5625) takes the width branch: 1080 wide, 607 high, scales 1.0 and about 0.316.
        // Unknown video dimensions leave the earlier realVideo sizes in place.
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
        }
        videoView.setScaleX(realVideoWidth / (float)surfaceWidth);
        videoView.setScaleY(realVideoHeight / (float)surfaceHeight);
    }
    
    @Override
    protected void verticalResize(){
        // The view is turned a quarter, so the ratio is inverted and the scales are applied
        // crosswise. For example, a 1920x1080 video on 1080x1920 gives ra1 = ra2 = 0.5625 and the
        // height branch, so realVideoHeight is 1920 and realVideoWidth 1080. scaleX becomes
        // 1920/1080 and scaleY 1080/1920, which after the 90-degree turn fills 1080x1920.
        if (videoHeight > 0 && videoWidth > 0){
            float ra1 = videoHeight / (float)videoWidth;
            float ra2 = surfaceWidth / (float)surfaceHeight;
            if (ra1 > ra2){/** 视频比大于屏幕比，按宽度铺满 */
                realVideoWidth = surfaceWidth;
                realVideoHeight = (int)(realVideoWidth / ra1);
            }else{/** 屏幕比大于视频比，按高度铺满 */
                realVideoHeight = surfaceHeight;
                realVideoWidth = (int)(realVideoHeight * ra1);
            }
        }
        
        videoView.setScaleX(realVideoHeight / (float)surfaceWidth);
        videoView.setScaleY(realVideoWidth / (float)surfaceHeight);
    }
    
    @Override
    protected void updateLayout_barSubView(boolean checkIntwice){
        /** 全屏的和普通界面的要区分开处理 */
        if (getDataCenter().isFullScreen){
            subLayoutHandler.rePositionSubView(subHandler, subView, mTextureView.getWidth(), mTextureView.getHeight(), fullscrenChangeR, checkIntwice);
            subLayoutHandler.rePositionBarView(controlbar, mTextureView.getWidth(), mTextureView.getHeight(), fullscrenChangeR, checkIntwice);
        }else{
            subLayoutHandler.rePositionSubView(subHandler, subView, mTextureView.getWidth(), mTextureView.getHeight(), 0, checkIntwice);
            subLayoutHandler.rePositionBarView(controlbar, mTextureView.getWidth(), mTextureView.getHeight(), 0, checkIntwice);
        }
    }
    
    @Override
    protected void updateLayout_subView(boolean checkIntwice){
        // Full screen passes fullscrenChangeR so the subtitles turn with the icons; the normal
        // view places them unturned at angle 0.
        if (getDataCenter().isFullScreen){
            subLayoutHandler.rePositionSubView(subHandler, subView, mTextureView.getWidth(), mTextureView.getHeight(), fullscrenChangeR, checkIntwice);
        }else{
            subLayoutHandler.rePositionSubView(subHandler, subView, mTextureView.getWidth(), mTextureView.getHeight(), 0, checkIntwice);
        }
    }
    
    // ----------------------
    
    private int changeR;
    
    @Override
    protected void checkVideoRotation(int time){
        // With no rotation entries nothing is checked and mCurrentRItem is never read.
        if (rotList == null || rotList.size() == 0){/** 没有旋转信息时不处理 */
            return;
        }
        super.checkVideoRotation(time);
        // Reads mCurrentRItem after the superclass check has run for this time and applies its
        // orientation.
        int nextOri = mCurrentRItem.getOri();
        changeRotation(nextOri);
    }
    
    public void changeRotation(int roint){
        // Ignored until the player is prepared. The gravity value is mapped to an angle, and an
        // unchanged angle returns early to skip a needless re-layout.
        if (mediaPlayer == null || !isMPPrepared){
            return;
        }
        changeR = Gravity.getAngle_gravity(roint);
        if (_rotation == changeR){
            Log.i("&&&&&&", "已经是当前状态:"+changeR);
            return;/** 当前状态没变化，不用重新定位 */
        }
        
        _rotation = changeR;
        Log.i("&&&&&&", roint + "  --  " + _rotation);
        
        rotationVideoOrControl();
    }
    
    @Override
    protected void rotationVideoOrControl(){
        /** 全屏的和普通界面的要区分开处理 */
        if (getDataCenter().isFullScreen){
            // Full screen leaves the TextureView at its base rotation and turns the toggle icon
            // and message instead; the normal view rotates the video view itself. Both paths refit
            // the size and then reposition the bar and subtitles.
            fullscrenChangeR = AngleUtil.getProperAngle(-_rotation + adjustedAngle + baseFullScreenRotation);
            toggleIcon.setRotation(fullscrenChangeR);
            infoMsg.setRotation(fullscrenChangeR);
            resetVideoSize();
        }else{
            videoView.setRotation(AngleUtil.getProperAngle(_rotation - adjustedAngle));
            resetVideoSize();
        }
        updateLayout_barSubView(false);
    }
    
}
