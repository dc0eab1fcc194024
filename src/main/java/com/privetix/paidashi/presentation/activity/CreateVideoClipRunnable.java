package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class CreateVideoClipRunnable implements Runnable {
    final VideoClipCreateRunnable task;

    CreateVideoClipRunnable(VideoClipCreateRunnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // The camera activity animates the clip thumbnail before its video clip entry is
        // created in the story asset store.
        task.clipHolder.activity.showThumbnail(task.clipPath);
        StoryAssetCenter.getInstance().createVideoClip(task.storyId, task.clipPath, task.startTime, task.endTime, task.trackIndex, task.clipName, 3);
    }
}
