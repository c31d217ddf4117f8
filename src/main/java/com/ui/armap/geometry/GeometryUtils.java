/*
 * Plane geometry helpers on x and z coordinates: angle normalization, slope and direction angles,
 * and intersection of two segments with a status label.
 */
package com.ui.armap.geometry;

import android.renderscript.Double2;
import android.util.Pair;

import com.ui.armap.bean.ar.Corner;

public class GeometryUtils {

    /** Return normalized angle in the first quadrant. */
    public static Double normalizeAngle(Double angle) {
        // angle must be non-null because Math.abs unboxes it; for example -2.0 becomes 2.0, then
        // PI - 2.0 ≈ 1.14.
        angle = Math.abs(angle);
        if (angle > Math.PI / 2) {
            angle = Math.PI - angle;
        }
        return angle;
    }

    public static Double slopeAngle(double fromX, double fromZ, double toX, double toZ) {
        // A vertical segment (equal x) would divide by zero, so it gets PI/2 directly.
        if (Double.valueOf(toX).equals(fromX)) {
            return Math.PI / 2;
        }
        return Math.atan((toZ - fromZ) / (toX - fromX));
    }

    public static double angleBetween(Double2 from, Double2 to) {
        // atan2 keeps the quadrant, so (0,0) to (0,1) gives PI/2 and (0,0) to (-1,0) gives PI.
        return Math.atan2(to.y - from.y, to.x - from.x);
    }

    public static Pair<Double2, String> intersectLines(Corner firstLineStart, Corner firstLineEnd, Corner secondLineStart, Corner secondLineEnd) {
        if (firstLineStart == null || firstLineEnd == null || secondLineStart == null || secondLineEnd == null) {
            return null;
        }
        double x1 = firstLineStart.getX(), z1 = firstLineStart.getZ();
        double x2 = firstLineEnd.getX(), z2 = firstLineEnd.getZ();
        double x3 = secondLineStart.getX(), z3 = secondLineStart.getZ();
        double x4 = secondLineEnd.getX(), z4 = secondLineEnd.getZ();

        double s1X = x2 - x1;
        double s1Z = z2 - z1;
        double s2X = x4 - x3;
        double s2Z = z4 - z3;
        double denominator = (-s2X * s1Z + s1X * s2Z);
        if (Double.valueOf(Math.abs(denominator)).equals(0.0)) {
            return new Pair<>(new Double2(0, 0), "ERROR_LINE_INTERSECTION_PARALLEL");
        }
        // s and t are the positions along the second and first segment. For example, (0,0)-(2,0)
        // against (1,-1)-(1,1) gives denominator 4, s = t = 0.5 and point (1,0).
        double s = (-s1Z * (x1 - x3) + s1X * (z1 - z3)) / denominator;
        double t = (s2X * (z1 - z3) - s2Z * (x1 - x3)) / denominator;
        String result = "ERROR_LINE_INTERSECTION_NORMAL";
        if (s < 0 || s > 1 || t < 0 || t > 1) {
            result = "ERROR_LINE_INTERSECTION_OUTSIDE";
        }
        Double2 point = new Double2(x1 + t * s1X, z1 + t * s1Z);
        return new Pair<>(point, result);
    }
}
