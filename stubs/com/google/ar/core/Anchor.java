// Stand-in for ARCore's Anchor (com.google.ar:core), which no registry serves: a fixed pose in
// the world, made from a hit result.
package com.google.ar.core;

public class Anchor {

    private final Pose pose;

    public Anchor(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    // The stand-in session keeps no anchors, so there is nothing to release.
    public void detach() {
    }
}
