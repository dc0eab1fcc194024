/*
 * Play/pause button handler for the controls: in the PLAY state it asks the listener to pause, and
 * in any other state, IDLE or BUFFERING included, to start.
 */
package com.privetix.system.beans.player.impl;

import android.view.View;

import com.privetix.system.beans.player.PlayerState;

class PlayPauseClickListener implements View.OnClickListener {
	final PlayerControlView controls;

    PlayPauseClickListener(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View v) {
        if (controls.state == PlayerState.PLAY)
            controls.listener.pause();
        else
            controls.listener.start();
    }
}
