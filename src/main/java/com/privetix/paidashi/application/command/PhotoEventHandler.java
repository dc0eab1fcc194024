/*
 * Serves photo list and photo delete requests against StoryAssetCenter, choosing by the PhotoEvent
 * type; any other type posts nothing.
 */
package com.privetix.paidashi.application.command;

import com.privetix.paidashi.application.event.PhotoEvent;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.sql.SQLException;
import java.util.List;

public class PhotoEventHandler extends BaseEventHandler {

	protected void handleEvent() {
		PhotoEvent photoevent;
		photoevent = (PhotoEvent) request;
		{
			if ("PhotoEvent_queryList".equals(photoevent.getType())) {
				queryPhotos(photoevent.getOffset(), photoevent
						.getLimit());
			} else if ("PhotoEvent_delteList".equals(photoevent.getType())) {
				deletePhotos((List<PhotoClipVO>) photoevent.getData());
			}
			return;
		}
	}

	/**
	 * Posts the store's page of photos as it comes, without the file-existence filter that
	 * MediaEventHandler applies; a SQLException becomes postError().
	 */
	private void queryPhotos(int offset, int limit) {
		try {
			postResult(StoryAssetCenter.getInstance().getPhotos(offset, limit));
		} catch (SQLException e) {
			e.printStackTrace();
			postError();
		}
	}

	/**
	 * The event data must be a List of PhotoClipVO. The posted result is the int the store returns
	 * from the delete, boxed as an Integer.
	 */
	private void deletePhotos(List<PhotoClipVO> photos) {
		try {
			postResult(Integer.valueOf(StoryAssetCenter.getInstance().deletePhotoItems(photos)));
		} catch (SQLException e) {
			e.printStackTrace();
			postError();
		}
	}

	protected void injectComponent() {
		component.inject(this);
	}

}
