/*
 * Response handler for fetchMusicUrl. It fills the entity from the returned JSON and starts the
 * download through the manager, or shows a toast when the URL is empty or the request fails.
 */
package com.privetix.paidashi.download;

import com.privetix.framework.beans.net.ObjectResponseHandler;
import com.privetix.framework.support.ToastUtil;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.domain.entity.MusicEntity;

import org.json.JSONObject;

class MusicHashCallback extends ObjectResponseHandler {
    final MusicDownloadManager  manager;
    final MusicEntity  entity;
    MusicHashCallback(MusicDownloadManager manager, MusicEntity entity) {
        super();
        this.manager = manager;
        this.entity = entity;
    }
    @Override
    protected void onSuccess(JSONObject json) {
        // The URL checked next is read from the entity after this fill, so an empty or missing
        // field leads to the error toast and no download.
        entity.fillFromJson(json);
        if(StringUtils.isEmpty(entity.url)){
            // 获取地址为空
            ToastUtil.showSuperToastAlt(manager.context, "下载地址错误");
        }else{
            // 下载
            manager.downloadMusic(entity);
        }
    }

    @Override
    protected void onFailure(Throwable e, String msg,
                             String data) {
        ToastUtil.showSuperToastAlt(manager.context, "网络不可用");
    }
}
