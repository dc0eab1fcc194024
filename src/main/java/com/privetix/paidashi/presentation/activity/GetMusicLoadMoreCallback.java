package com.privetix.paidashi.presentation.activity;

import android.view.View;

class GetMusicLoadMoreCallback implements GetMusicActivity.OnLoadFinishedListener {
    final GetMusicActivity activity;

    GetMusicLoadMoreCallback(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFinished() {
        //数据加载结束后
        if (activity.received >= (activity.page * 30))// 有下一页
        {
            // 显示更多数据view
            activity.loadMoreProgress.setVisibility(View.VISIBLE);
            // Pages hold 30 items; a full page means more may exist. The page number rises before
            // the load, e.g. page 2 with 60 songs received loads page 3.
            activity.search(activity.keyword, ++activity.page);
        }
    }
}
