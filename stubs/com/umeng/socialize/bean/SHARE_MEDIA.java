package com.umeng.socialize.bean;

/*
 * Stand-in for the UMeng social share SDK, which no registry here serves. Shares are never sent:
 * every share answers as failed (or cancelled), never as a success.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE, WEIXIN_FAVORITE, SINA, TENCENT, MORE, SMS, EMAIL, FLICKR,
    FOURSQUARE, TUMBLR, POCKET, PINTEREST, LINKEDIN, INSTAGRAM, GOOGLEPLUS, YNOTE, EVERNOTE
}
