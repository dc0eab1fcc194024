package com.privetix.paidashicore.domain.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Legacy table of the first work format: the part [beginTime, endTime) of a VideoItem that a work
 * used. The story tables (TrunkVO) replaced it; the table is still created for old databases.
 */
@DatabaseTable
public class VideoTrunk implements Parcelable {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int videoId;
    @DatabaseField
    private int workId;
    @DatabaseField
    private int beginTime;
    @DatabaseField
    private int endTime;

    public VideoTrunk() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(videoId);
        dest.writeInt(workId);
        dest.writeInt(beginTime);
        dest.writeInt(endTime);
    }

    VideoTrunk(Parcel src) {
        id = src.readInt();
        videoId = src.readInt();
        workId = src.readInt();
        beginTime = src.readInt();
        endTime = src.readInt();
    }

    public static final Parcelable.Creator<VideoTrunk> CREATOR = new VideoTrunkCreator();
}
