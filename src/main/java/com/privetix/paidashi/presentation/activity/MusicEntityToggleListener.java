/*
 * Handles a click on an online music row. If the entry has a local path and flag is not 3, it is
 * selected. Otherwise its download is restarted.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;

class MusicEntityToggleListener implements View.OnClickListener {
    final GetMusicActivity.MusicListAdapter adapter;
    final MusicEntity entity;

    MusicEntityToggleListener(GetMusicActivity.MusicListAdapter adapter, MusicEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        // Flag 3 or no local path: the old task whose id is in kind is cancelled and kind is reset
        // to 0. The URL is then fetched if it is still missing, otherwise the file is downloaded.
        if (entity.flag == 3 || StringUtils.isEmpty(entity.getPath())) {
            adapter.activity.downloadManager.cancelTask(entity.kind);
            entity.kind = 0;
            if (StringUtils.isEmpty(entity.url)) {
                adapter.activity.downloadManager.fetchMusicUrl(entity);
            } else {
                adapter.activity.downloadManager.downloadMusic(entity);
            }
            return;
        }

        adapter.activity.onMusicSelected(entity);
    }
}
