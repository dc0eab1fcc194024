/*
 * Opens the story editor with a one-item list built from the clicked material's clip, put in the
 * extras under the key "mediaItems".
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;

import java.util.ArrayList;

class EditStoryLaunchClickListener implements View.OnClickListener {
    final MaterialItemClickListener holder;

    EditStoryLaunchClickListener(MaterialItemClickListener materialItemClickListener) {
        this.holder = materialItemClickListener;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        ArrayList<MediaItem> items = new ArrayList<>();
        // The new MediaItem gets the holder's clip and that clip's type, so holder.clip must be
        // non-null or getType throws.
        MediaItem pickerMediaItem = new MediaItem();
        pickerMediaItem.setClip(this.holder.clip);
        pickerMediaItem.setClipType(this.holder.clip.getType());
        items.add(pickerMediaItem);
        // putParcelableArrayList requires the element type to be Parcelable, so MediaItem has to
        // stay Parcelable for this to compile.
        bundle.putParcelableArrayList("mediaItems", items);
        ActivityNavigator.startFromFragmentWithExtras(this.holder.owner.fragment, EditStoryV3Activity.class, bundle);
    }
}
