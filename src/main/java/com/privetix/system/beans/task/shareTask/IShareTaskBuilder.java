/*
 * Declares a fluent builder contract: each setter returns the builder so calls chain, and build
 * takes an Android Context to turn the collected values into an IShareTask.
 */
package com.privetix.system.beans.task.shareTask;

import android.content.Context;

public interface IShareTaskBuilder {
	IShareTaskBuilder setId(int taskId);
	IShareTaskBuilder setPlatform(int platformId);
	IShareTaskBuilder setTitle(String title);
	IShareTaskBuilder setContent(String content);
	IShareTaskBuilder setDescription(String description);//描述,主要指图片上传时的描述
	IShareTaskBuilder setPageUrl(String pageUrl);
	IShareTaskBuilder setPicPath(String pathPath);
	IShareTaskBuilder setToken(String token);
	IShareTaskBuilder setVid(String vid);
	
	IShareTask build(Context context);
}
