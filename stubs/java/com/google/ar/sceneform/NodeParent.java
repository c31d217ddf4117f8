/* Stand-in for ARCore/Sceneform (com.google.ar:core, com.google.ar.sceneform:core+ux; not served by the registries
 * reached here). Only the members the armap part calls; no AR session runs: a session is never created. */
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.List;

public class NodeParent {
    final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() { return children; }

    public void addChild(Node child) { child.setParent(this); }

    public void removeChild(Node child) { if (child.getParent() == this) child.setParent(null); }
}
