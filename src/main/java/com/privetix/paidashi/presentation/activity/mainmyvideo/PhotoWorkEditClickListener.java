/*
 * Edit button of a photo work's menu. It always hides the menu, then opens the URL in a web view
 * for result with request code 0, unless the state is 3 or 4 or the URL is empty.
 */
package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.view.View;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.common.stats.WebViewLauncher;

class PhotoWorkEditClickListener implements View.OnClickListener {
    final PhotoWorkItemClickListener parent;

    PhotoWorkEditClickListener(PhotoWorkItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        parent.adapter.fragment.editMenu.hide();
        if (parent.work.getState() == 3 || parent.work.getState() == 4 || StringUtils.isEmpty(parent.work.getUrl())) {
            return;
        }
        // The time query makes each opened URL differ.
        WebViewLauncher.openWebViewForResult(parent.adapter.fragment, parent.work.getUrl() + "?time=" + System.currentTimeMillis(), 0);
    }
}
