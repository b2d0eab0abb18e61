// Stand-in for Sceneform's AnchorNode (com.google.ar.sceneform:core), which no registry serves: a
// node whose world position and rotation follow its ARCore anchor's pose each frame.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {

    private final Anchor anchor;

    public AnchorNode(Anchor anchor) {
        this.anchor = anchor;
        beforeUpdate();
    }

    public Anchor getAnchor() {
        return anchor;
    }

    @Override
    void beforeUpdate() {
        if (anchor == null) {
            return;
        }
        Pose pose = anchor.getPose();
        setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
    }
}
