/*
 * Handles the server reply to an avatar upload for the profile-editing activity. Both outcomes
 * hide the sending overlay and clear the activity's updating flag. On code 0 with a data object,
 * the image URL under "normal" is cleared from the image loader's caches, shown in the avatar
 * view, and stored in the user info with a success toast. Any other reply toasts the server's
 * "msg" text.
 */
package com.privetix.paidashi.presentation.activity;

import android.view.View;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import org.json.JSONObject;

class AvatarUploadCallback extends ObjectResponseHandler {

    final EditMessageaActivity activity;

    AvatarUploadCallback(final EditMessageaActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected void onSuccess(final JSONObject json) {
        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        final int code = json.optInt("code");
        final JSONObject data = json.optJSONObject("data");
        // A code of 0 alone is not enough; a missing "data" object also takes the error branch.
        if (code == 0 && data != null) {
            final String url = data.optString("normal");
            // Both caches are evicted first so that an unchanged URL does not bring back the old
            // cached picture.
            DiskCacheUtils.removeFromCache(url, ImageLoader.getInstance().getDiskCache());
            MemoryCacheUtils.removeFromCache(url, ImageLoader.getInstance().getMemoryCache());
            ImageLoader.getInstance().displayImage(url, activity.avatarImage, activity.avatarDisplayOptions);
            activity.userInfo.setThumb(url);
            activity.userInfo.save("thumb", url);
            ToastUtil.showSuperToast(activity, "头像修改成功");
        } else {
            final String message = json.optString("msg");
            ToastUtil.showSuperToastAlt(activity, "" + message);
        }
    }

    @Override
    protected void onFailure(final Throwable e, final String resp, final String msg) {
        activity.sendLayout.setVisibility(View.GONE);
        activity.updating = false;
        ToastUtil.showSuperToastAlt(activity, msg);
    }

}
