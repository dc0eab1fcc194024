/*
 * Toggles the shared edit menu for one video work. When the menu moves to a new position, it binds
 * delete and edit listeners to this work; when the recorded position is tapped again, it hides the
 * menu.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashicore.domain.table.VideoWork;

class VideoWorkItemClickListener implements View.OnClickListener {
    final MyWorkFragment.WorkAdapter adapter;
    final int position;
    final VideoWork work;

    VideoWorkItemClickListener(MyWorkFragment.WorkAdapter adapter, int position, VideoWork work) {
        this.adapter = adapter;
        this.position = position;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        if (adapter.fragment.editMenu.position != position) {
            //确定可见icon
            int state = work.getState();
            // Published works get the material edit icon and all others the work edit icon,
            // matching the edit listener, which opens a web view only for published works.
            if (adapter.fragment.publishedStates.contains(state)) {
                adapter.fragment.editMenu.editButton.setImageResource(R.drawable.bg_icon_material_edit);
            } else {
                adapter.fragment.editMenu.editButton.setImageResource(R.drawable.bg_icon_work_edit);
            }

            adapter.fragment.editMenu.show((ViewGroup) v);

            adapter.fragment.editMenu.position = position;

            //分别为右侧和左侧设置点击响应
            adapter.fragment.editMenu.deleteButton.setOnClickListener(new VideoWorkDeleteClick(this));
            adapter.fragment.editMenu.editButton.setOnClickListener(new VideoWorkEditClickListener(this));
        } else {
            adapter.fragment.editMenu.hide();
        }
    }
}
