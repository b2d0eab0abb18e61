// Stand-in for ARCore's Session (com.google.ar:core), which no registry serves. With no device
// camera, update() answers the last Frame given to setFrame (stand-in only); until then a frame
// whose camera is not tracking and which sees nothing.
package com.google.ar.core;

import android.content.Context;

import java.util.Collections;

public class Session {

    private volatile Frame frame =
            new Frame(TrackingState.PAUSED, Collections.emptyList(), Collections.emptyList());

    public Session(Context context) {
    }

    public Frame update() {
        return frame;
    }

    /** Stand-in only: what the camera sees from the next update on. */
    public void setFrame(Frame frame) {
        this.frame = frame;
    }
}
