// Stand-in for ARCore's Camera (com.google.ar:core), which no registry serves: only the device
// camera's tracking state, taken from the Frame it belongs to.
package com.google.ar.core;

public class Camera {

    private final TrackingState trackingState;

    Camera(TrackingState trackingState) {
        this.trackingState = trackingState;
    }

    public TrackingState getTrackingState() {
        return trackingState;
    }
}
