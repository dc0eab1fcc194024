package com.privetix.paidashicore.recorder;

import android.content.Context;
import android.util.Log;

import com.privetix.paidashi.media.MediaEnvironment;
import com.privetix.paidashicore.config.LayoutConfig;

/**
 * 音视频编码参数设置，去水印参数设置的入口
 */

public class RecorderConfig {
    /**
     * Read once in the constructor; getEncoderVersion is instead looked up on every call.
     */
    private String encoderName;
    private int screenWidth;//屏幕宽
    private int screenHeight;//屏幕高
    private int bitrate = 0;//录制的比特率
    private boolean enabled = true;//是否可录制
    private boolean watermarkEnabled = true;//是否显示水印
    private Context context;
    /**
     * 5 * 1000 = 5000.
     */
    private int timeout = 5 * 1000;//超时时间
    private int duration = 0;//视频时长
    /**
     * Only 1 counts as recording; 0 and any other value read as not recording.
     */
    private int state = 0;//默认停止状态，1表示录制状态

    public RecorderConfig(Context context) {
        this.context = context;//上下文
        this.setScreenWidth(LayoutConfig.getDefaultPadding(context));
        this.setScreenHeight(LayoutConfig.getDefaultMargin(context));
        this.encoderName = MediaEnvironment.getLogoResolver().getName();
    }

    /**
     * 设置录制是否可用
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getBitrate() {
        return bitrate;
    }

    public void setBitrate(int _bitrate) {
        bitrate = _bitrate;
    }

    /**
     * 是否允许使用录制功能
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * 最大宽度
     */
    public int getMaxWidth() {
        // A fixed 1024, whatever the screen size.
        return 1024;
    }

    /**
     * 最大高度
     */
    public int getMaxHeight() {
        return 1024;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public String getEncoderName() {
        return encoderName;
    }

    public String getEncoderVersion() {
        return MediaEnvironment.getLogoResolver().getVersion();
    }

    public void setWatermarkHidden(boolean hidden) {
        // Stores the inverse: hidden true leaves watermarkEnabled false.
        this.watermarkEnabled = !hidden;
        Log.d("~~~", "设置水印"+watermarkEnabled);
    }

    public boolean isWatermarkEnabled() {
        return watermarkEnabled;
    }


    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isRecording() {
        // Any state other than 1, including unknown values, returns false.
        return state == 1;//1表示录制状态
    }

    public void setState(int state) {
        this.state = state;
    }

}
