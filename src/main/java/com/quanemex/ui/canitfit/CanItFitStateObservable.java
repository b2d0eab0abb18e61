/*
 * Holds the latest CanItFitState and passes each new value to registered observers, calling
 * setChanged first because Observable otherwise skips the notification.
 */
package com.quanemex.ui.canitfit;

import java.util.Observable;

public class CanItFitStateObservable extends Observable {
    private CanItFitState state;

    public CanItFitStateObservable() {
        super();
    }

    public CanItFitState getState() {
        return this.state;
    }

    public void setState(CanItFitState state) {
        this.state = state;
        setChanged();
        notifyObservers(state);
    }
}
