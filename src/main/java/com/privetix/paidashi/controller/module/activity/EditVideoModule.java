/*
 * Dagger module that builds the video player for editing, choosing the implementation by the
 * device's Android version.
 */
package com.privetix.paidashi.controller.module.activity;

import android.app.Activity;
import android.os.Build;

import com.privetix.system.api.IVideoPlayer;
import com.privetix.system.beans.player.impl.RotationVideoPlayer;
import com.privetix.system.beans.player.impl.VideoPlayer;

import dagger.Module;
import dagger.Provides;

/**
 * 编辑视频模块
 */
@Module
public class EditVideoModule {

    @Provides
    public IVideoPlayer provideVideoPlayer(Activity activity) {
        IVideoPlayer vp;
        // On API level 14 and above, RotationVideoPlayer is chosen; below that, VideoPlayer is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            vp = new RotationVideoPlayer(activity);
        } else {
            vp = new VideoPlayer(activity);
        }
        // Both branches set the version play flag to true before the player is returned.
        vp.setVersionPlayFlag(true);
        return vp;
    }
}
