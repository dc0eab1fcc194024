/*
 * Video variant of AbsClipVO that stores orientation as a string of space-separated "code,time"
 * pairs and turns it into rotation degrees. isImportSource picks between the import and record
 * conversions in RotationHelper. getOrientations parses every pair, getRotation reads only the
 * first code, and getCurrentTimeRotation walks the pairs to find the code in effect at a given
 * time. When needReserve holds, that last result is made relative to the first rotation. The
 * string is an ORMLite field and is written to the parcel after the superclass fields.
 */
package com.privetix.paidashicore.story.domain.mediaclip;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.privetix.framework.utils.StringUtils;
import com.privetix.framework.utils.SystemPropertyReader;
import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.config.LayoutConfig;
import com.privetix.paidashicore.helper.RotationHelper;
import com.privetix.paidashicore.recorder.application.command.CaptureSupportChecker;
import com.privetix.paidashicore.story.domain.base.AbsClipVO;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频片段VO
 */
@DatabaseTable
public class VideoClipVO extends AbsClipVO implements Parcelable {
    @DatabaseField
    private String orientationData;//orientation数据

    public VideoClipVO() {
    }

    public String getOrientationData() {
        // Returns a fixed default string when nothing is stored, whereas getRotation and
        // getOrientations treat the same empty state as 0 degrees and as an empty list.
        if (StringUtils.isEmpty(orientationData)) {
            return "80, 0";
        }
        return orientationData;
    }

    @Override
    public float getRotation() {
        if (StringUtils.isEmpty(orientationData)) {
            return 0;
        }
        // Uses only the first number of the first pair, e.g. "6,0 1,3000" reads 6; a non-numeric
        // token throws NumberFormatException.
        int orientation = Integer.valueOf(orientationData.split(",")[0]);
        int degree = 0;
        if (isImportSource()){
            // The modulo folds helper results of 360 or more back below 360.
            degree = RotationHelper.importOrientationToDegree(orientation) % 360;
        }else {
            degree = RotationHelper.recordOrientationToDegree(orientation) % 360;
        }
        Log.d("getOrientation", "" + degree);
        return degree;
    }

    @Override
    public void setRotation(int data) {
        String dataStr = "";
        // Converts degrees back to a code with the helper that matches the source, and stores it
        // as a single pair at time 0, replacing any time-based pairs.
        if (isImportSource()){
            dataStr = RotationHelper.importDegreeToOrientation(data) + ",0";
        }else {
            dataStr = RotationHelper.recordDegreeToOrientation(data) + ",0";
        }
        Log.e("setOrientation",data+"，data:"+dataStr);
        setOrientationData(dataStr);
    }

    /**
     * 是否为横屏类型的视频
     *
     * @return
     */
    public boolean isHorizontalVideo() {
        List<int[]> orientations = getOrientations();
        boolean horizontalVideo = false;

        // Imported videos with exactly one pair compare the frame shape to the code: a
        // wider-than-tall frame counts as horizontal only for codes 3 or 5, and a tall or square
        // frame only for other codes. With zero or several pairs, the frame shape alone decides.
        if (isImportSource()) {
            if (orientations.size() == 1) {
                int o = orientations.get(0)[0];
                if (getWidth() > getHeight()) {
                    horizontalVideo = o == 3 || o == 5;
                } else {
                    horizontalVideo = o != 3 && o != 5;
                }
            } else {
                horizontalVideo = getWidth() > getHeight();
            }
        } else {
            // Recorded videos with several pairs count as horizontal and with none as not
            // horizontal; with one pair, needReserve decides which codes count, 3 or 5 when it
            // holds and any other code when it does not.
            if (orientations.size() > 1) {
                horizontalVideo = true;
            } else if (orientations.size() == 1) {
                int o = orientations.get(0)[0];
                if (needReserve()) {
                    horizontalVideo = o == 3 || o == 5;
                } else {
                    horizontalVideo = o != 3 && o != 5;
                }
            }
        }
        return horizontalVideo;
    }

