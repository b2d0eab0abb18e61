/*
 * Runs BaseRequests synchronously on a Volley RequestQueue and cancels them by origin. getResult
 * tags each Volley request with a TagInfo holding the BaseRequest and the caller's identity value,
 * queues it, and blocks on a RequestFuture. cancel and cancelAllRequests hand a CancelFilter to
 * the queue, which finds matching tags, delivers a CancelException and reports each match to the
 * single OnCancelListener.
 */
package com.quanemex.api.messenger;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.RequestFuture;
import com.quanemex.api.request.BaseRequest;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RequestProcessor {
    private static final Logger LOG = LoggerFactory.getLogger("RequestProcessor");
    final RequestQueue requestQueue;
    private OnCancelListener onCancelListener;

    public RequestProcessor(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    public void cancel(BaseRequest baseRequest, long identity) {
        requestQueue.cancelAll(new CancelFilter(identity, baseRequest));
    }

    /**
     * Without a BaseRequest, the filter matches every live request carrying this identity.
     */
    public void cancelAllRequests(long originIdentityHashCode) {
        requestQueue.cancelAll(new CancelFilter(originIdentityHashCode));
    }

    /**
     * Blocks the calling thread for up to one minute waiting for the response.
     */
    public <T> T getResult(BaseRequest<T> request, long originIdentityHashCode) throws VolleyError {
        try {
            RequestFuture<T> future = RequestFuture.newFuture();
            Request req = request.createRequest(future, future);
            req.setTag(new TagInfo(request, originIdentityHashCode));
            requestQueue.add(req);
            // A timeout or interruption throws TimeoutException or InterruptedException, which the
            // last catch wraps in a VolleyError.
            return future.get(1, TimeUnit.MINUTES);
        } catch (ExecutionException e) {
            // Failures delivered to the future arrive inside ExecutionException; a VolleyError
            // cause such as CancelException is rethrown unchanged so callers can catch its exact
            // type.
            if (e.getCause() instanceof VolleyError) {
                throw (VolleyError) e.getCause();
            } else {
                throw new VolleyError(e);
            }
        } catch (Exception e) {
            throw new VolleyError(e);
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnCancelListener {
        void onCancel(BaseRequest request);
    }

    private class CancelFilter implements RequestQueue.RequestFilter {

        private long identity;
        private BaseRequest baseRequest;

        public CancelFilter(long originIdentityHashCode) {
            this.identity = originIdentityHashCode;
        }

        public CancelFilter(long originIdentityHashCode, BaseRequest baseRequest) {
            this.identity = originIdentityHashCode;
            this.baseRequest = baseRequest;
        }

        @Override
        public boolean apply(Request<?> request) {
            Object tag = request.getTag();
            // Skips foreign tags and requests already cancelled, so repeating a cancel sends no
            // second CancelException or onCancel.
            if (tag instanceof TagInfo && !request.isCanceled()) {
                TagInfo tagInfo = (TagInfo) tag;
                if (tagInfo.identity == identity) {
                    if (baseRequest == null || baseRequest.equals(tagInfo.baseRequest)) {
                        request.deliverError(new CancelException());
                        LOG.trace("cancel: {}", tagInfo.baseRequest);
                        // onCancel runs synchronously on the thread that called cancel, once per
                        // matched request.
                        if (onCancelListener != null) {
                            onCancelListener.onCancel(tagInfo.baseRequest);
                        }
                        // Returning true makes RequestQueue.cancelAll cancel this request.
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Volley tag pairing the BaseRequest with its origin identity, which CancelFilter compares.
     */
    public class TagInfo {
        public BaseRequest baseRequest;
        long identity;

        public TagInfo(BaseRequest baseRequest, long identity) {
            this.baseRequest = baseRequest;
            this.identity = identity;
        }
    }
}
