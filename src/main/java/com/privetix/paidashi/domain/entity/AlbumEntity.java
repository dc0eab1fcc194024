/*
 * Holds one album record, filled from a JSON object or rebuilt from a Parcel. Through MediaItem2
 * it reports type 3 and uses saveTime as its time. Two albums are equal when their id and title
 * match, and hashCode combines the same two fields, so equal objects share a hash. The checked
 * flag is a selection state that travels through the Parcel but never comes from JSON.
 */
package com.privetix.paidashi.domain.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class AlbumEntity implements Parcelable,MediaItem2 {
    private boolean checked;
    private String detail;
    private String id;
    private long saveTime;
    private String thumb;
    private String title;
    private String url;
    private int photoNum;

    public AlbumEntity() {
    }

    public int getPhotoNum() {
        return photoNum;
    }

    public void setPhotoNum(int photoNum) {
        this.photoNum = photoNum;
    }

    public boolean isChecked() {
        return this.checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThumb() {
        return this.thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail() {
        return this.detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    /**
     * getString, getLong and getInt throw JSONException on a missing key, and fields assigned
     * before that key keep their new values. checked is not touched.
     */
    public void fillFromJson(JSONObject json) throws JSONException {
        detail = json.getString("detail");
        id = json.getString("id");
        saveTime = json.getLong("saveTime");
        thumb = json.getString("thumb");
        title = json.getString("title");
        url = json.getString("url");
        photoNum = json.getInt("photoNum");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor exactly; checked is written as 1 or 0.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(detail);
        parcel.writeString(id);
        parcel.writeInt(checked ? 1 : 0);
        parcel.writeLong(saveTime);
        parcel.writeString(thumb);
        parcel.writeString(title);
        parcel.writeString(url);
        parcel.writeInt(photoNum);
    }

    /**
     * Package-private so that instances are rebuilt through CREATOR; it reads in the same order
     * writeToParcel writes.
     */
    AlbumEntity(Parcel parcel) {
        this.detail = parcel.readString();
        this.id = parcel.readString();
        this.checked = parcel.readInt() != 0;
        this.saveTime = parcel.readLong();
        this.thumb = parcel.readString();
        this.title = parcel.readString();
        this.url = parcel.readString();
        this.photoNum = parcel.readInt();
   }

    /**
     * Android looks up this static CREATOR field when it rebuilds an AlbumEntity from a Parcel.
     */
    public static final Parcelable.Creator<AlbumEntity> CREATOR = new AlbumEntityCreator();

    @Override
    public boolean equals(Object obj) {
        if ( this == obj ) {
            return true;
        } else {
            if ( !(obj instanceof AlbumEntity) ) {
                return false;
            }
            boolean tmp;
            AlbumEntity entity = (AlbumEntity) obj;
            // Only id and title count; detail, url, thumb, saveTime, photoNum and checked are
            // ignored.
            if ( entity.getId().equals(getId()) ) {
                if ( entity.getTitle().equals(getTitle()) ) {
                    tmp = true;
                } else {
                    tmp = false;
                }
            } else {
                tmp = false;
            }
            return tmp;
        }
    }

    @Override
    public int hashCode() {
        // Example: id "7" with a null title gives 31 * 55 + 0 = 1705, since "7".hashCode() is 55.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public int getType() {
        // Fixed at 3, the same value that PhotoEntity reports by default.
        return 3;
    }

    @Override
    public long getTime() {
        return this.saveTime;
    }
}
