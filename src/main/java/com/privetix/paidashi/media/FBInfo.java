package com.privetix.paidashi.media;

/**
 * Screen (framebuffer) description as the capture server reports it: size, bits per pixel, the
 * bit offsets of the colour channels and the server's colour format code.
 */
public class FBInfo {
    private int width;
    private int height;
    private int bitsPerPixel;
    private int redOffset;
    private int greenOffset;
    private int blueOffset;
    private int transpOffset;
    private int colorFormat;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitsPerPixel(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }

    public void setRedOffset(int redOffset) {
        this.redOffset = redOffset;
    }

    public void setGreenOffset(int greenOffset) {
        this.greenOffset = greenOffset;
    }

    public void setBlueOffset(int blueOffset) {
        this.blueOffset = blueOffset;
    }

    public void setTranspOffset(int transpOffset) {
        this.transpOffset = transpOffset;
    }

    public int getColorFormat() {
        return colorFormat;
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }

    /**
     * Bytes of one screen frame: width x height x bits per pixel / 8.
     */
    public int getBufferSize() {
        return width * height * bitsPerPixel / 8;
    }
}
