/*
 * Click handler that asks the controls' listener to leave fullscreen; it always passes false and
 * never enters fullscreen.
 */
package com.privetix.system.beans.player.impl;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {
	final PlayerControlView controls;

    FullscreenClickListener(PlayerControlView controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(View view) {
        controls.listener.setFullscreen(false);
    }
}
