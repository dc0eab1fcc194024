/*
 * Plain record of one show entry, filled from a JSON object; every field is a String. Nothing in
 * this class is parcelled or compared.
 */
package com.privetix.paidashi.domain.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class ShowEntity {

	private String id;
	private String bid;
	private String title;
	private String nickname;
	private String url ;
	private String big;
	private String userPic;
	private String click;
	private String bidUrl;
	private String flower;
	private String saveTime;
	private String detail;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	/**
	 * optString returns "" for a missing key, so fields become "" rather than null. flower is read
	 * as an int and turned into text, so a missing or non-numeric value gives "0". detail is
	 * replaced only when the key is present; otherwise it keeps its earlier value, which is null
	 * on a new object.
	 */
	public void fillFromJson(JSONObject json) throws JSONException {
		bid = json.optString("bid");
		click = json.optString("click");
		bidUrl = json.optString("bidUrl");
		id = json.optString("id");
		nickname = json.optString("nickname");
		big = json.optString("big");
		title = json.optString("title");
		url = json.optString("url");
		saveTime = json.optString("saveTime");
		flower = json.optInt("flower") + "";
		userPic = json.optString("userPic");

		if (json.has("detail")) {
			detail = json.getString("detail");
		}
	}

	public String getUserPic() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getBidUrl() {
		return bidUrl;
	}

	public void setBidUrl(String bidUrl) {
		this.bidUrl = bidUrl;
	}

	public String getBig() {
		return big;
	}

	public void setBig(String big) {
		this.big = big;
	}

	public String getFlower() {
		return flower;
	}

	public void setFlower(String flower) {
		this.flower = flower;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
