/*
 * Click handler for the video area that toggles between play and pause, and only on a prepared
 * player.
 */
package com.privetix.system.beans.player.impl;

import android.view.View;

class PlayToggleClickListener implements View.OnClickListener {
	final VideoPlayer player;

    PlayToggleClickListener(VideoPlayer player) {
        this.player = player;
    }

    @Override public void onClick(View v) {
        // Ignored only when controls are hidden and touch is locked together; either flag alone
        // still lets the click through.
        if (!player.controlsHidden || !player.touchLocked) {
            if (player.isPrepared()) {
                if (player.isInPlayState())
                    player.pause();
                else
                    player.start();
            }
        }
    }
}
