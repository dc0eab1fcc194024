/*
 * Mutable holder for one share request, whose public fields the share tasks read directly and copy
 * to and from a string map.
 */
package com.privetix.system.beans.task.shareTask;

public class ShareParams{
	
	/**
	 * Defaults to 0, the same value AbsShareTask reports as platform when it holds no params.
	 */
	public int platform = 0;
    public String description;
    public String title;
    public String content;
    public String vid;
    public String pageUrl;
    public String picPath;
    public String token;
    public String md5;

    public ShareParams() {}

    public ShareParams(int platform, String description, String title, String content, String vid,
			String pageUrl, String picPath, String token, String md5) {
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
