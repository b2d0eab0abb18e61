// Stand-in for ARCore's ArCoreApk (com.google.ar:core), which no registry serves. The host is no
// AR device, so checkAvailability answers UNSUPPORTED_DEVICE_NOT_CAPABLE until setAvailability
// (stand-in only) changes it, e.g. a test playing a capable device.
package com.google.ar.core;

import android.content.Context;

public class ArCoreApk {

    public enum Availability {
        UNKNOWN_CHECKING,
        UNSUPPORTED_DEVICE_NOT_CAPABLE,
        SUPPORTED_INSTALLED;

        /** The check has not settled yet; callers ask again later. */
        public boolean isTransient() {
            return this == UNKNOWN_CHECKING;
        }

        public boolean isSupported() {
            return this == SUPPORTED_INSTALLED;
        }
    }

    private static final ArCoreApk INSTANCE = new ArCoreApk();

    private volatile Availability availability = Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE;

    public static ArCoreApk getInstance() {
        return INSTANCE;
    }

    public Availability checkAvailability(Context context) {
        return availability;
    }

    /** Stand-in only: sets the answer of checkAvailability for every caller. */
    public void setAvailability(Availability availability) {
        this.availability = availability;
    }
}
