/*
 * Queues header clip downloads into the videoheaderclip subdirectory and records local clip
 * details in localHeadVideo.xml in that directory. The three download methods build the same
 * request and differ only in how the file name is chosen and which listener handles the result.
 * All of them share one DownloadQueue and the downloadSucceeded flag, which each method resets and
 * the listeners set on success. saveHeadVideo reloads the local list and rewrites the XML with one
 * entry replaced or added.
 */
package com.privetix.paidashi.download;

import android.content.Context;
import android.net.Uri;

import com.privetix.framework.tools.retry.DefaultRetryPolicy;
import com.privetix.framework.tools.retry.DownloadQueue;
import com.privetix.framework.tools.retry.DownloadRequest;
import com.privetix.framework.tools.storage.AppDirs;
import com.privetix.framework.utils.StringUtils;
import com.privetix.paidashi.application.videohead.VideoHeadBean;
import com.privetix.paidashi.application.videohead.VideoHeadDetail;
import com.privetix.paidashi.application.videohead.VideoHeadXml;

import java.util.List;

public class HeadVideoLoader {
    private static final int PRIORITY = 1;
    private final String headerClipDir = "videoheaderclip/"; //视频头存放路径
    /**
     * Shared by every download of this loader; each new call resets it, so it does not show which
     * request succeeded.
     */
    boolean downloadSucceeded = false;

    Context context;
    private DownloadQueue taskManager;

    public HeadVideoLoader(Context context) {
        this.context = context;
        // Every request from this instance goes through this one queue, built with priority 1.
        taskManager = new DownloadQueue(PRIORITY); //初始化下载管理器
    }

    /**
     * 以文件名+视频链接的形式，下载头视频文件
     */
    public boolean downloadHeader(String fileName, String clipUrl) {
        downloadSucceeded = false;

        //初始化下载策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String savePath = AppDirs.getSubDir(headerClipDir).getPath() + "/" + fileName;
        Uri downloadUri = Uri.parse(clipUrl);
        Uri destinationUri = Uri.parse(savePath);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
        downloadRequest.setDestination(destinationUri);
        downloadRequest.setPriority(DownloadRequest.DownloadPriority.NORMAL);
        downloadRequest.setRetryPolicy(retryPolicy);
        downloadRequest.setListener(new DownloadCleanupListener(this, savePath));
        taskManager.add(downloadRequest);
        // The flag is read right after queuing, so the result shows only what a listener had set
        // by the time add returned.
        return downloadSucceeded;
    }

    /**
     * 下载头视频文件，成功后重新读取列表
     */
    public boolean downloadHeaderWithList(String fileName, String clipUrl, List<VideoHeadBean> gameList) {
        downloadSucceeded = false;
        //初始化下载策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String savePath = AppDirs.getSubDir(headerClipDir).getPath() + "/" + fileName;
        Uri downloadUri = Uri.parse(clipUrl);
        Uri destinationUri = Uri.parse(savePath);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
        downloadRequest.setDestination(destinationUri);
        downloadRequest.setPriority(DownloadRequest.DownloadPriority.NORMAL);
        downloadRequest.setRetryPolicy(retryPolicy);
        // On success this listener replaces gameList's contents with the parsed head video list.
        downloadRequest.setListener(new GameListRefreshListener(this, savePath, gameList));
        taskManager.add(downloadRequest);
        return downloadSucceeded;
    }

    /**
     * 将远程视频头文件下载到本地
     */
    public boolean downloadHead(VideoHeadBean gameDetail) {
        downloadSucceeded = false;
        VideoHeadDetail detail = new VideoHeadDetail(gameDetail);
        //初始化下载策略
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        String fileName = gameDetail.getVideoFileName();

        //当视频头详情的fileName为空时，通过下载地址得到文件名称
        if (StringUtils.isEmpty(fileName)) {
            String downPairs[] = gameDetail.getDownloadUrl().split("/");
            int index = (downPairs.length - 1) > 0 ? downPairs.length - 1 : 0;
            fileName = downPairs[index];
        }
        String savePath = AppDirs.getSubDir(headerClipDir).getPath() + "/" + fileName;
        Uri downloadUri = Uri.parse(gameDetail.getDownloadUrl());
        Uri destinationUri = Uri.parse(savePath);
        DownloadRequest downloadRequest = new DownloadRequest(downloadUri);
        downloadRequest.setDestination(destinationUri);
        downloadRequest.setPriority(DownloadRequest.DownloadPriority.NORMAL);
        downloadRequest.setRetryPolicy(retryPolicy);
        downloadRequest.setListener(new SimpleDownloadListener(this, savePath, detail));
        taskManager.add(downloadRequest);
        return downloadSucceeded;
    }

    public void saveHeadVideo(VideoHeadDetail gameDetail, List<VideoHeadDetail> videoList) {
        // The caller's list is cleared and refilled from the local XML, so anything it held before
        // is discarded.
        videoList.clear();
        videoList.addAll(VideoHeadXml.parseLocalHeadVideos());
        // 覆盖同一条目的头视频
        for (int i = 0; i < videoList.size(); i++) {
            // Only the first entry with an equal primary key is removed; the new detail is then
            // appended, so a replaced entry moves to the end.
            if (videoList.get(i).getPrimaryKey().equals(gameDetail.getPrimaryKey())) {
                videoList.remove(i);
                break;
            }
        }
        videoList.add(gameDetail);
        // A failure to build or write the XML is only printed; the list passed in already holds
        // the change.
        try {
            String xmlStr = VideoHeadXml.buildLocalHeadXml(videoList);
            String headVideoXmlPath = AppDirs.getSubDir(headerClipDir).getPath() + "/localHeadVideo.xml";
            VideoHeadXml.writeFile(headVideoXmlPath, xmlStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
