/*
 * Serves video list queries in three modes, chosen by the event type. The local mode pages clips
 * from the asset store and keeps those whose file exists. It then attaches story works in states
 * 6, 7 and 1, then the user's works from the publish manager, and posts the list. The remote mode
 * asks the server for the user's assets and, when offline, reads a cached response for page 1. The
 * append mode attaches publishing works to a list the caller supplies and then signals completion.
 */
package com.privetix.paidashi.application.command;

import android.content.Context;

import com.privetix.framework.beans.net.KeyValueStore;
import com.privetix.framework.beans.net.RequestParams;
import com.privetix.framework.beans.net.SimpleHttpClient;
import com.privetix.framework.beans.net.impl.HttpParamsFactory;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.utils.FileUtils;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.application.event.VideoEvent;
import com.privetix.paidashi.domain.entity.VideoEntity;
import com.privetix.paidashicore.PaidashiManager;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.publish.PublishManager;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.datacenter.StoryWorkCenter;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.system.beans.sharing.ShareConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoListHandler extends BaseEventHandler {

	@Inject SimpleHttpClient httpClient;
	@Inject KeyValueStore cacheStore;
	@Inject HttpParamsFactory paramsFactory;
	@Inject ShareConfig userSession;
	@QualifierApplicationContext.applicatonContext @Inject Context appContext;
	
    /**
     * Taken once from the PaidashiManager singleton when the handler is built; bindPublishingWorks
     * does nothing when it is null.
     */
    private PublishManager publishManager = PaidashiManager.
    		getInstance().getPublisher();
    
    /**
     * Reset on every remote load; true when no network was available or the request failed.
     */
    boolean offline = false;
	
	@Override
	protected void handleEvent() 
	{
		// Every branch reads VideoEvent fields, so any other request class fails here with
		// ClassCastException.
		VideoEvent event = (VideoEvent) request;
		if(VideoEvent.QUERY_LOCAL_LIST.equals(event.getType()))
		{
			try 
			{
				List<VideoEntity> videoList = loadLocalVideos(event.getPage(), event.getPageSize());
				// Story works are bound before publishing works, so when a video matches both, the
				// publishing work is parsed onto the entity last.
				bindWorkClips(videoList, 6, 7, 1);
				bindPublishingWorks(videoList);
				postResult(videoList);
			}
			catch (SQLException e) {e.printStackTrace();
				// A SQL error during loading or binding skips postResult and reports failure
				// instead.
				handleFailure();}
		}
		else if(VideoEvent.QUERY_REMOTE_LIST.equals(event.getType()))
		{
			try 
			{
				List<VideoEntity> videoList = loadRemoteVideos(event.getPage(), event.getPageSize());
				postResult(videoList);
			}
			catch (JSONException e) 
			{
				e.printStackTrace();
				handleFailure();
			}
		}
		else if(VideoEvent.APPEND_PUBLISHING_WORK_INFO.equals(event.getType()))
		{
			// The caller's list is changed in place; when the data is null, nothing runs and
			// notifyComplete is not called.
			@SuppressWarnings("unchecked")
			List<VideoEntity> videoList = (List<VideoEntity>) event.getData();
			if(videoList != null)
			{
				try 
				{
					bindPublishingWorks(videoList);
				}
				catch (SQLException e) 
				{
					e.printStackTrace();
				}
				// This runs even after a SQLException, so the caller is signalled with whatever
				// was bound before the error.
				notifyComplete();
			}
		}
	}
	
	// 从排序后的最后一项开始，把每个稿件绑定到第一个尚未绑定稿件的对应视频上
	private void bindWorkClips(List<VideoEntity> videoList, int... patternStates) throws SQLException
	{
		// With no states there is nothing to query, so the list is left as it is.
		if(patternStates.length == 0)
		{
			return;
		}
		List works = StoryWorkCenter.getInstance().getWorkByStates(patternStates);
		Collections.sort(works, new VideoWorkComparator(this));
		VideoWork work;
		// Each work attaches to at most one video, the first in list order that bindWork accepts;
		// a work that no video accepts is dropped.
		for(int i=works.size() - 1; i >= 0; i--)
		{
			work = (VideoWork) works.get(i);
			for(VideoEntity video : videoList)
			{
				if(bindWork(work, video)) break;
			}
		}
	}
	
	/**
	 * Returns false when the entity already has a work, even if a clip item matches, so the caller
	 * moves on to the next video.
	 */
	private boolean bindWork(VideoWork work, VideoEntity videoEntity) throws SQLException
	{
		List<WorkTable> workItems = StoryWorkCenter.getInstance().getWorkClipItems(work.getId());
		
		for(WorkTable workItem : workItems)
		{
			if(workItem.getClipId() == videoEntity.getVideoId() && workItem.getClipType() == 1)
			{
				if(videoEntity.getWork()==null)
				{
					videoEntity.parse(appContext, work);
					return true;
				}
			}
		}
		return false;
	}
	
    /**
     * Clips whose file is missing are dropped, so a page of 10 clips with 2 deleted files gives 8
     * entities.
     */
    private List<VideoEntity> loadLocalVideos(int page, int pageSize) throws SQLException
    {
    	List<VideoClipVO> videos = StoryAssetCenter.getInstance().getVideos(page, pageSize);
		List<VideoEntity> videoList = new ArrayList<VideoEntity>();
		VideoEntity video;
		for(VideoClipVO videoClipVO : videos)
		{
			if(FileUtils.exists(videoClipVO.getPath()))
			{
				video = new VideoEntity();
				video.parse(videoClipVO);
				videoList.add(video);
			}
		}
		return videoList;
    }
    
    private List<VideoEntity> loadRemoteVideos(final int page, final int pageSize) throws JSONException
    {
    	// Cleared first so that an earlier offline load does not force the cache path on this one.
    	offline = false;
    	List<VideoEntity> videoList = null;
    	RequestParams requestParams = paramsFactory.create();
    	// The same list object is handed to VideoListCallback and returned, so entries the
    	// callback adds reach the caller.
    	videoList = new ArrayList<>();
    	requestParams.put("bid", (Object) userSession.getChannel());
    	requestParams.put("sort", (Object) "id");
    	requestParams.put("page", Integer.valueOf(page));
    	requestParams.put("pageSize", Integer.valueOf(pageSize));
    	// 完整请求地址同时作为离线缓存的键
    	final String paramString = "http://m.videoapp.example/mobile/apps/apps.php?module=paidashi&func=userAsset&"+requestParams.toString();
    	if(com.privetix.framework.support.NetworkUtil.isConnected(appContext))
    	{
        	httpClient.getWithParams("http://m.videoapp.example/mobile/apps/apps.php?module=paidashi&func=userAsset", 
        			requestParams, new VideoListCallback(this, paramString, videoList));
    	}
    	else
    	{
    		offline = true;
    	}
    	
    	// Only the first page falls back to the cache; for page 2 while offline, the list comes
    	// back empty.
    	if(offline && page == 1)
    	{
    		String responseString = cacheStore.get(paramString);
			// A missing or empty cache entry leaves the list empty; a cached string that is not a
			// JSON array throws JSONException, which handleEvent turns into handleFailure.
			if(!StringUtils.isEmpty(responseString))
			{
	            JSONArray result = new JSONArray(responseString);
	            JSONObject obj;
	            for (int i = 0; i < result.length(); i++) 
	            {
	            	obj = result.getJSONObject(i);
	                VideoEntity videoEntity = new VideoEntity();
	                videoEntity.parse(obj);
	                videoList.add(videoEntity);
	            }
			}
    	}

        return videoList;
    }
    
    /**
     * Queries the publish manager with the session and 1; does nothing when the manager or the
     * returned list is null.
     */
    private void bindPublishingWorks(List<VideoEntity> videoList) throws SQLException
    {
    	if(publishManager != null)
    	{
    		List<IWork> works = publishManager.getWorksByUser(userSession, 1);
    		if(works != null)
    		{
        		for(IWork iWork : works)
        		{
        			if(iWork instanceof VideoWork)
        			{
        				VideoWork videoWork = (VideoWork)iWork;
	        			for(VideoEntity videoEntity : videoList)
	        			{
	        				List<WorkTable> workItems = StoryWorkCenter.getInstance().getWorkClipItems(videoWork.getId());
	        				for(WorkTable workItem : workItems)
	        				{
	        					// Unlike bindWork, there is no check for an existing work here, so
	        					// an entity matched by several works has parse called for each of
	        					// them in turn.
	        					if(workItem.getClipId() == videoEntity.getVideoId() && 
	        							workItem.getClipType() == 1)
	        					{
	        						videoEntity.parse(appContext, videoWork);
	        						break;
	        					}
	        				}
	        			}
        			}
        		}
    		}
    	}
    }

	@Override
	protected void injectComponent() {
		component.inject(this);
	}

}
