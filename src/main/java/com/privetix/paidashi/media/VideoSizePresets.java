/*
 * Chooses the output video width and height plus a frame rate and bit rate for a source size. The
 * short side is set to a preset size limit from AVParameters, and the long side is scaled to keep
 * the aspect ratio and rounded down to an even number. The longer side is then capped at 1920, and
 * the frame rate and bit rate come from a four-entry level table after the level is clamped into
 * range. computeVideoSize derives the level from the source size and aligns both sides to 32;
 * computeVideoSizeForRatio takes the level from the caller.
 */
package com.privetix.paidashi.media;

public class VideoSizePresets {

    /**
     * Indexed by level minus 1, with levels 1 to 4. These shared instances are only read;
     * each call returns its own copy.
     */
    private static VideoSize[] sAllQualiryLeval = {
            new VideoSize(15, 1000000),
            new VideoSize(20, 2000000),
            new VideoSize(25, 3000000),
            new VideoSize(30, 5000000)
    };

    /**
     * width and height must be positive, because the scaling divides by one of them and a zero
     * divisor throws ArithmeticException.
     */
    public static VideoSize computeVideoSize(int width, int height) {
        VideoSize quality;
        int videoQualityLevel = AVParameters.findPresetIndex(width, height);
        // The unclamped index goes to AVParameters before adjustLeval runs, so this lookup relies
        // on AVParameters for its own range.
        int targetQuality = AVParameters.getPreset(videoQualityLevel).sizeLimit;

        int dstWidth, dstHeight;
        // Example with a sizeLimit of 540 and a 1280x720 source: dstHeight is 540 and dstWidth is
        // 540*1280/720 = 960, already even. The alignment step below then turns 540 into 512,
        // giving 960x512.
        if (width > height) {
            dstHeight = targetQuality;
            dstWidth = dstHeight * width / height;
            // Integer division floors first, and an odd result loses one more pixel. For example,
            // 541*1280/720 = 961, which becomes 960.
            if (dstWidth % 2 != 0) {
                dstWidth -= 1;
            }
        } else {
            dstWidth = targetQuality;
            dstHeight = dstWidth * height / width;
            if (dstHeight % 2 != 0) {
                dstHeight -= 1;
            }
        }

        // Clamped only for the table lookup: a level of 0 gets frame rate 15 and bit rate 1000000,
        // and a level of 7 gets frame rate 30 and bit rate 5000000.
        videoQualityLevel = adjustLeval(videoQualityLevel);
        quality = new VideoSize(sAllQualiryLeval[videoQualityLevel - 1].frameRate,
                sAllQualiryLeval[videoQualityLevel - 1].bitRate);

        quality.width = dstWidth;
        quality.height = dstHeight;
        // Only the longer side is capped, so the aspect ratio can change. For example, 2400x540
        // becomes 1920x540.
        if (quality.width > quality.height) {
            if (quality.width > 1920) {
                quality.width = 1920;
            }
        } else {
            if (quality.height > 1920) {
                quality.height = 1920;
            }
        }

        // 宽高按32对齐
        quality.width = quality.width / 32 * 32;
        // Alignment rounds down and happens after the cap, so each side can shrink by up to 31
        // pixels. For example, 1080 becomes 1056, while 1920 stays 1920.
        quality.height = quality.height / 32 * 32;

        return quality;
    }

    /**
     * Same as computeVideoSize with the level given directly, but without 32-alignment, so only
     * evenness is guaranteed.
     */
    public static VideoSize computeVideoSizeForRatio(int setting, int width, int height) {
        VideoSize quality;

        // setting serves both as the AVParameters preset index and, after clamping, as the table
        // level.
        int targetQuality = AVParameters.getPreset(setting).sizeLimit;

        int dstWidth, dstHeight;
        if (width > height) {
            dstHeight = targetQuality;
            dstWidth = dstHeight * width / height;
            if (dstWidth % 2 != 0) {
                dstWidth -= 1;
            }
        } else {
            // Example with a sizeLimit of 540 and a 720x1280 source: dstWidth is 540 and dstHeight
            // is 540*1280/720 = 960, returned as 540x960 without alignment.
            dstWidth = targetQuality;
            dstHeight = dstWidth * height / width;
            if (dstHeight % 2 != 0) {
                dstHeight -= 1;
            }
        }

        setting = adjustLeval(setting);
        quality = new VideoSize(sAllQualiryLeval[setting - 1].frameRate,
                sAllQualiryLeval[setting - 1].bitRate);

        quality.width = dstWidth;
        quality.height = dstHeight;
        if (quality.width > quality.height) {
            if (quality.width > 1920) {
                quality.width = 1920;
            }
        } else {
            if (quality.height > 1920) {
                quality.height = 1920;
            }
        }

        return quality;
    }

    /**
     * Clamps into the range from 1 to the table length, so out-of-range levels map to the first or
     * last entry.
     */
    private static int adjustLeval(int level) {
        if (level < 1) {
            level = 1;
        } else {
            if (level > sAllQualiryLeval.length) {
                level = sAllQualiryLeval.length;
            }
        }

        return level;
    }

    /**
     * width and height stay 0 until one of the compute methods fills them in.
     */
    public static class VideoSize {
        public int height;
        public int width;
        public int frameRate;
        public int bitRate;

        public VideoSize(int frameR, int bitR) {
            this.frameRate = frameR;
            this.bitRate = bitR;
        }
    }
}
