package com.duowan.vhuya.model;

/**
 * 一种清晰度的播放地址。
 */
public class VideoPlaybackUrlModel {

	private String url;
	private String definition;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDefinition() {
		return definition;
	}

	public void setDefinition(String definition) {
		this.definition = definition;
	}
}
