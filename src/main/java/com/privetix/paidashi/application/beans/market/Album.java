/*
 * Models a market album, which has a title, a description, a list of AlbumPackage entries and a
 * list of User entries, and carries the cover, thumbnail, author and timestamp values it inherits
 * from MarketMaterial. It flattens all of these into an Android Parcel and rebuilds them from one.
 * writeToParcel and the Parcel constructor form a pair that must keep the same field order. The
 * two lists travel as typed lists, which AlbumPackage.CREATOR and User.CREATOR rebuild on the
 * reading side.
 */
package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Album extends MarketMaterial implements Parcelable{
    private String title;
    private String description;
    private List<AlbumPackage> packages;
    private List<User> users;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String getThumbUrl() {
        return thumbUrl;
    }

    @Override
    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<AlbumPackage> getPackages() {
        return packages;
    }

    public void setPackages(List<AlbumPackage> packages) {
        this.packages = packages;
    }

    @Override
    public String getAuthor() {
        return author;
    }

    @Override
    public void setAuthor(String author) {
        this.author = author;
    }

    @Override
    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeString(thumbUrl);
        dest.writeString(description);
        // writeTypedList records a null list as a null marker, so createTypedArrayList on the
        // reading side gives back null rather than an empty list.
        dest.writeTypedList(packages);
        dest.writeTypedList(users);
        dest.writeString(author);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one method without the other shifts every later read and corrupts the rebuilt
     * album.
     */
    protected Album(Parcel in) {
        title = in.readString();
        coverUrl = in.readString();
        thumbUrl = in.readString();
        description = in.readString();
        packages = in.createTypedArrayList(AlbumPackage.CREATOR);
        users = in.createTypedArrayList(User.CREATOR);
        author = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static CREATOR field by name when it rebuilds
     * an Album from a Parcel, including inside another object's typed list.
     */
    public static final Creator<Album> CREATOR = new AlbumCreator();

    /**
     * No-arg constructor for building an album through the setters; the fields declared here start
     * as null.
     */
    public Album() {
    }
}
