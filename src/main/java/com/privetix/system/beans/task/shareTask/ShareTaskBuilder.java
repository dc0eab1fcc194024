/*
 * Fluent contract for building a share task: every setter returns the builder so calls can be
 * chained, and create turns the collected values into a task for the given Context.
 */
package com.privetix.system.beans.task.shareTask;

import android.content.Context;

public interface ShareTaskBuilder {
	
	ShareTaskBuilder setVid(String vid);
	
	ShareTaskBuilder setPlatform(int platform);
	
	ShareTaskBuilder setDescription(String description);
	
	ShareTaskBuilder setTitle(String title);
	
	ShareTaskBuilder setContent(String content);
	
	ShareTaskBuilder setPageUrl(String pageUrl);
	
	ShareTaskBuilder setPicPath(String picPath);
	
	ShareTaskBuilder setId(int id);
	
	ShareTaskBuilder setToken(String token);
	
	IShareTask create(Context context);
}
