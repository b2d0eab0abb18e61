package com.quanemex.util;

/**
 * Implemented by fragments whose parent activity informs them that the user is leaving
 * (using {@link #onLeave(boolean force)}).
 *
 */
public interface OnFragmentLeaveListener {
    /**
     * Triggered from parent activity when user has indicated that they are leaving the fragment.
     * @param force true to force the leave handling.
     * @return the fragment's result of handling the leave.
     */
    boolean onLeave(boolean force);
}
