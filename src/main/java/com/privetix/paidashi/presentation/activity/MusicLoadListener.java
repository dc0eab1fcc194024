/*
 * Refreshes the music list on each download event, and all five callbacks do the same thing. In
 * mode 2 the list is rebuilt from the download manager's clips. In mode 1 the adapter is refreshed
 * through notifyDataChangedAsync. In any other mode nothing happens. The download id, progress and
 * error arguments are not read.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.tools.retry.DownloadManager;

class MusicLoadListener implements DownloadManager {
    final GetMusicActivity activity;

    MusicLoadListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    public void onStart(int downloadId) {
        if(activity.mode == 2) {
            // setItems replaces the adapter contents with the freshly loaded clip list, so the
            // rows match the download manager's current state.
            activity.musicListAdapter.setItems(activity.downloadManager.loadMusicClips());
        } else if(activity.mode == 1) {
            // Mode 1 keeps its existing items and only asks the adapter to refresh them.
            activity.musicListAdapter.notifyDataChangedAsync();
        }
    }

    @Override
    public void onSuccess(int downloadId) {
        if(activity.mode == 2) {
            activity.musicListAdapter.setItems(activity.downloadManager.loadMusicClips());
        } else if(activity.mode == 1) {
            activity.musicListAdapter.notifyDataChangedAsync();
        }
    }

    @Override
    public void onFailure(int downloadId, int statuCode, String errMsg) {
        if(activity.mode == 2) {
            activity.musicListAdapter.setItems(activity.downloadManager.loadMusicClips());
        } else if(activity.mode == 1) {
            activity.musicListAdapter.notifyDataChangedAsync();
        }
    }

    @Override
    public void onProgress(int downloadId, long total, long current, int progress) {
        if(activity.mode == 2) {
            activity.musicListAdapter.setItems(activity.downloadManager.loadMusicClips());
        } else if(activity.mode == 1) {
            activity.musicListAdapter.notifyDataChangedAsync();
        }
    }

    @Override
    public void onCancel(int downloadId) {
        if(activity.mode == 2) {
            activity.musicListAdapter.setItems(activity.downloadManager.loadMusicClips());
        } else if(activity.mode == 1) {
            activity.musicListAdapter.notifyDataChangedAsync();
        }
    }
}
