// Stand-in for the Facebook SDK's FacebookSdk (com.facebook.android:facebook-core), which isn't
// on this build's class path: remembers the last data processing options set.
package com.facebook;

import android.util.Log;

import java.util.Arrays;

public final class FacebookSdk {
    private static final String TAG = "FacebookSdk";

    private static String[] dataProcessingOptions = new String[0];
    private static int dataProcessingCountry;
    private static int dataProcessingState;

    private FacebookSdk() {
    }

    public static synchronized void setDataProcessingOptions(String[] options, int country, int state) {
        dataProcessingOptions = options == null ? new String[0] : options.clone();
        dataProcessingCountry = country;
        dataProcessingState = state;
        Log.d(TAG, "data processing options " + Arrays.toString(dataProcessingOptions)
                + ", country " + dataProcessingCountry + ", state " + dataProcessingState);
    }
}
