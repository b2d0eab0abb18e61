/*
 * Chooses how Messenger.submit treats an equal request already in progress: ignore, or cancel and
 * resubmit.
 */
package com.quanemex.api.messenger;

public enum SubmitStrategy {

    IGNORE_IF_SUBMITTED,

    CANCEL_PREVIOUS;

    public boolean isCancelPrevious() {
        return this.equals(CANCEL_PREVIOUS);
    }

    public boolean isIgnoreIfSubmitted() {
        return this.equals(IGNORE_IF_SUBMITTED);
    }

}
