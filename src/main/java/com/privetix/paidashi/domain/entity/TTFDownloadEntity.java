/*
 * Download entity that holds the URL and save path passed to its constructor and hands them back
 * unchanged from its getters.
 */
package com.privetix.paidashi.domain.entity;

public class TTFDownloadEntity implements IDownloadEntity {
    String url;
    String path;
    public TTFDownloadEntity(String url, String path) {
        this.url = url;
        this.path = path;
    }

    @Override
    public void setState(int state) {

    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getPath() {
        return path;
    }
}
