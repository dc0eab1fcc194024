/*
 * Handles the buttons of the dialog that asks for an image clip's display time in seconds. Yes, No
 * and cancel each hide the soft keyboard opened for the EditText. Only Yes reads the text, stores
 * the new duration on the MediaItem's clip and then passes the item to the host fragment's
 * selectItem.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

/**
 * MediaItem的图片持续时间输入框的Dialog的结果回调
 */
class DurationInputDialogCallback implements DialogInterceptor {
    /**
     * 宿主Fragment
     */
    final SelectMediaItemFragment fragment;
    /**
     * 输入持续时间的EditText
     */
    final EditText editText;
    /**
     * 操作的图片的MediaItem
     */
    final MediaItem mediaItem;

    DurationInputDialogCallback(SelectMediaItemFragment selectMediaItemFragment, EditText editText, MediaItem mediaItem) {
        this.fragment = selectMediaItemFragment;
        this.editText = editText;
        this.mediaItem = mediaItem;
    }

    @Override
    public boolean onYes(DialogHost host) {
        // The host fragment must be attached, because a null getActivity() makes this call chain
        // throw.
        InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        String text = this.editText.getText().toString();
        int duration;
        try {
            duration = Integer.valueOf(text);
        } catch (Exception e) {
            e.printStackTrace();
            // Empty or non-numeric text leaves the clip unchanged, and this path still returns
            // true.
            return true;
        }
        // Seconds are turned into the stored value with a tenth added: input 5 gives (5 + 0.1) *
        // 1000 = 5100.
        this.mediaItem.getClip().setDuration((int) ((((double) duration) + 0.1d) * 1000.0d));
        // Runs only after a successful parse, once the new duration is set on the clip.
        this.fragment.selectItem(this.mediaItem);
        return true;
    }

    @Override
    public boolean onNo(DialogHost host) {
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
        return true;
    }

    @Override
    public void onCancel(DialogHost host) {
        ((InputMethodManager) this.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(this.editText.getWindowToken(), 0);
    }
}
