package com.umeng.socialize.weixin.media;

import com.umeng.socialize.media.BaseShareContent;

/*
 * Stand-in for the UMeng social share SDK, which no registry here serves. Shares are never sent:
 * every share answers as failed (or cancelled), never as a success.
 */
public class CircleShareContent extends BaseShareContent {
}
