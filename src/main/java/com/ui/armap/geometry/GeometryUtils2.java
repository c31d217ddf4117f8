/*
 * Static 2D geometry helpers, where a Double2's x and y, or a Corner's x and z, form the plane.
 * Perpendicular projection is the hub: projectPoint drops a foot onto a line, and the segment
 * tests, distances and offset deltas build on it. isCollinear's 0.0001 cross-product tolerance
 * decides when a point already counts as on the line. The angle helpers feed alignToAxis and
 * getAreaMinDegree, which snap edges to, or measure them against, the x and z axes. No state is
 * kept, but alignToAxis writes into the Corner it receives, and computeRatioOnCircle and
 * projectWithOffset pass their arguments to Double2Utils swap helpers.
 */
package com.ui.armap.geometry;

import android.renderscript.Double2;

import com.ui.armap.bean.ar.Corner;
import com.ui.armap.ui.measure.bean.PointInfo;
import com.ui.armap.ui.utils.data.VectorDouble2;

import java.util.List;

import app.logging.Logger;

public class GeometryUtils2 {

    /**
     * Returns true when p is within isCollinear's tolerance of the line and is not strictly beyond
     * both endpoints on either axis, so the endpoints themselves count. Example: with p1 (0,0) and
     * p2 (4,0), p (2,0) passes, while p (5,0) has an x greater than both and fails.
     */
    public static boolean isOnSegment(Double2 p1, Double2 p2, Double2 p) {
        // check collinear是否與p1, p2 在同一直線
        if(isCollinear(p1, p2, p) == false){
            return false;
        }
        // Double2 {x/y} to x/z
        // check point is inner or outer
        if(!(p.x > p1.x && p.x > p2.x) && !(p.x < p1.x && p.x < p2.x)
                && !(p.y > p1.y && p.y > p2.y) && !(p.y < p1.y && p.y < p2.y)){
            return true;
        }
        return false;
    }

    /**
     * 点p到p1p2线的投影点
     *
     * @return null : point is out of segment
     */
    public static Double2 projectOntoSegment(Double2 p1, Double2 p2, Double2 p) {
        // Stays null unless the perpendicular foot falls inside the segment.
        Double2 intersect = null;
        Double2 foot = projectPoint(p1, p2, p);
        if(isOnSegment(p1, p2, foot) == true){
            intersect = foot;
        }
        return intersect;
    }

    /**
     * 点到line段的距离
     *
     * @return 距离
     */
    public static Double distanceToSegment(Double2 p1, Double2 p2, Double2 p) {
        double dist = 0;
        // The result is the perpendicular distance when the foot lies within the segment,
        // otherwise the distance to the nearer endpoint. Example: with p1 (0,0), p2 (4,0) and p
        // (6,3), the foot (6,0) is past p2, so the result is sqrt(4+9) ≈ 3.61.
        Double2 foot = projectPoint(p1, p2, p);
        if(isOnSegment(p1, p2, foot) == true){
            dist = distance(foot, p);
        }
        else{
            double dist1 = distance(p1, p);
            double dist2 = distance(p2, p);
            dist = Math.min(dist1, dist2);
        }
        return dist;
    }


    /**
     * This is the z component of the 3D cross product; its sign gives the turn from v1 to v2, and
     * its magnitude is twice the area of the triangle they span.
     */
    public static double cross(Double2 v1, Double2 v2) {
        return v1.x * v2.y - v1.y * v2.x;
    }

    public static double dot(Double2 v1, Double2 v2) {
        return v1.x * v2.x + v1.y * v2.y;
    }

