package com.privetix.paidashi;

public class AppConstants {

    /**
     * Error codes are negative and distinct, running from -101 to -104.
     */
    public static final int recordErrorCode = -101;
    public static final int shareErrorCode = -102;
    public static final int loginErrorCode = -103;
    public static final int fetchFailedCode = -104;

    public static final String playPathKey = "play_path";

    /**
     * Mutable at runtime: outLogin and outShare come from the host bundle in AddonMain.main;
     * ready turns true once InitTask has set up the core and the editor.
     */
    public static boolean ready = false;
    public static boolean outLogin = false;
    public static boolean outShare = false;
    /**
     * 头像存放的目录
     */
    public static final String avatarDir = "avatar/";

    /**
     * gif存放的目录
     */
    public static final String gifDir = "gif/";

    public static final String headFile = "head.xml";

    public static final String localHeadVideoFile = "localHeadVideo.xml";

    public static final String headVersionFile = "headVersion.xml";

    /**
     * 字体存放的目录
     */
    public static final String ttfDir = "ttf/";

    /**
     * 站酷高端黑
     */
    public static final String fontFile = "站酷高端黑.ttf";

    public static final String videoHeaderClipDir = "videoheaderclip/";

    /**
     * Set from the ad config reply in AdConfigCallback.
     */
    public static boolean vipPromotion = false;
}
