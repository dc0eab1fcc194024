/*
 * Request type for album actions. The three-argument constructor carries the bid and title that
 * AlbumCreateHandler sends; the other constructors leave both null.
 */
package com.privetix.paidashi.application.event;

import com.privetix.framework.mvc.core.AbsRequest;

public class AlbumEvent extends AbsRequest {

    /** 创建专辑事件 */
    public final static String CREATE_ALBUM = "PhotoEvent_createAlbum";
    private String bid;
    private String title;

    public AlbumEvent(String type) {
        super(type);
    }

    public AlbumEvent(String type, Object data) {
        super(type, data);
    }

    /**
     * Sets the fields through the setters, so bid and title can still be changed before a handler
     * reads them.
     */
    public AlbumEvent(String type, String bid, String title) {
        super(type);
        this.setBid(bid);
        this.setTitle(title);
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
