package com.privetix.aprsdk;

/**
 * 应用向统计SDK（ApMobileSDK）提供的身份信息。
 */
public interface ApSdkCallback {
    String getRecNowLoaderVer();

    String getRecNowAddonVer();

    String getAppVersoin();

    int getGameId();

    String getUserId();

    boolean enabledUploadContacts();
}
