/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {
    private Anchor anchor;

    public AnchorNode() { }

    public AnchorNode(Anchor anchor) { setAnchor(anchor); }

    public Anchor getAnchor() { return anchor; }

    public void setAnchor(Anchor anchor) {
        this.anchor = anchor;
        if (anchor != null) {
            Pose p = anchor.getPose();
            setWorldPosition(new Vector3(p.tx(), p.ty(), p.tz()));
        }
    }
}
