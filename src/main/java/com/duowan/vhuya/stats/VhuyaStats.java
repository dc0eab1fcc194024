/*
 * Sends video "load" and "play" statistics to two HTTP stats endpoints on background tasks. init
 * creates the single instance once, keeping an application context and a non-empty app id. Until
 * then, and whenever vid is empty, the static onVideoLoading and onVideoPlaying calls do nothing.
 * Each report looks up the video's metadata through VideoApi.getVideoInfo, then sends one GET to
 * each endpoint. Failures are printed and dropped. A loading report resets a counter, so only the
 * first playing event after each load is sent.
 */
package com.duowan.vhuya.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.duowan.vhuya.http.VhuyaConnect;
import com.duowan.vhuya.model.VideoInfoModel;
import com.duowan.vhuya.video.VideoApi;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class VhuyaStats {

	private static final String REPORT_TO_HIIDO_URL = "http://stat2.example/c.gif";

	private static final String REPORT_TO_DUOWAN_URL = "http://playstats.example/index.php";

	private static final String REPORT_HIIDO_LOAD_ACTION = "webduowanvideoload";

	private static final String REPORT_HIIDO_PLAY_ACTION = "webduowanvideo";

	private static final String REPORT_DUOWAN_LOAD_ACTION = "play/load";

	private static final String REPORT_DUOWAN_PLAY_ACTION = "play/do";

	private final Context context;

	private final String appId;

	/**
	 * Number of playing events since the last loading report. reportVideoLoading sets it to 0.
	 * Example: load, play, play sends one load report and one play report.
	 */
	private int playCounter;

	private static VhuyaStats instance;

	private VhuyaStats(Context context, String appId) {
		// Keeps the application context rather than the caller's, since the instance lives in a
		// static field for the life of the process.
		this.context = context.getApplicationContext();
		this.appId = appId;
	}

	/**
	 * Only the first call creates the instance and validates appId. Later calls are ignored, even
	 * with a different appId.
	 */
	public static synchronized void init(Context context, String appId) {
		if (instance == null) {
			if (TextUtils.isEmpty(appId)) {
				throw new IllegalArgumentException("appId can not be empty.");
			}
			instance = new VhuyaStats(context, appId);
		}
	}

	public static void onVideoLoading(String vid) {
		if (instance != null && !TextUtils.isEmpty(vid))
			instance.reportVideoLoading(vid);
	}

	public static void onVideoPlaying(String vid) {
		if (instance != null && !TextUtils.isEmpty(vid))
			instance.reportVideoPlaying(vid);
	}

	private void reportVideoLoading(final String vid) {

		// Reset on the caller's thread before the background lookup, so a playing event that
		// follows at once is counted against this load.
		playCounter = 0;

		final VideoApi videoApi = VideoApi.getInstance();

		VhuyaConnect.execute(new Runnable() {
			@Override
			public void run() {

				VideoInfoModel videoInfo = videoApi.getVideoInfo(vid);

				if (videoInfo != null) {

					reportToHiidoPlatform(videoInfo, REPORT_HIIDO_LOAD_ACTION);

					reportToDWPlatform(videoInfo, REPORT_DUOWAN_LOAD_ACTION);
				}
			}
		});
	}

	private void reportVideoPlaying(final String vid) {

		// Post-increment compares the old value. With the counter at 0, this call reports and
		// leaves 1; later calls see 1 or more and skip until the next load.
		if (playCounter++ <= 0) {

			final VideoApi videoApi = VideoApi.getInstance();

			VhuyaConnect.execute(new Runnable() {
				@Override
				public void run() {

					VideoInfoModel videoInfo = videoApi.getVideoInfo(vid);

					if (videoInfo != null) {

						reportToHiidoPlatform(videoInfo, REPORT_HIIDO_PLAY_ACTION);

						reportToDWPlatform(videoInfo, REPORT_DUOWAN_PLAY_ACTION);
					}
				}
			});
		}
	}

	/**
	 * Query carries vid, channelId, type (the app id), r (the action) and time in epoch
	 * milliseconds. The response is read and discarded, and any exception is only printed.
	 */
	private void reportToDWPlatform(VideoInfoModel videoInfo, String r) {

		HttpURLConnection connection = null;

		try {
			Map<String, String> params = new HashMap<String, String>();

			params.put("vid", videoInfo.getVid());

			params.put("channelId", videoInfo.getChannel());

			params.put("type", appId);

			params.put("r", r);

			params.put("time", String.valueOf(System.currentTimeMillis()));

			URL url = new URL(REPORT_TO_DUOWAN_URL + "?" + VhuyaConnect.getParametersUrl(params));

			connection = VhuyaConnect.createConnection(url, "GET");

			VhuyaConnect.getResponseFromConnection(connection);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	private void reportToHiidoPlatform(VideoInfoModel videoInfo, String act) {

		HttpURLConnection connection = null;

		try {
			Map<String, String> params = new HashMap<String, String>();

			params.put("vid", videoInfo.getVid());

			params.put("vname", videoInfo.getName());

			params.put("channel", videoInfo.getChannel());

			params.put("time", String.valueOf(System.currentTimeMillis()));

			// Random client id, generated once and kept in preferences
			params.put("ui", getHiidoUi());

			// The app id is sent here under this key, and as "type" to the other endpoint.
			params.put("laiyuanv3", appId);

			params.put("act", act);

			URL url = new URL(REPORT_TO_HIIDO_URL + "?" + VhuyaConnect.getParametersUrl(params));

			connection = VhuyaConnect.createConnection(url, "GET");

			VhuyaConnect.getResponseFromConnection(connection);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Returns a per-install client id: the string form of a random double in [0, 1), stored under
	 * "ui" in the "statistics" preferences on first use. Being synchronized stops two concurrent
	 * reports from each creating and storing a different id.
	 */
	private synchronized String getHiidoUi() {
		SharedPreferences sp = context.getSharedPreferences("statistics", Context.MODE_PRIVATE);
		String ui = sp.getString("ui", null);
		if (ui == null) {
			ui = String.valueOf(new Random().nextDouble());
			sp.edit().putString("ui", ui).commit();
		}
		return ui;
	}
}
