package com.quanemex.api.messenger.group;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.request.BaseRequest;
import com.google.common.collect.Maps;

import java.util.Map;

/**
 * Tracks a group of requests and reports once all of them have finished or been cancelled, unless
 * cancel() was called first.
 */
public class GroupMessengerListenerImpl extends MessengerListenerAdapter {

    @NonNull
    private final Map<BaseRequest, ValueModel> requestResponseMapping;
    private VolleyError error;
    private boolean isCancelled;

    public GroupMessengerListenerImpl(@NonNull Map<BaseRequest, ValueModel> requestResponseMapping) {
        // The map is copied, so the removals below never change the caller's map.
        this.requestResponseMapping = Maps.newHashMap(requestResponseMapping);
    }

    /**
     * If request was cancelled or finished
     */
    private synchronized void handleRequestProceed(BaseRequest request) {
        requestResponseMapping.remove(request);
        if (!isCancelled) {
            if (requestResponseMapping.isEmpty()) {
                // Finish is always reported before the error, so onGroupFinish runs even when a
                // request failed.
                onGroupFinish();
                //if we have errors in group request
                if (error != null) {
                    onGroupError(error);
                }
            }
        }
    }

    public void cancel() {
        this.isCancelled = true;
    }

    @Override
    public final void onCancel(BaseRequest request) {
        handleRequestProceed(request);
    }

    @Override
    public final void onError(BaseRequest request, VolleyError error) {
        // Only the most recent error is kept, and it is reported only when the group completes.
        this.error = error;
    }

    @Override
    public final void onFinish(BaseRequest request) {
        handleRequestProceed(request);
    }

    /**
     * Here will be returned group error. If at least one request of group was not completed successful exists error
     */
    public void onGroupError(VolleyError error) {
        //doNothing
    }

    /**
     * Called when all requests of this group finished.
     */
    public void onGroupFinish() {
        //doNothing
    }

    @Override
    public final void onSuccess(BaseRequest request, Object response) {
        // Responses for requests outside the group are ignored.
        if (requestResponseMapping.containsKey(request)) {
            ValueModel<Object> valueModel = requestResponseMapping.get(request);
            valueModel.setValue(response);
        }
    }
}
