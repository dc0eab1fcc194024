/*
 * Shares a ShareWork (title, description, target url, thumb, optional video) to QQ, QZone, WeChat,
 * WeChat Moments, Sina Weibo or Tencent Weibo through the UMeng social SDK. init must run first,
 * because it creates the single UMSocialService that share and onActivityResult both dereference,
 * and it registers the Sina, Tencent Weibo and two WeChat handlers once. share checks that the
 * needed client app is installed, stores the caller's CallBack and clears old listeners. It then
 * hands off to one per-platform method that builds that platform's content object, sets it on the
 * controller and posts it. Each post's listener passes its result code to onShareFinish, which
 * reports to whichever CallBack was stored last.
 */
package com.privetix.system.beans.shareManager.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.utils.CommonUtils;
import com.privetix.framework.utils.StringUtil;
import com.privetix.system.api.IShareConfig;
import com.privetix.system.beans.shareManager.IShareManager;
import com.privetix.system.beans.shareManager.ShareWork;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMediaObject;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;

/**
 * @Description: 友盟分享
 */

public class UMengShareManager implements IShareManager{
    /**
     * Supplies the app ids and keys for WeChat and QQ; it is read once in init and again on every
     * QQ or QZone share.
     */
    IShareConfig shareConfig;

    /**
     * Created once in initUMengSocial and reused for every share; it stays null until init runs.
     */
    private UMSocialService mController;

    /**
     * Replaced on each share that passes isCanShare, so a result arriving after a newer share call
     * goes to the newer caller's CallBack; a rejected share leaves the previous one in place.
     */
    private CallBack callBack;

    public UMengShareManager(IShareConfig shareConfig){
        this.shareConfig = shareConfig;
    }

