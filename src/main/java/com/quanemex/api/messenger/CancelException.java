/*
 * Signals a cancelled request: RequestProcessor's cancel filter delivers it, and Messenger catches
 * it to end a run without calling any listener.
 */
package com.quanemex.api.messenger;

import com.android.volley.VolleyError;

public class CancelException extends VolleyError {

    public CancelException() {
        super();
    }

    public CancelException(String exceptionMessage) {
        super(exceptionMessage);
    }

    public CancelException(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public CancelException(Throwable cause) {
        super(cause);
    }

}
