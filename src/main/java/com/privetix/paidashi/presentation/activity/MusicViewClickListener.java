package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

class MusicViewClickListener implements View.OnClickListener {
    final GetMusicActivity.MusicListAdapter adapter;
    final MusicClipVO clip;

    MusicViewClickListener(GetMusicActivity.MusicListAdapter adapter, MusicClipVO clip) {
        this.adapter = adapter;
        this.clip = clip;
    }

    @Override
    public void onClick(View view) {
        // MusicEntity rows never reach downloadClip: only flag 3 restarts their download, and
        // other flags do nothing.
        if (clip instanceof MusicEntity) {
            MusicEntity entity = (MusicEntity) clip;
            if (entity.flag == 3) {
                adapter.activity.downloadManager.cancelTask(entity.kind);
                entity.kind = 0;
                if (StringUtils.isEmpty(entity.url)) {
                    adapter.activity.downloadManager.fetchMusicUrl(entity);
                } else {
                    adapter.activity.downloadManager.downloadMusic(entity);
                }
            }
        } else {
            // Plain clips are handed straight to the activity's downloadClip.
            adapter.activity.onMusicSelected(clip);
        }
    }
}
