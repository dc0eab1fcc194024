package com.privetix.paidashi.application.videohead;

/**
 * One text of a video head, shown from beginTime to endTime.
 */
public class HeadText {
    private String addInfo;
    private int type;
    private int beginTime;
    private int endTime;
    private int clipEndIndex;
    private int clipEndTime;
    private int clipTime;
    private int id;
    private int workId;

    public String getAddInfo() {
        return addInfo;
    }

    public void setAddInfo(String addInfo) {
        this.addInfo = addInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getClipEndIndex() {
        return clipEndIndex;
    }

    public void setClipEndIndex(int clipEndIndex) {
        this.clipEndIndex = clipEndIndex;
    }

    public int getClipEndTime() {
        return clipEndTime;
    }

    public void setClipEndTime(int clipEndTime) {
        this.clipEndTime = clipEndTime;
    }

    public int getClipTime() {
        return clipTime;
    }

    public void setClipTime(int clipTime) {
        this.clipTime = clipTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }
}
