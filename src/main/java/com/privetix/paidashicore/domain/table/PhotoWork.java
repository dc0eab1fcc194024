package com.privetix.paidashicore.domain.table;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;

import java.util.ArrayList;
import java.util.List;

/**
 * A set of photos published as one album with a comment and an optional location. The photos are
 * zipped into one file for the upload.
 */
@DatabaseTable
public class PhotoWork extends AbsWork {

    @DatabaseField
    private String detail;
    @DatabaseField
    private String lbs;
    @DatabaseField
    private String cover;
    @DatabaseField
    private String appKey;

    private List<PhotoClipVO> photoClips = new ArrayList<>();

    public PhotoWork() {
    }

    PhotoWork(Parcel in) {
        super(in);
        detail = in.readString();
        lbs = in.readString();
        cover = in.readString();
        appKey = in.readString();
        in.readTypedList(photoClips, PhotoClipVO.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(detail);
        dest.writeString(lbs);
        dest.writeString(cover);
        dest.writeString(appKey);
        dest.writeTypedList(photoClips);
    }

    public static final Parcelable.Creator<PhotoWork> CREATOR = new PhotoWorkCreator();

    @Override
    String filePrefix() {
        return "photo_";
    }

    @Override
    public int getType() {
        return TYPE_PHOTO;
    }

    /**
     * The zip of the photos that is uploaded.
     */
    @Override
    public String getFilePath(Context context) {
        return getFileFor("photos.zip").getAbsolutePath();
    }

    public String getPath() {
        return getFilePath(null);
    }

    @Override
    public int getCount() {
        return photoClips.size();
    }

    @Override
    public String getPlayUrl() {
        return url;
    }

    public String getComment() {
        return detail;
    }

    public void setComment(String comment) {
        this.detail = comment;
    }

    public String getDescription() {
        return detail;
    }

    public String getLocation() {
        return lbs;
    }

    public void setLocation(String location) {
        this.lbs = location;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * The cover the server made, else the first photo.
     */
    public String getThumb() {
        if (cover != null && cover.length() > 0) {
            return cover;
        }
        return getThumbPath();
    }

    @Override
    public String getThumbPath() {
        if (thumbPath == null && !photoClips.isEmpty()) {
            return photoClips.get(0).getPath();
        }
        return thumbPath;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public List<PhotoClipVO> getPhotoClips() {
        return photoClips;
    }

    public void setPhotoClips(List<PhotoClipVO> photoClips) {
        this.photoClips = photoClips != null ? photoClips : new ArrayList<PhotoClipVO>();
    }

    public void setClips(List<PhotoClipVO> photoClips) {
        setPhotoClips(photoClips);
    }

    public List<PhotoClipVO> getPhotos() {
        return photoClips;
    }

    /**
     * The photo files in order.
     */
    public List<String> getImageList() {
        List<String> list = new ArrayList<>();
        for (PhotoClipVO clip : photoClips) {
            list.add(clip.getPath());
        }
        return list;
    }
}
