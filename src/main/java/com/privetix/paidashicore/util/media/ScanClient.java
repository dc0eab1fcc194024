/*
 * Handles MediaScanner's connection callbacks. Once connected it asks the system to scan the
 * external storage root, and when that scan completes it disconnects through MediaScanner's
 * scanner field.
 */
package com.privetix.paidashicore.util.media;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;

class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {

	final MediaScanner outer;

	ScanClient(MediaScanner outer) {
		this.outer = outer;
	}

	@Override
	public void onMediaScannerConnected() {
		this.outer.scanner.scanFile(Environment.getExternalStorageDirectory()
				.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		this.outer.scanner.disconnect();
	}
}
