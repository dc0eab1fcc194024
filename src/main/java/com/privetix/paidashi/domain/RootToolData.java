package com.privetix.paidashi.domain;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

public class RootToolData implements Parcelable{
	private int order;
	private String title;
	private String name;
	private String path;
	private String description;
	private int count;
	private Drawable icon;
	public static final Parcelable.Creator<RootToolData> CREATOR = new RootToolDataCreator();


	public static final int STATE_DISABLED = 0;
	public static final int STATE_ENABLED = 1;

	public RootToolData() {
	}

	public RootToolData(String title, String description) {
		this.name = title;
		this.description = description;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.order);
		dest.writeString(this.title);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeInt(this.count);
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
