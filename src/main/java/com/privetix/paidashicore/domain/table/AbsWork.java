package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;
import com.privetix.framework.tools.storage.AppDirs;

import java.io.File;

/**
 * Columns and publish bookkeeping shared by VideoWork and PhotoWork. Files of a work live in the
 * publish folder under the name prefix + id.
 */
abstract class AbsWork implements IWork {

    @DatabaseField(generatedId = true)
    protected int id;
    @DatabaseField
    protected long date;
    @DatabaseField
    protected int state;
    @DatabaseField
    protected int progress;
    @DatabaseField
    protected String bid;
    @DatabaseField
    protected int channel;
    @DatabaseField
    protected long startTime;
    @DatabaseField
    protected String errorMessage;
    @DatabaseField
    protected int deleted;
    @DatabaseField
    protected String title;
    @DatabaseField
    protected String thumbPath;
    @DatabaseField
    protected String url;
    @DatabaseField
    protected String shareUrl;

    AbsWork() {
    }

    AbsWork(Parcel in) {
        id = in.readInt();
        date = in.readLong();
        state = in.readInt();
        progress = in.readInt();
        bid = in.readString();
        channel = in.readInt();
        startTime = in.readLong();
        errorMessage = in.readString();
        deleted = in.readInt();
        title = in.readString();
        thumbPath = in.readString();
        url = in.readString();
        shareUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(date);
        dest.writeInt(state);
        dest.writeInt(progress);
        dest.writeString(bid);
        dest.writeInt(channel);
        dest.writeLong(startTime);
        dest.writeString(errorMessage);
        dest.writeInt(deleted);
        dest.writeString(title);
        dest.writeString(thumbPath);
        dest.writeString(url);
        dest.writeString(shareUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * "video_" or "photo_", the start of every file name of the work.
     */
    abstract String filePrefix();

    /**
     * A file of this work in the publish folder, e.g. video_12_cover.jpg for key "cover.jpg".
     */
    public File getFileFor(String key) {
        return new File(AppDirs.getPublishDir(), filePrefix() + id + "_" + key);
    }

    @Override
    public File getCacheFile(Context context) {
        return getFileFor("cache.json");
    }

    @Override
    public String getCoverPath(Context context) {
        return getFileFor("cover.jpg").getAbsolutePath();
    }

    @Override
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getWorkId() {
        return id;
    }

    @Override
    public int getWorkType() {
        return getType();
    }

    @Override
    public int getMediaType() {
        return getType();
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    /** The state under the name the editor's save and the publish statistics use. */
    @Override
    public int getStatus() {
        return state;
    }

    @Override
    public void setStatus(int status) {
        this.state = status;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * 5 is a plain failure, 261 and 773 failures reported by the server checks.
     */
    @Override
    public boolean isFailed() {
        return state == 5 || state == 261 || state == 773;
    }

    public boolean isPublished() {
        return state == 7;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public void setDate(long date) {
        this.date = date;
    }

    @Override
    public long getCreateTime() {
        return date;
    }

    @Override
    public long getTimestamp() {
        return date;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * The channel of the share config that publishes the work, the publishing user's id.
     */
    @Override
    public int getUserId() {
        return channel;
    }

    @Override
    public void setChannel(Integer channel) {
        this.channel = channel == null ? 0 : channel;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getWebUrl() {
        return url;
    }

    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shareUrl = shortUrl;
    }

    /**
     * Size in KB of the file that is uploaded, 0 before it exists.
     */
    @Override
    public int getSize() {
        File file = new File(getFilePath(null));
        return file.exists() ? (int) (file.length() / 1024) : 0;
    }

    /**
     * Two works are the same when they are of one kind and share a stored id; unsaved works are
     * equal only to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        AbsWork other = (AbsWork) o;
        return id != 0 && id == other.id;
    }

    @Override
    public int hashCode() {
        return id != 0 ? 31 * getType() + id : System.identityHashCode(this);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", type=" + getType() + ", state=" + state + ", progress=" + progress + ", title=" + title + ", url=" + url + "}";
    }
}
