// Stand-in for ARCore's Frame (com.google.ar:core), which no registry serves: one camera frame,
// built from given input (camera tracking state, trackables updated in this frame, hit results).
// There is no camera image or projection, so hitTest answers the given hits for any screen point.
package com.google.ar.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Frame {

    private final Camera camera;
    private final List<Trackable> updatedTrackables;
    private final List<HitResult> hitResults;

    public Frame(TrackingState cameraTrackingState, Collection<? extends Trackable> updatedTrackables,
            List<HitResult> hitResults) {
        this.camera = new Camera(cameraTrackingState);
        this.updatedTrackables = new ArrayList<>(updatedTrackables);
        this.hitResults = new ArrayList<>(hitResults);
    }

    public Camera getCamera() {
        return camera;
    }

    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> filterType) {
        List<T> matching = new ArrayList<>();
        for (Trackable trackable : updatedTrackables) {
            if (filterType.isInstance(trackable)) {
                matching.add(filterType.cast(trackable));
            }
        }
        return matching;
    }

    /** Nearest first, in the order given. Nothing is hit while the camera is not tracking. */
    public List<HitResult> hitTest(float xPx, float yPx) {
        if (camera.getTrackingState() != TrackingState.TRACKING) {
            return new ArrayList<>();
        }
        return new ArrayList<>(hitResults);
    }
}
