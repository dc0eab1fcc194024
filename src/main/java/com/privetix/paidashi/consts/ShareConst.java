package com.privetix.paidashi.consts;

import com.privetix.system.api.IShareConfig;

/**
 * The add-on's keys for the share and login SDKs (QQ, WeChat, Sina, Tencent weibo). The source
 * tree holds no keys, so all are empty and those SDKs refuse to share or log in.
 */
public class ShareConst implements IShareConfig {

    @Override
    public String getWECHAT_APP_ID() {
        return "";
    }

    @Override
    public String getWECHAT_APP_SECRET() {
        return "";
    }

    @Override
    public String getQQ_KEY() {
        return "";
    }

    @Override
    public String getQQ_OPEN_APP_ID() {
        return "";
    }

    @Override
    public String getQQLoginAppId() {
        return "";
    }

    @Override
    public String getQQLoginAppKey() {
        return "";
    }

    @Override
    public String getXINLANG_KEY() {
        return "";
    }

    @Override
    public String getXINLANG_RECTURL() {
        return "";
    }

    @Override
    public String getXINGLANG_SECRET() {
        return "";
    }

    @Override
    public String getTENGXUN_KEY() {
        return "";
    }

    @Override
    public String getTENGXUN_SECRET() {
        return "";
    }

    @Override
    public String getTENGXUN_RECTURL() {
        return "";
    }
}
