package com.umeng.socialize.sso;

/*
 * Stand-in for the UMeng social share SDK, which no registry here serves. Shares are never sent:
 * every share answers as failed (or cancelled), never as a success.
 */
public class TencentWBSsoHandler extends UMSsoHandler {
}
