package com.privetix.paidashi.application.videohead;

import java.util.ArrayList;
import java.util.List;

/**
 * One video head (intro clip) of the head list (head.xml): where it is downloaded and played from, its size and its texts.
 */
public class VideoHeadBean {
    private String primaryKey;
    private int headPosition;
    private String headName;
    private int vipUse;
    private String downloadUrl;
    private String playUrl;
    private String previewUrl;
    private String videoFileName;
    private String playVideoFileName;
    private String previewFileName;
    private int duration;
    private int height;
    private int width;
    private int rotation;
    private List<HeadText> headTexts = new ArrayList<HeadText>();

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public int getHeadPosition() {
        return headPosition;
    }

    public void setHeadPosition(int headPosition) {
        this.headPosition = headPosition;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    public int getVipUse() {
        return vipUse;
    }

    public void setVipUse(int vipUse) {
        this.vipUse = vipUse;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public String getVideoFileName() {
        return videoFileName;
    }

    public void setVideoFileName(String videoFileName) {
        this.videoFileName = videoFileName;
    }

    public String getPlayVideoFileName() {
        return playVideoFileName;
    }

    public void setPlayVideoFileName(String playVideoFileName) {
        this.playVideoFileName = playVideoFileName;
    }

    public String getPreviewFileName() {
        return previewFileName;
    }

    public void setPreviewFileName(String previewFileName) {
        this.previewFileName = previewFileName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public List<HeadText> getHeadTexts() {
        return headTexts;
    }

    public void setHeadTexts(List<HeadText> headTexts) {
        this.headTexts = headTexts;
    }
}
