/*
 * Plain data holder for a bid, a nickname and a click flag that starts false; toString joins the
 * bid and nickname with a comma.
 */
package com.privetix.protocol.paidashi.data;

/**
 * 热搜人数信息
 */
public class HotPeople {
    public String bid;
    public String nickName;

    public boolean isClick = false;

    public void setBid(String bid) {
        // A null bid is ignored, so the earlier value is kept.
        if (null != bid) {
            this.bid = bid;
        }
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getBid() {
        return bid;
    }

    @Override
    public String toString() {
        return this.bid + "," + this.nickName;
    }
}
