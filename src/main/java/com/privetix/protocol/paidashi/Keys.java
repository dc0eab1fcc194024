/*
 * Groups the string keys the SDK uses into two nested holders of constants: Configs, whose values
 * all share the paidashisdk. prefix, and Settings, whose values use settings_, setting_ or
 * recorder_ prefixes. The classes hold only public static final Strings, so no instance is needed
 * and there is no state.
 */
package com.privetix.protocol.paidashi;

/**
 *  类描述：配置key
 */
public class Keys {

    /**
     * Each value is the literal key string, so changing one makes it a different key, and anything
     * looked up by the old string is no longer reached through this constant; the Chinese comments
     * above each key are the only description of what it names.
     */
    public static class Configs {
        /**
         * 宿主应用名称
         */
        public static final String HOST_APP_NAME = "paidashisdk.appname";

        /**
         * LBS鉴权的appKey
         */
        public static final String KEY_APP_KEY = "paidashisdk.appkey";

        /**
         * Has no description; its value follows the same paidashisdk. prefix as its neighbours.
         */
        public static final String KEY_PRELOAD = "paidashisdk.preload";

        /**
         * 新浪登陆的key
         */
        public static final String KEY_SINA_KEY = "paidashisdk.sina.key";

        /**
         * 新浪分享的secret
         */
        public static final String KEY_SINA_SECRET = "paidashisdk.sina.secret";

        /**
         * 新浪的分享回调地址
         */
        public static final String KEY_SINA_RECTURL = "paidashisdk.sina.recturl";

        /**
         * 腾讯的登陆key
         */
        public static final String KEY_TENCENT_KEY = "paidashisdk.tencent.key";

        /**
         * 腾讯登录的secret
         */
        public static final String KEY_TENCENT_SECRET = "paidashisdk.tencent.secret";

        /**
         * 腾讯分享的回调地址
         */
        public static final String KEY_TENCENT_RECTURL = "paidashisdk.tencent.recturl";

        /**
         * 微信分享的id
         */
        public static final String KEY_WECHAT_APP_ID = "paidashisdk.wechat.id";

        /**
         * 微信登录的秘钥
         */
        public static final String KEY_WECHAT_APP_SECRET = "paidashisdk.wechat.secret";

        /**
         * qq登录的ID
         */
        public static final String KEY_QQ_LOGIN_APP_ID = "paidashisdk.qqlogin.id";

        /**
         * qq登录的秘钥
         */
        public static final String KEY_QQ_LOGIN_APP_KEY = "paidashisdk.qqlogin.key";

        /**
         * qq分享的ID
         */
        public static final String KEY_QQ_OPEN_APP_ID = "paidashisdk.qqopen.id";

        /**
         * qq分享的秘钥
         */
        public static final String KEY_QQ_OPEN_APP_KEY = "paidashisdk.qqopen.key";

        /**
         * 是否开启了外部登录
         */
        public static final String KEY_OUT_LOGIN = "paidashisdk.outlogin";

        /**
         * 是否开启了外部分享
         */
        public static final String KEY_OUT_SHARE = "paidashisdk.outshare";
    }


    /**
     * Names ending in _INT or _BOOLEAN hint at the kind of value kept under a key, but a String
     * constant enforces no type; KEY_SETTING_LONG_VIDEO holds the value setting_vip_status, so
     * that string, not the constant's name, is the key in use.
     */
    public static class Settings {
        /**
         * Its value settings_all is unlike the per-setting keys below and has no description here.
         */
        public static final String KEY_ALL = "settings_all";

        /**
         * 录制画质状态
         */
        public static final String KEY_RECORDER_QUALITY_INT = "settings_quality";

        /**
         * 检测到的最高画质
         */
        public static final String KEY_RECORDER_HIGHEST_QUALITY_INT = "settings_highest_quality";

        /**
         * 是否使用录制条上的录制按钮
         */
        public static final String KEY_RECORDER_BAR_RECORDING = "recorder_bar_recording";

        /**
         * 录制建议
         */
        public static final String KEY_RECORDER_SUGGEST_INT = "settings_suggest";

        /**
         * 录像时是否显示水印
         */
        public static final String KEY_RECORDER_WATER_MARK = "recorder_water_mark";

        /**
         * 显示悬浮工具条
         */
        public static final String KEY_TOOLBAR_PERMISSION_BOOLEAN = "settings_toolbar";

        /**
         * 仅限Wifi
         */
        public static final String KEY_WIFI_ONLY_BOOLEAN = "settings_wifi";

        /**
         * 声音开启
         */
        public static final String KEY_VOICE_BOOLEAN = "settings_voice";

        /**
         * 视频存储位置
         */
        public static final String KEY_VIDEO_STORE_INT = "settings_store";

        /**
         * 会员状态
         */
        public static final String KEY_SETTING_LONG_VIDEO = "setting_vip_status";
    }

}
