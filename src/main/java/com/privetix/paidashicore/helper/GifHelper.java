/*
 * Wraps the media converter for two jobs: exportGif fits a clip into a 320-pixel box, passes it to
 * trimVideo with the output path and then deletes the source file, while convertVideo writes a PNG
 * snapshot of a video and returns the converter's result.
 */
package com.privetix.paidashicore.helper;

import com.privetix.paidashi.media.FfmpegConverter;

import java.io.File;

public class GifHelper {

    private static final String TAG = "GifHelper";


    public static void exportGif(String srcPath, int duration,
                                 int videoWidth, int videoHeight, String gifPath) {
        int outWidth = 320;
        int outHeight = 240;
        // If either dimension is zero, the 320x240 default stands. Example: 1280x720 gives
        // 320x180, 720x1280 gives 180x320, and a square input takes the else branch and gives
        // 320x320.
        if (videoWidth != 0 && videoHeight != 0) {
            if (videoWidth > videoHeight) {
                outHeight = outWidth * videoHeight / videoWidth;
            } else {
                outWidth = videoWidth * 320 / videoHeight;
                outHeight = 320;
            }
        }


        FfmpegConverter converter = new FfmpegConverter();
        // duration is integer-divided by 1000 before the call, so 4500 becomes 4.
        converter.trimVideo(srcPath, 0, duration / 1000, outWidth, outHeight, gifPath);

        // The source is deleted once trimVideo returns, so callers must not need srcPath
        // afterwards.
        File srcFile = new File(srcPath);
        if (srcFile.exists()) {
            srcFile.delete();
        }

    }

    public static boolean convertVideo(String src, String dest) {
        FfmpegConverter converter = new FfmpegConverter();
        boolean result = converter.snapshotPng(src, dest);
        return result;
    }

}
