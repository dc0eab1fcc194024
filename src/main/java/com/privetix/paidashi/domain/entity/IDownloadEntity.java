/*
 * Contract for a downloadable item: where to fetch it, where to save it, and a setter taking one
 * of the four state constants.
 */
package com.privetix.paidashi.domain.entity;

public interface IDownloadEntity {
    int DOWNLOADING = 1;
    int SUCCESSED   = 2;
    int FAILED      = 3;
    int CANCEL      = 4;

    void setState(int state);

    /**
     * 下载地址
     * @return
     */
    String getUrl();

    /**
     * 保存路径
     * @return
     */
    String getPath();
}
