/*
 * Wraps one timeline media clip for the editor. An integer clip type picks which clip class is
 * written to and read from a Parcel. An optional trunk supplies the duration and begin time.
 * Either the shared TimelineZoom scale or a per-item unit width turns that duration into a pixel
 * width. pixelToTime and timeToPixel both derive from getPixelWidth and getTrunkDuration, so they
 * change whenever the zoom scale, percent mode or trunk changes.
 */
package com.privetix.paidashi.presentation.editorv2.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.framework.utils.DensityUtils;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;

public class MediaItem implements Parcelable {

    /**
     * Picks the Parcel branch: 1 is video, 2 is photo, 3 is video header; any other value parcels
     * no clip at all.
     */
    private int clipType;
    private boolean selected;
    private boolean locked;
    private AbsClipVO clip;
    /**
     * Typed as Object, but the duration and begin-time getters and MediaContentViewHolder.bind
     * cast it to TrunkVO, so it must hold a TrunkVO; bind also needs it non-null.
     */
    public Object trunk;
    public TransferVO transfer = new TransferVO();

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Goes through copy, so the clone shares this item's clip object and starts without a
        // trunk, transfer state or flags.
        return copy();
    }

    public MediaItem() {
    }

    public static final Creator<MediaItem> CREATOR = new MediaItemCreator();

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Reads in the same order writeToParcel writes: the type int first, then the clip only for
     * types 1 to 3, so any other type leaves clip null.
     */
    protected MediaItem(Parcel in) {
        clipType = in.readInt();
        if (clipType == 1) {
            clip = in.readParcelable(VideoClipVO.class.getClassLoader());
        } else if (clipType == 2) {
            clip = in.readParcelable(PhotoClipVO.class.getClassLoader());
        } else if (clipType == 3) {
            clip = in.readParcelable(VideoHeaderVO.class.getClassLoader());
        }
    }

    /**
     * Only the clip type and the same clip reference carry over; selected, trunk, transfer,
     * percent mode and unit width keep their defaults.
     */
    public MediaItem copy() throws CloneNotSupportedException {
        MediaItem newItem = new MediaItem();
        newItem.setClipType(getClipType());
        newItem.setClip(getClip());
        return newItem;
    }

    public int getClipType() {
        return clipType;
    }

    public void setClipType(int clipType) {
        this.clipType = clipType;
    }

    public AbsClipVO getClip() {
        return clip;
    }

    public void setClip(AbsClipVO clip) {
        this.clip = clip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type has to precede the clip so the Parcel constructor can choose the class loader,
        // and the cast must match the type or a ClassCastException is thrown.
        dest.writeInt(clipType);
        if (clipType == 1) {
            dest.writeParcelable((VideoClipVO) clip, flags);
        } else if (clipType == 2) {
            dest.writeParcelable((PhotoClipVO) clip, flags);
        } else if (clipType == 3) {
            dest.writeParcelable((VideoHeaderVO) clip, flags);
        }
    }

    @Override
    public String toString() {
        return trunk == null ? "" : trunk.toString() + "-------------------" + getClip().toString();
    }

    public String getDisplayPath() {
        // This tests the clip's own getType rather than clipType: a clip whose type is 1 shows its
        // thumbnail, any other type shows its path.
        return getClip().getType() == 1 ? getClip().getThumb() : getClip().getPath();
    }

    public int getTrunkDuration() {
        if (trunk == null) {
            return 0;
        }
        int duration = ((TrunkVO) trunk).getDuration();
        // A nonpositive duration becomes 1, so callers that divide by it never see zero; only a
        // null trunk yields 0.
        return duration > 0 ? duration : 1;
    }

    public int getTrunkBeginTime() {
        if (trunk == null) {
            return 0;
        }
        int begin = ((TrunkVO) trunk).getBeginTime();
        // A negative begin time is clamped to 0.
        return begin > 0 ? begin : 0;
    }

    public int getPixelWidth() {
        if (percentMode) {
            return DensityUtils.toPixels(100.0F, getUnitWidth());
        }
        // For example, duration 4000 at scale 20 gives 200 pixels, while duration 600 gives 30,
        // which is raised to the 50 minimum.
        int width = getTrunkDuration() / TimelineZoom.getScale();
        return width < 50 ? 50 : width;
    }


    public int pixelToTime(int pixel) {
        // The product is taken in long so that pixel times duration cannot overflow int; for
        // example, pixel 50 with duration 4000 and width 200 gives time 1000.
        return getPixelWidth() <= 0 ? 0 : (int) ((long) pixel * getTrunkDuration() / getPixelWidth());
    }

    public int timeToPixel(int time) {
        // Times at or beyond the duration snap to the full width; for example, time 1000 of 4000
        // across 200 pixels gives 50.
        return getTrunkDuration() <= 0 ? 0 : time >= getTrunkDuration() ? getPixelWidth() : (int) ((long) time * getPixelWidth() / getTrunkDuration());
    }

    /**
     * Both fields only affect getPixelWidth, where percent mode replaces the duration-based width.
     */
    private boolean percentMode;
    private int unitWidth;

    public void setPercentMode(boolean percentMode) {
        this.percentMode = percentMode;
    }

    public void setUnitWidth(int unitWidth) {
        this.unitWidth = unitWidth;
    }

    public int getUnitWidth() {
        // An unset width of 0 falls back to 2.
        return unitWidth == 0 ? 2 : unitWidth;
    }
}
