/*
 * Handles the delete swipe action on rows of view type 2. The clip at the row position is looked
 * up from the download manager's list, and playback stops if it is the current track. If the clip
 * is a MusicEntity, its download task is cancelled. Otherwise its database record and file are
 * deleted and the row is removed.
 */
package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

/**
 * delete music/clip from the listview
 */
class MusicMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
    final GetMusicActivity activity;

    MusicMenuItemClickListener(GetMusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only menu index 0 is acted on, and every other index falls through to return false.
        switch (index) {
            case 0:
                if (menu.getViewType() == 2) {
                    List<MusicClipVO> list = activity.downloadManager.loadMusicClips();
                    //summary : 这里如果clip是一个MusicEntity的子类，证明这个clip是一个在线音乐，要取消下载任务，如果不是
                    //就删除文件并且删除存储进数据库的数据
                    if (list != null && list.size() > position && activity.audioPlayer.isCurrent(list.get(position).getPath())) {
                        activity.audioPlayer.stop();
                    }

                    if(list.get(position) instanceof MusicEntity) {
                        // The download task id is held in kind. Returning here leaves the row and
                        // any file in place.
                        activity.downloadManager.cancelTask(((MusicEntity) activity.downloadManager.loadMusicClips().get(position)).kind);
                        return false;
                    }

                    // The database record is deleted first, then the file. On a SQLException the
                    // error is logged, and the file and the row are kept.
                    try {
                        StoryAssetCenter.getInstance().delete(list.get(position));
                    } catch (SQLException e) {
                        e.printStackTrace();
                        return false;
                    }
                    FileUtils.deleteFile(new File(list.get(position).getPath()));
                    // The row is removed by position from the loaded list, and the adapter is then
                    // told to redraw.
                    list.remove(position);
                    activity.musicListAdapter.notifyDataChangedAsync();
                }
                break;
        }
        // Every path through this method returns false.
        return false;
    }
}