    public void setOrientationData(String data) {
        orientationData = data;
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * 获取orientation数据
     *
     * @return
     */
    public List<int[]> getOrientations() {
        // Null or blank data gives an empty list. Each entry needs two comma-separated integers,
        // or parsing throws.
        List<int[]> orientations = new ArrayList<>();
        if (orientationData == null || StringUtils.isEmpty(orientationData.trim())) {
            return orientations;
        }
        // Pairs are split on single spaces and the two values on a comma, e.g. "1,0 3,2500" gives
        // [1,0] and [3,2500].
        String[] split = orientationData.split(" ");
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split(",");
            orientations.add(new int[]{Integer.valueOf(split1[0]), Integer.valueOf(split1[1])});
        }
        return orientations;
    }

    /**
     * 获取某个时间点的旋转角度
     *
     * @param time currentTime
     * @return
     */
    public int getCurrentTimeRotation(int time) {
        List<int[]> orientations = new ArrayList<>();
        int degree = 0;
        if (orientationData == null || StringUtils.isEmpty(orientationData.trim())) {
            return degree;
        }
        String[] split = orientationData.split(" ");
        // For imported videos only the first pair's code is used and the time is ignored.
        if (isImportSource()) { //如果是导入的视频，只取第一个旋转方向
            degree = RotationHelper.importOrientationToDegree(Integer.valueOf(split[0].split(",")[0])) % 360;
        } else {
            // Keeps the degree of the last pair whose time is at or before the given time, and
            // stops at the first later pair, so pairs must be in ascending time order; e.g. time
            // 3000 with "1,0 3,2500 6,4000" uses code 3.
            for (int i = 0; i < split.length; i++) {
                String[] split1 = split[i].split(",");
                if (time >= Integer.valueOf(split1[1])) {
                    if (isImportSource()){
                        degree = RotationHelper.importOrientationToDegree(Integer.valueOf(split1[0])) % 360;
                    }else {
                        degree = RotationHelper.recordOrientationToDegree(Integer.valueOf(split1[0])) % 360;
                    }
                } else {
                    break;
                }
            }

            if (needReserve()) {
                // Makes the degree relative to the clip's first rotation, e.g. 270 with a first
                // rotation of 90 gives (270 - 90 + 360) % 360 = 180.
                degree = (degree - (int) getRotation() + 360) % 360;
            }
        }
        return degree;
    }

    private boolean needReserve() {
        // True when a given system property key exists, when screen capture is supported for the
        // application, or when LayoutConfig supports this clip's source; an IOException is printed
        // and yields false.
        try {
            return SystemPropertyReader.getInstance().containsKey((Object) "ro.yunos.device.cpu") ||
                    CaptureSupportChecker.isScreenCaptureSupported(MediaEnvironment.getApplication()) ||
                    LayoutConfig.isSupportedType(getSourceFrom());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public final int getPicDegree(int mDegree) {
        int degree = (int) getRotation();
        // Adds the clip's rotation to the given degree and wraps the sum, e.g. a rotation of 270
        // with mDegree 180 gives (270 + 180 + 360) % 360 = 90.
        return ((degree + mDegree + 360) % 360);
    }

    VideoClipVO(Parcel in) {
        super(in);
        // Reads the superclass fields first and then the orientation string, the order
        // writeToParcel writes them; the string may be null.
        orientationData = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orientationData);
    }

    public static final Parcelable.Creator<VideoClipVO> CREATOR = new Parcelable.Creator<VideoClipVO>() {
        @Override
        public VideoClipVO createFromParcel(Parcel in) {
            return new VideoClipVO(in);
        }

        @Override
        public VideoClipVO[] newArray(int size) {
            return new VideoClipVO[size];
        }
    };

    @Override
    public String toString() {
        return "VIdeoClipVO=" + "-----------type=" +getType()+","+super.toString();
    }
}
