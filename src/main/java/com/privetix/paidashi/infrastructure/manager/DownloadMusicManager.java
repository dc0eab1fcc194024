/*
 * Downloads music files for MusicEntity items into a music folder under the app's save root, and
 * reports progress to one shared DownloadStatusListener. download() first reuses the request id
 * stored on the entity or a file under one day old. Otherwise it queues a request on a
 * ThinDownloadManager and records the entity in downloadMap under its save path until the request
 * completes or is cancelled. downloadByHash and getUrlByHash first ask a remote tracker for the
 * file url, and downloadByHash then calls download(). getDownloadMusic merges the tracked entities
 * with the music StoryAssetCenter already holds. The entity's kind and flag fields carry the
 * request id and the state between calls.
 */
package com.privetix.paidashi.infrastructure.manager;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.privetix.framework.beans.net.HttpPrivetixJsonResponseHandler;
import com.privetix.framework.beans.net.IHttpRequestClient;
import com.privetix.framework.beans.net.IRequestParams;
import com.privetix.framework.beans.net.impl.RequestParamsFactory;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.framework.helper.TimeoutHelper;
import com.privetix.framework.helper.ToastHelper;
import com.privetix.framework.tools.directory.AppDirectory;
import com.privetix.framework.tools.download.DefaultRetryPolicy;
import com.privetix.framework.tools.download.DownloadRequest;
import com.privetix.framework.tools.download.DownloadStatusListener;
import com.privetix.framework.tools.download.RetryPolicy;
import com.privetix.framework.tools.download.ThinDownloadManager;
import com.privetix.framework.utils.FileUtil;
import com.privetix.framework.utils.StringUtil;
import com.privetix.framework.utils.encrypt.MD5;
import com.privetix.paidashi.AppMain;
import com.privetix.paidashi.R;
import com.privetix.paidashi.domain.entity.MusicEntity;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class DownloadMusicManager {
  private static final int DOWNLOAD_THREAD_POOL_SIZE = 1;
  public    String                             TAG             = "DownloadMusicManager";
  @Inject
  IHttpRequestClient client;
  @Inject
  RequestParamsFactory mRequestParamsFactory;
  @QualifierPackageContext.packageContext
  @Inject
  Context packageContext;
  private ThinDownloadManager                       downloadManager;
  /**
   * Holds entities of queued requests, keyed by getMusicSavePath. Two entities with the same name
   * and extension share one slot, and the later put replaces the earlier one. Entries leave on
   * completion or cancel but stay after a failure.
   */
  private Map<String, MusicEntity> downloadMap     = new HashMap<>();
  /**
   * Reused buffer that getDownloadMusic rebuilds on each call, so a list returned earlier is the
   * same object and is cleared and refilled by the next call.
   */
  public List<MusicClipVO> downloadList = new ArrayList<>();
  /**
   * Computed by a field initializer, so it runs before the constructor body and before injection,
   * and it creates the music folder if it is missing.
   */
  private String                                    savePath        = getSavePath("music/");
  private TimeoutHelper                             timeoutCheck;
  /**
   * Freshness window in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000, one day.
   */
  private long                                      expire          = 24 * 60 * 60 * 1000;
  /**
   * One listener serves every request. The request callbacks read this field when an event fires,
   * so setDownloadListener also redirects events of downloads already running.
   */
  private DownloadStatusListener                    downloadListener;

  public DownloadMusicManager() {
    // Fills client, mRequestParamsFactory and packageContext, which the hash methods depend on.
    AppMain.getInstance().getPaidashiAddonComponent().inject(this);
    downloadManager = new ThinDownloadManager(DOWNLOAD_THREAD_POOL_SIZE);
    timeoutCheck = new TimeoutHelper(500);
  }

  /**
   * Starts or reuses a download and returns its id. An entity with a positive downloadId that has
   * not failed gets the same id back, and no new request is made. If a file under one day old already exists, this
   * returns -1 and the listener gets onDownloadComplete(-1) at once.
   */
  public int download(final MusicEntity pEntity) {
    int downloadId;
    // flag 3 marks a failed request, so a failed entity falls through and gets a fresh request
    // instead of its dead id.
    if (pEntity.kind > 0 && pEntity.flag != 3) {
      downloadId = pEntity.kind;
    } else {
      File file = new File(getMusicSavePath(pEntity));
      if (file.exists() && file.isFile()) {
        long modtime = file.lastModified();
        // Example: a file written two hours ago gives 7,200,000 < 86,400,000 and is reused. One
        // written 25 hours ago gives 90,000,000, so it is passed to deleteDir before a new
        // request.
        if (System.currentTimeMillis() - modtime < expire) {
          downloadId = -1;
          // -1 fails the kind > 0 test, so the next call skips the reuse branch and checks the
          // file age again.
          pEntity.kind = downloadId;
          pEntity.flag = 2; // 已下载
          pEntity.setPath(getMusicSavePath(pEntity));
          if (downloadListener != null) {
            downloadListener.onDownloadComplete(downloadId);
          }
          // This early return never touches downloadMap, so a reused file does not appear among
          // tracked downloads in getDownloadMusic.
          return downloadId;
        } else {
          FileUtil.deleteDir(file);
        }
      }

      RetryPolicy retryPolicy = new DefaultRetryPolicy();
      String savePathTmp = getMusicSavePath(pEntity);
      if (StringUtil.isEmptyOrNull(savePathTmp))
        savePathTmp = getMusicSavePath(pEntity);
      Uri downloadUri = Uri.parse(pEntity.url);
      // The callbacks recompute this same name-based path, so the entity's name and extension must
      // stay unchanged until the request ends.
      Uri destinationUri = Uri.fromFile(new File(savePathTmp));
      DownloadRequest downloadRequest = new DownloadRequest(downloadUri).setDestinationURI(destinationUri)
          .setPriority(DownloadRequest.Priority.NORMAL).setRetryPolicy(retryPolicy)
          .setDownloadListener(new DownloadStatusListener() {
            @Override
            public void onProgress(int id, long totalBytes, long downloadedBytes, int progress) {
              Log.v(TAG, "onProgress");
              pEntity.flag = 1; // 下载中
              // updateState runs only when timeoutCheck reports a timeout, not on every progress
              // event.
              if (timeoutCheck.isTimeout()) {
                updateState();
              }
              if (downloadListener != null) {
                downloadListener.onProgress(id, totalBytes, downloadedBytes, progress);
              }
            }

            @Override
            public void onDownloadFailed(int id, int errorCode, String errorMessage) {
              Log.v(TAG, "onDownloadFailed");
              // Removing the partial file and setting flag 3 lets the next download() call start
              // over instead of reusing this id.
              File file = new File(getMusicSavePath(pEntity));
              if (file.exists()) {
                FileUtil.deleteDir(file);
              }
              pEntity.flag = 3; // 下载失败
              if (downloadListener != null) {
                downloadListener.onDownloadFailed(id, errorCode, errorMessage);
              }
            }

            @Override
            public void onDownloadComplete(int id) {
              Log.v(TAG, "onDownloadComplete");
              // Looks up the entity registered under this save path. If the map no longer holds
              // one, the path is the empty string, the file check fails, and a failure is reported
              // instead of completion.
              File file = new File(getMusicSavePath(downloadMap.get(getMusicSavePath(pEntity))));
              downloadMap.remove(getMusicSavePath(pEntity));
              if (!file.exists()) {
                if (downloadListener != null) {
                  downloadListener.onDownloadFailed(id, -1, "copy fail,maybe no space.");
                }
                return;
              } else {
                pEntity.setPath(getMusicSavePath(pEntity));
                // Registers the finished file with StoryAssetCenter, so getDownloadMusic lists it
                // from there once the map entry is gone.
                StoryAssetCenter.getInstance().createMusicClip(pEntity.getPath(),
                    pEntity.getName() + pEntity.extension, pEntity.getDuration());
                if (downloadListener != null) {
                  downloadListener.onDownloadComplete(id);
                }
              }
            }

            @Override
            public void onDownloadCancel(int id) {
              Log.v(TAG, "onDownloadCancel");
              // Same lookup as on completion; the map entry is removed even when no file is found.
              File file = new File(getMusicSavePath(downloadMap.get(getMusicSavePath(pEntity))));
              if (file.exists()) {
                FileUtil.deleteDir(file);
              }
              downloadMap.remove(getMusicSavePath(pEntity));
              if (downloadListener != null) {
                downloadListener.onDownloadCancel(id);
              }
            }
          });
      // The returned id is stored in kind below, so repeated download() calls for this entity
      // return it without a new request.
      downloadId = downloadManager.add(downloadRequest);
      pEntity.flag = 1;
      downloadMap.put(getMusicSavePath(pEntity), pEntity);
      pEntity.kind = downloadId;
      if (downloadListener != null) {
        // Reports zero bytes at once, so the listener can show the entry before the first real
        // progress event.
        downloadListener.onProgress(downloadId, pEntity.fileSize, 0, 0);
      }
    }
    return downloadId;
  }

  /**
   * Cleanup of downloadMap and of the partial file happens in the request's onDownloadCancel
   * callback, not here.
   */
  public void cancel(int id) {
    downloadManager.cancel(id);
  }

  public String getSavePath() {
    return savePath;
  }

  private String getSavePath(String path) {
    // Example: a root of /root and path music/ give /root/music/. The trailing slash lets
    // getMusicSavePath append a file name directly. mkdir creates only the last folder, so the
    // root must already exist.
    String savePath = AppDirectory.getSaveRootPath().getPath() + "/" + path;
    File temp = new File(savePath);
    if (!temp.exists()) {
      temp.mkdir();
    }
    return savePath;
  }

  /**
   * Asks the tracker for this hash's file details, fills pEntity from the JSON reply, then calls
   * download(). An empty url shows an error toast and starts nothing.
   */
  public void downloadByHash(final MusicEntity pEntity) {
    IRequestParams params = mRequestParamsFactory.create();
    params.put("pid", 6);
    params.put("hash", pEntity.hash); // 文件hash值
    params.put("cmd", 3); // 操作类型
    params.put("acceptmp3", 1);
    // The key is the MD5 of the hash joined with a fixed suffix, sent along with the hash.
    String key = pEntity.hash + "<key-salt>";
    params.put("key", MD5.getMD5(key));
    client.get("http://trackercdn.kugou.com/i", params, new HttpPrivetixJsonResponseHandler() {
      @Override protected void onSuccess(JSONObject pJSONObject) {
        pEntity.fillFromJson(pJSONObject);
        if (StringUtil.isEmptyOrNull(pEntity.url)) {
          ToastHelper.error(packageContext, "下载地址错误");
          return;
        } else {
          download(pEntity);
        }
      }

      @Override protected void onFail(Throwable pThrowable, String pS, String pS1) {
        ToastHelper.error(packageContext, packageContext.getString(R.string.net_error));
      }
    });
  }

  /**
   * Same tracker request as downloadByHash, but it only reports the url. A non-empty url goes to
   * onSuccess. An empty url or a network failure goes to onFail, and the network failure also
   * shows a toast.
   */
  public void getUrlByHash(final String hash, final GetUrlListener pGetUrlListener) {
    IRequestParams params = mRequestParamsFactory.create();
    params.put("pid", 6);
    params.put("hash", hash); // 文件hash值
    params.put("cmd", 3); // 操作类型
    params.put("acceptmp3", 1);
    String key = hash + "<key-salt>";
    params.put("key", MD5.getMD5(key));
    client.get("http://trackercdn.kugou.com/i", params, new HttpPrivetixJsonResponseHandler() {
      @Override protected void onSuccess(JSONObject pJSONObject) {
        String url = pJSONObject.optString("url");
        if (StringUtil.isEmptyOrNull(url)) {
          pGetUrlListener.onFail();
        } else {
          pGetUrlListener.onSuccess(pJSONObject.optString("url"));
        }
      }

      @Override protected void onFail(Throwable pThrowable, String pS, String pS1) {
        ToastHelper.error(packageContext, packageContext.getString(R.string.net_error));
        pGetUrlListener.onFail();
      }
    });
  }

  public void setDownloadListener(DownloadStatusListener listener) {
    downloadListener = listener;
  }

  /**
   * Tracked entities come first, followed by the music StoryAssetCenter already holds.
   */
  public List<MusicClipVO> getDownloadMusic() {
    downloadList.clear();
    Iterator it = downloadMap.entrySet().iterator();
    while (it.hasNext()) {
      Map.Entry<String, MusicEntity> entry = (Map.Entry) it.next();
      downloadList.add(entry.getValue());
    }
    // Called before the asset-center music is added, so only the tracked entities are checked.
    updateState();
    downloadList.addAll(StoryAssetCenter.getInstance().getMusic());
    return downloadList;
  }

  /**
   * Example: name Song and extension .mp3 give savePath + Song.mp3. A null entity gives the empty
   * string, which the callbacks reach when downloadMap has no entry.
   */
  public String getMusicSavePath(MusicEntity pEntity) {
    if (pEntity == null)
      return "";
    return savePath + toFileName(pEntity.getName() + pEntity.extension);
  }

  private static String toFileName(String name) {
    // Slashes become underscores so the name cannot add folders; for example, a/b.mp3 becomes
    // a_b.mp3. A bare . or .. becomes _ or __.
    String fileName = name.replace('/', '_').replace('\\', '_');
    if (fileName.equals(".") || fileName.equals("..")) {
      fileName = fileName.replace('.', '_');
    }
    return fileName;
  }

  private void updateState() {
    // Non-MusicEntity items are skipped, and for each MusicEntity the manager is queried with the
    // id stored in kind.
    for (int i = 0; i < downloadList.size(); i++) {
      if (!(downloadList.get(i) instanceof MusicEntity)) {
        continue;
      }
      // 64: 下载器的失败状态
      if (downloadManager.query(((MusicEntity) downloadList.get(i)).kind) == 64) {
        ((MusicEntity) downloadList.get(i)).flag = 3;
      }
    }
  }

  /**
   * Callback for getUrlByHash; each response path calls one of its two methods.
   */
  public interface GetUrlListener {
    void onSuccess(String url);

    void onFail();
  }
}
