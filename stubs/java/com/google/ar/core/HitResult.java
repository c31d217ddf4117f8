/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.core;

public class HitResult {
    private final Pose pose;

    public HitResult(Pose pose) { this.pose = pose; }

    public Pose getHitPose() { return pose; }

    public Anchor createAnchor() { return new Anchor(pose); }
}
