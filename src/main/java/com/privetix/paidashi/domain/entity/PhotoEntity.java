/*
 * Wraps a PhotoClipVO as a selectable media item with a path, a source path, a date and a checked
 * flag. bindClip copies the date and path from the clip, and the Parcel carries these fields along
 * with the clip itself. type is not parcelled; its initializer makes every instance report 3.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

public class PhotoEntity implements Parcelable, MediaItem2 {

    private String path;
    private long date;
    private boolean checked;

    private int type = 3;

    private PhotoClipVO clip;

    //图片源地址
    private String sourcePath;

    public PhotoEntity() {
    }

    /**
     * Reads in writeToParcel's order; the clip is read with PhotoClipVO's class loader.
     */
    public PhotoEntity(Parcel in) {
        this.path = in.readString();
        this.sourcePath = in.readString();
        this.date = in.readLong();
        this.checked = in.readInt() == 1;
        this.clip = in.readParcelable(PhotoClipVO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(sourcePath);
        dest.writeLong(date);
        dest.writeInt(checked ? 1 : 0);
        dest.writeParcelable(clip, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final static Creator<PhotoEntity> CREATOR = new PhotoEntityCreator();

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getTime() {
        return this.date;
    }

    public void setTime(long date) {
        this.date = date;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public PhotoClipVO getClip() {
        return clip;
    }

    /**
     * Sets both path and sourcePath to the clip's path and clears checked. clip must be non-null,
     * because its getters are called directly.
     */
    public void bindClip(PhotoClipVO clip) {
        this.date = clip.getDate();
        this.checked = false;
        this.path = clip.getPath();
        this.sourcePath = clip.getPath();
        this.clip = clip;
    }
}
