/*
 * Volley error that is told apart only by its class. Each constructor hands its arguments
 * unchanged to the matching VolleyError constructor, so callers can catch it separately from other
 * errors.
 */
package com.quanemex.api.messenger;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class IncorrectZipVolleyError extends VolleyError {

    public IncorrectZipVolleyError() {
    }

    public IncorrectZipVolleyError(final NetworkResponse response) {
        super(response);
    }

    public IncorrectZipVolleyError(final String exceptionMessage) {
        super(exceptionMessage);
    }

    public IncorrectZipVolleyError(final String exceptionMessage, final Throwable reason) {
        super(exceptionMessage, reason);
    }

    public IncorrectZipVolleyError(final Throwable cause) {
        super(cause);
    }

}
