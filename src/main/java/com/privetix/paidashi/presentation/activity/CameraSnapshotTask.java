package com.privetix.paidashi.presentation.activity;

import com.privetix.framework.support.ThreadUtils;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.meditor.camera.MECamera;
import com.privetix.paidashi.R;
import com.privetix.paidashicore.PaidashiManager;

import java.io.File;

/**
 * Either takes a photo or starts or stops recording, depending on the flag given at construction.
 */
class CameraSnapshotTask implements Runnable {

	final CameraActvity activity;

	final boolean snapshot;

	CameraSnapshotTask(final CameraActvity context, final boolean takeSnapshot) {
		this.activity = context;
		this.snapshot = takeSnapshot;
	}

	@Override
	public void run() {
		if (snapshot) {
			// The file name is the current time in milliseconds, e.g. 1700000000000.jpg, so two
			// snapshots in the same millisecond share a path.
			final String timestamp = String.valueOf(System.currentTimeMillis());
			final String fullPath = AppDirs.getPhotoDir() + File.separator + timestamp + ".jpg";
			MECamera.requestSnapshot(fullPath);
			activity.cameraRecorder.recordSnapshot(fullPath);

		} else {
			// While the recorder is recording, the tap stops it and no new recording starts.
			if (activity.cameraRecorder.isRecording()) {
				activity.cameraRecorder.stop();

			} else {
				// A recording already running elsewhere blocks the start and shows an error toast
				// instead.
				if (PaidashiManager.getInstance().isRecording()) {
					ToastUtil.showSuperToastAlt(activity.packageContext, R.string.error_camera_start_repeat);
					return;
				}
				ThreadUtils.runOnUiThread(new RecordStartTask(this));
			}
		}
	}
}
