/*
 * Answers media queries from StoryAssetCenter. handleEvent reads the MediaEvent type and calls
 * queryItems with the request's offset and limit, asking for videos plus photos or for photos
 * only, then posts the list. queryItems keeps only clips whose file exists and that are not cut
 * clips, fills in missing photo sizes from the file, and sorts the result with
 * MediaItemDateComparator. A SQLException from the store is printed and becomes postError().
 */
package com.privetix.paidashi.application.command;

import android.graphics.BitmapFactory;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.application.event.MediaEvent;
import com.privetix.paidashi.presentation.editorv2.domain.MediaItem;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaEventHandler extends BaseEventHandler {

	protected void handleEvent() {
		MediaEvent mediaevent;
		mediaevent = (MediaEvent) request;
		// Only these two type strings get an answer. For any other type no result is posted; on
		// SQLException an error is posted.
		if (mediaevent.getType().equals("get_media_items_event"))
			try {
				postResult(queryItems(mediaevent.getOffset(),
						mediaevent.getLimit(), false));
			} catch (SQLException e) {
				e.printStackTrace();
				postError();
			}
		else if (mediaevent.getType().equals("get_pic_items_event"))
			try {
				postResult(queryItems(mediaevent.getOffset(),
						mediaevent.getLimit(), true));
			} catch (SQLException e) {
				e.printStackTrace();
				postError();
			}
	}

	protected void injectComponent() {
		component.inject(this);
	}

	/**
	 * Offset and limit are applied to each query separately. With limit 20, a mixed request can
	 * return up to 40 items (20 videos and 20 photos) before sorting.
	 */
	private List<MediaItem> queryItems(int i, int j, boolean picturesOnly)
			throws SQLException {
		List<MediaItem> items = new ArrayList<MediaItem>();
		if (!picturesOnly) {
			for (VideoClipVO vo : StoryAssetCenter.getInstance().getVideos(i,
					j)) {
				if (FileUtils.exists(vo.getPath()) && vo.getIsCutClip() == 0) {
					MediaItem item = new MediaItem();
					item.setClip(vo);
					item.setClipType(vo.getType());
					items.add(item);
				}
			}
		}
		for (PhotoClipVO photoClipVO : StoryAssetCenter.getInstance().getPhotos(
				i, j)) {
			if (FileUtils.exists(photoClipVO.getPath()) && photoClipVO.getIsCutClip() == 0) {
				MediaItem item = new MediaItem();
				// default display duration of a photo, in ms
				photoClipVO.setDuration(5000);
				// If the file cannot be decoded, BitmapFactory leaves outWidth and outHeight at
				// -1, so the size stays non-positive and is read again on the next query.
				if (photoClipVO.getWidth() <= 0 || photoClipVO.getHeight() <= 0) {
					// read only the image size, without decoding the pixels
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory
							.decodeFile(photoClipVO.getPath(), options);
					photoClipVO.setWidth(options.outWidth);
					photoClipVO.setHeight(options.outHeight);
				}
				item.setClip(photoClipVO);
				item.setClipType(photoClipVO.getType());
				items.add(item);
			}
		}
		// Sorting runs only after both kinds are added, so videos and photos interleave in the
		// comparator's order and do not stay in two blocks.
		Collections.sort(items, new MediaItemDateComparator(this));
		return items;
	}

}
