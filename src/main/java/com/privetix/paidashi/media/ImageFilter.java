package com.privetix.paidashi.media;

import android.graphics.Bitmap;

/**
 * Wraps native image routines from libeu. Every instance runs init in its constructor, so building
 * one per use repeats native setup.
 */
public class ImageFilter {
    static {
        // Runs once, when the class is first used and before any native method can be called. If
        // the library is missing, class loading fails with UnsatisfiedLinkError.
        System.load(MediaEnvironment.getPlatformInfo().getNativeLibDir()+"/libeu.so");
    }

    public native boolean init(String packageName);
    /**
     * filterMode takes one of the FilterModes values, 1 through 13.
     */
    public native void processImage(Bitmap bitmap,int filterMode);
    public native void addWatermark(Bitmap bitmap, int watermarkIndex);
    public native void colorConvert(byte[] out,byte[] in,int filter,int width,int height);

    public static final class FilterModes {
        /**
         * These fields are static but not final, so code can reassign them at runtime. They are
         * not compile-time constants.
         */
        public static int
                mode01=0x0001,
                mode02=0x0002,
                mode03=0x0003,
                mode04=0x0004,
                mode05=0x0005,
                mode06=0x0006,
                mode07=0x0007,
                mode08=0x0008,
                mode09=0x0009,
                mode10=0x000a,
                mode11=0x000b,
                mode12=0x000c,
                mode13=0x000d;
    }

    public ImageFilter(){
        // The boolean returned by init is ignored, so a failed native setup goes unnoticed here.
        init(MediaEnvironment.getPackageName2());
    }

}
