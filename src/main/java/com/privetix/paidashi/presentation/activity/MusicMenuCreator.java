/*
 * Builds the swipe menu for each row type. Rows of view type 2 get the activity's shared delete
 * item, and all other rows have that item removed.
 */
package com.privetix.paidashi.presentation.activity;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;

class MusicMenuCreator implements SwipeMenuCreator {
    final GetMusicActivity activity;

    MusicMenuCreator(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void create(SwipeMenu menu) {
        //如果是下载列表，只能删除
        if(menu.getViewType() == 2) {
            menu.addMenuItem(activity.deleteMenuItem);
        } else {
            menu.removeMenuItem(activity.deleteMenuItem);
        }
    }
}
