package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A music file of the local music library (downloaded or scanned), listed newest first.
 */
@DatabaseTable
public class MusicClipVO implements Parcelable {

    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField
    protected String path;
    @DatabaseField
    protected String name;
    @DatabaseField
    protected int duration;
    @DatabaseField
    protected long date;

    public MusicClipVO() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected MusicClipVO(Parcel in) {
        id = in.readInt();
        path = in.readString();
        name = in.readString();
        duration = in.readInt();
        date = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeInt(duration);
        dest.writeLong(date);
    }

    @Override
    public int describeContents() {
        return 0;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public static final Parcelable.Creator<MusicClipVO> CREATOR = new Parcelable.Creator<MusicClipVO>() {
        @Override
        public MusicClipVO createFromParcel(Parcel in) {
            return new MusicClipVO(in);
        }

        @Override
        public MusicClipVO[] newArray(int size) {
            return new MusicClipVO[size];
        }
    };

    @Override
    public String toString() {
        return "MusicClipVO{id=" + id + ", name=" + name + ", path=" + path + ", duration=" + duration + "}";
    }
}
