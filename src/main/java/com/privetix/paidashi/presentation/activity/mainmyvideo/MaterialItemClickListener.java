/*
 * Click handler for one material item. It toggles the fragment's shared edit menu for the item at
 * position and points the menu's edit and delete buttons at listeners built on this one.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

class MaterialItemClickListener implements View.OnClickListener {
    final MyMaterialFragment.MaterialItemHolder owner;
    final int position;
    final VideoClipVO clip;

    MaterialItemClickListener(MyMaterialFragment.MaterialItemHolder owner, int position, VideoClipVO clip) {
        this.owner = owner;
        this.position = position;
        this.clip = clip;
    }

    @Override
    public void onClick(View v) {
        // The menu records the position it is shown for. Clicking a different item moves the menu
        // there and rebinds its buttons, while clicking the same item again hides it.
        if (owner.fragment.editMenu.position != position) {
            owner.fragment.editMenu.show((ViewGroup) v);
            owner.fragment.editMenu.position = position;
            owner.fragment.editMenu.editButton.setOnClickListener(new EditStoryLaunchClickListener(this));
            owner.fragment.editMenu.deleteButton.setOnClickListener(new DeleteClickListener(this));
        } else {
            owner.fragment.editMenu.hide();
        }
    }
}
