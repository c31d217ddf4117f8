/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.core;

import java.util.Collections;
import java.util.List;

/** A camera frame; without a session nothing is tracked, so a hit test finds no plane. */
public class Frame {
    public List<HitResult> hitTest(float xPx, float yPx) { return Collections.emptyList(); }
}
