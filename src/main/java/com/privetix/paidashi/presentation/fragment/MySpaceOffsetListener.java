package com.privetix.paidashi.presentation.fragment;

import android.support.design.widget.AppBarLayout;

class MySpaceOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    final MySpaceFragment fragment;

    MySpaceOffsetListener(MySpaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout offsets are 0 when fully expanded and negative once scrolled up, so only 0
        // counts as expanded; pulling to refresh is on only then, and only for a logged-in user
        // (onResume turns it off for a logged-out one).
        fragment.smartRefreshLayout.setEnabled(verticalOffset >= 0 && fragment.userInfo.isLoggedIn());
    }
}
