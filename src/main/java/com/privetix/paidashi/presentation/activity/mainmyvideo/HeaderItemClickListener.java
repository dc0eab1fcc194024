package com.privetix.paidashi.presentation.activity.mainmyvideo;

import android.os.Bundle;
import android.view.View;

import com.privetix.paidashi.common.stats.ActivityNavigator;
import com.privetix.paidashi.presentation.activity.EditStoryV3Activity;
import com.privetix.paidashi.presentation.component.ProgressView;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

import java.util.ArrayList;

/**
 * Handles a click on a header tile in the selection grid. If the header clip is already on the
 * device, it parses the header data from the local XML and wraps it in a single MediaItem. It then
 * opens the story editor with that item. Otherwise it wraps the tile's thumbnail in a ProgressView
 * and starts the clip download, which reports progress into that drawable. In both cases the
 * fragment's edit bar is hidden afterwards.
 */
class HeaderItemClickListener implements View.OnClickListener {

    final SelectHeaderItemClickListener holder;

    HeaderItemClickListener(SelectHeaderItemClickListener holder) {

        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.fragment.hasHead(holder.item.getPrimaryKey())) {
            VideoHeaderVO headerVO = new VideoHeaderVO();
            // The primary key selects which header entry is read from the local XML file.
            headerVO.parse("localHeadVideo.xml", holder.item.getPrimaryKey());
            Bundle bundle = new Bundle();
            ArrayList<MediaItem> mediaItems = new ArrayList<>();
            MediaItem item = new MediaItem();
            item.setClip(headerVO);
            item.setClipType(headerVO.getType());
            mediaItems.add(item);
            // The editor reads its list of media items from the "mediaItems" extra, which here
            // holds exactly one clip.
            bundle.putParcelableArrayList("mediaItems",
                    mediaItems);
            ActivityNavigator.startFromFragmentWithExtras(holder.adapter.fragment,
                    EditStoryV3Activity.class, bundle);
        } else {
            // The current thumbnail is passed to the ProgressView, so the download indicator is
            // drawn over the existing image.
            ProgressView progressBar = new ProgressView(
                    holder.viewHolder.thumb.getDrawable());
            holder.viewHolder.thumb.setImageDrawable(progressBar);
            // It starts at a small level with the animation running; the download listener later
            // raises the level toward 10000 as the download goes on.
            progressBar.setLevel(100);
            progressBar.setRunning(true);
            holder.adapter.fragment.downloadHeadClip(holder.item, progressBar,
                    holder.viewHolder.loadingView);
        }
        holder.adapter.fragment.editBar.hide();
    }
}
