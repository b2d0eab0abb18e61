package com.quanemex.util;

/**
 * An object that wants to know about various events related to the UI.
 */
public interface UiEventListener {

    /**
     * Counterpart of onResume; undo here whatever onResume set up.
     */
    void onPause();

    void onResume();
}
