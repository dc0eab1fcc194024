/*
 * Process-wide orientation and clip settings, held in one lazily created instance reached through
 * getInstance. SubtitleXmlHandler fills it while parsing and reads startTime back at document end.
 * The size and orientation setters treat -1 as "no value" and keep the previous one, which matches
 * the placeholder that handler's getAttribute returns for absent attributes.
 */
package com.privetix.apvideoplayer.common;

public class OrientationSettings {
    public boolean paused;
    public boolean inFullScreen = false;
    public int startTime = 0;
    public int endTime = 0;
    private int defaultOrientation = 80;
    private int width = -1;
    private int height = -1;


    /**
     * Holder idiom: the JVM creates INSTANCE when Holder is first loaded on the first getInstance
     * call, and class initialization makes that happen once.
     */
    private static class Holder {
        private static final OrientationSettings INSTANCE = new OrientationSettings();
    }

    private OrientationSettings() {
    }

    public int getDefaultOrientation() {
        return defaultOrientation;
    }

    public void setDefaultOrientation(int defaultOrientation) {
        if (defaultOrientation == -1) {
            return;
        }
        this.defaultOrientation = defaultOrientation == -1 ? 80 : defaultOrientation;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        if (width == -1) {
            return;
        }
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        if (height == -1) {
            return;
        }
        this.height = height;
    }

    /**
     * Height over width, e.g. 720 / 1280 = 0.5625; -1 while either side is not positive.
     */
    private double computeRatio() {
        if (height > 0 && width > 0) {
            return height * 1.0 / width;
        }
        return -1;
    }
    /**
     * The setters cannot store -1 themselves, so this is the only way back to -1.
     */
    public void reset() {
        defaultOrientation = -1;
        width = -1;
        height = -1;

    }
    public final static OrientationSettings getInstance() {
        return Holder.INSTANCE;
    }

}
