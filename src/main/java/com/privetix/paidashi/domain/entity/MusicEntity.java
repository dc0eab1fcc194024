/*
 * Extends MusicClipVO with download and file details, read from JSON and carried through a Parcel
 * after the superclass's own fields. fillFromJson accepts alternative key spellings and converts
 * durations from seconds to milliseconds in the inherited duration field. kind and flag are never
 * read from JSON.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import org.json.JSONObject;

public class MusicEntity extends MusicClipVO implements Parcelable {

	public int kind;
	public String hash;
	public String extension;
	public long fileSize;
	public int flag;
	public String url;

	public final static int TYPE_ONE = 1;
	public final static int TYPE_TWO = 2;
	public final static int TYPE_THREE = 3;
	public final static int TYPE_FOUR = 4;

	public MusicEntity(){
		super();
	}

	/**
	 * Superclass fields come first, then the same order writeToParcel uses; changing only one side
	 * makes every later field read wrongly.
	 */
	protected MusicEntity(Parcel in) {
		super(in);
		hash = in.readString();
		kind = in.readInt();
		extension = in.readString();
		flag = in.readInt();
		url = in.readString();
		fileSize = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(hash);
		dest.writeInt(kind);
		dest.writeString(extension);
		dest.writeInt(flag);
		dest.writeString(url);
		dest.writeLong(fileSize);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public void fillFromJson(JSONObject json) {
		if (json == null) {
			return;
		}
		hash = json.optString("hash");
		// The inherited name is set only while it is still empty, so a name set earlier wins over
		// the JSON.
		if(StringUtils.isEmpty(name)){
			if (json.has("filename")) {
				name = json.optString("filename");
			} else {
				name = json.optString("fileName");
			}
		}

		if (json.has("fileSize")) {
			fileSize = json.optLong("fileSize");
		} else {
			fileSize = json.optLong("size");
		}
		if (json.has("timeLength")) {
			// timeLength is in seconds; 215 becomes 215000 ms, cast to int.
			duration = (int) (json.optLong("timeLength") * 1000);
		} else {
			duration = (int) (json.optLong("timelength") * 1000);
		}
		url = json.optString("url");
		if (json.has("extName")) {
			// optString returns "" for a missing key, which leaves extension as ".".
			extension = "." + json.optString("extName");
		} else {
			extension = "." + json.optString("extname");
		}
	}

	public final static Creator<MusicEntity> CREATOR = new MusicEntityCreator();
}
