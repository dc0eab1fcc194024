/*
 * Writes a thumbnail PNG from a video frame. Input dimensions and a rotation angle are chosen from
 * the gravity the clip was recorded with, and the given PNG path is returned.
 */
package com.privetix.paidashicore.helper;

import android.os.Build;
import android.util.Log;
import android.view.Gravity;

import com.privetix.paidashi.media.FfmpegConverter;

public class VideoThumbHelper {

    private static final String TAG = "VideoHelper";

    public static String createThumb(String pngPath, String srcFile, int recordGravity,
                                     int videoWidth, int videoHeight, int desiredWidth, int desiredHeight) {
        FfmpegConverter converter = new FfmpegConverter();
        int iw;
        int ih;
        // Width and height are passed as stored for TOP or BOTTOM recordings and swapped for any
        // other gravity, and from API 21 they are always swapped. Example: a 1280x720 BOTTOM
        // recording passes 1280x720 on API 19 and 720x1280 on API 21.
        if (Build.VERSION.SDK_INT < 21) {  //5.0之前版本
            switch (recordGravity) {
                case Gravity.BOTTOM:
                case Gravity.TOP:
                    iw = videoWidth;
                    ih = videoHeight;
                    break;
                default:
                    iw = videoHeight;
                    ih = videoWidth;
                    break;
            }
        } else {
            iw = videoHeight;
            ih = videoWidth;
        }
        Log.v("createThumb", "recordGravity" + RotationHelper.reverseGravityToDegree(recordGravity) % 360 + "---videoWidth" + videoWidth
                + "---videoHeight" + videoHeight + "---iw" + iw + "---ih" + ih);
        // The angle comes from the reverse table, so LEFT gives 270. % 360 leaves it as it is,
        // since that table only yields values from 0 to 270.
        converter.cropFrame(srcFile, 3, iw, ih, RotationHelper.reverseGravityToDegree(recordGravity) % 360, pngPath, desiredWidth, desiredHeight);
        return pngPath;
    }

}
