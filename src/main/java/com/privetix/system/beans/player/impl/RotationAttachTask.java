/*
 * Adds the rotation player to the given parent at match-parent size, recording that parent as
 * parentContainer first.
 */
package com.privetix.system.beans.player.impl;

import android.view.ViewGroup;

class RotationAttachTask implements Runnable {
	final RotationVideoPlayer player;
	final ViewGroup parent;

    RotationAttachTask(RotationVideoPlayer player, ViewGroup parent) {
        this.player = player;
        this.parent = parent;
    }

    @Override
    public void run() {
        // The parent is recorded even when addView then throws, as Android does if the player
        // already has a parent.
        player.parentContainer = parent;
        player.parentContainer.addView(player, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