    /**
     * 線方向判斷, 接近水平或垂直時將src對齊到另一端點的x或z
     *
     * @param lineStart 线开始点
     * @param lineEnd 线结束点
     * @param src 要比較方向的对象
     * @return T/F
     */
    public static boolean alignToAxis(Corner lineStart, Corner lineEnd, Corner src) {
        // The reference point one unit along +x makes this the direction of lineStart→lineEnd
        // against the x axis, in -180..180, and negative when the end has a smaller z. If the
        // corners coincide the angle is NaN, every comparison below is false, and false is
        // returned with src unchanged.
        double baseCornersAngle = signedAngleDegrees(
                lineStart.getX(), lineStart.getZ(),
                lineStart.getX() + 1, lineStart.getZ(),
                lineEnd.getX(), lineEnd.getZ());

        int r = baseCornersAngle >= 0 ? -1 : 1; //+90, -90

        // These are the distances from 0°, ±90° and ±180°, with r choosing the sign that moves
        // toward zero. Example: 87° gives 87, 3 and 93, so the line counts as along z; 178° gives
        // 178, 88 and 2, so it counts as along x.
        double angle0 = Math.abs((baseCornersAngle));
        double angle90 = Math.abs((baseCornersAngle + r * 90));
        double angle180 = Math.abs((baseCornersAngle + r * 180));

        // Tolerance in degrees: a line more than 5° from every axis is left alone and false is
        // returned.
        double maxAngle = 5;

        if(angle0 > maxAngle && angle90 > maxAngle && angle180 > maxAngle){
            return false;
        }
        else{
            // align == axis
            boolean is_x = angle0 <= angle90 && angle0 <= angle180;
            boolean is_z = angle90 <= angle0 && angle90 <= angle180;
            boolean is_z_ = angle180 <= angle0 && angle180 <= angle90;

            // This is a reference comparison: the anchor is the other endpoint when src is one of
            // them, and any other src is aligned to lineStart.
            Corner corner = src == lineStart ? lineEnd : lineStart;
            if(is_z){
                // line along z: share the x coordinate
                src.setTempX(src.getX());
                src.setX(corner.getX());
                return true;
            }
            else if(is_x || is_z_){
                // line along x: share the z coordinate
                src.setTempZ(src.getZ());
                src.setZ(corner.getZ());
                return true;
            }
            else{
                return false;
            }
        }
    }

    /**
     * 取得图形朝向的角度（最小角度）
     * @param points
     * @return degree 朝向
     */
    public static double getAreaMinDegree(List<Corner> points) {
        int nsize = points.size();
        // Fewer than two corners form no edge, so 0 is returned.
        if(points.size() <= 1){
            return 0;
        }
        else {
            double minDegree = Double.MAX_VALUE;
            // Every edge, including the closing one from the last corner back to the first, is
            // folded to -90..90, and the value with the smallest magnitude wins. Example: in a
            // rectangle rotated 10°, edges at 10°, 100°, -170° and -80° all fold to 10, so 10 is
            // returned.
            for (int i = 0; i < nsize; i++) {
                Corner a = points.get(i);
                Corner b = points.get((i + 1) % nsize);
                // radians per degree
                double degree = Math.atan2(b.getZ() - a.getZ(), b.getX() - a.getX()) / 0.017453292519943295;
                double fixDegree = normalizeAngle(degree); // -90~+90 degree
                if(Math.abs(fixDegree)  < Math.abs(minDegree)){
                    minDegree = fixDegree;
                }
                Logger.log("cac degree = %.2f fixDegree=%.2f", degree, fixDegree);
            }
            Logger.log("getAreaMinDegree ans = %.4f", minDegree);
            return minDegree;
        }
    }

    public static Double2 polygonCentroid(List<Corner> points) {
        double x = 0;
        double z = 0;
        double area = 0;
        // Each edge forms a triangle with the origin whose signed area is crossProduct and whose
        // centroid is ((x0+x1)/3, (z0+z1)/3); the area-weighted sum divided by the total area
        // gives the centroid. The sign cancels, so winding order does not matter, but zero total
        // area, including an empty list, yields NaN or infinite coordinates. Example: the square
        // (0,0),(2,0),(2,2),(0,2) gives area -4 and sums -4, so (1,1).
        for (int i = 1; i <= points.size(); i++) {
            double x1 = points.get(i % points.size()).getX();
            double z1 = points.get(i % points.size()).getZ();
            double x0 = points.get(i - 1).getX();
            double z0 = points.get(i - 1).getZ();
            double crossProduct = (x1 * z0 - z1 * x0) / 2.0f;
            area += crossProduct;
            x += (x1 + x0) * crossProduct / 3.0f;
            z += (z1 + z0) * crossProduct / 3.0f;
        }

        return new Double2(x / area, z / area);
    }

