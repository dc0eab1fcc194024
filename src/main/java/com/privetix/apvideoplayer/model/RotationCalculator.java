/*
 * Combines the XML angle with a sensor angle: normal mode returns XML minus sensor, full screen
 * returns base plus sensor minus XML, without normalising.
 */
package com.privetix.apvideoplayer.model;

public class RotationCalculator {

    public static int getRealRotation_nor(int AngleOrientationXML, int AngleOrientationSensor) {
        return AngleOrientationXML - AngleOrientationSensor;
    }

    public static int getRealRotation_full(int AngleOrientationXML, int AngleOrientationSensor, int baseOrigin) {
        return baseOrigin + AngleOrientationSensor - AngleOrientationXML;
    }
}
