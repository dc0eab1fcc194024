/*
 * Bundles a work's share text, title, target URL, video and photo paths and type so it can be
 * passed in a Parcel; the constructor and writeToParcel handle the same six Strings.
 */
package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 作品数据
 */

public class PaiWorkData implements Parcelable {


    /**
     * Values for the type field; the constructor does not check that type is one of them.
     */
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PHOTO = "photo";


    public String shareContent, title, targetUrl, videoPath,photoPath, type;


    public PaiWorkData(String shareContent, String title, String targetUrl, String videoPath,String photoPath, String type) {
        this.photoPath = photoPath;
        this.shareContent = shareContent;
        this.title = title;
        this.targetUrl = targetUrl;
        this.videoPath = videoPath;
        this.type = type;
    }

    /**
     * Reads the six Strings in the same order writeToParcel writes them; reordering only one side
     * would put each value into the wrong field.
     */
    protected PaiWorkData(Parcel in) {
        shareContent = in.readString();
        title = in.readString();
        targetUrl = in.readString();
        videoPath = in.readString();
        photoPath = in.readString();
        type = in.readString();
    }

    public static final Creator<PaiWorkData> CREATOR = new Creator<PaiWorkData>() {
        @Override
        public PaiWorkData createFromParcel(Parcel in) {
            return new PaiWorkData(in);
        }

        @Override
        public PaiWorkData[] newArray(int size) {
            return new PaiWorkData[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shareContent);
        dest.writeString(title);
        dest.writeString(targetUrl);
        dest.writeString(videoPath);
        dest.writeString(photoPath);
        dest.writeString(type);
    }


}
