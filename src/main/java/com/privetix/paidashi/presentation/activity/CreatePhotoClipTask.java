package com.privetix.paidashi.presentation.activity;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class CreatePhotoClipTask implements Runnable {
	final CameraRecorderListener outer;
	final String path;

	CreatePhotoClipTask(CameraRecorderListener outer, String path) {
		this.outer = outer;
		this.path = path;
	}

	@Override
	public void run() {
		// Adds the photo at path as a clip on the recorder's current track, then animates its thumbnail
		// into the cloud button.
		StoryAssetCenter.getInstance().createPhotoClip(path, 1,
				outer.activity.recorderController.getDegrees());
		outer.activity.showThumbnail(path);
	}
}
