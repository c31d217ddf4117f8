/*
 * Swaps the coordinates of two Double2 points in place, so that a pair of points can be ordered by
 * x.
 */
package com.ui.armap.geometry;

import android.renderscript.Double2;

public class Double2Utils {

    /**
     * Returns true only when both points are non-null and first.x is greater than second.x; equal
     * x values leave the points as they are.
     */
    public static boolean swapIfOutOfOrder(Double2 first, Double2 second) {
        if (first == null || second == null) {
            return false;
        }
        if (first.x <= second.x) {
            return false;
        }
        swapPoints(first, second);
        return true;
    }

    public static void swapPoints(Double2 firstPoint, Double2 secondPoint) {
        if (firstPoint == null || secondPoint == null) {
            return;
        }
        Double2 temp = new Double2();
        temp.x = secondPoint.x;
        temp.y = secondPoint.y;
        secondPoint.x = firstPoint.x;
        secondPoint.y = firstPoint.y;
        firstPoint.x = temp.x;
        firstPoint.y = temp.y;
    }
}
