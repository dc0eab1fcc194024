/*
 * Mutable holder of the recording options: thumbnail size, quality levels, sound, watermark,
 * colour correction, shake setting, minimum length and a recording-state flag. The constructor
 * fills the thumbnail size from LayoutConfig and encoderName from the media environment's logo
 * resolver. Every other field keeps its default until it is set. Several fields are stored as
 * separate pairs, and each setter changes only its own field; for example, setSoundEnabled does
 * not change isRecordSound, and setThumbnailWidth does not change getThumbWidth.
 */
package com.privetix.paidashicore.recorder;

import android.content.Context;
import android.util.Log;

import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.config.LayoutConfig;

/**
 * 音视频编码参数设置，去水印参数设置的入口
 */

public class RecorderConfig {
    private String encoderName;
    private int thumbnailWidth;//缩略图宽
    private int thumbnailHeight;//缩略图高
    /**
     * Starts at 0, and setRecorderLevel stores any int without checking its range.
     */
    private int recorderLevel = 0;//录制清晰度档位
    private boolean soundEnabled = true;//是否录制声音
    private boolean watermarkEnabled = true;//是否显示水印
    private Context context;
    /**
     * 5 * 1000 = 5000 ms, that is five seconds.
     */
    private int minRecordMillis = 5 * 1000;//最短录制时长 ms
    private int resetVideoColor = 0;//校正颜色设置
    private int shakeSetting;
    /**
     * isRecording treats only the value 1 as recording; setState accepts any int, so a value such
     * as 2 reads as not recording.
     */
    private int state = 0;//默认停止状态，1表示录制状态

    public RecorderConfig(Context context) {
        this.context = context;//上下文
        // Only thumbnailWidth and thumbnailHeight take the layout defaults here; thumbWidth and
        // thumbHeight below stay 0 until they are set.
        this.setThumbnailWidth(LayoutConfig.getDefaultThumbWidth(context));
        this.setThumbnailHeight(LayoutConfig.getDefaultThumbHeight(context));
        // Read once, at construction, whereas getEncoderVersion asks the resolver again on every
        // call.
        this.encoderName = MediaEnvironment.getLogoResolver().resolveLogoPath();
    }

    /**
     * 设置是否录制声音
     */
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public int getRecorderLevel() {
        return recorderLevel;
    }

    public void setRecorderLevel(int _recorderLevel) {
        recorderLevel = _recorderLevel;
    }

    /**
     * 是否录制声音
     */
    public boolean isSoundEnabled() {
        return soundEnabled;
    }

    /**
     * 最大宽度
     */
    public int getMaxWidth() {
        // A fixed 1024, whatever the level settings are; getMaxHeight returns the same.
        return 1024;
    }

    /**
     * 最大高度
     */
    public int getMaxHeight() {
        return 1024;
    }

    public int getMinRecordMillis() {
        return minRecordMillis;
    }

    public void setMinRecordMillis(int minRecordMillis) {
        this.minRecordMillis = minRecordMillis;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public String getEncoderName() {
        return encoderName;
    }

    /**
     * Returns the resolver's default logo path, read fresh on each call.
     */
    public String getEncoderVersion() {
        return MediaEnvironment.getLogoResolver().getDefaultLogoPath();
    }

    /**
     * Stores the opposite of the argument, so setWatermarkHidden(true) leaves watermarkEnabled
     * false, and the new value is logged.
     */
    public void setWatermarkHidden(boolean hidden) {
        this.watermarkEnabled = !hidden;
        Log.d("~~~", "设置水印"+watermarkEnabled);
    }

    /**
     * The watermark setting as the settings store keeps it: true shows the watermark.
     */
    public void setWaterMark(boolean enabled) {
        this.watermarkEnabled = enabled;
    }

    public boolean isWatermarkEnabled() {
        return watermarkEnabled;
    }


    public int getResetVideoColor() {
        return resetVideoColor;
    }

    public void setResetVideoColor(int resetVideoColor) {
        this.resetVideoColor = resetVideoColor;
    }

    public boolean isRecording() {
        return state == 1;//1表示录制状态
    }

    public void setState(int state) {
        this.state = state;
    }


    /**
     * The fields in this second group start at 0, false or null, except recordSound, which starts
     * true.
     */
    private int sizeLimitLevel;//录制分辨率档位
    private int fpsLevel;//帧率档位
    private int bitrateLevel;//码率档位
    private boolean recordSound = true;//是否录制声音
    private boolean resetColor;//是否校正颜色
    private int thumbWidth;
    private int thumbHeight;
    private int miniVideoLenght;//最短视频时长 ms
    /**
     * Null until setWatermark is called; hasWaterMark treats both null and a zero-length value as
     * no image.
     */
    private String watermark;//水印图片路径

    public int getSizeLimitLevel() {
        return sizeLimitLevel;
    }

    public void setSizeLimitLevel(int sizeLimitLevel) {
        this.sizeLimitLevel = sizeLimitLevel;
    }

    /**
     * The size level is the quality preset the encoder sizes are computed from.
     */
    public int getVideoQuality() {
        return sizeLimitLevel;
    }

    public int getFpsLevel() {
        return fpsLevel;
    }

    public void setFpsLevel(int fpsLevel) {
        this.fpsLevel = fpsLevel;
    }

    public int getBitrateLevel() {
        return bitrateLevel;
    }

    public void setBitrateLevel(int bitrateLevel) {
        this.bitrateLevel = bitrateLevel;
    }

    public boolean isRecordSound() {
        return recordSound;
    }

    public void setRecordSound(boolean recordSound) {
        this.recordSound = recordSound;
    }

    public int getShakeSetting() {
        return shakeSetting;
    }

    /**
     * 1 means that shaking the phone starts and stops recording.
     */
    public void setShakeSetting(int shakeSetting) {
        this.shakeSetting = shakeSetting;
    }

    public boolean isResetColor() {
        return resetColor;
    }

    public void setResetColor(boolean resetColor) {
        this.resetColor = resetColor;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public void setThumbWidth(int thumbWidth) {
        this.thumbWidth = thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public void setThumbHeight(int thumbHeight) {
        this.thumbHeight = thumbHeight;
    }

    public int getMiniVideoLenght() {
        return miniVideoLenght;
    }

    public void setMiniVideoLenght(int miniVideoLenght) {
        this.miniVideoLenght = miniVideoLenght;
    }

    public String getWatermark() {
        return watermark;
    }

    public void setWatermark(String watermark) {
        this.watermark = watermark;
    }

    /**
     * A watermark is drawn when it is enabled and an image for it is set.
     */
    public boolean hasWaterMark() {
        return watermarkEnabled && watermark != null && watermark.length() > 0;
    }
}
