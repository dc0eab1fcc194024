/*
 * Describes one share request: a target platform, the shared content and paths, a label and three
 * origin flags, all passed through a Parcel. The constructor sets only the platform and content
 * fields, so yesLabel stays null and the flags stay false until assigned directly, yet all of them
 * are parcelled.
 */
package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 分享数据
 */

public class ShareData implements Parcelable {


    /**
     * Platform codes stored in platform; the constructor accepts any int, so only these six
     * numbers, 1 to 6, have a named meaning here.
     */
    public static final int PLATFORM_QQ = 1;
    public static final int PLATFORM_QZONE = 2;
    public static final int PLATFORM_WEIXIN = 3;
    public static final int PLATFORM_WEIXIN_CIRCLE = 4;
    public static final int PLATFORM_SINA = 5;
    public static final int PLATFORM_TENCENT = 6;


    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_PHOTO = "photo";


    public String shareContent, title, targetUrl, videoPath, photoPath, yesLabel, type;
    public int platform;
    public boolean fromWebFlag;
    public boolean fromSettingFlag;
    public boolean fromPhotoFlag;


    public ShareData(int platform, String shareContent, String title, String targetUrl, String videoPath, String photoPath, String type) {
        this.platform = platform;
        this.shareContent = shareContent;
        this.title = title;
        this.targetUrl = targetUrl;
        this.videoPath = videoPath;
        this.photoPath = photoPath;
        this.type = type;
    }

    /**
     * Reads platform first, then seven Strings, then three flags as ints, in the same order
     * writeToParcel writes them.
     */
    protected ShareData(Parcel in) {
        platform = in.readInt();
        shareContent = in.readString();
        title = in.readString();
        targetUrl = in.readString();
        videoPath = in.readString();
        photoPath = in.readString();
        type = in.readString();
        yesLabel = in.readString();
        // Each flag is an int where 1 means true; for example, with fromWebFlag set and the others
        // not, the three flags travel as 1, 0, 0.
        fromWebFlag = in.readInt() == 1;
        fromSettingFlag = in.readInt()==1;
        fromPhotoFlag = in.readInt()==1;
    }

    public static final Creator<ShareData> CREATOR = new Creator<ShareData>() {
        @Override
        public ShareData createFromParcel(Parcel in) {
            return new ShareData(in);
        }

        @Override
        public ShareData[] newArray(int size) {
            return new ShareData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(platform);
        dest.writeString(shareContent);
        dest.writeString(title);
        dest.writeString(targetUrl);
        dest.writeString(videoPath);
        dest.writeString(photoPath);
        dest.writeString(type);
        dest.writeString(yesLabel);
        dest.writeInt(fromWebFlag ? 1 : 0);
        dest.writeInt(fromSettingFlag?1:0);
        dest.writeInt(fromPhotoFlag?1:0);
    }


}
