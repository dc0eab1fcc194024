package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Legacy table of recorded videos ("videoitem"); the upgrades copy its rows into VideoClipVO under
 * the same id. haveWaterMark and sourceFrom are the columns version 2 added.
 */
@DatabaseTable
public class VideoItem implements Parcelable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String path;
    @DatabaseField
    private String thumb;
    @DatabaseField
    private long date;
    @DatabaseField
    private int duration;
    @DatabaseField
    private int width;
    @DatabaseField
    private int height;
    @DatabaseField
    private String orientationData;
    @DatabaseField
    private boolean haveWaterMark;
    @DatabaseField
    private int sourceFrom;

    public VideoItem() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getOrientationData() {
        return orientationData;
    }

    public void setOrientationData(String orientationData) {
        this.orientationData = orientationData;
    }

    public boolean getHaveWaterMark() {
        return haveWaterMark;
    }

    public void setHaveWaterMark(boolean haveWaterMark) {
        this.haveWaterMark = haveWaterMark;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(thumb);
        dest.writeLong(date);
        dest.writeInt(duration);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(orientationData);
        dest.writeInt(haveWaterMark ? 1 : 0);
        dest.writeInt(sourceFrom);
    }

    VideoItem(Parcel src) {
        id = src.readInt();
        path = src.readString();
        thumb = src.readString();
        date = src.readLong();
        duration = src.readInt();
        width = src.readInt();
        height = src.readInt();
        orientationData = src.readString();
        haveWaterMark = src.readInt() != 0;
        sourceFrom = src.readInt();
    }

    public static final Parcelable.Creator<VideoItem> CREATOR = new VideoItemCreator();
}