    /**
     * Float counterpart of polygonCentroid that reads PointInfo x and y in place of x and z and
     * returns {x, y}.
     */
    public static float[] polygonCentroidFloat(List<PointInfo> points) {
        float x = 0;
        float z = 0;
        float area = 0;
        for (int i = 1; i <= points.size(); i++) {
            float x1 = points.get(i % points.size()).getX();
            float z1 = points.get(i % points.size()).getY();
            float x0 = points.get(i - 1).getX();
            float z0 = points.get(i - 1).getY();
            float crossProduct = (x1 * z0 - z1 * x0) / 2.0f;
            area += crossProduct;
            x += (x1 + x0) * crossProduct / 3.0f;
            z += (z1 + z0) * crossProduct / 3.0f;
        }

        return new float[]{x / area, z / area};
    }

    /**
     * 計算三點所成角度
     */
    public static double angleDegrees(double x0, double y0, double x1, double y1, double x2, double y2) {
        // The angle at vertex (x0,y0) between the rays to (x1,y1) and (x2,y2) comes from acos of
        // the dot product over the product of lengths, so it lies in 0..180; a zero-length ray
        // gives NaN.
        double value = Math.acos(((x1 - x0) * (x2 - x0) + (y1 - y0) * (y2 - y0))
            / Math.sqrt((Math.abs((x1 - x0) * (x1 - x0)) + Math.abs((y1 - y0) * (y1 - y0))) *
            (Math.abs((x2 - x0) * (x2 - x0)) + Math.abs((y2 - y0) * (y2 - y0)))));
        return value * 180 / Math.PI;
    }

    /**
     * 計算三點所成有向角度
     */
    public static double signedAngleDegrees(double x0, double y0, double x1, double y1, double x2, double y2) {
        double value = angleDegrees(x0, y0, x1, y1, x2, y2);
        // The sign comes only from comparing y1 with y2. Example: vertex (0,0), first point (1,0),
        // second (0,-3) gives 90°, and since 0 > -3 the result is -90.
        return y1 > y2 ? -value : value;
    }

    /**
     * 計算兩點間距離
     *
     * @param point1 點1
     * @param point2 點2
     */
    public static Double distance(Double2 point1, Double2 point2) {
        return Math.sqrt(
            Math.pow(point2.x - point1.x, 2) + Math.pow(point2.y - point1.y, 2)
        );
    }

    /**
     * 校正角度, 以與x/y為基準, 校正為最小角度差異
     *
     * @param degree
     * @return 角度差 -90~+90 degree
     */
    public static double normalizeAngle(double degree) {
        // r turns each candidate toward zero, and ties go to the earlier branch, so 45° stays 45
        // while 135° becomes 45. Example: 100° gives candidates 100, 10 and 80, so 10 is returned.
        int r = degree >= 0 ? -1 : 1; //+90, -90

        double angle0 = Math.abs((degree));
        double angle90 = Math.abs((degree + r * 90));
        double angle180 = Math.abs((degree + r * 180));
        if(angle0 <= angle90 && angle0 <= angle180){
            return degree;
        }
        else if(angle90 <= angle0 && angle90 <= angle180){
            return degree + r * 90;
        }
        else if(angle180 <= angle0 && angle180 <= angle90){
            return degree + r * 180;
        }
        else{
            // Reached only when degree is NaN, where every comparison is false.
            return 0;
        }
    }

