/*
 * Gathers a task id and share settings through chained setters, storing the id on the builder and
 * every other value in one ShareTaskParameters object kept for subclasses.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.ITaskConfig;
import com.privetix.system.beans.task.shareTask.IShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.ShareTaskParameters;

import javax.inject.Inject;

public abstract class AbsShareTaskBuilder implements IShareTaskBuilder {
	protected int id;
	protected ShareTaskParameters shareTaskParameter;
	/**
	 * Left null by the constructor; it is filled by AbsShareTaskBuilder_MembersInjector.
	 */
	@Inject
	ITaskConfig taskConfig;
	
	protected AbsShareTaskBuilder(){
		shareTaskParameter = new ShareTaskParameters();
	}
	
	/**
	 * Replaces the parameter object instead of clearing it, so anything still holding the old
	 * ShareTaskParameters keeps its values while later setters write to the new one.
	 */
	protected IShareTaskBuilder reSet(){
		id = 0;
		shareTaskParameter = new ShareTaskParameters();
		return this;
	}
	
	@Override
	public IShareTaskBuilder setId(int id) {
		this.id = id;
		return this;
	}

	@Override
	public IShareTaskBuilder setDescription(String description) {
		shareTaskParameter.description = description;
		return this;
	}

	/**
	 * Without this call the platform stays at 0, the ShareTaskParameters default.
	 */
	@Override
	public IShareTaskBuilder setPlatform(int platformId) {
		shareTaskParameter.platform = platformId;
		return this;
	}

	@Override
	public IShareTaskBuilder setTitle(String title) {
		shareTaskParameter.title = title;
		return this;
	}

	@Override
	public IShareTaskBuilder setContent(String content) {
		shareTaskParameter.content = content;
		return this;
	}
	
	@Override
	public IShareTaskBuilder setPageUrl(String pageUrl) {
		shareTaskParameter.pageUrl = pageUrl;
		return this;
	}

	@Override
	public IShareTaskBuilder setPicPath(String picPath) {
		shareTaskParameter.picPath = picPath;
		return this;
	}

	@Override
	public IShareTaskBuilder setToken(String token) {
		shareTaskParameter.token = token;
		return this;
	}

	@Override
	public IShareTaskBuilder setVid(String vid) {
		shareTaskParameter.vid= vid;
		return this;
	}
}
