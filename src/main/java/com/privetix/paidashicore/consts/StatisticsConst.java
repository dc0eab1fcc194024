/*
 * Holds string keys for statistics events covering photo and video publishing, video composition,
 * packaging and upload errors, and screen recording with and without root.
 */
package com.privetix.paidashicore.consts;

public class StatisticsConst {
    /**
     * Most values are the constant name in lower case, so a key can be found from either; the
     * three VIDEO_PUBLISH_ constants below are the only exceptions.
     */
    public static final String PHOTO_TO_PUBLISH = "photo_to_publish";
    public static final String PHOTO_PUBLISH_SUCCESS = "photo_publish_success";
    public static final String VIDEO_TO_PUBLISH = "video_to_publish";
    public static final String VIDEO_MAKE_WORK_START = "video_make_work_start";//开始合成视频
    public static final String VIDEO_MAKE_WORK_END = "video_make_work_end";//合成视频结束
    public static final String UPLOAD_VIDEO_ERROR = "upload_video_error";
    public static final String CUT_VIDEO_ERROR_COUNT = "cut_video_error_count";
    public static final String QTFAST_ERROR = "qtfast_error";
    /**
     * The value uses video_work_upload_ where the name says video_publish_, as do the next two;
     * changing a value changes the key everywhere it is used, so search and match on the value,
     * not the name.
     */
    public static final String VIDEO_PUBLISH_CALLBACK_ERROR = "video_work_upload_callback_error";//发布视频完成回调错误
    public static final String VIDEO_PUBLISH_ZIP_ERROR = "video_work_upload_zip_error";//发布打包文件上传错误
    public static final String VIDEO_PUBLISH_SUCCESS = "video_work_upload_success";//视频发布成功
    public static final String PACKAGE_VIDEO_ZIP_ERROR = "package_video_zip_error";//视频打包产生错误
    public static final String VIDEO_WORK_UPLOAD_START = "video_work_upload_start";//视频作品包开始上传
    public static final String RECORD_VIDEO_ROOT_START = "record_video_root_start";//root 录屏开始
    public static final String RECORD_VIDEO_NO_ROOT_START = "record_video_no_root_start";//非root 录屏开始
    public static final String RECORD_VIDEO_NO_ROOT_SUCCESS = "record_video_no_root_success";//非root录屏成功
    public static final String RECORD_VIDEO_ROOT_SUCCESS = "record_video_root_success";//root录屏成功
    public static final String PUBLISH_HAS_TAG = "publish_has_tag";//用户添加了标签
    public static final String PUBLISH_HAS_CONTENT = "publish_has_content";//用户填写了内容
    public static final String PUBLISH_VIDEO_WITH_SUBTITLE_COUNT = "publish_video_with_subtitle_count";//在投稿中添加了字幕的视频数量
    public static final String PUBLISH_VIDEO_WITH_VOICE_COUNT = "publish_video_with_voice_count";//在投稿中使用了配音的视频数据
}
