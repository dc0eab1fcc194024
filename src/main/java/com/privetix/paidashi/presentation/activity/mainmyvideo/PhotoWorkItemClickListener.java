/*
 * Toggles the work fragment's shared edit menu for one photo work. A tap on a position the menu is
 * not on sets the edit icon, shows the menu in the tapped view, records the position, and binds
 * delete and edit listeners for this work. A tap on the recorded position hides the menu.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashicore.domain.table.PhotoWork;

class PhotoWorkItemClickListener implements View.OnClickListener {
    final MyWorkFragment.WorkAdapter adapter;
    final int position;
    final PhotoWork work;

    PhotoWorkItemClickListener(MyWorkFragment.WorkAdapter adapter, int position, PhotoWork work) {
        this.adapter = adapter;
        this.position = position;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.editMenu.position != position) {
            //确定可见icon
            adapter.fragment.editMenu.editButton.setImageResource(R.drawable.bg_icon_material_edit);

            // The tapped view must be a ViewGroup, since it is cast for show.
            adapter.fragment.editMenu.show((ViewGroup) v);

            adapter.fragment.editMenu.position = position;

            //分别为右侧和左侧设置点击响应
            adapter.fragment.editMenu.deleteButton.setOnClickListener(new PhotoWorkDeleteClick(this));
            adapter.fragment.editMenu.editButton.setOnClickListener(new PhotoWorkEditClickListener(this));
        } else {
            adapter.fragment.editMenu.hide();
        }
    }
}
