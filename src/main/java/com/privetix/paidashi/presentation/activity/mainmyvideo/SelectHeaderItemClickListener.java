/*
 * Toggles one edit bar that all header rows share. The bar remembers the position it is shown for.
 * A click on another item moves the bar there and rebinds its two buttons, and a click on the same
 * item hides it.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;
import android.view.ViewGroup;

import com.privetix.paidashi.R;
import com.privetix.paidashi.application.videohead.VideoHeadBean;

/**
 * 头标列表的条目点击监听，点击时在条目上显示下载和播放的按钮栏，再次点击同一条目则隐藏
 */
class SelectHeaderItemClickListener implements View.OnClickListener {
    /**
     * 宿主HeadAdapter
     */
    final SelectHeaderFragment.HeadAdapter adapter;
    /**
     * 当前点击的条目对应的头标Bean
     */
    final VideoHeadBean item;
    /**
     * 以viewHolder引用的方式持有当前点击的VIEW的ViewHolder数据
     */
    final SelectHeaderFragment.HeadViewHolder viewHolder;
    /**
     * 当前点击的条目在HeadAdapter中的索引值
     */
    final int position;

    SelectHeaderItemClickListener(SelectHeaderFragment.HeadAdapter headAdapter, int i, VideoHeadBean videoHeadBean, SelectHeaderFragment.HeadViewHolder headViewHolder) {
        this.adapter = headAdapter;
        this.position = i;
        this.item = videoHeadBean;
        this.viewHolder = headViewHolder;
    }

    @Override
    public void onClick(View v) {
        // The bar is shared by all rows, so its stored position decides whether this click shows
        // the bar or hides it.
        if (this.adapter.fragment.editBar.position != this.position) {
            // A header that is already present gets the add icon, and one not yet present gets the
            // download icon.
            if (this.adapter.fragment.hasHead(this.item.getPrimaryKey())) {
                this.adapter.fragment.editBar.editButton.setImageResource(R.drawable.bg_head_add);
            } else {
                this.adapter.fragment.editBar.editButton.setImageResource(R.drawable.bg_head_down);
            }
            this.adapter.fragment.editBar.deleteButton.setImageResource(R.drawable.bg_head_play);
            // The clicked view must be a ViewGroup, or this cast throws.
            this.adapter.fragment.editBar.show((ViewGroup) v);
            this.adapter.fragment.editBar.position = this.position;
            // New listeners are built around this click, so both buttons act on this item and
            // position rather than on an earlier one.
            this.adapter.fragment.editBar.editButton.setOnClickListener(new HeaderItemClickListener(this));
            this.adapter.fragment.editBar.deleteButton.setOnClickListener(new PreviewClickListener(this));
            return;
        }
        this.adapter.fragment.editBar.hide();
    }
}
