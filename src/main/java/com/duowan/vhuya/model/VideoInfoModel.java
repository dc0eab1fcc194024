package com.duowan.vhuya.model;

/**
 * 视频基本信息（play/baseinfo）。
 */
public class VideoInfoModel {

	private String vid;
	private String videoId;
	private String name;
	private String channel;
	private String sourceName;

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}
}
