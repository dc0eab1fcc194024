package com.duowan.vhuya.model;

import java.util.List;

/**
 * 视频播放信息（play/video）：封面、引用代码和各清晰度的转码。
 */
public class VideoPlaybackModel {

	private String cover;
	private ReferenceCodeModel code;
	private List<PlaybackRateModel> items;

	public void setCover(String cover) {
		this.cover = cover;
	}

	public void setCode(ReferenceCodeModel code) {
		this.code = code;
	}

	public List<PlaybackRateModel> getItems() {
		return items;
	}

	public void setItems(List<PlaybackRateModel> items) {
		this.items = items;
	}

	/** 外链引用代码 */
	public static class ReferenceCodeModel {
		private String swf;
		private String html;
		private String url;

		public void setSwf(String swf) {
			this.swf = swf;
		}

		public void setHtml(String html) {
			this.html = html;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}

	/** 一种清晰度的转码信息 */
	public static class PlaybackRateModel {
		private String transcodeId;
		private String vid;
		private String videoName;
		private String taskId;
		private String taskName;
		private String status;
		private String canPlay;
		private String format;
		private String definition;
		private String size;
		private String width;
		private String height;
		private String duration;
		private String bitrate;
		private String cover;
		private String md5;
		private String path;
		private TranscodeModel transcode;

		public void setTranscodeId(String transcodeId) {
			this.transcodeId = transcodeId;
		}

		public void setVid(String vid) {
			this.vid = vid;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public void setTaskId(String taskId) {
			this.taskId = taskId;
		}

		public void setTaskName(String taskName) {
			this.taskName = taskName;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setCanPlay(String canPlay) {
			this.canPlay = canPlay;
		}

		public void setFormat(String format) {
			this.format = format;
		}

		public String getDefinition() {
			return definition;
		}

		public void setDefinition(String definition) {
			this.definition = definition;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setWidth(String width) {
			this.width = width;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setBitrate(String bitrate) {
			this.bitrate = bitrate;
		}

		public void setCover(String cover) {
			this.cover = cover;
		}

		public void setMd5(String md5) {
			this.md5 = md5;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public TranscodeModel getTranscode() {
			return transcode;
		}

		public void setTranscode(TranscodeModel transcode) {
			this.transcode = transcode;
		}
	}

	/** 合作方转码：可直接播放的地址列表 */
	public static class TranscodeModel {
		private String transcodeId;
		private String videoName;
		private String size;
		private String width;
		private String height;
		private String duration;
		private String path;
		private List<String> urls;

		public void setTranscodeId(String transcodeId) {
			this.transcodeId = transcodeId;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setWidth(String width) {
			this.width = width;
		}

		public void setHeight(String height) {
			this.height = height;
		}

		public void setDuration(String duration) {
			this.duration = duration;
		}

		public void setPath(String path) {
			this.path = path;
		}

		public List<String> getUrls() {
			return urls;
		}

		public void setUrls(List<String> urls) {
			this.urls = urls;
		}
	}
}
