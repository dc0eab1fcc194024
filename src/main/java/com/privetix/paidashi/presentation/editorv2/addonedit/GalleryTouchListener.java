/*
 * Turns a plain tap on the gallery into activating the current track item for editing, while pinch
 * gestures go to the editor's scale detector. Every event reaches the detector first, and a second
 * finger marks the gesture so its release does not count as a tap.
 */
package com.privetix.paidashi.presentation.editorv2.addonedit;

import android.support.v4.view.MotionEventCompat;
import android.view.MotionEvent;
import android.view.View;

import com.privetix.paidashi.presentation.component.StyleChooseView;
import com.privetix.paidashi.presentation.timeline.trackitem.TrackItem;

class GalleryTouchListener implements View.OnTouchListener {

    private final SubtitleEditor editor;

    GalleryTouchListener(SubtitleEditor subtitleEditor) {
        editor = subtitleEditor;
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        int action = MotionEventCompat.getActionMasked(event);
        this.editor.scaleDetector.onTouchEvent(event);
        switch (action) {
            case MotionEvent.ACTION_POINTER_DOWN:
                this.editor.touchActive = true;
                // 继续按 ACTION_DOWN 处理
            case MotionEvent.ACTION_DOWN:
                // Only down events are claimed, which keeps the rest of the gesture, including the
                // ACTION_UP below, coming to this view.
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                if (editor.addonEditing || editor.touchActive) {
                    // 用缩放和缩短手势时忽略点击事件
                } else {
                    TrackItem item = editor.getEditorActivity().getTimeSlider().getCurrentTrackItem();
                    // A null current track item leaves the tap without effect.
                    if (item != null) {
                        editor.getEditorActivity().pausePlayback();
                        editor.getEditorActivity().getTimeSlider().activateTrackItem(item);
                        editor.bindSelectedAddon(false);
                        editor.styleChooser.setMode(StyleChooseView.MODE_INPUT);
                    }
                }
                // Cleared on every release, so the next gesture starts unmarked.
                editor.touchActive = false;
                break;
        }
        return handled;
    }
}
