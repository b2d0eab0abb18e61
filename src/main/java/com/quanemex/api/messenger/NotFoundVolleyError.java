/*
 * Volley error told apart only by its class; each constructor passes its arguments unchanged to
 * the matching VolleyError constructor, and the no-argument one uses the implicit default.
 */
package com.quanemex.api.messenger;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;

public class NotFoundVolleyError extends VolleyError {
    public NotFoundVolleyError() {

    }

    public NotFoundVolleyError(NetworkResponse response) {
        super(response);
    }

    public NotFoundVolleyError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public NotFoundVolleyError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public NotFoundVolleyError(Throwable cause) {
        super(cause);
    }
}
