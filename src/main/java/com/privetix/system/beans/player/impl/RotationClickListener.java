package com.privetix.system.beans.player.impl;

import android.view.View;

class RotationClickListener implements View.OnClickListener {
	final RotationVideoPlayer player;

    RotationClickListener(RotationVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored when controllerHidden and touchLocked are both set, and before
        // preparation.
        if (!player.controllerHidden || !player.touchLocked) {
            if (player.isPrepared()) {
                if (player.isInPlayState())
                    player.pause();
                else
                    player.start();
            }
        }
    }
}
