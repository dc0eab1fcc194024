/*
 * On each call, builds one swipe-menu item and appends it to the given menu: a red button 70 dp
 * wide, titled "删除" in size 18 white text, sized using the activity's package context.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashi.R;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;

class DeleteMenuCreator implements SwipeMenuCreator {
	final PublishManagerActivity activity;

	DeleteMenuCreator(PublishManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem item = new SwipeMenuItem(this.activity.getPackageContext());
		item.setBackground(R.color.red);
		item.setWidth(DensityUtils.dip2px(70.0F, this.activity.getPackageContext()));
		item.setTitle("删除");
		item.setTitleSize(18);
		// -1 is the color int 0xFFFFFFFF, which is opaque white.
		item.setTitleColor(-1);
		menu.addMenuItem(item);
	}
}
