package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;

/**
 * Stored form of an addon: its type (1 subtitle, 2 picture-in-picture, 5 gif), its times and its
 * AddonInfo as a JSON string.
 */
public abstract class AbsAddOnVO extends AbsTimeBaseVO {

    @DatabaseField
    protected int type;
    @DatabaseField
    protected String addInfo;

    public AbsAddOnVO() {
    }

    protected AbsAddOnVO(Parcel in) {
        super(in);
        type = in.readInt();
        addInfo = in.readString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        writeTimeFields(dest);
        dest.writeInt(type);
        dest.writeString(addInfo);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    /**
     * Copies every stored field of vo into this object.
     */
    public void parse(AbsAddOnVO vo) {
        id = vo.id;
        workId = vo.workId;
        mBeginTime = vo.mBeginTime;
        mEndTime = vo.mEndTime;
        clipIndex = vo.clipIndex;
        clipTime = vo.clipTime;
        clipEndIndex = vo.clipEndIndex;
        clipEndTime = vo.clipEndTime;
        type = vo.type;
        addInfo = vo.addInfo;
    }
}
