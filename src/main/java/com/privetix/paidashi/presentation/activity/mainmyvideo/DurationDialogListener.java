/*
 * Handles the buttons of the duration dialog that DurationEditClickListener opens, reading the
 * whole seconds typed into the EditText that both classes share. Every callback first hides the
 * soft keyboard for that EditText. On confirm, the value is stored in the selected clip as
 * milliseconds. The clip is then wrapped in a one-item MediaItem list under the "mediaItems" key
 * and handed to EditStoryV3Activity.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.privetix.framework.beans.dialog.listener.DialogHost;
import com.privetix.framework.beans.dialog.listener.DialogInterceptor;
import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

import java.util.ArrayList;

class DurationDialogListener implements DialogInterceptor {
    final DurationEditClickListener parent;

    final EditText text;
    DurationDialogListener(DurationEditClickListener durationEditClickListener, EditText editText) {
        this.parent = durationEditClickListener;
        this.text = editText;
    }

    @Override
    public boolean onYes(DialogHost dialog) {
        ((InputMethodManager) parent.parent.adapter.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(text.getWindowToken(), 0);
        String editText = text.getText().toString();
        int i;
        try {
            // Integer.valueOf throws on empty or non-numeric text, for example after every digit
            // is deleted; then the clip keeps its duration and no activity starts.
            i = Integer.valueOf(editText);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        // Seconds become milliseconds with 0.1 s added before the int cast truncates: 5 gives (5 +
        // 0.1) × 1000 = 5100 ms.
        parent.parent.clip.setDuration((int) ((i + 0.1d) * 1000.0d));
        Log.d("MyMaterialFragment", "" + parent.parent.clip.getDuration());
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> items = new ArrayList<>();
        MediaItem item = new MediaItem();
        item.setClip(parent.parent.clip);
        item.setClipType(parent.parent.clip.getType());
        items.add(item);
        bundle.putParcelableArrayList("mediaItems", items);
        ActivityNavigator.startFromFragmentWithExtras(parent.parent.adapter.fragment, EditStoryV3Activity.class, bundle);
        return true;
    }

    /**
     * Cancel and No only dismiss the keyboard and leave the clip as it was.
     */
    @Override
    public boolean onNo(DialogHost dialogHost) {
        ((InputMethodManager) parent.parent.adapter.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(text.getWindowToken(), 0);
        return true;
    }

    @Override
    public void onCancel(DialogHost dialogHost) {
        ((InputMethodManager) parent.parent.adapter.fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(text.getWindowToken(), 0);
    }
}
