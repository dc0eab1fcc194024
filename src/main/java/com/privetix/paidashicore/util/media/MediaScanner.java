/*
 * Collects media files listed in the Android media store on external storage that the story asset
 * database does not yet hold. scanExternal first asks the system to rescan storage and then walks
 * the video or photo table, depending on the requested type; scanMedia walks only the video table.
 * A video needs an .mp4 or .3gp name, must pass the ffmpeg codec test and must yield media info
 * before an entry is built and its thumbnail JPEG is written. The static entries and skippedPaths
 * lists are shared by every instance and only grow, so later scans skip costly checks for paths
 * they have already seen.
 */
package com.privetix.paidashicore.util.media;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.privetix.framework.utils.FileUtils;
import com.privetix.paidashi.media.FfmpegConverter;
import com.privetix.paidashicore.domain.Counter;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.recording.MediaInfoHelper;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class MediaScanner {

	/**
	 * A new connection is created for each rescan request on API 19 and above. ScanClient reads
	 * this field to start the scan and to disconnect afterwards.
	 */
	MediaScannerConnection scanner;

	public MediaScanner() {
		scanClient = new ScanClient(this);
	}

	/**
	 * Only video entries are added here. Photo entries are created afresh on every scan.
	 */
	private static final List<MediaEntry> entries = new ArrayList<MediaEntry>();
	/**
	 * Holds video paths rejected for any reason, including already being in the database or lying
	 * under paimaster/. Such a path is not reconsidered while this class stays loaded.
	 */
	private static final List<String> skippedPaths = new ArrayList<String>();

	private MediaScannerConnection.MediaScannerConnectionClient scanClient;
	/**
	 * Set by cancel() and never reset, so every later scan loop on this instance stops at its
	 * first row.
	 */
	private boolean cancelled = false;

	/**
	 * Does a linear search by path and deselects the matched entry as a side effect. Returns null
	 * for a null path or when nothing matches.
	 */
	private static MediaEntry findEntry(String path) {
		MediaEntry e = null;
		for (MediaEntry item : entries) {
			if (path != null && path.equals(item.getPath())) {
				e = item;
				item.setSelected(false);
				break;
			}
		}
		return e;
	}

	private static boolean isSkipped(String path) {
		boolean skipped = false;
		for (String p : skippedPaths) {
			if (p.equals(path)) {
				skipped = true;
				break;
			}
		}
		return skipped;
	}

	/**
	 * Returns false only when storage is not mounted or the query throws. An empty or null cursor,
	 * an unrecognised type and a cancelled loop all still return true. The rescan request runs
	 * asynchronously, so the query below need not see its results.
	 */
	public boolean scanExternal(final Context context, final int type,
			final List<MediaEntry> out) {

		boolean result = false;
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {

			// ask the system to re-scan external storage
			if (Build.VERSION.SDK_INT >= 19) {
				scanner = new MediaScannerConnection(context, scanClient);
				scanner.connect();
			} else {
				context.sendBroadcast(new Intent(
						Intent.ACTION_MEDIA_MOUNTED, Uri
								.parse("file://" + Environment.getExternalStorageDirectory())));
			}

			if (type == MediaItem2.TYPE_VIDEO) {

				ContentResolver cr = context.getContentResolver();

				final String[] columns = { MediaStore.Video.Media.DATA };

				Cursor videocursor;
				try {
					videocursor = cr.query(
							MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
							columns, null, null,
							MediaStore.Video.Media.TITLE);
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}

				if (videocursor == null || videocursor.getCount() == 0) {
					if (videocursor != null) {
						videocursor.close();
					}
					result = true;
				} else {

					videocursor.moveToFirst();
					int videoCount = videocursor.getCount();

					FfmpegConverter converter = new FfmpegConverter();

					// scan for video files
					for (int i = 0; i < videoCount; i++) {

						if (cancelled) {
							break;
						}

						final String path = videocursor
								.getString(videocursor
										.getColumnIndex(MediaStore.Video.Media.DATA));

						// A cached entry is reused without rerunning the codec test. It is added
						// only while the database still has no video at this path.
						MediaEntry newEntry = findEntry(path);
						if (newEntry != null) {
							if (!hasVideoInDb(path)) {
								out.add(newEntry);
							}
						} else if (!isSkipped(path) && path != null) {
							// The extension test is case-insensitive here, so clip.MP4 passes.
							if (path.toLowerCase().endsWith(".mp4")
									|| path.toLowerCase().endsWith(".3gp")) {
								if (!hasVideoInDb(path)
										&& (path.indexOf("paimaster/") == -1)) {
									// A path that fails the codec probe leaves newEntry null and
									// is recorded as skipped below.
									if (!converter.testCodec(path)) {
										newEntry = null;
									} else {
										Counter item = MediaInfoHelper
												.getMediaInfo(path);
										if (item != null) {
											newEntry = new MediaEntry(path,
													true);
											newEntry.setItem(item);
											// The thumbnail is written before the entry is
											// published. makeThumbnail rebuilds an existing
											// thumbnail only when it counts as outdated.
											makeThumbnail(newEntry.getPath(),
													newEntry
															.getThumbPath(context),
													context);
											out.add(newEntry);
											entries.add(newEntry);
											Log.v("ScanningExternal", path);
										} else {
											newEntry = null;
										}
									}
								}
							}

							// remember paths that are not usable so they are not checked again
							if (newEntry == null) {
								// Paths that already have a database row, or that lie under
								// paimaster/, also end up here.
								skippedPaths.add(path);
							}
						}

						videocursor.moveToNext();
					}

					videocursor.close();

				}

			} else if (type == MediaItem2.TYPE_PHOTO
					|| type == MediaEntry.TYPE_PHOTO_ALT) {
				ContentResolver cr = context.getContentResolver();

				final String[] columns = { MediaStore.Images.Media.DATA };

				Cursor photoCursor = null;

				try {
					photoCursor = cr.query(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
							columns, null, null,
							MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
				if (photoCursor == null || photoCursor.getCount() == 0) {
					if (photoCursor != null) {
						photoCursor.close();
					}
					result = true;
				} else {

					photoCursor.moveToFirst();

					int photoscount = photoCursor.getCount();

					for (int i = 0; i < photoscount; i++) {

						if (cancelled) {
							break;
						}

						final String path = photoCursor
								.getString(photoCursor
										.getColumnIndex(MediaStore.Images.Media.DATA));

						// TYPE_PHOTO accepts only jpg, TYPE_PHOTO_ALT also accepts gif
						boolean allowType = path != null && ((type == MediaItem2.TYPE_PHOTO) ? path
								.toLowerCase().endsWith(".jpg") : path
								.toLowerCase().endsWith(".jpg")
								|| path.toLowerCase().endsWith(".gif"));

						if (path != null && allowType) {
							// Photos are neither cached nor skipped, so every scan queries the
							// database again for each matching row.
							if (!hasPhotoInDb(path)) {
								if (path.indexOf("paimaster/") == -1) {

									MediaEntry newEntry = new MediaEntry(path,
											false);
									out.add(newEntry);
									Log.v("ScanningExternal", path);
								}
							}
						}
						photoCursor.moveToNext();
					}

					photoCursor.close();
				}

			}

			// This is reached for every type value while storage is mounted.
			result = true;
		}

		return result;

	}

	/**
	 * A SQLException is only logged and reported as absent, so the path is treated as new.
	 */
	private boolean hasVideoInDb(String path) {
		boolean isHad = false;
		try {
			if (StoryAssetCenter.getInstance().getVideoByPath(path).size() > 0)
				isHad = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return isHad;
	}

	private boolean hasPhotoInDb(String path) {
		boolean isHad = false;
		try {
			if (StoryAssetCenter.getInstance().getPhotoByPath(path).size() > 0)
				isHad = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return isHad;
	}

	private void makeThumbnail(final String pathname, String thumbPath,
			Context context) {
		// Passes a one-hour limit (3,600,000 ms) to FileUtils.isOutdated. When it reports false,
		// nothing is decoded or written.
		if (FileUtils.isOutdated(thumbPath, 60 * 60 * 1000L)) {
			MediaMetadataRetriever mdr = new MediaMetadataRetriever();
			
			Bitmap thumbBitmap = null;
			
			try {
				mdr.setDataSource(pathname);
				// Takes the frame at time 0. The catches below swallow decode failures and
				// out-of-memory errors, which leaves thumbBitmap null so nothing is saved.
				thumbBitmap = mdr.getFrameAtTime(0);
			} 
			catch (IllegalArgumentException ex) {
				// Ignore
			} 
			catch (RuntimeException ex) {}
			catch (OutOfMemoryError e) {
				
			} finally {
				try {
					// Release runs in finally so the retriever is freed even after a failed
					// decode.
					mdr.release();
				} catch (Exception ex) {
					// Ignore failures while cleaning up.
				}
			}
			

			if (thumbBitmap != null) {

				int width = thumbBitmap.getWidth();
				int height = thumbBitmap.getHeight();

				// longest side is limited to a third of the screen width minus 10dp
				int originalSize = Math.max(width, height);
				int fixedSize = (context.getResources().getDisplayMetrics().widthPixels / 3) - dpToPx(context, 10f);

				if (originalSize > fixedSize) {
					// The aspect ratio is kept. For example, a 1920x1080 frame on a 1080px-wide
					// screen at density 3 gives fixedSize 360-30=330 and downRate
					// 330/1920=0.171875, so the frame is scaled to 330x186.
					float downRate = (float) fixedSize / (float) originalSize;
					width = Math.round((float) width * downRate);
					height = Math.round((float) height * downRate);
					thumbBitmap = Bitmap.createScaledBitmap(thumbBitmap, width, height,
							true);
				}

				FileUtils.saveBitmap(thumbBitmap, new File(thumbPath),
						Bitmap.CompressFormat.JPEG);
			}
		}
	}

	private int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
		// 2.625 gives 26.25+0.5=26.75, which becomes 26.
		return (int) (dp * scale + 0.5f);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void cancel() {
		cancelled = true;
	}

	/**
	 * Follows the video branch of scanExternal but sends no rescan request. It reads the video
	 * table and sends any .jpg path found there to the photo database check instead. Its return
	 * rules match scanExternal's.
	 */
	public boolean scanMedia(Context context, List<MediaEntry> medias) {
		boolean result = false;
		String state = Environment.getExternalStorageState();

		if (state.equals(Environment.MEDIA_MOUNTED)) {

			ContentResolver cr = context.getContentResolver();

			final String[] columns = { MediaStore.Video.Media.DATA };

			Cursor cursor = null;

			try {
				cursor = cr.query(
						MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
						null, null, MediaStore.Video.Media.TITLE);

			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}

			if (cursor == null || cursor.getCount() == 0) {
				if (cursor != null) {
					cursor.close();
				}
				result = true;
			} else {

				cursor.moveToFirst();
				int videoCount = cursor.getCount();

				FfmpegConverter converter = new FfmpegConverter();

				for (int i = 0; i < videoCount; i++) {

					if (cancelled) {
						break;
					}

					final String path = cursor.getString(cursor
							.getColumnIndex(MediaStore.Video.Media.DATA));
					if (path == null) {
						cursor.moveToNext();
						continue;
					}
					Log.e("检测图片", path);

					if (path.toLowerCase().endsWith(".jpg")) {
						if (!hasPhotoInDb(path)) {
							if (path.indexOf("paimaster/") == -1) {
								MediaEntry newEntry = new MediaEntry(path,
										false);
								medias.add(newEntry);
								Log.v("ScanningExternal", path);
							}
						}
					} else {

						MediaEntry newEntry = findEntry(path);

						if (newEntry != null) {
							if (!hasVideoInDb(path)) {
								medias.add(newEntry);
							}
						} else if (!isSkipped(path)) {

							// The extension test here is case-sensitive, unlike in scanExternal,
							// so clip.MP4 is recorded as skipped.
							if (path.endsWith(".mp4") || path.endsWith(".3gp")) {

								if (!hasVideoInDb(path)
										&& (path.indexOf("paimaster/") == -1)) {
									if (!converter.testCodec(path)) {
										newEntry = null;
									} else {
										Counter item = MediaInfoHelper
												.getMediaInfo(path);
										if (item != null) {
											newEntry = new MediaEntry(path,
													true);
											newEntry.setItem(item);
											makeThumbnail(newEntry.getPath(),
													newEntry
															.getThumbPath(context),
													context);
											medias.add(newEntry);
											entries.add(newEntry);
											Log.v("ScanningExternal", path);
										} else {
											newEntry = null;
										}
									}
								}
							}

							if (newEntry == null) {
								skippedPaths.add(path);
							}
						}
					}

					cursor.moveToNext();
				}

				cursor.close();
			}

			result = true;
		}

		return result;
	}

}
