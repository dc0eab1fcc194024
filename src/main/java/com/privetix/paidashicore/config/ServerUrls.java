package com.privetix.paidashicore.config;

/**
 * 服务器接口地址
 */

public class ServerUrls {

    /**
     * 同步信息到服务器
     */
    public static final String SYNC_INFO_URL = "http://shouyou.videosite.example/lieyou/video/sync_info/from_app";

    /**
     * 获取服务器分配视频ID
     */
    public static final String ENROLL_URL = "http://www.videosite.example/api/mobile.php?action=enroll";

    /**
     * 获取当前用户拍大师权限
     */
    public static final String APPS_URL = "http://card.uploadapi.videosite.example/app/www/mobile/apps/apps.php";

    /**
     * 获取服务器分配图片ID
     */
    public static final String PHOTO_ENROLL_URL = "http://fp8.videosite.example/bus/photo/enroll.php";

    /**
     * 获取分享链接地址，
     */
    public static final String SHARE_URL = "http://shouyou.videosite.example/lieyou/share_plus/share_url/generate";

    /**
     * 上传开始
     */
    public static final String UPLOAD_START_URL = "http://bus.videosite.example/bus/card/tools/uploadStart.php";

    /**
     * 查询上传地址信息
     */
    public static final String GET_UPLOAD_URL = "http://fs.playsite.example/video/getUpload.php";

    /**
     * 重定向地址
     */
    public static final String REDIRECT_URL = "http://www.playsite.example/recnow/sdk/api/redirect/generate";

    /**
     * 视频空间的地址
     */
    public static final  String SPACE_URL = "http://www.playsite.example/space/";
    /**
     * 备用上传地址
     */
    public static final String UPLOAD_URL_BACKUP = "http://fs.playsite.example/video/getUpload.php";
    /**
     * base url for bingo api
     */
    private static final String VIDEO_CENTER_BASE_URL = "http://videocenter.videosite.example";
    /**
     * Mobile Api
     */
    public final static String MOBILE_API_URL = "http://www.videosite.example/api/mobile.php";
    /**
     * 准备上传的url 获取七牛的token 与所在的空间
     */
    public static final String PREPARE_VERIFY_URL = VIDEO_CENTER_BASE_URL + "/sy/mobile/pdsupload/prepareveri";
    /**
     * 完成上传的url 通知服务器上传已经完成
     */
    public static final String FINISH_UPLOAD_URL = VIDEO_CENTER_BASE_URL + "/sy/mobile/pdsupload/finishupload";
    /**
     * 统计url 统计的内容有网络的质量和速度、解码器的信息
     */
    public static final String STATISTICS_URL = VIDEO_CENTER_BASE_URL + "/sy/mobile/pdsupload/statistics";
}
