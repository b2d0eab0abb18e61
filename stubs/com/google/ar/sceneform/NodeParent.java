// Stand-in for Sceneform's NodeParent (com.google.ar.sceneform:core), which no registry serves:
// what holds child nodes, a Scene or a Node. Children join and leave through Node.setParent.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {

    final List<Node> children = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }
}
