// Stand-in for the swipe-menu list library's SwipeMenuCreator (com.baoyz.swipemenulistview, not
// served by any registry): fills the menu of one list item.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
