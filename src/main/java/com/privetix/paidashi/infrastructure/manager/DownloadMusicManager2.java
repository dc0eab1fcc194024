/*
 * Music variant of DownloadAnyManager that resolves file details from a remote tracker by hash and
 * lists tracked downloads together with music already held by StoryAssetCenter. downloadMap,
 * downloadManager and packageContext come from the superclass. checkIsDownloading always answers 0
 * and downloaded does nothing. getUrlByHash hands a url to its listener, and downloadByHash fills
 * a MusicEntity in place without starting a download. getDownloadMusic rebuilds the shared
 * downloadList and then marks entries whose request the manager reports as failed.
 */
package com.privetix.paidashi.infrastructure.manager;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.utils.StringUtil;
import com.privetix.framework.utils.encrypt.MD5;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.domain.entity.IDownloadEntity;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class DownloadMusicManager2 extends DownloadAnyManager<IDownloadEntity> {
  @Inject
  IHttpRequestClient client;
  @Inject
  RequestParamsFactory mRequestParamsFactory;
  /**
   * Reused by getDownloadMusic, so a list returned earlier is cleared by the next call.
   */
  public List<MusicClipVO> downloadList = new ArrayList<>();

  /**
   * The superclass constructor runs first, while client and mRequestParamsFactory are still null;
   * the inject call sets them afterwards.
   */
  public DownloadMusicManager2(int threadSize) {
    super(threadSize);
    AppMain.getInstance().getPaidashiAddonComponent().inject(this);
  }

  @Override int checkIsDownloading(IDownloadEntity pEntity) {
    return 0;
  }

  @Override void downloaded(IDownloadEntity pEntity) {

  }

  public List<MusicClipVO> getDownloadMusic() {
    downloadList.clear();
    Iterator it = downloadMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, MusicEntity> entry = (Map.Entry) it.next();
      downloadList.add(entry.getValue());
    }
    // Runs before the asset-center music is appended, so only the entries copied from downloadMap
    // are checked and cast to MusicEntity.
    updateState();
    downloadList.addAll(StoryAssetCenter.getInstance().getMusic());
    return downloadList;
  }

  private void updateState() {
    for (int i = 0; i < downloadList.size(); i++) {
      // 64: 下载器的失败状态
      if (downloadManager.query(((MusicEntity) downloadList.get(i)).kind) == 64) {
        ((MusicEntity) downloadList.get(i)).flag = 3;
      }
    }
  }

  /**
   * The url goes to the listener even when it is empty. On a network failure a toast is shown
   * and the listener receives an empty url.
   */
  public void getUrlByHash(String hash, final GetUrlListener pGetUrlListener) {
    IRequestParams params = mRequestParamsFactory.create();
    params.put("pid", 6);
    params.put("hash", hash); // 文件hash值
    params.put("cmd", 3); // 操作类型
    params.put("acceptmp3", 1);
    // The key is the MD5 of the hash joined with a fixed suffix.
    String key = hash + "<key-salt>";
    params.put("key", MD5.getMD5(key));
    client.get("http://trackercdn.kugou.com/i", params, new HttpPrivetixJsonResponseHandler() {
      @Override protected void onSuccess(JSONObject pJSONObject) {
        pGetUrlListener.onSuccess(pJSONObject.optString("url"));
      }

      @Override protected void onFail(Throwable pThrowable, String pS, String pS1) {
        ToastHelper.error(packageContext, "网络错误");
        pGetUrlListener.onSuccess("");
      }
    });
  }

  /**
   * Has no failure method; failures arrive as an empty url.
   */
  public interface GetUrlListener {
    void onSuccess(String url);
  }

  /**
   * Sends the same tracker request as getUrlByHash and fills pEntity from the reply. No download
   * is started here, and an empty url or a network error only shows a toast.
   */
  public void downloadByHash(final MusicEntity pEntity) {
    IRequestParams params = mRequestParamsFactory.create();
    params.put("pid", 6);
    params.put("hash", pEntity.hash); // 文件hash值
    params.put("cmd", 3); // 操作类型
    params.put("acceptmp3", 1);
    String key = pEntity.hash + "<key-salt>";
    params.put("key", MD5.getMD5(key));
    client.get("http://trackercdn.kugou.com/i", params, new HttpPrivetixJsonResponseHandler() {
      @Override protected void onSuccess(JSONObject pJSONObject) {
        pEntity.fillFromJson(pJSONObject);
        if (StringUtil.isEmptyOrNull(pEntity.url)) {
          ToastHelper.error(packageContext, "下载地址错误");
        }
      }

      @Override protected void onFail(Throwable pThrowable, String pS, String pS1) {
        ToastHelper.error(packageContext, "网络错误");
      }
    });
  }
}
