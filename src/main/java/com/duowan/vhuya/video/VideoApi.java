/*
 * Fetches video metadata and playback details from a JSON HTTP API and hands playback results back
 * through listener callbacks. Both getVideoPlayback overloads run their request through
 * VhuyaConnect.execute, parse the reply with the parser* methods, and post the result to UIHandler
 * as message 0 (whole model) or 1 (URL list). UIHandler then calls the listener stored in a field
 * when the request was made. A newer request replaces that listener, so an earlier request's
 * result goes to the newer listener. getVideoInfo is synchronous and checks a ten-entry cache
 * before the network.
 */
package com.duowan.vhuya.video;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.duowan.vhuya.http.VhuyaConnect;
import com.duowan.vhuya.model.VideoInfoModel;
import com.duowan.vhuya.model.VideoPlaybackModel;
import com.duowan.vhuya.model.VideoPlaybackModel.PlaybackRateModel;
import com.duowan.vhuya.model.VideoPlaybackModel.ReferenceCodeModel;
import com.duowan.vhuya.model.VideoPlaybackModel.TranscodeModel;
import com.duowan.vhuya.model.VideoPlaybackUrlModel;

import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoApi {
	
	/**
	 * volatile makes the double-checked locking in getInstance publish a fully constructed
	 * instance to other threads.
	 */
	private static volatile VideoApi instance;

	public interface VideoPlaybackListener {
		public void callback(VideoPlaybackModel videoPlaybackModel);
	}

	public interface Vid2UrlListener {
		public void callback(List<VideoPlaybackUrlModel> list);
	}

	private VideoPlaybackListener videoPlaybackListener;

	private Vid2UrlListener vid2UrlListener;

	/**
	 * The no-argument Handler constructor binds to the Looper of the thread that creates it. That
	 * is the thread that first calls getInstance, so it must have a Looper, and callbacks run
	 * there.
	 */
	private UIHandler mHandler = new UIHandler(this);

	private VideoInfoCache videoInfoCache = new VideoInfoCache();

	private VideoApi() {
	}
	
	public static VideoApi getInstance() {
		if (instance == null) {
			synchronized (VideoApi.class) {
				if (instance == null) {
					instance = new VideoApi();
				}
			}
		}
		return instance;
	}

	/**
	 * Asks with the partner parameter and reduces the reply to one URL per definition, sorted by
	 * definition. The listener gets an empty list when the request fails or no rate has URLs.
	 */
	public void getVideoPlayback(final String vid, Vid2UrlListener vid2UrlListener) {
		this.vid2UrlListener = vid2UrlListener;
		VhuyaConnect.execute(new Runnable() {
			@Override
			public void run() {
				List<VideoPlaybackUrlModel> urlList = new ArrayList<VideoPlaybackUrlModel>();
				VideoPlaybackModel videoPlaybackModel = getVideoPlaybackInfo(vid, true);
				if (videoPlaybackModel != null && videoPlaybackModel.getItems() != null) {
					List<PlaybackRateModel> rates = videoPlaybackModel.getItems();
					for (PlaybackRateModel rate : rates) {
						if (rate.getTranscode() == null || rate.getTranscode().getUrls() == null
								|| rate.getTranscode().getUrls().isEmpty()) {
							continue;
						}
						VideoPlaybackUrlModel urlModel = new VideoPlaybackUrlModel();
						List<String> rateUrls = rate.getTranscode().getUrls();
						// Picks one of the rate's transcode URLs at random on each request. Rates
						// without a transcode or with no URL are skipped, because nextInt(0)
						// throws on an empty list.
						String url = rateUrls.get(new Random().nextInt(rateUrls.size()));
						urlModel.setUrl(url);
						urlModel.setDefinition(rate.getDefinition());
						urlList.add(urlModel);
					}
				}
				if (urlList.size() > 0) {
					// Definitions labelled yuanhua sort after all others; the rest compare as
					// integers. Example: "1000", "yuanhua", "350" becomes 350, 1000, yuanhua.
					Collections.sort(urlList, new Comparator<VideoPlaybackUrlModel>() {
						@Override
						public int compare(VideoPlaybackUrlModel model1, VideoPlaybackUrlModel model2) {
							return (model1.getDefinition().equals("yuanhua") ? 1 : (model2.getDefinition().equals("yuanhua") ? -1
									: (Integer.parseInt(model1.getDefinition()) - Integer.parseInt(model2.getDefinition()))));
						}
					});
				}
				// Posted even when the list is empty, so the listener is always called once per
				// request.
				mHandler.obtainMessage(1, urlList).sendToTarget();
			}
		});
	}

	public void getVideoPlayback(final String vid, VideoPlaybackListener videoPlaybackListener) {
		this.videoPlaybackListener = videoPlaybackListener;
		VhuyaConnect.execute(new Runnable() {
			@Override
			public void run() {
				VideoPlaybackModel videoPlaybackModel = getVideoPlaybackInfo(vid, false);
				// The model is null when the request fails or the reply is rejected.
				mHandler.obtainMessage(0, videoPlaybackModel).sendToTarget();
			}
		});
	}

	/**
	 * Builds a GET with vid and the playback action, plus a fixed partner value when forParner is
	 * true. The return inside finally means any exception still yields the value so far: null
	 * unless parsing completed.
	 */
	private VideoPlaybackModel getVideoPlaybackInfo(String vid, boolean forParner) {
		VideoPlaybackModel videoPlaybackModel = null;
		HttpURLConnection connection = null;
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("vid", vid);
			params.put("r", VIDEO_PLAYBACK_INFO_ACTION);
			if (forParner) {
				params.put("partner", "privetix");
			}
			URL url = new URL(VIDEO_INFO_URL + "?" + VhuyaConnect.getParametersUrl(params));
			connection = VhuyaConnect.createConnection(url, "GET");
			String responseContent = VhuyaConnect.getResponseFromConnection(connection);
			if (!TextUtils.isEmpty(responseContent)) {
				JSONObject jsonObject = new JSONObject(responseContent);
				// Only code 1 counts as success; the payload sits under "result". Any other code
				// returns null.
				if (jsonObject.getInt("code") == 1) {
					jsonObject = jsonObject.getJSONObject("result");
					videoPlaybackModel = parserPlayback(jsonObject);
				} 
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			return videoPlaybackModel;
		}

	}

	/**
	 * Every key is optional; an absent key leaves that field unset. A key holding the wrong JSON
	 * type throws JSONException, which makes getVideoPlaybackInfo return null.
	 */
	private VideoPlaybackModel parserPlayback(JSONObject jsonObject) throws JSONException {
		VideoPlaybackModel videoPlaybackModel = new VideoPlaybackModel();
		if (jsonObject.has("cover")) {
			videoPlaybackModel.setCover(jsonObject.getString("cover"));
		}

		if (jsonObject.has("code")) {
			ReferenceCodeModel referenceCodeModel = parserReferenceCode(jsonObject.getJSONObject("code"));
			videoPlaybackModel.setCode(referenceCodeModel);
		}

		if (jsonObject.has("items")) {
			List<PlaybackRateModel> playbackRateList = parserRateList(jsonObject.getJSONArray("items"));
			videoPlaybackModel.setItems(playbackRateList);
		}
		return videoPlaybackModel;
	}

	private ReferenceCodeModel parserReferenceCode(JSONObject jsonObject) throws JSONException {
		ReferenceCodeModel referenceCodeModel = new ReferenceCodeModel();
		if (jsonObject.has("swf")) {
			referenceCodeModel.setSwf(jsonObject.getString("swf"));
		}
		if (jsonObject.has("html")) {
			referenceCodeModel.setHtml(jsonObject.getString("html"));
		}
		if (jsonObject.has("url")) {
			referenceCodeModel.setUrl(jsonObject.getString("url"));
		}
		return referenceCodeModel;
	}

	/**
	 * One rate model per array element, in the server's order.
	 */
	private List<PlaybackRateModel> parserRateList(JSONArray jsonArray) throws JSONException {
		List<PlaybackRateModel> playbackRateList = new ArrayList<PlaybackRateModel>();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			PlaybackRateModel playbackRate = parserRate(jsonObject);
			playbackRateList.add(playbackRate);
		}
		return playbackRateList;
	}

	private PlaybackRateModel parserRate(JSONObject jsonObject) throws JSONException {
		PlaybackRateModel playbackRate = new PlaybackRateModel();
		if (jsonObject.has("transcode_id")) {
			playbackRate.setTranscodeId(jsonObject.getString("transcode_id"));
		}
		if (jsonObject.has("vid")) {
			playbackRate.setVid(jsonObject.getString("vid"));
		}
		if (jsonObject.has("video_name")) {
			playbackRate.setVideoName(jsonObject.getString("video_name"));
		}
		if (jsonObject.has("task_id")) {
			playbackRate.setTaskId(jsonObject.getString("task_id"));
		}
		if (jsonObject.has("task_name")) {
			playbackRate.setTaskName(jsonObject.getString("task_name"));
		}
		if (jsonObject.has("status")) {
			playbackRate.setStatus(jsonObject.getString("status"));
		}
		if (jsonObject.has("can_play")) {
			playbackRate.setCanPlay(jsonObject.getString("can_play"));
		}
		if (jsonObject.has("format")) {
			playbackRate.setFormat(jsonObject.getString("format"));
		}
		if (jsonObject.has("definition")) {
			playbackRate.setDefinition(jsonObject.getString("definition"));
		}
		if (jsonObject.has("size")) {
			playbackRate.setSize(jsonObject.getString("size"));
		}
		if (jsonObject.has("width")) {
			playbackRate.setWidth(jsonObject.getString("width"));
		}
		if (jsonObject.has("height")) {
			playbackRate.setHeight(jsonObject.getString("height"));
		}
		if (jsonObject.has("duration")) {
			playbackRate.setDuration(jsonObject.getString("duration"));
		}
		if (jsonObject.has("bitrate")) {
			playbackRate.setBitrate(jsonObject.getString("bitrate"));
		}
		if (jsonObject.has("cover")) {
			playbackRate.setCover(jsonObject.getString("cover"));
		}
		if (jsonObject.has("md5")) {
			playbackRate.setMd5(jsonObject.getString("md5"));
		}
		if (jsonObject.has("path")) {
			playbackRate.setPath(jsonObject.getString("path"));
		}

		// for parner
		if (jsonObject.has("transcode")) {
			// The transcode's urls list is what the URL-list overload picks from; rates without it
			// are skipped there.
			TranscodeModel transcode = parserTranscodeCode(jsonObject.getJSONObject("transcode"));
			playbackRate.setTranscode(transcode);
		}
		return playbackRate;
	}

	private TranscodeModel parserTranscodeCode(JSONObject jsonObject) throws JSONException {

		TranscodeModel transcode = new TranscodeModel();
		if (jsonObject.has("transcode_id")) {
			transcode.setTranscodeId(jsonObject.getString("transcode_id"));
		}
		if (jsonObject.has("video_name")) {
			transcode.setVideoName(jsonObject.getString("video_name"));
		}
		if (jsonObject.has("size")) {
			transcode.setSize(jsonObject.getString("size"));
		}
		if (jsonObject.has("width")) {
			transcode.setWidth(jsonObject.getString("width"));
		}
		if (jsonObject.has("height")) {
			transcode.setHeight(jsonObject.getString("height"));
		}
		if (jsonObject.has("duration")) {
			transcode.setDuration(jsonObject.getString("duration"));
		}

		if (jsonObject.has("path")) {
			transcode.setPath(jsonObject.getString("path"));
		}

		if (jsonObject.has("urls")) {
			List<String> urls = new ArrayList<String>();
			JSONArray jsonArray = jsonObject.getJSONArray("urls");
			// Copies the URLs in array order; a non-string element throws JSONException.
			for (int i = 0; i < jsonArray.length(); i++) {
				urls.add(jsonArray.getString(i));
			}
			transcode.setUrls(urls);
		}

		return transcode;
	}

	/**
	 * Blocking lookup. The callers shown run it inside VhuyaConnect.execute, off the handler's
	 * thread. It returns the cached model, a freshly parsed one, or null on failure or an empty
	 * reply. Unlike the playback call, it reads fields from the top-level object without checking
	 * a code.
	 */
	public VideoInfoModel getVideoInfo(String vid) {
		VideoInfoModel videoInfo = videoInfoCache.getVideoInfo(vid);
		if (videoInfo == null) {
			HttpURLConnection connection = null;
			try {
				Map<String, String> params = new HashMap<String, String>();
				params.put("vid", vid);
				params.put("r", VIDEO_BASE_INFO_ACTION);
				URL url = new URL(VIDEO_INFO_URL + "?" + VhuyaConnect.getParametersUrl(params));
				connection = VhuyaConnect.createConnection(url, "GET");
				String responseContent = VhuyaConnect.getResponseFromConnection(connection);
				if (!TextUtils.isEmpty(responseContent)) {
					JSONObject jsonObject = new JSONObject(responseContent);
					videoInfo = parserVideoInfo(jsonObject);
					// Models without a vid are returned but not cached, so every cached entry has
					// a non-null vid for the equals check in lookups.
					if (videoInfo.getVid() != null) {
						videoInfoCache.addVideoInfo(videoInfo);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				return videoInfo;
			}
		}
		return videoInfo;
	}

	private VideoInfoModel parserVideoInfo(JSONObject jsonObject) throws JSONException {
		VideoInfoModel videoInfo = new VideoInfoModel();
		if (jsonObject.has("vid")) {
			videoInfo.setVid(jsonObject.getString("vid"));
		}
		if (jsonObject.has("video_id")) {
			videoInfo.setVideoId(jsonObject.getString("video_id"));
		}
		if (jsonObject.has("title")) {
			videoInfo.setName(jsonObject.getString("title"));
		}
		if (jsonObject.has("channel_id")) {
			videoInfo.setChannel(jsonObject.getString("channel_id"));
		}
		if (jsonObject.has("source_name")) {
			videoInfo.setSourceName(jsonObject.getString("source_name"));
		}
		return videoInfo;
	}

	/**
	 * Dispatches worker results by message what: 0 carries a VideoPlaybackModel (possibly null), 1
	 * a list of URL models. Each goes to whichever listener is stored at delivery time, and is
	 * dropped if that listener is null.
	 */
	private class UIHandler extends Handler {

		private SoftReference<VideoApi> softReference = null;

		public UIHandler(VideoApi videoApi) {
			softReference = new SoftReference<VideoApi>(videoApi);
		}

		@Override
		public void handleMessage(Message msg) {
			if (softReference != null && softReference.get() != null) {
				switch (msg.what) {
				case 0:
					if (videoPlaybackListener != null) {
						videoPlaybackListener.callback((VideoPlaybackModel) msg.obj);
					}
					break;
				case 1:
					if (vid2UrlListener != null) {
						vid2UrlListener.callback((List<VideoPlaybackUrlModel>) msg.obj);
					}
				default:
					break;
				}
			}
		}
	}

	private final static String VIDEO_INFO_URL = "http://playapi.example/index.php";

	private final static String VIDEO_BASE_INFO_ACTION = "play/baseinfo";

	private final static String VIDEO_PLAYBACK_INFO_ACTION = "play/video";

	/**
	 * Bounded first-in-first-out store of up to ten models, searched linearly by vid. Lookups do
	 * not change the order, so an 11th add removes the earliest added entry even if it was just
	 * read. Its methods are synchronized because stats tasks and other callers reach it from
	 * different threads.
	 */
	private static class VideoInfoCache {

		final int MAX_CACHE_SIZE = 10;

		List<VideoInfoModel> videoInfos = new ArrayList<VideoInfoModel>();

		synchronized void addVideoInfo(VideoInfoModel videoInfo) {
			if (videoInfos.size() >= MAX_CACHE_SIZE)
				videoInfos.remove(0);
			videoInfos.add(videoInfo);
		}

		synchronized VideoInfoModel getVideoInfo(String key) {
			for (VideoInfoModel vim : videoInfos) {
				if (vim.getVid().equals(key)) {
					return vim;
				}
			}
			return null;
		}
	}

}
