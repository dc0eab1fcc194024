/*
 * Records one publish event (bid, vid, upload time and whether a phone is bound) as report data of
 * type TYPE_PUBLISH_DATA, and makes it parcelable for passing between components.
 */
package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 发布数据
 */
public class PublishData implements Parcelable, IReportData {
    public int bid;
    public String vid;
    //是否绑定过手机
    public boolean isBindPhone;
    //上传时间
    public long uploadTime;

    public PublishData(int bid, String vid, long uploadTime, boolean pIsBindPhone) {
        this.bid = bid;
        this.vid = vid;
        this.uploadTime = uploadTime;
        this.isBindPhone = pIsBindPhone;
    }

    protected PublishData(Parcel in) {
        bid = in.readInt();
        vid = in.readString();
        uploadTime = in.readLong();
        // The boolean travels as an int, 1 for true; any other int reads as false.
        isBindPhone = in.readInt() == 1;
    }

    public static final Creator<PublishData> CREATOR = new Creator<PublishData>() {
        @Override
        public PublishData createFromParcel(Parcel in) {
            return new PublishData(in);
        }

        @Override
        public PublishData[] newArray(int size) {
            return new PublishData[size];
        }
    };

    @Override
    public int getType() {
        return TYPE_PUBLISH_DATA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: int, String, long, then the flag as an
        // int.
        dest.writeInt(bid);
        dest.writeString(vid);
        dest.writeLong(uploadTime);
        dest.writeInt(isBindPhone ? 1 : 0);
    }

}
