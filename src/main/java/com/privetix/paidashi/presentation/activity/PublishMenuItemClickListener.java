/*
 * Handles swipe menu buttons on the publish list; only button index 0 does anything, asking the
 * tapped row's holder to confirm deletion.
 */
package com.privetix.paidashi.presentation.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

class PublishMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final PublishManagerActivity activity;

	PublishMenuItemClickListener(PublishManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
		default:
			return false;
		case 0:
			PublishManagerActivity.UploadTaskViewHolder holder = activity.adapter.getHolder(activity.adapter.getItem(position));
			// A row with no holder is skipped; every path, including the delete one, returns
			// false.
			if (holder == null)
				return false;
			holder.confirmDelete();
			return false;
		}
	}
}
