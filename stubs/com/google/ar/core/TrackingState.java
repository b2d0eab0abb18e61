// Stand-in for ARCore's TrackingState (com.google.ar:core), which no registry serves.
package com.google.ar.core;

public enum TrackingState {
    TRACKING,
    PAUSED,
    STOPPED
}
