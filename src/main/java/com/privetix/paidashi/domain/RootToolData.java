/*
 * Parcelable record of a tool entry with text fields, counters and icon sources, read and changed
 * through getters and setters. writeToParcel writes nine fields in a fixed order that
 * RootToolDataCreator reads back in that same order. The drawable icon is not among them, so a
 * copy rebuilt from a parcel has no drawable.
 */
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
	private String icon;
	private int iconRes;
	/**
	 * Runtime-only value; it is not written to the parcel.
	 */
	private Drawable iconDrawable;
	private String packageName;
	/**
	 * Creator the platform uses to rebuild instances from a parcel; it returns RootToolData
	 * objects through a raw Creator type.
	 */
	public static final Parcelable.Creator<RootToolData> CREATOR = new RootToolDataCreator();


	public static final int STATE_DISABLED = 0;
	public static final int STATE_ENABLED = 1;

	public RootToolData() {
	}

	/**
	 * The name starts as a copy of the title.
	 */
	public RootToolData(String title, String description) {
		this.title = title;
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
		// The order here must match readRootToolData; a new field has to be added at the same
		// position in both.
		dest.writeInt(this.order);
		dest.writeString(this.title);
		dest.writeString(this.name);
		dest.writeString(this.description);
		dest.writeInt(this.count);
		dest.writeString(this.icon);
		dest.writeInt(this.iconRes);
		dest.writeString(this.packageName);
		dest.writeString(this.path);
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getIconRes() {
		return iconRes;
	}

	public void setIconRes(int iconRes) {
		this.iconRes = iconRes;
	}

	public Drawable getIconDrawable() {
		return iconDrawable;
	}

	public void setIconDrawable(Drawable iconDrawable) {
		this.iconDrawable = iconDrawable;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
