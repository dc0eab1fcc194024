/*
 * Base for the platform share tasks, holding the ShareParams, the handle of the request in flight,
 * and an HTTP client and parameter factory that each instance injects into itself on construction.
 * Subclasses read these in onStart and cancel request in onStop. getParams and applyParams turn
 * params into a flat string map and back, so a task's inputs can be saved and restored.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.beans.net.RequestHandle;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.system.beans.task.AbsTask2;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareParams;
import com.privetix.system.beans.task.shareTask.component.DaggerShareTaskComponent;
import com.privetix.system.beans.task.shareTask.component.ShareTaskComponent;
import com.privetix.system.component.AppInjector;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public abstract class AbsShareTask extends AbsTask2 implements IShareTask {
	
	protected ShareParams params;
	protected RequestHandle request;

	@Inject
	HttpParamsFactory requestFactory;
	@Inject
	SimpleHttpClient httpClient;
	
    /**
     * A field initializer runs before the constructor body, so the component already exists when
     * the constructor calls inject on it; one component is built per task.
     */
    private ShareTaskComponent builder = DaggerShareTaskComponent.builder()
                                           .setNetComponent(AppInjector.getNetComponent())
                                           .build();
	
	protected AbsShareTask() {
		builder.inject(this);
	}
	
	@Override
	public ShareParams getShareParams() {
		return params;
	}

	@Override
	public void setShareParams(ShareParams shareParams) {
		this.params = shareParams;
	}
	

	@Override
	public int getPlatform() {
		// Falls back to 0, the ShareParams default, when no params are held.
		return params == null ? 0 : params.platform;
	}

	@Override
	public String getPageUrl() {
		String str;
		if(params == null) str = "";
		else {
			str = params.pageUrl;
			if(str == null) str = "";
		}
		return str;
	}

	@Override
	public void onDestroy() {}
	
	@Override
	protected Map<String, String> getParams() {
		HashMap<String, String> map = new HashMap<String, String>();
		// With no params the map stays empty; null fields go in as null values, which HashMap
		// accepts.
		if(params != null) {
			map.put("platform", String.valueOf(params.platform));
			map.put("title", params.title);
			map.put("content", params.content);
			map.put("description", params.description);
			map.put("pageUrl", params.pageUrl);
			map.put("picPath", params.picPath);
			map.put("vid", params.vid);
			map.put("token", params.token);
			map.put("md5", params.md5);
		}
		return map;
	}
	
	@Override
	protected void applyParams(Map<String, String> params) {
		ShareParams sp = null;
		// A map without "platform" leaves the task with no params, so the empty map from getParams
		// restores as null. Example: "platform" = "2" gives platform 2, while a non-numeric value
		// makes Integer.valueOf throw NumberFormatException.
		if(params == null || params.get("platform") == null) {
			 sp = null;
		} else {
			sp = new ShareParams(Integer.valueOf(params.get("platform")),
					params.get("description"),
					params.get("title"),
					params.get("content"),
					params.get("vid"),
					params.get("pageUrl"),
					params.get("picPath"),
					params.get("token"),
					params.get("md5"));
		}
		setShareParams(sp);
	}
	
}
