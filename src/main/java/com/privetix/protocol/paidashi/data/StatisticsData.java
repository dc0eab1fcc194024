package com.privetix.protocol.paidashi.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 统计数据，随DataStatisticsEvent发给母包
 */
public class StatisticsData implements Parcelable, IReportData {
    /**
     * "1": 用户行为统计，value为统计项；"2": 日志，value和key为日志内容
     */
    public String statType;
    public String value;
    public String key;

    public StatisticsData(String statType, String value, String key) {
        this.statType = statType;
        this.value = value;
        this.key = key;
    }

    /**
     * Order must match writeToParcel.
     */
    protected StatisticsData(Parcel in) {
        statType = in.readString();
        value = in.readString();
        key = in.readString();
    }

    public static final Creator<StatisticsData> CREATOR = new Creator<StatisticsData>() {
        @Override
        public StatisticsData createFromParcel(Parcel in) {
            return new StatisticsData(in);
        }

        @Override
        public StatisticsData[] newArray(int size) {
            return new StatisticsData[size];
        }
    };

    @Override
    public int getType() {
        return TYPE_STATISTICS_DATA;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(statType);
        dest.writeString(value);
        dest.writeString(key);
    }
}
