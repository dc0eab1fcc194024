/*
 * Fades the control bar in and out through its alpha. Showing it sets it fully opaque and
 * schedules a fade-out after three seconds. Hiding starts a fade from the current alpha down to 0.
 * The bar counts as visible only at exactly full opacity.
 */
package com.privetix.apvideoplayer.ui;

import android.widget.LinearLayout;

import com.privetix.apvideoplayer.controller.AnimationController;
import com.privetix.apvideoplayer.subtitlePlugin.ISubTitleHandler;

public class AlphaVideoView extends BaseVideoView{

    public AlphaVideoView(LinearLayout controlbar, ISubTitleHandler subHandler){
        super(controlbar, subHandler);
    }

    
    @Override
    protected void controlBarReShowAnimation(){
        controlBarReShow();
        // controlBarReShow has already removed any pending fade-out, so the one posted here
        // replaces it instead of stacking a second timer.
        getHandler_FadeOutBar().postDelayed(runnable_FadeOutBar, 3000L);
    }
    
    @Override
    protected void controlBarReShow(){
        stopAnimation();
        controlbar.setAlpha(1);
    }
    
    @Override
    protected void stopAnimation(){
        if (animtor != null && animtor.isRunning()){
            animtor.end();
        }
        getHandler_FadeOutBar().removeCallbacks(runnable_FadeOutBar);
    }
    
    @Override
    protected void hideControlBar(){
        // The fade starts from the current alpha, so hiding a half-faded bar continues from where
        // it is rather than jumping back to 1.
        animtor = AnimationController.fadeOutView(controlbar, 50, controlbar.getAlpha(), 0.0f, this);
    }
    
    @Override
    public boolean isBarVisible(){
        // A bar caught mid-fade reports as hidden, because any alpha below exactly 1.0 fails this
        // test.
        return controlbar.getAlpha() == 1.0f;
    }
}