    @Override
    public void init(Context context) {
        // Repeated calls do nothing after the first, because initUMengSocial only acts while
        // mController is null.
        initUMengSocial(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // SSO login screens return here; the request code selects the handler registered for that
        // platform, and codes with no registered handler are ignored.
        UMSsoHandler ssoHandler = mController.getConfig()
                .getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    @Override
    public void share(final Activity activity, int shareID, ShareWork shareWork, CallBack callBack) {
        // Stops before the callback or controller is touched when the target client app is
        // missing; the user sees an error toast and the CallBack is never called.
        if (!isCanShare(activity, shareID)) {
            return;
        }
        this.callBack = callBack;

        // Drops listeners left on the shared controller by earlier shares before this post adds
        // its own.
        mController.getConfig().cleanListeners();

        switch (shareID) {
            case IShareConfig.PLATFORM_QQ:
                // QQ and QZone handlers are built with the current Activity and registered again
                // on every share, unlike the WeChat handlers, which init registers once with a
                // Context.
                new UMQQSsoHandler(activity, shareConfig.getQQ_OPEN_APP_ID(),
                        shareConfig.getQQ_KEY()).addToSocialSDK();
                share2QQ(activity, shareWork);
                break;
            case IShareConfig.PLATFORM_QZONE:
                new QZoneSsoHandler(activity, shareConfig.getQQ_OPEN_APP_ID(),
                        shareConfig.getQQ_KEY()).addToSocialSDK();
                share2QZone(activity, shareWork);
                break;
            case IShareConfig.PLATFORM_WEIXIN:
                share2WEIXIN(activity, shareWork);
                break;
            case IShareConfig.PLATFORM_WEIXIN_CIRCLE:
                share2WEIXINCIRCLE(activity, shareWork);
                break;
            case IShareConfig.PLATFORM_SINA:
                share2Sina(activity, shareWork);
                break;
            case IShareConfig.PLATFORM_TENCENT:
                share2Tencent(activity, shareWork);
                break;
            // An unknown shareID posts nothing and never calls the CallBack, even though that
            // CallBack has already been stored.
            default:
                break;
        }
    }

    /**
     * Picks the media to attach. It is a UMVideo only when type is "video" and the file at
     * filePath exists; the video object points at url, not at the local file. A missing
     * file, any other type, or any exception while checking the file falls back to an image from
     * thumb.
     */
    private UMediaObject getUMediaObject(Activity activity, ShareWork shareWork) {
        UMediaObject uMediaObject;
        if (shareWork.type.equals("video")) {
            try {
                File file = new File(shareWork.filePath);
                if (file.exists()) {
                    uMediaObject = new UMVideo(shareWork.url);
                    ((UMVideo) uMediaObject).setThumb(shareWork.thumb);
                    ((UMVideo) uMediaObject).setTitle(shareWork.title);
                } else {
                    uMediaObject = new UMImage(activity, shareWork.thumb);
                }
            } catch (Exception e) {
                uMediaObject = new UMImage(activity, shareWork.thumb);
            }
        } else {
            uMediaObject = new UMImage(activity, shareWork.thumb);
        }
        return uMediaObject;
    }

    /**
     * Runs its body only on the first call, so the handlers below are registered exactly once per
     * manager.
     */
    private void initUMengSocial(Context context) {
        if (mController == null) {
            // Everything registered below lives on the config of this one service instance, which
            // all later shares reuse.
            mController = UMServiceFactory.getUMSocialService("com.umeng.share");
            // 设置腾讯微博SSO handler
            mController.getConfig().setSsoHandler(new TencentWBSsoHandler());
            // 设置新浪SSO handler
            mController.getConfig().setSsoHandler(new SinaSsoHandler());
            // Two WeChat handlers are added with the same id and secret: this one for chats, and
            // the next, marked with setToCircle, for Moments.
            UMWXHandler wxHandler = new UMWXHandler(context,
                    shareConfig.getWECHAT_APP_ID(), shareConfig.getWECHAT_APP_SECRET());
            wxHandler.addToSocialSDK();

            // 支持微信朋友圈
            UMWXHandler wxCircleHandler = new UMWXHandler(context,
                    shareConfig.getWECHAT_APP_ID(), shareConfig.getWECHAT_APP_SECRET());
            wxCircleHandler.setToCircle(true);
            wxCircleHandler.addToSocialSDK();
            // 禁掉内置toast
            mController.getConfig().closeToast();
        }
    }

    /**
     * Only QQ, QZone, WeChat and Moments are checked, against the package names of their client
     * apps; Sina, Tencent Weibo and unknown ids always pass.
     */
    private boolean isCanShare(final Activity activity, int shareID) {
        if (IShareConfig.PLATFORM_QQ == shareID || IShareConfig.PLATFORM_QZONE == shareID) {
            if (!CommonUtils.isInstalled(activity, "com.tencent.mobileqq")) {
                ToastHelper.error(activity, "请先安装QQ");
                return false;
            }
        } else if (IShareConfig.PLATFORM_WEIXIN == shareID || IShareConfig.PLATFORM_WEIXIN_CIRCLE == shareID) {
            if (!CommonUtils.isInstalled(activity, "com.tencent.mm")) {
                ToastHelper.error(activity, "请先安装微信");
                return false;
            }
        }
        return true;
    }

    /**
     * Turns the SDK result code into a CallBack call: 200 reports true, and 40000 reports nothing
     * at all, so a caller waiting on that code gets no callback.
     */
    private void onShareFinish(int eCode) {
        if (eCode == 200) {
            if (callBack != null) {
                callBack.onSharedComplete(true);
            }
        } else if (eCode != 40000) {
            // every code other than 200 and 40000 is reported as a failure
            if (callBack != null) {
                callBack.onSharedComplete(false);
            }
        }
    }

    private void share2QQ(final Activity activity, ShareWork shareWork) {
        // Video media is attached only for type "video" when the local file exists; otherwise the
        // thumb image is attached.
        UMediaObject uMediaObject = getUMediaObject(activity, shareWork);

        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setShareContent(shareWork.description);
        qqShareContent.setTitle(shareWork.title);
        qqShareContent.setTargetUrl(shareWork.url);
        qqShareContent.setShareMedia(uMediaObject);

        // Set on the shared controller just before posting, replacing whatever content an earlier
        // share left there.
        mController.setShareMedia(qqShareContent);

        mController.postShare(activity, SHARE_MEDIA.QQ, new SocializeListeners.SnsPostListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int eCode,
                                   SocializeEntity entity) {
                // The platform argument is not checked here, unlike the two WeChat listeners.
                onShareFinish(eCode);
            }
        });
    }

