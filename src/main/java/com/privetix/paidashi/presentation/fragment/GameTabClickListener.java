/*
 * Handles a tap on one game tab, but only when the fragment has an item listener. The old selected
 * label turns white, this tab's label gets the highlight colour, and then the listener receives
 * the tab.
 */
package com.privetix.paidashi.presentation.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.privetix.paidashi.domain.StatusResult;

class GameTabClickListener implements View.OnClickListener {
    final GameFragmentBase fragment;
    final StatusResult tab;

    GameTabClickListener(GameFragmentBase fragment, StatusResult tab) {
        this.fragment = fragment;
        this.tab = tab;
    }

    @Override
    public void onClick(View arg0) {
        if (fragment.itemClickListener != null) {
            if (fragment.selectedView != null) {
                fragment.selectedView.setTextColor(Color.parseColor("#FFFFFF"));
            }
            // The tab's index in items is also used as its child index in listContainer. A missing
            // tab gives -1, which the range check skips, so only the listener call happens.
            int index = fragment.items.indexOf(tab);
            if (index < fragment.listContainer.getChildCount() && index >= 0 && fragment.listContainer.getChildAt(index) != null) {
                TextView textView = (TextView) fragment.listContainer.getChildAt(index);
                textView.setTextColor(Color.parseColor("#ffc413"));
            }
            fragment.itemClickListener.onItemClick(tab);
        }
    }
}
