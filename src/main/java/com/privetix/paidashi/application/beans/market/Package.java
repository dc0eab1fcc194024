/*
 * Models a downloadable market package: a title, width and height, sort and rank values, a
 * download count, a file name and URL, and a list of Material items. It also carries cover,
 * thumbnail, author and timestamp values from MarketMaterial. Two accessor pairs share the single
 * materials field. writeToParcel and the Parcel constructor mirror each other field for field:
 * they handle the package's own fields first and the inherited ones last.
 */
package com.privetix.paidashi.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Package extends MarketMaterial implements Parcelable {
    private String title;
    private int width;
    private int height;
    private int sort;
    private int downloadCount;
    private String fileName;
    private String fileUrl;
    private int rank;
    private List<Material> materials;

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

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    /**
     * Keeps the current list when given null or an empty list. For example, with materials set to
     * [a, b], setMaterials(new ArrayList<>()) leaves [a, b] in place.
     */
    public void setMaterials(List<Material> materials) {
        if (materials == null || materials.size() == 0) {
            return;
        }

        this.materials = materials;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * Returns the same materials field as getMaterials.
     */
    public List<Material> getMaterialList() {
        return materials;
    }

    /**
     * Unlike setMaterials, this setter stores whatever it is given, so setMaterialList(null)
     * clears the list to null.
     */
    public void setMaterialList(List<Material> materialList) {
        this.materials = materialList;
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
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(sort);
        dest.writeInt(downloadCount);
        dest.writeString(fileName);
        dest.writeString(fileUrl);
        dest.writeInt(rank);
        // A null list goes out as a null marker and comes back as null. Each element is written
        // through Material's own writeToParcel, so the Material layout is embedded at this point
        // in the stream.
        dest.writeTypedList(materials);

        // The inherited fields follow the list here, whereas Album writes its cover and thumbnail
        // before its lists. Each class's constructor must follow its own writer.
        dest.writeString(coverUrl);
        dest.writeString(thumbUrl);
        dest.writeString(author);
        dest.writeString(createTime);
        dest.writeString(updateTime);
    }

    /**
     * Reads the values in writeToParcel's order; materials is rebuilt with Material.CREATOR before
     * the inherited strings are read.
     */
    protected Package(Parcel in) {
        title = in.readString();
        width = in.readInt();
        height = in.readInt();
        sort = in.readInt();
        downloadCount = in.readInt();
        fileName = in.readString();
        fileUrl = in.readString();
        rank = in.readInt();
        materials = in.createTypedArrayList(Material.CREATOR);

        coverUrl = in.readString();
        thumbUrl = in.readString();
        author = in.readString();
        createTime = in.readString();
        updateTime = in.readString();
    }

    public static final Creator<Package> CREATOR = new PackageCreator();

    /**
     * No-arg constructor for filling a package through the setters; materials stays null until a
     * setter assigns it.
     */
    public Package() {
    }
}
