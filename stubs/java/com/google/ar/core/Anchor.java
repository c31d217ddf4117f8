/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.core;

public class Anchor {
    private final Pose pose;

    public Anchor(Pose pose) { this.pose = pose; }

    public Pose getPose() { return pose; }
}
