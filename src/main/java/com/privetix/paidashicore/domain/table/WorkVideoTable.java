/*
 * Maps a link row tying one video id to one work id, with its own generated id, and lets it cross
 * Android parcels. The three ints are written as id, videoId, workId and read back in that order
 * by the Parcel constructor, which WorkVideoTableCreator calls as CREATOR.
 */
package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class WorkVideoTable implements Parcelable {

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * uniqueCombo on both videoId and workId makes the pair unique, so the same video can be
     * linked to one work only once.
     */
    @DatabaseField(uniqueCombo = true)
    private int videoId;

    @DatabaseField(uniqueCombo = true)
    private int workId;

    public WorkVideoTable() {

    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.videoId);
        dest.writeInt(this.workId);
    }

    WorkVideoTable(Parcel src) {
        this.id = src.readInt();
        this.videoId = src.readInt();
        this.workId = src.readInt();
    }

    public static final Parcelable.Creator<WorkVideoTable> CREATOR =
            new WorkVideoTableCreator();
}
