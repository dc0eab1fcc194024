/*
 * Hides the subtitle container while the subtitle text is changing. Once the change is done and
 * the video is prepared, it re-arranges the subtitle and shows the container again. Before
 * prepare, the container stays invisible.
 */
package com.privetix.apvideoplayer.videoview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class TextChangeWatcher implements TextWatcher {
    final VideoView videoView;

    TextChangeWatcher(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        videoView.containerLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (videoView.prepared) {
            videoView.arrangeSubtitle(false);
            videoView.containerLayout.setVisibility(View.VISIBLE);
        }
    }
}
