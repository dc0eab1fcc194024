/*
 * Launches the system screen-capture consent screen under one of two request codes and keeps each
 * granted result in static fields, one pair per code. A caller first invokes requestPrimary or
 * requestSecondary, then forwards its Activity's onActivityResult here. The stored result code and
 * Intent are the pair that MediaProjectionManager.getMediaProjection takes.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;

@TargetApi(21)
public class CaptureHelper {
	private static final String TAG = "CaptureHelper";
	/**
	 * These request codes tell the two consent requests apart when their results come back.
	 */
	private static final int REQUEST_CODE_PRIMARY = 4242;
	private static final int REQUEST_CODE_SECONDARY = 4243;

	public static int primaryResultCode;
	public static Intent primaryResultData;

	public static int secondaryResultCode;
	public static Intent secondaryResultData;

	private CaptureHelper() {
		throw new AssertionError("No instances.");
	}


	public static void requestPrimary(final Activity activity) {
		requestCapture(activity, REQUEST_CODE_PRIMARY);
	}

	public static void requestSecondary(final Activity activity) {
		requestCapture(activity, REQUEST_CODE_SECONDARY);
	}

	private static void requestCapture(final Activity activity, final int requestCode) {
		final MediaProjectionManager projectionManager = (MediaProjectionManager) activity.
				getSystemService(Context.MEDIA_PROJECTION_SERVICE);
		activity.startActivityForResult(projectionManager.createScreenCaptureIntent(), requestCode);
	}

	/**
	 * A cancelled result or an unknown request code changes nothing, so results stored earlier
	 * survive.
	 */
	public static void onActivityResult(String TAG,int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_CANCELED) {
			if (requestCode == REQUEST_CODE_PRIMARY) {
				primaryResultCode = resultCode;
				primaryResultData = data;
			} else if (requestCode == REQUEST_CODE_SECONDARY) {
				secondaryResultCode = resultCode;
				secondaryResultData = data;
			}

		}
	}
}
