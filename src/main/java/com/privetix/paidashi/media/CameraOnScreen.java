/*
 * Owns one PipClient and forwards init, frame writes with or without a target rectangle, reads and
 * release to it. It returns the client's int results unchanged, so callers interpret the codes
 * exactly as PipClient defines them.
 */
package com.privetix.paidashi.media;

public class CameraOnScreen {

    /**
     * pip client
     */
    private PipClient mPip;

    public CameraOnScreen() {
        mPip = new PipClient();
    }

    public int init(int centerX, int centerY, int dstWidth, int dstHeight,
                    int dstRotation, int dstColorfmt, int fps) {

        // Prepends the host package name from MediaEnvironment; the position, size, rotation,
        // color format and frame-rate values pass through as given.
        int ret = mPip.init(MediaEnvironment.getHostPackageName(), centerX, centerY, dstWidth, dstHeight,
                dstRotation, dstColorfmt, fps);
        return ret;
    }

    /**
     * pip写入入camera数据
     */
    public int writedata(byte[] buffer, int timestamp) {
        return mPip.writedata(buffer, timestamp);
    }

    /**
     * The four extra values give the left, top, right and bottom edges of the frame's target
     * rectangle for this write.
     */
    public int writedata_withloc(byte[] buffer, int timestamp,
                                 int dstLeft, int dstTop, int dstRignt, int dstBottom) {
        return mPip.writedata_withloc(buffer, timestamp, dstLeft, dstTop, dstRignt, dstBottom);
    }

    /**
     * pip release
     */
    public int release() {
        return mPip.release();
    }

    /**
     * pip preview
     */
    public int readdata(byte[] data) {
        return mPip.readdata(data);
    }

}
