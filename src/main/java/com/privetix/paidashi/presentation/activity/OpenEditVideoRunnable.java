/*
 * A posted task that opens EditVideoActivity for the story's work id and waits for its result.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;
import android.util.Log;

import com.privetix.paidashi.common.stats.ActivityNavigator;

class OpenEditVideoRunnable implements Runnable {
    final EditStoryV3Activity activity;

    OpenEditVideoRunnable(EditStoryV3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("workId", activity.getStory().getStoryData().getWorkId());
        Log.e(EditStoryV3Activity.TAG, "workId" + activity.getStory().getStoryData().getWorkId());
        // The result returns under request code 101, apart from the 100 that the media picker
        // uses.
        ActivityNavigator.startActivityForResult(activity, EditVideoActivity.class, bundle, 101);
    }

}
