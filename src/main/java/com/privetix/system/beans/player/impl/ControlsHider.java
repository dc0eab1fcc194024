/*
 * Runnable that collapses the controls overlay when it is shown: the top bar always hides, the
 * bottom bar only during playback, and the control bar only in fullscreen.
 */
package com.privetix.system.beans.player.impl;

import android.view.View;

import com.privetix.system.beans.player.PlayerState;

class ControlsHider implements Runnable {
	final PlayerControlView controls;

    ControlsHider(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public void run() {
        if (controls.controlsShown) {
            controls.topBar.setVisibility(View.GONE);
            if (controls.state.equals(PlayerState.PLAY))
                controls.bottomBar.setVisibility(View.GONE);
            if (controls.fullScreen)
                controls.controlBar.setVisibility(View.GONE);
            // Cleared last, so a repeated run does nothing until the controls are shown again.
            controls.controlsShown = false;
        }
    }
}
