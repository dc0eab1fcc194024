/*
 * Opens MainMyVideoActivity when the title bar's right box is tapped.
 */
package com.privetix.paidashi.presentation.fragment;

import android.content.Intent;
import android.view.View;

import com.privetix.paidashi.presentation.activity.mainmyvideo.MainMyVideoActivity;
import com.privetix.paidashi.presentation.titlebar.TitleBar;

// 标题栏右侧按钮点击：打开我的视频页面
class MyVideoClickListener implements TitleBar.OnRightBoxClickListener {

    final WebviewFragment fragment;

    MyVideoClickListener(WebviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightBoxClick(View v) {
        // The Intent is built against getFancyActivity(), while the start goes through the
        // fragment's own startActivity.
        Intent intent = new Intent(fragment.getFancyActivity(), MainMyVideoActivity.class);
        intent.putExtra("mask", 3);
        fragment.startActivity(intent);
    }
}
