/*
 * Converts between Gravity sides and rotation degrees with two table pairs. The plain pair serves
 * imported clips and the reverse pair serves recorded clips, and the wrappers at the end choose
 * the pair by clip source so callers need not know which table applies.
 */
package com.privetix.paidashicore.helper;

import android.view.Gravity;

public class RotationHelper {

    /**
     * LEFT and any unlisted gravity map to 0. For 0, 90, 180 and 270 this undoes degreeToGravity:
     * 0 becomes LEFT, which maps back to 0.
     */
    public static int gravityToDegree(int gravity) {
        int degree = 0;
        switch (gravity) {
            case Gravity.RIGHT:
                degree = 180;
                break;
            case Gravity.TOP:
                degree = 270;
                break;
            case Gravity.BOTTOM:
                degree = 90;
                break;
        }
        return degree;
    }

    public static int degreeToGravity(int degree) {
        // A degree outside the four cases, such as 360 or 45, falls back to BOTTOM, the same
        // result as 90.
        int gravity = Gravity.BOTTOM;
        switch (degree) {
            case 0:
                gravity = Gravity.LEFT;
                break;
            case 90:
                gravity = Gravity.BOTTOM;
                break;
            case 180:
                gravity = Gravity.RIGHT;
                break;
            case 270:
                gravity = Gravity.TOP;
                break;
        }
        return gravity;
    }

    /**
     * Reverse table: LEFT gives 270, RIGHT gives 90, TOP gives 180, and BOTTOM or anything else
     * gives 0. reverseDegreeToGravity undoes it for the four right angles.
     */
    public static int reverseGravityToDegree(int gravity) {
        int degree = 0;
        switch (gravity) {
            case Gravity.LEFT:
                degree = 270;
                break;
            case Gravity.RIGHT:
                degree = 90;
                break;
            case Gravity.TOP:
                degree = 180;
                break;
        }
        return degree;
    }

    public static int reverseDegreeToGravity(int degree) {
        // Unlisted degrees also give BOTTOM, so 0 and, for example, 45 come back alike.
        int gravity = Gravity.BOTTOM;
        switch (degree) {
            case 0:
                gravity = Gravity.BOTTOM;
                break;
            case 90:
                gravity = Gravity.RIGHT;
                break;
            case 180:
                gravity = Gravity.TOP;
                break;
            case 270:
                gravity = Gravity.LEFT;
                break;
        }
        return gravity;
    }

    /**
     * Imported clips store the gravity degreeToGravity made from the file's rotation.
     */
    public static int importOrientationToDegree(int orientation) {
        return gravityToDegree(orientation);
    }

    /**
     * Inverse of importOrientationToDegree for 0, 90, 180 and 270.
     */
    public static int importDegreeToOrientation(int degree) {
        return degreeToGravity(degree);
    }

    /**
     * Recorded clips store the display gravity while recording (BOTTOM upright).
     */
    public static int recordOrientationToDegree(int orientation) {
        return reverseGravityToDegree(orientation);
    }

    /**
     * Inverse of recordOrientationToDegree: 90 gives RIGHT, which maps back to 90.
     */
    public static int recordDegreeToOrientation(int degree) {
        return reverseDegreeToGravity(degree);
    }
}