    /**
     * 两直线(p1p2, p3p4)的交点
     *
     * @param p1 點1
     * @param p2 點2
     * @param p3 點3
     * @param p4 點4
     * @return null : 无交点
     */
    public static Double2 lineIntersection(Double2 p1,
                                       Double2 p2,
                                       Double2 p3,
                                       Double2 p4) {
        double x1 = p1.x;
        double y1 = p1.y;
        double x2 = p2.x;
        double y2 = p2.y;
        double x3 = p3.x;
        double y3 = p3.y;
        double x4 = p4.x;
        double y4 = p4.y;

        Double2 intersection = null;
        try {
            // This is the determinant form for the two infinite lines, not the segments. Parallel
            // or coincident lines make the denominator zero, the quotients become NaN or infinite,
            // and null is returned. Example: (0,0)-(2,2) against (0,2)-(2,0) gives -8 for the
            // denominator and both numerators, so (1,1).
            double denominator = (x1 - x2) * (y3 - y4) - (x3 - x4) * (y1 - y2);
            double numeratorX = (x1 * y2 - y1 * x2) * (x3 - x4) - (x1 - x2) * (x3 * y4 - y3 * x4);
            double numeratorY = (x1 * y2 - y1 * x2) * (y3 - y4) - (y1 - y2) * (x3 * y4 - y3 * x4);

            double intersectionX = numeratorX / denominator;
            double intersectionY = numeratorY / denominator;
            if (Double.isNaN(intersectionX) || Double.isNaN(intersectionY) ||
                    Double.isInfinite(intersectionX) || Double.isInfinite(intersectionY))
                return null;

            intersection = new Double2();
            intersection.x = intersectionX;
            intersection.y = intersectionY;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return intersection;
    }

    public static Double2 offsetPoint(Double2 p1, Double2 p2, double delta, boolean internal) {
        // The helper expects a left-to-right segment. Reversing the direction also flips the
        // perpendicular, so inverting the flag keeps the result on the same side of the caller's
        // p1→p2 direction.
        if (p1.x > p2.x || (p1.x == p2.x && p1.y > p2.y)) {
            internal = !internal;
            if (p1.x > p2.x) {
                // mirror p1 through p2 so the helper sees a left-to-right segment ending at p2
                p1 = new Double2(2 * p2.x - p1.x, 2 * p2.y - p1.y);
            }
        }
        return offsetPointPerpendicular(p1, p2, delta, internal);
    }

    /**
     * 求偏移点坐标
     *
     * @return p3 offset point
     */
    private static Double2 offsetPointPerpendicular(Double2 p1, Double2 p2, double delta, boolean left) {
        // p2 itself is moved by delta along (dy, -dx), where d = p2 - p1 runs left to right, when
        // left is true, and the opposite way otherwise. Example: with p1 (0,0), p2 (3,4) and delta
        // 5, left gives (7,1) and right gives (-1,7).
        if (p2.x - p1.x == 0) { //垂直線
            return left ? new Double2(p2.x + delta, p2.y) : new Double2(p2.x - delta, p2.y);
        }
        if (p2.y - p1.y == 0) { //水平線
            return left ? new Double2(p2.x, p2.y - delta) : new Double2(p2.x, p2.y + delta);
        }
        // angle is the perpendicular's angle from the x axis, so cos and sin split delta into its
        // x and y parts; the two branches differ only in the signs that the slope direction needs.
        double angle = Math.PI / 2 - Math.atan(Math.abs((p2.y - p1.y) / (p2.x - p1.x)));
        if (p2.y < p1.y) {
            return left ? new Double2(p2.x - Math.cos(angle) * delta, p2.y - Math.sin(angle) * delta)
                : new Double2(p2.x + Math.cos(angle) * delta, p2.y + Math.sin(angle) * delta);
        } else {
            return left ? new Double2(p2.x + Math.cos(angle) * delta, p2.y - Math.sin(angle) * delta)
                : new Double2(p2.x - Math.cos(angle) * delta, p2.y + Math.sin(angle) * delta);
        }
    }

    /**
     * 內插两点
     *
     * @param t  內插比例 (0~1)
     * @return result p1~p2之间的p
     */
    public static Double2 lerp(Double2 p1, Double2 p2, double t) {
        // t is not clamped, so values outside 0..1 extrapolate past p1 or p2; computeCirclePoints
        // relies on this.
        return new Double2(p1.x + (p2.x - p1.x) * t, p1.y + (p2.y - p1.y) * t);
    }

    // Newell's Method with 3D XYZ -> 2D XZ
    public static double getArea(List<Corner> corners) {
        double area = 0;
        int size = corners.size();
        // Fewer than three corners enclose nothing, so the area is 0.
        if(size < 3){
            return area;
        }
        // This shoelace form multiplies each corner's z by the x difference of its neighbours.
        // Index 0 is taken outside the loop so that its previous neighbour wraps to the last
        // corner. Example: the unit square (0,0),(1,0),(1,1),(0,1) adds 0, 0, 1 and 1, giving area
        // 1.
        area += corners.get(0).getZ() * (corners.get(size - 1).getX() - corners.get(1).getX());
        for (int i = 1; i < size; i++) {
            area += corners.get(i).getZ() * (corners.get(i - 1).getX() - corners.get((i + 1) % size).getX());
        }
        // abs makes the result independent of winding order.
        area = Math.abs(area / 2.0);

        return area;
    }

    /**
     * src1, src2投影到直线(start->end)后的位移
     *
     * @return src1投影点到src2投影点的向量
     */
    public static Double2 projectionDelta(Double2 start, Double2 end, Double2 src1, Double2 src2) {
        // Both feet lie on one line, so the returned vector is parallel to start→end and measures
        // how far src2's foot sits past src1's.
        Double2 destinationPoint1 = projectPoint(start, end, src1);
        Double2 destinationPoint2 = projectPoint(start, end, src2);
        Double2 delta = new Double2(destinationPoint2.x - destinationPoint1.x, destinationPoint2.y - destinationPoint1.y);
        return delta;
    }

    /**
     * 点p3到直线(p1, p2)的投影点
     */
    public static Double2 projectPoint(Double2 p1, Double2 p2, Double2 p3) {
        // Returns the same p3 object when it already lies on the line within isCollinear's
        // tolerance.
        if (isCollinear(p1, p2, p3)) {
            return p3;
        }
        Double2 point = new Double2();
        try {
            // slope throws for a vertical line, and the catch turns that into the foot (p1.x,
            // p3.y); a zero slope is a horizontal line with foot (p3.x, p1.y).
            double k0 = slope(p1.x, p1.y, p2.x, p2.y);
            if (k0 == 0) {
                point.x = p3.x;
                point.y = p1.y;
            } else {
                double k = -1 / k0;
                // x solves y = k0(x - p1.x) + p1.y against the perpendicular through p3 with slope
                // -1/k0. Example: for p1 (0,0), p2 (1,1) and p3 (2,0), k0 = 1, x = 2/2 = 1 and y =
                // -1·(1-2) = 1.
                point.x = (p1.x * k0 + p3.x / k0 + p3.y - p1.y) / (1 / k0 + k0);
                point.y = k * (point.x - p3.x) + p3.y;
            }
        } catch (Exception e) {
            // vertical line
            point.x = p1.x;
            point.y = p3.y;
        }
        return point;
    }

    public static double ratioAlongLine(Double2 pMain1, Double2 pMain2, Double2 p) {
        // This assumes p is on the line and reads one axis: x, or y when the line is vertical;
        // coincident endpoints give 0. Example: (0,0)-(4,2) with p (1,0.5) gives 0.25.
        if (pMain1.x == pMain2.x && pMain1.y == pMain2.y) {
            return 0;
        } else if (pMain2.x != pMain1.x){
            return (p.x - pMain1.x) / (pMain2.x - pMain1.x);
        }
        else {
            return (p.y - pMain1.y) / (pMain2.y - pMain1.y);
        }
    }

    /**
     * 已知两点算直线斜率
     *
     * @throws Exception
     */
    private static double slope(double x0, double y0, double x1, double y1) throws Exception {
        if (x0 == x1) {
            // This throw is what sends vertical lines to projectPoint's catch branch.
            throw new Exception("Slope is not existence,and div by zero!");
        }
        return (y1 - y0) / (x1 - x0);
    }

    // 已知一位於直線(p1, p2)的p3, 求與他等距(半徑)的兩個交點
    public static Double2[] computeCirclePoints(Double2 pMain1, Double2 pMain2, double ratio, double diameter) {
        Double2[] arrays = new Double2[2];
        // pMid is the circle's centre, and each lerp walks radius units from it toward one
        // endpoint. It goes past the endpoint when radius exceeds that distance, and gives NaN or
        // infinite coordinates when pMid sits on the endpoint. Example: (0,0)-(10,0), ratio 0.5,
        // diameter 4 gives (3,0) and (7,0).
        Double2 pMid = lerp(pMain1, pMain2, ratio);
        double radius = diameter / 2;

        Double2 p2a = lerp(pMid, pMain1, radius / distance(pMain1, pMid));
        Double2 p2b = lerp(pMid, pMain2, radius / distance(pMain2, pMid));

        arrays[0] = p2a;
        arrays[1] = p2b;

        return arrays;
    }

    /**
     * 從圓線上求取比例
     *
     * @return ratio
     */
    public static double computeRatioOnCircle(Double2 pMain1, Double2 pMain2, Double2 p, double diameter) {
        double ratio = 0; //return -1 if error
        // A circle wider than the segment cannot fit, which is signalled by -1.
        if (diameter > distance(pMain1, pMain2)) {
            ratio = -1;
            return ratio;
        } else {
            ratio = ratioAlongLine(pMain1, pMain2, p);

            Double2[] points = computeCirclePoints(pMain1, pMain2, ratio, diameter);

            Double2 pc1 = points[0];
            Double2 pc2 = points[1];

            boolean swapped = false;
            Double2Utils.swapIfOutOfOrder(pc1, pc2);

            boolean vertical = pMain1.x == pMain2.x;
            // Endpoints are ordered by y on a vertical line and by x otherwise. swapped records
            // this so the later ratio is measured with the endpoints reversed and swapPoints is
            // called again before returning.
            if (vertical ? pMain1.y > pMain2.y : pMain1.x > pMain2.x) {
                Double2Utils.swapPoints(pMain1, pMain2);
                swapped = true;
            }
            double pad = diameter / 2;
            // If the circle spills past the lower endpoint, the ratio moves to the centre position
            // one radius in from that end, and likewise for the upper end, keeping the circle
            // inside the segment. Example: (0,0)-(10,0), diameter 4, p (1,0) gives ratio 0.1 and
            // puts pc1 at (-1,0), left of 0, so the ratio becomes that of (2,0), which is 0.2.
            if (vertical ? Math.min(pc1.y, pc2.y) < pMain1.y : pc1.x < pMain1.x) {
                if (swapped) {
                    ratio = ratioAlongLine(pMain2, pMain1, lerp(pMain1, pMain2, pad / distance(pMain1, pMain2)));
                } else {
                    ratio = ratioAlongLine(pMain1, pMain2, lerp(pMain1, pMain2, pad / distance(pMain1, pMain2)));
                }
            } else if (vertical ? Math.max(pc1.y, pc2.y) > pMain2.y : pc2.x > pMain2.x) {
                if (swapped) {
                    ratio = ratioAlongLine(pMain2, pMain1, lerp(pMain2, pMain1, pad / distance(pMain1, pMain2)));
                } else {
                    ratio = ratioAlongLine(pMain1, pMain2, lerp(pMain2, pMain1, pad / distance(pMain1, pMain2)));
                }
            }
            if (swapped) { //recover
                Double2Utils.swapPoints(pMain1, pMain2);
            }
        }
        return ratio;
    }


    /**
     * p3, p4投影到p1p2垂直方向上的位移
     */
    public static Double2 projectWithOffset(Double2 p1, Double2 p2, Double2 p3, Double2 p4) {
        Double2 intercept = null;
        boolean swapped = false;

        // The points are ordered by x so offsetPointPerpendicular gets a left-to-right segment,
        // and swapPoints is called again after the projection.
        if (p1.x > p2.x) {
            Double2Utils.swapPoints(p1, p2);
            swapped = true;
        }

        // Any nonzero offset would do: op1 only supplies a second point on the perpendicular to
        // p1p2 through p2.
        double delta = 10;
        Double2 op1 = offsetPointPerpendicular(p1, p2, delta, false);
        // Projecting onto that perpendicular keeps only the part of p4 - p3 that runs across p1p2.
        intercept = projectionDelta(p2, op1, p3, p4);

        if (swapped) {
            Double2Utils.swapPoints(p1, p2);
        }

        return intercept;
    }

    /**
     * 判斷p位於直線(p1, p2)的哪一側
     */
    public static boolean isOnSide(Double2 p1, Double2 p2, Double2 p, boolean left) {
        // line equation a * x + b * y + c = 0
        double a = p2.y - p1.y;
        double b = p1.x - p2.x;
        double c = p2.x * p1.y - p1.x * p2.y;

        // The expression equals minus the cross product of p2 - p1 and p - p1, so left means that
        // cross product is negative, the side offsetPointPerpendicular uses when left is true.
        // Points on the line give false for both sides. Example: (0,0)-(1,0) with p (0,-1)
        // evaluates to 1 and counts as left.
        if (left) {
            return !((a * p.x + b * p.y + c) > 0) ? false : true;
        } else {
            return !((a * p.x + b * p.y + c) < 0) ? false : true;
        }
    }


    // 檢查两线段(p1p2, p3p4)是否相交
    public static boolean segmentsIntersect(Double2 p1, Double2 p2, Double2 p3, Double2 p4) {
        Double2 v11 = new Double2(p1.x - p3.x, p1.y - p3.y);
        Double2 v12 = new Double2(p2.x - p3.x, p2.y - p3.y);
        Double2 v13 = new Double2(p4.x - p3.x, p4.y - p3.y);

        Double2 v21 = new Double2(p3.x - p1.x, p3.y - p1.y);
        Double2 v22 = new Double2(p4.x - p1.x, p4.y - p1.y);
        Double2 v23 = new Double2(p2.x - p1.x, p2.y - p1.y);

        // This is a straddle test: c1 ≤ 0 when p1 and p2 lie on opposite sides of line p3p4 or on
        // it, and c2 checks the same for p3 and p4 against p1p2, so touching endpoints count. When
        // all four points are collinear, both products are zero and the result is true.
        double c1 = cross(v11, v13) * cross(v12, v13);
        double c2 = cross(v21, v23) * cross(v22, v23);

        if (c1 <= 0 && c2 <= 0) {
            return true;
        }
        return false;
    }

    /**
     * 確認兩向量反向
     */
    public static boolean isOpposite(VectorDouble2 v1, VectorDouble2 v2) {
        Double2 d1 = new Double2(v1.getEnd().x - v1.getStart().x,
            v1.getEnd().y - v1.getStart().y);
        Double2 d2 = new Double2(v2.getEnd().x - v2.getStart().x,
            v2.getEnd().y - v2.getStart().y);
        // A negative dot product means the directions are more than 90° apart, not necessarily
        // exactly opposite; perpendicular or zero-length vectors give false.
        return dot(d1, d2) < 0;
    }

    public static boolean isCollinear(Double2 p1, Double2 p2, Double2 p3) {
        double dx1 = p1.x - p3.x;
        double dy1 = p1.y - p3.y;
        double dx2 = p2.x - p3.x;
        double dy2 = p2.y - p3.y;
        // cross product
        double crossProduct = GeometryUtils2.cross(new Double2(dx1, dy1), new Double2(dx2, dy2));
        // compare versus epsilon for floating point values
        if (Math.abs(crossProduct) <= 0.0001) {
            return true;
        }
        return false;
    }
}
