// Stand-in for ARCore's Plane (com.google.ar:core), which no registry serves: a detected flat
// surface, here a rectangle of extentX by extentZ metres around its centre pose (the pose's local
// x-z plane), with a tracking state given by the caller.
package com.google.ar.core;

public class Plane implements Trackable {

    private final Pose centerPose;
    private final float extentX;
    private final float extentZ;
    private final TrackingState trackingState;

    public Plane(Pose centerPose, float extentX, float extentZ, TrackingState trackingState) {
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
        this.trackingState = trackingState;
    }

    @Override
    public TrackingState getTrackingState() {
        return trackingState;
    }

    /** Whether the pose, projected onto the plane, falls inside its rectangle. */
    public boolean isPoseInPolygon(Pose pose) {
        float[] local = centerPose.inverse().transformPoint(new float[] {pose.tx(), pose.ty(), pose.tz()});
        return Math.abs(local[0]) <= extentX / 2f && Math.abs(local[2]) <= extentZ / 2f;
    }
}
