/*
 * Holds one share request's values as public mutable fields; with the empty constructor every
 * string stays null and platform stays 0.
 */
package com.privetix.system.beans.task.shareTask;

public class ShareTaskParameters {
	public int platform = 0;
	
	public String description;
	public String title;
	public String content;
	public String vid;

	public String pageUrl;
	public String picPath;
	public String token;
	public String md5;

	public ShareTaskParameters(){}
	/**
	 * Seven String parameters sit side by side, so swapping two of them, such as description and
	 * title, compiles without complaint and mixes the fields.
	 */
	public ShareTaskParameters(int platform,//分享平台id
			String description,//描述,主要指图片上传时的描述
			String title, String content,
			String vid, String pageUrl,
			String picPath, String token, String md5){
		this.platform = platform;
		this.description = description;
		this.title = title;
		this.content = content;
		this.vid = vid;
		this.pageUrl = pageUrl;
		this.picPath = picPath;
		this.token = token;
		this.md5 = md5;
	}
}
