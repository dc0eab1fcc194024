package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.framework.utils.StringUtils;

import java.io.File;

/**
 * A video work: the story saved under this id (its clips, trunks and addons are stored with
 * workId = id) plus what publishing it needs and returns. state 1 means the story was saved.
 */
@DatabaseTable
public class VideoWork extends AbsWork {

    @DatabaseField
    private int duration;
    @DatabaseField
    private int thumbTime;
    @DatabaseField
    private int width;
    @DatabaseField
    private int height;
    @DatabaseField
    private int version;
    @DatabaseField
    private String cover;
    @DatabaseField
    private String summary;
    @DatabaseField
    private String tags;
    @DatabaseField
    private int categoryId;
    @DatabaseField
    private int secondCategoryId;
    @DatabaseField
    private String gameName;
    @DatabaseField
    private int publishState;
    @DatabaseField
    private String deviceName;
    @DatabaseField
    private boolean mute;
    @DatabaseField
    private boolean deleteSource;
    @DatabaseField
    private String vid;
    @DatabaseField
    private String uploadInfoId;
    @DatabaseField
    private String previewUrl;
    @DatabaseField
    public String uploadUrl;
    @DatabaseField
    public String uploadName;
    @DatabaseField
    public String cToken;
    @DatabaseField
    public String pToken;

    public VideoWork() {
    }

    VideoWork(Parcel in) {
        super(in);
        duration = in.readInt();
        thumbTime = in.readInt();
        width = in.readInt();
        height = in.readInt();
        version = in.readInt();
        cover = in.readString();
        summary = in.readString();
        tags = in.readString();
        categoryId = in.readInt();
        secondCategoryId = in.readInt();
        gameName = in.readString();
        publishState = in.readInt();
        deviceName = in.readString();
        mute = in.readInt() != 0;
        deleteSource = in.readInt() != 0;
        vid = in.readString();
        uploadInfoId = in.readString();
        previewUrl = in.readString();
        uploadUrl = in.readString();
        uploadName = in.readString();
        cToken = in.readString();
        pToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(duration);
        dest.writeInt(thumbTime);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(version);
        dest.writeString(cover);
        dest.writeString(summary);
        dest.writeString(tags);
        dest.writeInt(categoryId);
        dest.writeInt(secondCategoryId);
        dest.writeString(gameName);
        dest.writeInt(publishState);
        dest.writeString(deviceName);
        dest.writeInt(mute ? 1 : 0);
        dest.writeInt(deleteSource ? 1 : 0);
        dest.writeString(vid);
        dest.writeString(uploadInfoId);
        dest.writeString(previewUrl);
        dest.writeString(uploadUrl);
        dest.writeString(uploadName);
        dest.writeString(cToken);
        dest.writeString(pToken);
    }

    public static final Parcelable.Creator<VideoWork> CREATOR = new VideoWorkCreator();

    @Override
    String filePrefix() {
        return "video_";
    }

    @Override
    public int getType() {
        return TYPE_VIDEO;
    }

    /**
     * A video work is always of type 1; the stored kind follows the class.
     */
    public void setType(int type) {
    }

    /**
     * The id of the story the video is made from.
     */
    public int getStoryWork() {
        return id;
    }

    /**
     * Where the video of the story is rendered to.
     */
    public String getCardPath(Context context) {
        return getFileFor("card.mp4").getAbsolutePath();
    }

    @Override
    public String getFilePath(Context context) {
        return getCardPath(context);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public String getPlayUrl() {
        return StringUtils.isEmpty(previewUrl) ? url : previewUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getThumbTime() {
        return thumbTime;
    }

    public void setThumbTime(int thumbTime) {
        this.thumbTime = thumbTime;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The chosen cover image, else the first clip's picture.
     */
    public String getThumb() {
        return StringUtils.isEmpty(thumbPath) ? cover : thumbPath;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getDescription() {
        return summary;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getPublishState() {
        return publishState;
    }

    public void setPublishState(int publishState) {
        this.publishState = publishState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Whether the clips' own sound is muted in the work.
     */
    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMuted() {
        return mute;
    }

    public boolean isOriginalMuted() {
        return mute;
    }

    public void setOriginalMuted(boolean muted) {
        this.mute = muted;
    }

    /**
     * True when the clips were only made for this publish and are deleted once it succeeds.
     */
    public boolean isTemporary() {
        return deleteSource;
    }

    public void setDeleteSource(boolean deleteSource) {
        this.deleteSource = deleteSource;
    }

    public void setSourceFlag(boolean deleteSource) {
        this.deleteSource = deleteSource;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getVideoId() {
        return vid;
    }

    public void setVideoId(String videoId) {
        this.vid = videoId;
    }

    /**
     * The record the upload server made for the video; ready once it has an id.
     */
    public UploadInfo getUploadInfo() {
        return new UploadInfo(this);
    }

    public static class UploadInfo {
        private final VideoWork work;

        UploadInfo(VideoWork work) {
            this.work = work;
        }

        public boolean isReady() {
            return !StringUtils.isEmpty(work.uploadInfoId);
        }

        public String getId() {
            return work.uploadInfoId;
        }

        public void setId(String id) {
            work.uploadInfoId = id;
        }

        public String getUrl() {
            return work.url;
        }

        public void setUrl(String url) {
            work.url = url;
        }

        public String getPreviewUrl() {
            return work.previewUrl;
        }

        public void setPreviewUrl(String previewUrl) {
            work.previewUrl = previewUrl;
        }

        /**
         * The rendered video that was uploaded.
         */
        public File getOutputFile(Context context) {
            return new File(work.getCardPath(context));
        }
    }
}
