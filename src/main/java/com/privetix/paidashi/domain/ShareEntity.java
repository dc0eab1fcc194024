/*
 * Share payload filled from a work or a display entity, setting the inherited type, thumbnail,
 * url, title and description, then passed between components as a Parcelable. fillFrom chooses the
 * video or photo mapping by runtime type and leaves the object unchanged for any other work. The
 * parcel constructor reads six strings in the order writeToParcel writes them, including filePath,
 * which no fill method sets.
 */
package com.privetix.paidashi.domain;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashi.domain.entity.ShowEntity;
import com.privetix.paidashi.domain.entity.VideoEntity;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.privetix.system.beans.shareManager.ShareWork;

public class ShareEntity extends ShareWork implements Parcelable {




    public static final Parcelable.Creator<ShareEntity> CREATOR = new ShareEntityCreator();

    public ShareEntity() {
    }

    /**
     * The context is passed on to the fill methods, which do not read it.
     */
    public void fillFrom(Context context, IWork work) {
        if (work instanceof VideoWork) {
            //设置视频信息
            VideoWork videoData = (VideoWork) work;
            fillFromVideo(context, videoData);
        } else if (work instanceof PhotoWork) {
            PhotoWork photoData = (PhotoWork) work;
            fillFromPhoto(context, photoData);
        }
    }

    public void fillFromVideo(Context context, VideoWork videoData) {
        this.type = "video";
        this.thumb = videoData.getThumb();
        this.url = videoData.getUrl();
        this.title = videoData.getTitle();
        this.description = videoData.getDescription();
    }

    public void fillFromPhoto(Context context, PhotoWork photoData) {
        this.type = "photo";
        this.thumb = photoData.getThumb();
        this.description = photoData.getDescription();
        this.title = photoData.getTitle();
        this.url = photoData.getUrl();
    }

    /**
     * Entity variants take no context and read the description from getDetail.
     */
    public void fillFromVideoEntity(VideoEntity videoData) {
        this.type = "video";
        this.thumb = videoData.getThumb();
        this.description = videoData.getDetail();
        this.title = videoData.getTitle();
        this.url = videoData.getUrl();
    }

    /**
     * For photo entities the thumbnail comes from getBig.
     */
    public void fillFromPhotoEntity(ShowEntity photoData) {
        this.type = "photo";
        this.thumb = photoData.getBig();
        this.description = photoData.getDetail();
        this.title = photoData.getTitle();
        this.url = photoData.getUrl();
    }

    /**
     * Package-private so ShareEntityCreator in this package can build from a parcel; its read
     * order must match writeToParcel.
     */
    ShareEntity(Parcel in) {
        thumb = in.readString();
        description = in.readString();
        url = in.readString();
        title = in.readString();
        type = in.readString();
        filePath = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(thumb);
        dest.writeString(description);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(filePath);
    }
}
