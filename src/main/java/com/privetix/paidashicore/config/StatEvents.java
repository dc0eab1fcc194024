/*
 * Holds event key strings for statistics reporting; each value is its constant's name in
 * lowercase, so keys stay unique only while the names do. The class holds only constants and has
 * no behavior.
 */
package com.privetix.paidashicore.config;

/**
 * 数据统计 事件常量定义
 */
public class StatEvents {
    /////////bug数 start/////////
    //上传图片发布，发生的次数
    public static final String PHOTO_PUBLISH_SUCCESS = "photo_publish_success";
    //进入图片发布页次数
    public static final String PHOTO_TO_PUBLISH = "photo_to_publish";
    /**
     * Shares the zip_error ending with VIDEO_WORK_UPLOAD_ZIP_ERROR but has a different prefix, so
     * the two are counted separately.
     */
    public static final String PACKAGE_VIDEO_ZIP_ERROR = "package_video_zip_error";
    //进入编辑界面次数
    public static final String VIDEO_TO_PUBLISH = "video_to_publish";
    /**
     * Start and end keys differ only by suffix; reports can pair them only if both strings stay as
     * they are.
     */
    public static final String VIDEO_MAKE_WORK_START = "video_make_work_start";
    public static final String VIDEO_MAKE_WORK_END = "video_make_work_end";
    /**
     * The upload start, success and callback-error keys share the video_work_upload_ prefix, as
     * does the zip-error key further down.
     */
    public static final String VIDEO_WORK_UPLOAD_START = "video_work_upload_start";
    public static final String VIDEO_WORK_UPLOAD_SUCCESS = "video_work_upload_success";
    public static final String VIDEO_WORK_UPLOAD_CALLBACK_ERROR = "video_work_upload_callback_error";
    /**
     * Root and no-root recording each have a start key and a success key, giving four distinct
     * strings.
     */
    public static final String RECORD_VIDEO_ROOT_START = "record_video_root_start";
    public static final String RECORD_VIDEO_ROOT_SUCCESS = "record_video_root_success";
    public static final String RECORD_VIDEO_NO_ROOT_START = "record_video_no_root_start";
    public static final String RECORD_VIDEO_NO_ROOT_SUCCESS = "record_video_no_root_success";
    public static final String VIDEO_WORK_UPLOAD_ZIP_ERROR = "video_work_upload_zip_error";

    //录屏过程中切割视频出错，录屏态 和暂停态都有可能触发
    public static final String CUT_VIDEO_ERROR_COUNT = "cut_video_error_count";
    public static final String QTFAST_ERROR = "qtfast_error";

    // 发布的作品内容（视频/文字）是否为空
    public static final String PUBLISH_HAS_CONTENT = "publish_has_content";
    // 发布的作品的标签是否为空
    public static final String PUBLISH_HAS_TAG = "publish_has_tag";
    // 发布的作品有解说（调整解说）
    public static final String PUBLISH_VIDEO_WITH_VOICE_COUNT = "publish_video_with_voice_count";
    // 发布的作品有字幕（添加字幕）
    public static final String PUBLISH_VIDEO_WITH_SUBTITLE_COUNT = "publish_video_with_subtitle_count";
    // 上传视频失败的情况（比如空间不足，网络不好等）
    public static final String UPLOAD_VIDEO_ERROR = "upload_video_error";

    /////////bug数 end/////////
}
