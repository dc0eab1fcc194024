/*
 * A state saver for the video edit screen whose result handler keeps nothing from the bundle.
 */
package com.privetix.paidashi.presentation.activity;

import android.os.Bundle;

import com.privetix.framework.tools.state.StateSaver;

class VideoEditBundleCallback implements StateSaver {

    final EditVideoActivity activity;

    VideoEditBundleCallback(EditVideoActivity hostActivity) {
        this.activity = hostActivity;
    }

    @Override
    public void onResult(Bundle data) {
        // nothing to save
    }
}
