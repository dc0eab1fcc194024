/*
 * Dialog callbacks for the display-time prompt that SelectMediaItemActivityV2 shows before
 * returning an item whose clip type is not 1. Each callback first hides the soft keyboard using
 * the input's window token. Only confirmation reads the typed seconds, writes them into the item's
 * clip as milliseconds and hands the item to the activity, which then finishes.
 */
package com.privetix.paidashi.presentation.activity.v2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

class DurationDialogListener implements DialogInterceptor {
    private final SelectMediaItemActivityV2 activity;
    private final EditText durationInput;
    private final MediaItem mediaItem;

    DurationDialogListener(SelectMediaItemActivityV2 activity, EditText durationInput, MediaItem mediaItem) {
        this.activity = activity;
        this.durationInput = durationInput;
        this.mediaItem = mediaItem;
    }

    @Override
    public boolean onYes(DialogHost dialogHost) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(durationInput.getWindowToken(), 0);
        int duration;

        String dt = durationInput.getText().toString();
        try {
            duration = Integer.valueOf(dt);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }

        // Seconds become milliseconds with 100 ms added: the default "5" gives (5 + 0.1) * 1000 =
        // 5100. Narrowing the double to int clamps huge inputs at Integer.MAX_VALUE instead of
        // wrapping.
        mediaItem.getClip().setDuration((int) ((duration + 0.1) * 1000));
        activity.returnMediaItem(mediaItem);
        return true;
    }

    @Override
    public boolean onNo(DialogHost dialogHost) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(durationInput.getWindowToken(), 0);
        return true;
    }

    @Override
    public void onCancel(DialogHost dialogHost) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(durationInput.getWindowToken(), 0);
    }
}
