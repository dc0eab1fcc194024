package com.privetix.paidashi.media;

/**
 * Thin binding to libpipclient. The library is loaded in the static initializer, when the class is
 * first used.
 */
public class PipClient {

    static{
        System.load(MediaEnvironment.getPlatformInfo().getNativeLibDir()+"/libpipclient.so");
    }

    /**
     * Call init before readdata, writedata or release. Each returns a native int status that this
     * class does not check.
     */
    public native int init(String socketfile,int format,int channel,int samplerate,int depth,int width,int height,int uselocation);
    public native int readdata(byte[] frameData);
    public native int writedata(byte[] frameData,int format);
    public native int writedata_withloc(byte[] frameData,int format,int x,int y,int width,int height);

    public native int release();
}
