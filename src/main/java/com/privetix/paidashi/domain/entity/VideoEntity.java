/*
 * Holds one video material item for display, filled from one of three sources: a VideoClipVO, a
 * VideoWork, or a JSON object. Each parse overload writes only the fields its source supplies and
 * leaves the rest as they were, so the order of calls decides which values win. Besides the parsed
 * data, it carries progress, pending, running and failed values that only its setters change.
 */
package com.privetix.paidashi.domain.entity;

import android.content.Context;

import com.privetix.framework.utils.StringUtil;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoEntity implements
		MyMaterialEntity {

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}


	/**
	 * 文件标题
	 */
	private String title;
	/**
	 *  文件描述
	 */
	private String detail;
	/**
	 * 缩略图
	 */
	private String thumb;
	/**
	 * 视频主页
	 */
	private String url;
	/**
	 *  创建日期
	 */
	private long date;
	/**
	 * 视频id
	 */
	private int videoId;

	/**
	 * 工程ID
	 */
	private int workId;

	/**
	 * Only setProgress writes this; nothing here limits its range.
	 */
	private int progress;

	private int duration;

	/**
	 * isPending, isRunning and isFail are separate flags that are only set through their setters;
	 * nothing here keeps them consistent with each other.
	 */
	private boolean isPending;

	private boolean isRunning;

	private boolean isFail;

	/**
	 * 类型标示
	 */
	private int type = 2;

	public VideoEntity() {

	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return thumb
	 */
	public String getThumb() {
		return thumb;
	}

	/**
	 * @param thumb
	 *            要设置的 thumb
	 */
	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	/**
	 * @return url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url
	 *            要设置的 url
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return videoId
	 */
	public int getVideoId() {
		return videoId;
	}

	/**
	 * @param videoId
	 *            要设置的 videoId
	 */
	public void setVideoId(int videoId) {
		this.videoId = videoId;
	}

	/**
	 * @return workId
	 */
	public int getWorkId() {
		return workId;
	}

	/**
	 * @param workId
	 *            要设置的 workId
	 */
	public void setWorkId(int workId) {
		this.workId = workId;
	}

	/**
	 * @return progress
	 */
	public int getProgress() {
		return progress;
	}

	/**
	 * @param progress
	 *            要设置的 progress
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * @return isPending
	 */
	public boolean isPending() {
		return isPending;
	}

	/**
	 * @param isPending
	 *            要设置的 isPending
	 */
	public void setPending(boolean isPending) {
		this.isPending = isPending;
	}

	/**
	 * @return isRunning
	 */
	public boolean isRunning() {
		return isRunning;
	}

	/**
	 * @param isRunning
	 *            要设置的 isRunning
	 */
	public void setRunning(boolean isRunning) {
		this.isRunning = isRunning;
	}

	/**
	 * @return isFail
	 */
	public boolean isFail() {
		return isFail;
	}

	/**
	 * @param isFail
	 *            要设置的 isFail
	 */
	public void setFail(boolean isFail) {
		this.isFail = isFail;
	}

	@Override
	public int getType() {
		return type;
	}

	@Override
	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * 转化为视频媒介
	 */
	private VideoClipVO videoClip;

	public VideoClipVO getVideoClip() {
		return videoClip;
	}

	public VideoWork getWork() {
		return work;
	}

	private VideoWork work;

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * Reads workId from the work before storing it, so a null work throws before either field
	 * changes.
	 */
	public void setWork(VideoWork work) {
		workId = work.getWorkId();
		this.work = work;
	}

	/**
	 * Copies id, thumb, date and duration as the clip reports them and keeps the clip itself;
	 * title, url and detail are not touched.
	 */
	public void parse(VideoClipVO videoClip) {
		videoId = videoClip.getId();
		thumb = videoClip.getThumb();
		date = videoClip.getDate();
		this.videoClip = videoClip;
		duration = videoClip.getDuration();
	}

	/**
	 * Each of title, url and thumb is replaced only when the work's value is non-empty, so earlier
	 * values survive blanks. workId and work are always overwritten.
	 */
	public void parse(Context context, VideoWork work) {
		workId = work.getWorkId();
		if (!StringUtil.isEmptyOrNull(work.getTitle())) {
			title = work.getTitle();
		}
		if (!StringUtil.isEmptyOrNull(work.getShareUrl())) {
			url = work.getShareUrl();
		}

		if (!StringUtil.isEmptyOrNull(work.getThumbPath())) {
			thumb = work.getThumbPath();
		}
		this.work = work;
	}

	public void parse(JSONObject jso) throws JSONException {
		// The JSON date is scaled by 1000, for example 1500 becomes 1500000. getLong and getString
		// throw JSONException if date, thumb, url or title is missing.
		date = jso.getLong("date") * 1000;
		thumb = jso.getString("thumb");
		url = jso.getString("url");
		title = jso.getString("title");
		// detail is optional; when the key is absent, the previous value stays.
		if (jso.has("detail")) {
			detail = jso.getString("detail");
		}
		if (jso.has("duration")) {
			// The JSON duration is also scaled by 1000, so 12 becomes 12000. parse(VideoClipVO)
			// copies duration without scaling.
			duration = jso.getInt("duration") * 1000;
		}
	}
}
