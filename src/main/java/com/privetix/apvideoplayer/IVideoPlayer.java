package com.privetix.apvideoplayer;

import com.privetix.apvideoplayer.model.DataCenter;

/**
 * Controls a video player view. BaseVideoPlayer implements it, and subclasses choose the layout
 * and video view.
 */
public interface IVideoPlayer {
    /**
     * 开始播放
     */
    void start();

    /**
     * 停止播放
     */
    void stop();

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 视频播放，做准备播放的主要操作
     *
     * @param strPath 视频路径
     * @param subPath 字幕路径
     */
    void playVideo(String strPath, String subPath);

    /**
     * Plays without loading any subtitle file.
     */
    void playVideo(String strPath);

    /**
     * 获取当前播放位置
     */
    public int getCurrentPosition();

    /**
     * 进度调整
     *
     * @param position 预跳转到进度毫秒数
     */
    public void seek(int position);

    /**
     * 释放有目前头上的一些资源
     */
    public void release();

    /**
     * 设置是否响应处理事件
     *
     * @param isAble
     */
    public void setHandleAble(boolean isAble);

    /**
     * 获取视频源的宽高
     */
    public int getRealVideoWidth();

    /**
     * Height counterpart of getRealVideoWidth.
     */
    public int getRealVideoHeight();

    /**
     * Control subtitle.
     *
     * @param visiable
     */
    public void controlSubtitle(Boolean visiable);

    /**
     * Get VideoPath.
     */
    public String getVideoPath();

    /**
     * 设置播放器的高度
     *
     * @param height
     */
    public void setPlayerSize(int height);


    /**
     * 设置播放器的宽和高
     *
     * @param width
     * @param height
     */
    public void setPlayerSize(int width, int height);

    /**
     * 加载字幕文件
     *
     * @param zi_mu_rul
     */
    public void loadZiMuXml(String zi_mu_rul);

    /**
     * 设置控制条的显示与隐藏
     *
     * @param visibility
     */
    public void controlBarVisibility(int visibility);

    /**
     * 当前是否在播放
     */
    public boolean isPlaying();

    /**
     * 播放器是否已经初始化结束
     */
    public boolean isPrepared();

    /**
     * 切换全屏/半屏模式
     */
    public void screenModeSwitch();

    /**
     * 获得当前使用角色的数据源
     *
     * @return
     */
    public DataCenter getDataCenter();

    /**
     * 更新一次进度条UI位置
     */
    public void updatePosition();

    /**
     * 设置视频的音量
     */
    void setVolume(float leftVolume, float rightVolume);

    /**
     * BaseVideoPlayer returns the view's value unconverted, unlike getCurrentPosition.
     */
    long getDuration();

    /**
     * 获取视频的旋转角度
     *
     * @return 视频已旋转多少角度
     */
    int getVideoRotation();

    /**
     * The base player ignores this. The no-rotation player forwards it to its video view.
     */
    void setTitleBarHeight(int titleBarHeight);
}
