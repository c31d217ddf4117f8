/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.core;

/** A translation in world space (the rotation part is not used by the callers). */
public class Pose {
    private final float tx, ty, tz;

    private Pose(float tx, float ty, float tz) {
        this.tx = tx;
        this.ty = ty;
        this.tz = tz;
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(tx, ty, tz);
    }

    public float tx() { return tx; }

    public float ty() { return ty; }

    public float tz() { return tz; }
}
