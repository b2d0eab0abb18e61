// Stand-in for ARCore's Trackable (com.google.ar:core), which no registry serves: something the
// device tracks in the world (here only planes).
package com.google.ar.core;

public interface Trackable {
    TrackingState getTrackingState();
}
