/*
 * Dagger module that builds a new, unscoped PlayerController on each request from the given
 * Activity, choosing the player class by platform API level.
 */
package com.privetix.paidashi.di.player;

import android.app.Activity;
import android.os.Build;

import com.privetix.system.beans.player.impl.RotationVideoPlayer;
import com.privetix.system.beans.player.impl.VideoPlayer;
import com.privetix.system.api.PlayerController;

import dagger.Module;
import dagger.Provides;

@Module
public class PlayerModule {

    @Provides
    public PlayerController providePlayer(Activity context) {
        PlayerController player;
        // API 14 or newer gets a RotationVideoPlayer; for example, SDK_INT 13 falls through to
        // VideoPlayer.
        if (Build.VERSION.SDK_INT >= 14) {
            player = new RotationVideoPlayer(context);
        } else {
            player = new VideoPlayer(context);
        }
        // Touch is locked on both branches before the player is returned.
        player.setTouchLocked(true);
        return player;
    }
}
