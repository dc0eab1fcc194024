/*
 * Handles a tap on one video-head item by toggling the fragment's single shared edit menu over it.
 * If the menu is not on this item's position, its icons are set from the head's cache state and it
 * is shown inside the tapped view. Its position is then recorded and both buttons get new
 * listeners bound to this item. A tap on the recorded position hides the menu instead.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashi.application.videohead.VideoHeadBean;

class HeadItemClickListener implements View.OnClickListener {
    final MyVIdeoHeaderFragment.HeadAdapter outer;
    final int position;
    final VideoHeadBean head;
    final MyVIdeoHeaderFragment.HeadViewHolder headHolder;

    HeadItemClickListener(MyVIdeoHeaderFragment.HeadAdapter outer, int position, VideoHeadBean head, MyVIdeoHeaderFragment.HeadViewHolder headHolder) {
        this.outer = outer;
        this.position = position;
        this.head = head;
        this.headHolder = headHolder;
    }

    @Override
    public void onClick(View v) {
        if (outer.fragment.editMenu.position != position) {
            //确定可见icon
            if (outer.fragment.isHeadCached(head.getPrimaryKey())) {
                outer.fragment.editMenu.deleteButton.setImageResource(R.drawable.bg_head_add);
            } else {
                outer.fragment.editMenu.deleteButton.setImageResource(R.drawable.bg_head_down);
            }

            outer.fragment.editMenu.editButton.setImageResource(R.drawable.bg_head_play);

            outer.fragment.editMenu.show((ViewGroup) v);

            // Recording the position after show means the next tap on this item takes the hide
            // branch.
            outer.fragment.editMenu.position = position;

            //分别为右侧和左侧设置点击响应
            outer.fragment.editMenu.deleteButton.setOnClickListener(new UseHeadClickListener(this));

            outer.fragment.editMenu.editButton.setOnClickListener(new HeadPreviewClickListener(this));
        } else {
            outer.fragment.editMenu.hide();
        }
    }
}
