/*
 * Edit button of a video work's menu. It hides the menu, then routes on the work's state through
 * the fragment's three state sets.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.common.stats.WebViewLauncher;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.activity.PublishManagerActivity;

class VideoWorkEditClickListener implements View.OnClickListener {
    final VideoWorkItemClickListener parent;

    VideoWorkEditClickListener(VideoWorkItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.fragment.editMenu.hide();
        int state = parent.work.getState();
        // The sets are checked in order, so a state found in several uses the first match.
        // Published opens the URL in a web view, waiting opens the story editor with the work, and
        // in progress opens the publish manager. Any other state does nothing further.
        if (parent.adapter.fragment.publishedStates.contains(state)) {
            WebViewLauncher.openWebViewForResult(parent.adapter.fragment, parent.work.getUrl() + "?time=" + System.currentTimeMillis(), 0);
        } else if (parent.adapter.fragment.waitingStates.contains(state)) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("work", parent.work);
            bundle.putBoolean("isWork", true);
            ActivityNavigator.startFromFragmentWithExtras(parent.adapter.fragment, EditStoryV3Activity.class, bundle);
        } else if (parent.adapter.fragment.progressStates.contains(state)) {
            ActivityNavigator.startFromFragment(parent.adapter.fragment, PublishManagerActivity.class);
        }
    }
}
