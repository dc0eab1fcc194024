package com.privetix.paidashi.presentation.activity;

class StoryRefreshTask implements Runnable {

    final EditStoryV3Activity activity;

    StoryRefreshTask(final EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.setRefreshing(true);
        // With no media clips the timeline and rotation are not refreshed, though refreshing is
        // still set true.
        boolean hasData =
                activity.storyStore.getStoryData().getMediaClipCount() > 0;
        if (hasData) {
            activity.timeline.refreshTimeline();
            activity.getEditorView().getEditRenderObject().refreshCurrentTimeRotation(true);
        }
    }

}
