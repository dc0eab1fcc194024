package com.privetix.system.beans.player.impl;

import android.view.ViewGroup;

class AttachToParentTask implements Runnable {
	final VideoPlayer player;
	final ViewGroup parent;

    AttachToParentTask(VideoPlayer player, ViewGroup parent) {
        this.player = player;
        this.parent = parent;
    }

    @Override
    public void run() {
        // Recorded before adding so setFullscreen can later move the view out and back.
        player.originalParent = parent;
        player.originalParent.addView(player, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
