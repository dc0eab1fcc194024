/*
 * Extends the base item with a file path, a thumbnail and start and end times that begin at zero;
 * the three-argument constructor leaves path and thumbnail null.
 */
package com.privetix.paidashi.domain;

public class MediaItem2 extends BaseItem {

    public String path;
    public String thumbnail;

    public float startTime = 0.0f;
    public float endTime = 0.0f;

    public MediaItem2() {}

    public MediaItem2(int code, String name, String label) {
        this(code, name, label, null,null);
    }

    public MediaItem2(int code , String name, String label,String path , String thumbnail){
        super(code,name,label);
        this.path = path;
        this.thumbnail = thumbnail;
    }


}