    private void share2QZone(final Activity activity, ShareWork shareWork) {
        UMediaObject uMediaObject = getUMediaObject(activity, shareWork);

        QZoneShareContent qzone = new QZoneShareContent();
        // QZone gets the fallback text "分享" when description or title is null or empty; the other
        // platforms pass both through unchanged.
        qzone.setShareContent(StringUtil.isEmptyOrNull(shareWork.description) ? "分享" : shareWork.description);
        qzone.setTargetUrl(shareWork.url);
        qzone.setTitle(StringUtil.isEmptyOrNull(shareWork.title) ? "分享" : shareWork.title);
        qzone.setShareMedia(uMediaObject);

        mController.setShareMedia(qzone);

        mController.postShare(activity, SHARE_MEDIA.QZONE,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        onShareFinish(eCode);
                    }
                });
    }

    private void share2Sina(final Activity activity, ShareWork shareWork) {
        UMediaObject uMediaObject = getUMediaObject(activity, shareWork);

        SinaShareContent sinaShareContent = new SinaShareContent();
        sinaShareContent.setShareContent(shareWork.description);
        sinaShareContent.setTitle(shareWork.title);
        sinaShareContent.setTargetUrl(shareWork.url);
        sinaShareContent.setShareMedia(uMediaObject);
        // Same build, set and post sequence as QQ, with Sina's content type and SHARE_MEDIA.SINA.
        mController.setShareMedia(sinaShareContent);

        mController.postShare(activity, SHARE_MEDIA.SINA,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        onShareFinish(eCode);
                    }
                });
    }

    private void share2Tencent(final Activity activity, ShareWork shareWork) {
        UMediaObject uMediaObject = getUMediaObject(activity, shareWork);

        TencentWbShareContent tencentContent = new TencentWbShareContent();
        tencentContent.setTitle(shareWork.title);
        // Keeps at most the first 139 characters: a 200-character description is cut with
        // substring(0, 139), while one of 139 characters or fewer goes through whole.
        tencentContent.setShareContent(shareWork.description.length() > 139 ? shareWork.description.substring(0, 139) : shareWork.description);
        tencentContent.setTargetUrl(shareWork.url);

        tencentContent.setShareMedia(uMediaObject);

        mController.setShareMedia(tencentContent);

        mController.postShare(activity, SHARE_MEDIA.TENCENT,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        onShareFinish(eCode);
                    }
                });
    }

    private void share2WEIXIN(final Activity activity, ShareWork shareWork) {
        UMImage image;
        // WeChat always gets a still image from thumb, for video works too; filePath is not
        // read.
        if (shareWork.type.equals("video")) {
            image = new UMImage(activity, shareWork.thumb);
        } else {
            image = new UMImage(activity, shareWork.thumb);
        }
        // Unlike QQ, QZone, Sina and Tencent, WeChat content gets its picture through
        // setShareImage rather than setShareMedia.
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(shareWork.description);
        weixinContent.setTitle(shareWork.title);
        weixinContent.setTargetUrl(shareWork.url);

        weixinContent.setShareImage(image);
        mController.setShareMedia(weixinContent);

        mController.postShare(activity, SHARE_MEDIA.WEIXIN,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        // Completions reported for any platform other than WEIXIN return early, so
                        // only this post's result reaches onShareFinish.
                        if (platform != SHARE_MEDIA.WEIXIN) {
                            return;
                        } else {
                            onShareFinish(eCode);
                        }
                    }
                });
    }

    private void share2WEIXINCIRCLE(final Activity activity, ShareWork shareWork) {
        UMImage image = null;
        if (shareWork.type.equals("video")) {
            // 方法1， 传递的是图片地址，直接分享纯图片
            image = new UMImage(activity, shareWork.thumb);
        } else {
            image = new UMImage(activity, shareWork.thumb);
        }
        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(shareWork.description);
        circleMedia.setTitle(shareWork.title);
        // Moments also always gets a still image from thumb, whatever the type, and no video
        // object is built.
        circleMedia.setShareImage(image);
        circleMedia.setTargetUrl(shareWork.url);
        mController.setShareMedia(circleMedia);

        mController.postShare(activity, SHARE_MEDIA.WEIXIN_CIRCLE,
                new SocializeListeners.SnsPostListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int eCode,
                                           SocializeEntity entity) {
                        // Completions for any platform other than WEIXIN_CIRCLE are ignored, so a
                        // chat share result is not reported as a Moments result.
                        if (platform != SHARE_MEDIA.WEIXIN_CIRCLE) {
                            return;
                        } else {
                            onShareFinish(eCode);
                        }
                    }
                });
    }
}
