/*
 * Holds fixed HTTP addresses of MP4 files that all sit in one material directory and differ only
 * in file name; nothing here downloads or checks them.
 */
package com.privetix.paidashi.common.config;

public class MediaUrls {
    /**
     * Names follow the file names, so sec5Url points at 5sec.mp4 and sec10Url at 10sec.mp4.
     */
    public static final String sec5Url = "http://download.videoapp.example/material/new/1/5sec.mp4";
    public static final String sec10Url = "http://download.videoapp.example/material/new/1/10sec.mp4";
    public static final String video3Url = "http://download.videoapp.example/material/new/1/3.mp4";
    public static final String video2Url = "http://download.videoapp.example/material/new/1/2.mp4";
    public static final String bigVideoUrl = "http://download.videoapp.example/material/new/1/1.mp4";
    public static final String ballUrl = "http://download.videoapp.example/material/new/1/Ball.mp4";
    public static final String dnfUrl = "http://download.videoapp.example/material/new/1/DNF.mp4";
    public static final String honorUrl = "http://download.videoapp.example/material/new/1/honor.mp4";
}
