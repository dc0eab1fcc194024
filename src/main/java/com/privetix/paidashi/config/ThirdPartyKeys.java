package com.privetix.paidashi.config;

import com.privetix.paidashi.consts.ShareConst;
import com.privetix.system.api.ShareTexts;

/**
 * The app's keys for the share and login SDKs as ShareTexts hands them out (in the order of
 * IShareConfig: WeChat id and secret, QQ key and open app id, QQ login id and key, Sina key,
 * redirect url and secret, Tencent key, secret and redirect url). The keys are ShareConst's.
 */
public class ThirdPartyKeys implements ShareTexts {
    private final ShareConst keys = new ShareConst();

    @Override
    public String getTitle() {
        return keys.getWECHAT_APP_ID();
    }

    @Override
    public String getDescription() {
        return keys.getWECHAT_APP_SECRET();
    }

    @Override
    public String getContent() {
        return keys.getQQ_KEY();
    }

    @Override
    public String getHashtag() {
        return keys.getQQ_OPEN_APP_ID();
    }

    @Override
    public String getFooter() {
        return keys.getQQLoginAppId();
    }

    @Override
    public String getUrl() {
        return keys.getQQLoginAppKey();
    }

    @Override
    public String getLink() {
        return keys.getXINLANG_KEY();
    }

    @Override
    public String getImageUrl() {
        return keys.getXINLANG_RECTURL();
    }

    @Override
    public String getAuthor() {
        return keys.getXINGLANG_SECRET();
    }

    @Override
    public String getTag() {
        return keys.getTENGXUN_KEY();
    }

    @Override
    public String getSource() {
        return keys.getTENGXUN_SECRET();
    }

    @Override
    public String getAction() {
        return keys.getTENGXUN_RECTURL();
    }
}
