package com.privetix.paidashi.application.videohead;

/**
 * A video head stored on the device (localHeadVideo.xml): the head plus its local file paths and thumb.
 */
public class VideoHeadDetail extends VideoHeadBean {
    private String path;
    private String playPath;
    private String thumb;

    public VideoHeadDetail() {
    }

    /**
     * A local copy of the given head; path, play path and thumb are set once its files are here.
     */
    public VideoHeadDetail(VideoHeadBean head) {
        setPrimaryKey(head.getPrimaryKey());
        setHeadPosition(head.getHeadPosition());
        setHeadName(head.getHeadName());
        setVipUse(head.getVipUse());
        setDownloadUrl(head.getDownloadUrl());
        setPlayUrl(head.getPlayUrl());
        setPreviewUrl(head.getPreviewUrl());
        setVideoFileName(head.getVideoFileName());
        setPlayVideoFileName(head.getPlayVideoFileName());
        setPreviewFileName(head.getPreviewFileName());
        setDuration(head.getDuration());
        setHeight(head.getHeight());
        setWidth(head.getWidth());
        setRotation(head.getRotation());
        getHeadTexts().addAll(head.getHeadTexts());
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPlayPath() {
        return playPath;
    }

    public void setPlayPath(String playPath) {
        this.playPath = playPath;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
