/*
 * Shares a link card through the imported social-sharing SDK and reports the outcome to a
 * ShareCallback. init must run first: it stores the context that handleActivityResult later uses
 * and sets the SDK's debug flag. share2 checks that the client app needed for platforms 1 to 4 is
 * installed, builds a ShareAction whose web media comes from buildWeb, and sends it to the
 * platform chosen by number. ShareListener turns the SDK's result, error and cancel callbacks into
 * onShareResult calls on the callback stored by the latest share2.
 */
package com.privetix.system.beans.shareManager.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.PackageUtils;
import com.privetix.system.beans.shareManager.ShareService;
import com.privetix.system.beans.shareManager.ShareWork;
import com.privetix.system.api.ShareTexts;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 基于友盟平台的分享工具类<br/>
 * 分享成功后会有回调<br/>
 * 使用前<strong>必须</strong>调用{@link #init(Context, boolean)}
 */
public class UmengShareService implements ShareService {

	/**
	 * Holds the action of the latest share2 call; each call replaces it.
	 */
	private ShareAction shareAction;

	private Context context;

	/**
	 * ShareListener reads this field when the SDK reports back, not a copy taken when the share
	 * began.
	 */
	private ShareService.ShareCallback callback;
	
	private ShareTexts owner;

	public UmengShareService(ShareTexts owner) {
		this.owner = owner;
	}

	@Override
	public void init(Context context, boolean debug) {
		this.context = context;

		// Static flag, so it applies to every instance at once.
		Config.DEBUG = debug;

		initSdk(context);
	}

	private void initSdk(Context context) {
		// The returned API object is not kept; handleActivityResult fetches it again from the
		// stored context.
		UMShareAPI.get(context);
	}

	// 平台编号：1 QQ，2 QQ空间，3 微信，4 朋友圈，5 新浪微博，6 腾讯微博
	private boolean isPlatformInstalled(Activity activity, int platform) {
		// Platforms other than 1 to 4 pass without a check; when the needed app is missing, a
		// toast is shown and false is returned.
		boolean flag = true;
		if (1 == platform
				|| 2 == platform) {
			flag = PackageUtils.isAppInstalled(activity, "com.tencent.mobileqq");
			if (!flag) {
				ToastUtil.showSuperToastAlt(activity, "请先安装QQ");
			}
		} else if (3 == platform
				|| 4 == platform) {
			flag = PackageUtils.isAppInstalled(activity, "com.tencent.mm");
			if (!flag) {
				ToastUtil.showSuperToastAlt(activity, "请先安装微信");
			}
		}
		return flag;
	}

	@Override
	public void share2(Activity activity, int platform, ShareWork share, ShareService.ShareCallback callback) {
		// On a failed check nothing is shared and the callback is neither stored nor called.
		if (isPlatformInstalled(activity, platform)) {
			this.callback = callback;
			// 设置分享标题和内容
			shareAction = new ShareAction(activity).withText(share.title).withText(share.description)
					.setCallback(new ShareListener());
			// The link card built here carries the title, description and thumbnail.
			UMWeb web = buildWeb(activity, share);
			shareAction.withMedia(web);
			// Numbers outside 1 to 6 build the action but never call share, so the callback is
			// never invoked.
			switch (platform) {
				case 1:
					shareAction.setPlatform(SHARE_MEDIA.QQ).share();
					break;
				case 2:
					shareAction.setPlatform(SHARE_MEDIA.QZONE).share();
					break;
				case 3:
					shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
					break;
				case 4:
					shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
					break;
				case 5:
					shareAction.setPlatform(SHARE_MEDIA.SINA).share();
					break;
				case 6:
					shareAction.setPlatform(SHARE_MEDIA.TENCENT).share();
					break;
				default:
					break;
			}
		}
	}

	private UMWeb buildWeb(Activity activity, ShareWork share) {
		// share.type is dereferenced below, so it must not be null; url and title go in unchecked.
		UMWeb web = new UMWeb(share.url);
		web.setTitle(share.title);// 标题
		web.setDescription(share.description);// 描述

		// For video, every branch sets the same thumbnail from share.thumb; a null filePath throws
		// inside the try and reaches the catch.
		if(share.type.equals(ShareWork.TYPE_VIDEO)) {
			try {
				if (new File(share.filePath).exists()) {
					web.setThumb(new UMImage(activity, share.thumb));
					web.setTitle(share.title);
				} else {
					// 网络视频
					web.setThumb(new UMImage(activity, share.thumb));
				}
			} catch (Exception e) {
				web.setThumb(new UMImage(activity, share.thumb));
			}
		}else {
			// For photos the checks run in order. A null thumb leaves the link without a thumbnail. A
			// thumb containing "http" is a URL. One containing png, jpg or jpeg, or any absolute path,
			// is decoded as a local file, e.g. "/sdcard/a.png" or "/sdcard/a.gif". Anything else must
			// parse as an integer resource id, or Integer.valueOf throws.
			if(share.thumb == null) {
				// no thumbnail: the link is shared without one
			}else if(share.thumb.toLowerCase().contains("http")) {
				// 网络图片
				web.setThumb(new UMImage(activity, share.thumb));
			}else if(share.thumb.toLowerCase().contains("png") || share.thumb.toLowerCase().contains("jpg") || share.thumb.toLowerCase().contains("jpeg") || new File(share.thumb).isAbsolute()) {
				// 分享图片
				Bitmap bitmap = BitmapFactory.decodeFile(share.thumb);
				// decodeFile yields null for a missing or undecodable file, and that null is
				// passed into the image.
				web.setThumb(new UMImage(activity, bitmap));
			}else {
				// 默认图片
				web.setThumb(new UMImage(activity, Integer.valueOf(share.thumb)));
			}
		}
		return web;
	}

	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		// Needs init to have run, since context is only set there.
		UMShareAPI.get(this.context).onActivityResult(requestCode, resultCode, data);
	}
	
	private class ShareListener implements UMShareListener {  
        @Override  
        public void onStart(SHARE_MEDIA platform) {  
        }
  
        @Override  
        public void onResult(SHARE_MEDIA platform) {  
			// Success is reported for every platform except WEIXIN_FAVORITE, matched by name, and
			// the listed targets, for which nothing is reported.
			if (!platform.name().equals("WEIXIN_FAVORITE") && platform != SHARE_MEDIA.MORE &&
					platform != SHARE_MEDIA.SMS &&
					platform != SHARE_MEDIA.EMAIL &&
					platform != SHARE_MEDIA.FLICKR &&
					platform != SHARE_MEDIA.FOURSQUARE &&
					platform != SHARE_MEDIA.TUMBLR &&
					platform != SHARE_MEDIA.POCKET &&
					platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN &&
					platform != SHARE_MEDIA.INSTAGRAM &&
					platform != SHARE_MEDIA.GOOGLEPLUS &&
					platform != SHARE_MEDIA.YNOTE &&
					platform != SHARE_MEDIA.EVERNOTE) {
				callback.onShareResult(true);
			}
        }
  
        @Override  
        public void onError(SHARE_MEDIA platform, Throwable t) {
			// Failure is reported, and the message logged, only for platforms outside this list.
			if (platform != SHARE_MEDIA.MORE &&
					platform != SHARE_MEDIA.SMS &&
					platform != SHARE_MEDIA.EMAIL &&
					platform != SHARE_MEDIA.FLICKR &&
					platform != SHARE_MEDIA.FOURSQUARE &&
					platform != SHARE_MEDIA.TUMBLR &&
					platform != SHARE_MEDIA.POCKET &&
					platform != SHARE_MEDIA.PINTEREST && platform != SHARE_MEDIA.LINKEDIN &&
					platform != SHARE_MEDIA.INSTAGRAM &&
					platform != SHARE_MEDIA.GOOGLEPLUS &&
					platform != SHARE_MEDIA.YNOTE &&
					platform != SHARE_MEDIA.EVERNOTE) {

				callback.onShareResult(false);
				if (t != null) {
					com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
				}
			}
        }
  
        @Override  
        public void onCancel(SHARE_MEDIA platform) {
			// Cancellation counts as failure for every platform.
			callback.onShareResult(false);
        }  
    } 
}
