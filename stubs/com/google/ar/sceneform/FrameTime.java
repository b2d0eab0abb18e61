// Stand-in for Sceneform's FrameTime (com.google.ar.sceneform:core), which no registry serves:
// the time of the frame being updated.
package com.google.ar.sceneform;

public class FrameTime {

    private final long deltaNanos;

    FrameTime(long deltaNanos) {
        this.deltaNanos = deltaNanos;
    }

    /** Time since the previous frame; 0 on the first frame. */
    public float getDeltaSeconds() {
        return deltaNanos / 1_000_000_000f;
    }
}
