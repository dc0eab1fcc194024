package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcelable;

import java.io.File;

/**
 * A work that can be published: a video made from a story (type 1, VideoWork) or a set of photos
 * (type 2, PhotoWork). state is the publish state: 2 publishing, 4 waiting for Wi-Fi, 5 failed,
 * 6 cancelled, 7 published, 8 ignored, 11 blocked, 261 and 773 failures of the server checks.
 */
public interface IWork extends Parcelable {
    int TYPE_VIDEO = 1;
    int TYPE_PHOTO = 2;

    int getId();

    /**
     * The row id; the stored tables use it as the work id.
     */
    int getWorkId();

    int getType();

    int getWorkType();

    int getMediaType();

    int getState();

    void setState(int state);

    int getStatus();

    void setStatus(int status);

    int getProgress();

    void setProgress(int progress);

    boolean isFailed();

    String getErrorMessage();

    void setErrorMessage(String errorMessage);

    long getDate();

    void setDate(long date);

    long getCreateTime();

    long getTimestamp();

    void setStartTime(long startTime);

    int getUserId();

    void setChannel(Integer channel);

    int getCount();

    int getSize();

    String getUrl();

    void setUrl(String url);

    String getWebUrl();

    String getPlayUrl();

    String getShareUrl();

    String getFilePath(Context context);

    String getCoverPath(Context context);

    File getCacheFile(Context context);
}
