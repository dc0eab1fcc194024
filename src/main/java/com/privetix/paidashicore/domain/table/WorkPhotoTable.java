package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Links a photo to a photo work; a photo is linked to one work at most once.
 */
@DatabaseTable
public class WorkPhotoTable implements Parcelable {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(uniqueCombo = true)
    private int photoId;

    @DatabaseField(uniqueCombo = true)
    private int workId;

    public WorkPhotoTable() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPhotoId() {
        return photoId;
    }

    public void setPhotoId(int photoId) {
        this.photoId = photoId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.photoId);
        dest.writeInt(this.workId);
    }

    WorkPhotoTable(Parcel src) {
        this.id = src.readInt();
        this.photoId = src.readInt();
        this.workId = src.readInt();
    }

    public static final Parcelable.Creator<WorkPhotoTable> CREATOR = new WorkPhotoTableCreator();
}
