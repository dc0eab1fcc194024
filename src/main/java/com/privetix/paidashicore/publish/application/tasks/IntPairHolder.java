/*
 * Mutable pair of an uploaded count and a total count, set through the constructor or setters with
 * no range checks.
 */
package com.privetix.paidashicore.publish.application.tasks;

/**
 * 整型装载器
 */
public class IntPairHolder {

    public static final int STATE_COMPLETE = 1;

    /**
     * Nothing ties uploaded to total, so uploaded may exceed it.
     */
    private int uploaded;
    private int total;

    public IntPairHolder(int uploaded, int total) {
        this.uploaded = uploaded;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getUploaded() {
        return uploaded;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }
}
