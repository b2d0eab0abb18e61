/*
 * Callbacks Messenger fires per request: onSubmitted, then onSuccess or onError followed by
 * onFinish, or onCancel.
 */
package com.quanemex.api.messenger;

import com.android.volley.VolleyError;
import com.quanemex.api.request.BaseRequest;

public interface MessengerListener {
    void onCancel(BaseRequest request);

    void onError(BaseRequest request, VolleyError error);

    void onFinish(BaseRequest request);

    void onSubmitted(BaseRequest request);

    void onSuccess(BaseRequest request, Object response);
}
