/*
 * Click listener for one material row that toggles the shared edit menu. It captures the row's
 * holder, position and PhotoClipVO, and the duration and delete listeners it installs reach these
 * through their parent field.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

class MaterialItemClickListener2 implements View.OnClickListener {
    final MyMaterialFragment.MaterialItemHolder adapter;

    final PhotoClipVO clip;

    final int position;
    MaterialItemClickListener2(MyMaterialFragment.MaterialItemHolder adapter, int i, PhotoClipVO photoClip) {
        this.adapter = adapter;
        this.position = i;
        this.clip = photoClip;
    }

    @Override
    public void onClick(View view) {
        // The menu records which row opened it: a tap on another row moves the menu there, and a
        // second tap on the same row hides it.
        if (adapter.fragment.editMenu.position != this.position) {
            adapter.fragment.editMenu.show((ViewGroup) view);
            adapter.fragment.editMenu.position = this.position;
            // Both button listeners are replaced each time the menu is shown, so the buttons act
            // on this row's clip and position.
            adapter.fragment.editMenu.editButton.setOnClickListener(new DurationEditClickListener(this));
            adapter.fragment.editMenu.deleteButton.setOnClickListener(new MaterialDeleteClickListener(this));
            return;
        }
        adapter.fragment.editMenu.hide();
    }
}
