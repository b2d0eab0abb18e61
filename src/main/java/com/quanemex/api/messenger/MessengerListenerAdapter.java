package com.quanemex.api.messenger;

import com.android.volley.VolleyError;
import com.quanemex.api.request.BaseRequest;

/**
 *  An implementation of {@link MessengerListener} that has empty implementations. In most (but not all) cases,
 *  you do not need to implement all callback methods from {@link MessengerListener}. Therefore, you can simply
 *  extend this class to override only the methods that you need.
 */
public class MessengerListenerAdapter implements MessengerListener {
    @Override
    public void onCancel(BaseRequest request) {
    }

    @Override
    public void onError(BaseRequest request, VolleyError error) {
    }

    /**
     * Follows both onSuccess and onError, but is never called for a cancelled request. Override it
     * alone to react to either outcome.
     */
    @Override
    public void onFinish(BaseRequest request) {
    }

    @Override
    public void onSubmitted(BaseRequest request) {
    }

    @Override
    public void onSuccess(BaseRequest request, Object response) {
    }
}
