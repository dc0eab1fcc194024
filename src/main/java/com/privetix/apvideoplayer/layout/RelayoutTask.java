package com.privetix.apvideoplayer.layout;

import android.util.Log;
import android.view.View;

import com.privetix.apvideoplayer.subtitle2.SubtitleDisplay;

/**
 * 字幕重排任务 - 用于延迟字幕布局计算
 * 
 * 该类实现了Runnable接口，在延迟后重新布局字幕视图。
 * 它在字幕行数变化时更新记录的行数和高度，并按当前角度重新布局视图。
 */
class RelayoutTask implements Runnable {
    // 布局处理器引用 - 保存角度、行数和高度记录
    final BarLayoutHandler handler;
    // 字幕显示信息 - 包含字幕文本视图和高度计算
    final SubtitleDisplay layoutInfo;
    // 要旋转和布局的视图
    final View view;
    // 视频宽度
    final int width;
    // 视频高度
    final int height;

    /**
     * 构造函数
     * 
     * @param handler 布局处理器
     * @param layoutInfo 字幕显示信息
     * @param view 要旋转和布局的视图
     * @param width 视频宽度
     * @param height 视频高度
     */
    RelayoutTask(BarLayoutHandler handler, SubtitleDisplay layoutInfo, View view, int width, int height) {
        this.handler = handler;
        this.layoutInfo = layoutInfo;
        this.view = view;
        this.width = width;
        this.height = height;
    }

    /**
     * 任务执行方法 - 执行布局更新
     */
    public void run() {
        // 记录当前角度 - 用于调试日志
        Log.i("info--VideoView", "angle" + this.handler.angle);
        
        // 检查字幕行数是否变化 - 如果变化则更新最后的高度记录
        if (this.handler.lastLine != this.layoutInfo.getTextView().getLineCount()) {
            // This runs about 100 ms after updateLayout stored the line count. If the text has
            // wrapped differently since then, take the new count and height. Otherwise the height
            // stored earlier is reused.
            this.handler.lastLine = this.layoutInfo.getTextView().getLineCount();
            this.handler.lastHeight = this.layoutInfo.getCalculatedHeight();
        }
        
        // 记录布局更新信息 - 包含角度、行数、高度和行间距
        Log.i("info--BarLayoutHandler2", "angle: " + this.handler.angle + "lastLine" + this.handler.lastLine +
                "- lastHeight:" + this.handler.lastHeight + ", lineSpacing: " + this.layoutInfo.getLineSpacing());
        
        // 应用旋转并重新布局 - 根据当前角度调整字幕位置和大小
        RotationLayout.rotateAndRelayout(this.handler.angle, view, this.handler.lastHeight, width, height);
        
        // 请求视图重新布局 - 确保更改生效
        view.requestLayout();
    }
}
