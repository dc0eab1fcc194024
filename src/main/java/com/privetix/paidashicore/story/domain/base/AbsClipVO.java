package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.privetix.paidashicore.consts.SDKConst;

/**
 * A media item of the library that a story uses as a clip: a recorded or imported video (type 1),
 * a photo (type 2) or a video header (type 3). Subclasses are the ORMLite tables; the ids are
 * kept when rows are copied between tables, so an explicit id is inserted as given.
 */
public abstract class AbsClipVO implements Parcelable, Cloneable {

    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    protected int id;
    @DatabaseField
    protected String path;
    @DatabaseField
    protected String thumb;
    @DatabaseField
    protected long date;
    @DatabaseField
    protected int duration;
    @DatabaseField
    protected int width;
    @DatabaseField
    protected int height;
    @DatabaseField
    protected int sourceFrom;
    @DatabaseField
    protected boolean haveWaterMark;
    @DatabaseField
    protected int isCutClip;
    @DatabaseField
    protected boolean voice = true;

    public AbsClipVO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected AbsClipVO(Parcel in) {
        id = in.readInt();
        path = in.readString();
        thumb = in.readString();
        date = in.readLong();
        duration = in.readInt();
        width = in.readInt();
        height = in.readInt();
        sourceFrom = in.readInt();
        haveWaterMark = in.readInt() != 0;
        isCutClip = in.readInt();
        voice = in.readInt() != 0;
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
        dest.writeInt(sourceFrom);
        dest.writeInt(haveWaterMark ? 1 : 0);
        dest.writeInt(isCutClip);
        dest.writeInt(voice ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 1 video, 2 photo, 3 video header.
     */
    public abstract int getType();

    public abstract float getRotation();

    public abstract void setRotation(int rotation);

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

    public int getSourceFrom() {
        return sourceFrom;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    /**
     * Imported files belong to the user: deleting the clip keeps them.
     */
    public boolean isImportSource() {
        return sourceFrom == SDKConst.SOURCE_IMPORT;
    }

    public boolean isHaveWaterMark() {
        return haveWaterMark;
    }

    public void setHaveWaterMark(boolean haveWaterMark) {
        this.haveWaterMark = haveWaterMark;
    }

    public int getIsCutClip() {
        return isCutClip;
    }

    public void setIsCutClip(int isCutClip) {
        this.isCutClip = isCutClip;
    }

    /**
     * Whether the clip's own sound is played.
     */
    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public String toString() {
        return "id=" + id + ", path=" + path + ", thumb=" + thumb + ", date=" + date + ", duration=" + duration
                + ", size=" + width + "x" + height + ", sourceFrom=" + sourceFrom + ", isCutClip=" + isCutClip;
    }
}
