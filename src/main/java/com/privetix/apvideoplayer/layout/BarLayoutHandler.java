package com.privetix.apvideoplayer.layout;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

/**
 * 字幕布局处理器 - 管理字幕的旋转和布局
 * 
 * 该类负责处理字幕视图的旋转和布局调整，记录字幕的旋转角度、
 * 文本行数以及字幕高度，并在角度变化时延迟重新布局。
 */
public class BarLayoutHandler {
    // 上次记录的字幕文本行数 - 用于判断字幕行数是否变化
    int lastLine = -1;
    // 上次计算的字幕高度
    int lastHeight = -1;
    // 当前旋转角度
    int angle;

    public void reset() {
    }

    /**
     * 应用旋转并布局 - 简单应用旋转和布局
     * 
     * @param view 要旋转的视图
     * @param videoWidth 视频宽度
     * @param videoHeight 视频高度
     * @param angle 旋转角度
     * @param force 未使用
     */
    public void arrange(View view, int videoWidth, int videoHeight, int angle, boolean force) {
        Log.i("info--BarLayoutHandler", "angle" + angle + "- size:" + videoWidth + "," + videoHeight);

        // Height is WRAP_CONTENT here. force and the stored angle, line count and height are not
        // used or changed.
        RotationLayout.rotateAndLayout(angle, view, videoWidth, videoHeight);
    }

    /**
     * 更新布局 - 处理字幕布局变化，并在需要时延迟再次更新字幕布局
     * 
     * @param layoutInfo 字幕文本布局信息
     * @param view 要旋转的视图
     * @param videoWidth 视频宽度
     * @param videoHeight 视频高度
     * @param angle 旋转角度
     * @param force 强制更新，不考虑角度是否改变
     */
    public void arrange(SubtitleDisplay layoutInfo, View view, int videoWidth, int videoHeight, int angle, boolean force) {
        // 更新字幕行数和高度记录
        this.lastLine = layoutInfo.getTextView().getLineCount();
        this.lastHeight = layoutInfo.getCalculatedHeight();

        Log.i("info--BarLayoutHandler", "angle: " + angle + "lastLine" + this.lastLine +
                "- lastHeight:" + this.lastHeight + ", lineSpacing: " + layoutInfo.getLineSpacing());

        // 应用旋转和重新布局
        RotationLayout.rotateAndRelayout(angle, view, this.lastHeight, videoWidth, videoHeight);
        view.requestLayout();
        // 如果角度改变或强制更新，延迟执行重排
        if (this.angle != angle || force) {
            // The angle is stored before posting, so a repeat call with the same angle posts
            // nothing unless force is set.
            this.angle = angle;
            // new Handler() binds to the calling thread's Looper, so call this on a thread that
            // has one. Posted tasks are never cancelled. Each task reads handler.angle when it
            // runs, so the latest stored angle is the one applied.
            new Handler().postDelayed(new RelayoutTask(this, layoutInfo, view, videoWidth, videoHeight), 100);
        }
    }
}
