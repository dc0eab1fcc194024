/*
 * Groups string keys in two nested classes: SettingsKeys names settings entries, and SdkKeys names
 * SDK configuration entries, all under the paidashisdk. prefix. The values are lookup names, not
 * the settings or credentials themselves, so a changed value no longer matches entries written
 * under the old one.
 */
package com.privetix.protocol.paidashi;

/**
 * 用于存放整个SDK中的配置常量
 */
public class ConfigKeys {


    /**
     * 设置界面各选项的key
     */
      public static class SettingsKeys {

        /**
         * 储存路径key
         */
        public static final String STORE = "settings_store";

        /**
         * 录制视频质量key
         */
        public static final String QUALITY = "settings_quality";

        /**
         * 录制过程提示key
         */
        public static final String SUGGEST = "settings_suggest";

        /**
         *  录制过程中是否 录制高清视频
         */
        public static final String HIGHEST_QUALITY = "settings_highest_quality";

        /**
         * 是否开启麦克风，录制视频时的收音功能key
         */
        public static final String VOICE = "settings_voice";

        /**
         * 是否开Wifi下自动上传
         */
        public static final String WIFI = "settings_wifi";

        /**
         * 录屏界面工具栏显示状态key
         */
        public static final String TOOLBAR = "settings_toolbar";

        /**
         * 开启录制栏
         */
        public static final String RECORDER_BAR_RECORDING ="recorder_bar_recording";

        /**
         * 开启水印
         */
        public static final String RECORDER_WATER_MARK ="recorder_water_mark";

        /**
         * VIP状态
         */
        public static final String VIP_STATUS ="setting_vip_status";

        /**
         * 全部设置
         */
        public static final String ALL ="settings_all";
    }

    /**
     * Every value is dot-separated, starting with paidashisdk. followed by a provider or feature
     * segment, such as paidashisdk.qqlogin.id for QQ_LOGIN_ID.
     */
    public static class SdkKeys {
        /**
         * Declared apart from SINA_KEY and SINA_RECT_URL further down, yet shares their
         * paidashisdk.sina. prefix.
         */
        public static final String SINA_SECRET="paidashisdk.sina.secret";
        public static final String PRELOAD="paidashisdk.preload";
        public static final String APP_KEY="paidashisdk.appkey";
        public static final String OUT_LOGIN="paidashisdk.outlogin";
        public static final String OUT_SHARE="paidashisdk.outshare";
        /**
         * The QQ keys come in two pairs, qqlogin and qqopen, each with an id entry and a key
         * entry.
         */
        public static final String QQ_LOGIN_ID="paidashisdk.qqlogin.id";
        public static final String QQ_LOGIN_KEY="paidashisdk.qqlogin.key";
        public static final String QQ_OPEN_ID = "paidashisdk.qqopen.id";
        public static final String QQ_OPEN_KEY = "paidashisdk.qqopen.key";
        /**
         * Tencent and Sina each have a recturl entry in addition to their key and secret.
         */
        public static final String TENCENT_KEY = "paidashisdk.tencent.key";
        public static final String TENCENT_SECRET = "paidashisdk.tencent.secret";
        public static final String TENCENT_RECT_URL = "paidashisdk.tencent.recturl";
        public static final String WECHAT_ID = "paidashisdk.wechat.id";
        public static final String WECHAT_SECRET = "paidashisdk.wechat.secret";
        public static final String SINA_KEY = "paidashisdk.sina.key";
        public static final String SINA_RECT_URL = "paidashisdk.sina.recturl";
        public static final String APP_NAME = "paidashisdk.appname";
    }
}
