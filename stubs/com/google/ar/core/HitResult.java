// Stand-in for ARCore's HitResult (com.google.ar:core), which no registry serves: where a screen
// ray met a trackable, as given by whoever builds the Frame.
package com.google.ar.core;

public class HitResult {

    private final Pose hitPose;
    private final Trackable trackable;

    public HitResult(Pose hitPose, Trackable trackable) {
        this.hitPose = hitPose;
        this.trackable = trackable;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    /** Fixes the hit pose in the world. */
    public Anchor createAnchor() {
        return new Anchor(hitPose);
    }
}
