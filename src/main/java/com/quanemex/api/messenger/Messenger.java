/*
 * Tracks and runs BaseRequests for one owner and reports each one's lifecycle to registered
 * listeners. submit weighs submittedRequests against the request's SubmitStrategy. submitToVolley
 * then records the request, fires onSubmitted and runs a ResultProcessor on the executor, which
 * blocks in request.process and posts the result back through the handler. Cancelling goes through
 * RequestProcessor, matched by this instance's identity hash code, and returns as onCancel via
 * CancelHandler. restoreRequests must come before submitRestoredRequests for saved requests to be
 * resent.
 */
package com.quanemex.api.messenger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.quanemex.api.request.BaseRequest;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Messenger {

    private static final Logger LOG = LoggerFactory.getLogger("Messenger");

    private static final String STATE_SUBMITTED_REQUESTS = "submittedRequests";

    private Handler handler;

    Executor executor;

    RequestProcessor requestProcessor;

    /**
     * Requests between submitToVolley and their finish or cancel; membership follows BaseRequest's
     * equals and hashCode.
     */
    private Set<BaseRequest> submittedRequests = new HashSet<BaseRequest>();

    private ArrayList<BaseRequest> restoredRequests = new ArrayList<BaseRequest>();

    /**
     * Backed by a ConcurrentHashMap, whose weakly consistent iterators let listeners be added or
     * removed during a notify loop without a ConcurrentModificationException.
     */
    private Set<MessengerListener> messengerListeners = Collections.newSetFromMap(new ConcurrentHashMap<MessengerListener, Boolean>());

    public Messenger(RequestProcessor requestProcessor, Executor executor) {
        this(requestProcessor, executor, new Handler(Looper.getMainLooper()));
    }

    public boolean isInProgress(BaseRequest request) {
        return submittedRequests.contains(request);
    }

    public Messenger(RequestProcessor requestProcessor, Executor executor, Handler handler) {
        this.executor = executor;
        this.requestProcessor = requestProcessor;
        this.handler = handler;
        // The processor keeps one cancel listener, so among Messengers sharing a processor the
        // last one constructed receives every onCancel.
        requestProcessor.setOnCancelListener(new CancelHandler());
    }

    /**
     * Matches when a submitted request's class is requestClass or a superclass of it: with a
     * submitted A, isInProgress(B.class) for subclass B is true.
     */
    public boolean isInProgress(Class<? extends BaseRequest> requestClass) {
        for (BaseRequest submittedRequest : submittedRequests) {
            if (submittedRequest.getClass().isAssignableFrom(requestClass)) {
                return true;
            }
        }
        return false;
    }

    private void notifyCancel(BaseRequest request) {
        Iterator<MessengerListener> iter = messengerListeners.iterator();
        while (iter.hasNext()) {
            MessengerListener messengerListener = iter.next();
            messengerListener.onCancel(request);
        }
    }

    private void notifyError(BaseRequest request, VolleyError error) {
        Iterator<MessengerListener> iter = messengerListeners.iterator();
        while (iter.hasNext()) {
            MessengerListener messengerListener = iter.next();
            messengerListener.onError(request, error);
        }
    }

    private void notifyFinish(BaseRequest request) {
        Iterator<MessengerListener> iter = messengerListeners.iterator();
        while (iter.hasNext()) {
            MessengerListener messengerListener = iter.next();
            messengerListener.onFinish(request);
        }
    }

    private void notifySubmitted(BaseRequest request) {
        Iterator<MessengerListener> iter = messengerListeners.iterator();
        while (iter.hasNext()) {
            MessengerListener messengerListener = iter.next();
            messengerListener.onSubmitted(request);
        }
    }

    private void notifySuccess(BaseRequest request, Object response) {
        Iterator<MessengerListener> iter = messengerListeners.iterator();
        while (iter.hasNext()) {
            MessengerListener messengerListener = iter.next();
            messengerListener.onSuccess(request, response);
        }
    }

    private void submitToVolley(BaseRequest request) {
        // Added before notifying and executing, so isInProgress is already true inside
        // onSubmitted.
        submittedRequests.add(request);
        LOG.trace("Request added: {}. Total size: {}", request, submittedRequests.size());
        notifySubmitted(request);
        executor.execute(new ResultProcessor(request));

        if (executor instanceof ThreadPoolExecutor) {
            ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) executor;
            LOG.trace("Active tasks: {}. Queued: {}", threadPoolExecutor.getActiveCount(), threadPoolExecutor.getQueue().size());
        }
    }

    public void addListener(MessengerListener listener) {
        messengerListeners.add(listener);
    }

    public void cancel(BaseRequest request) {
        LOG.trace("Cancel: {}", request);
        // Matches only requests tagged with this Messenger's identity and equal to request;
        // listeners get onCancel on the calling thread.
        requestProcessor.cancel(request, System.identityHashCode(this));
        // Removed here because a cancelled run ends in ResultProcessor's CancelException branch,
        // which never calls onRequestFinished.
        submittedRequests.remove(request);
    }

    public void cancelAllRequests() {
        LOG.trace("Cancel all");
        requestProcessor.cancelAllRequests((System.identityHashCode(this)));
        submittedRequests.clear();
    }

    protected void onRequestFinished(BaseRequest request) {
        LOG.trace("onRequestFinished: {}. Total submitted size: {}", request, submittedRequests.size());
        // A false return means the request was already removed, for example by restoreRequests;
        // listeners still get onFinish.
        if (!submittedRequests.remove(request)) {
            LOG.warn("Request was not removed after finish! {}", request);
        }
        notifyFinish(request);
    }

    public void removeAllListeners() {
        messengerListeners.clear();
    }

    public void removeListener(MessengerListener listener) {
        messengerListeners.remove(listener);
    }

    public void restoreRequests(Bundle savedInstanceState) {
        LOG.trace("restoreRequests. Total submitted size: {}", submittedRequests.size());
        submittedRequests.clear();

        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_SUBMITTED_REQUESTS)) {
            restoredRequests = (ArrayList<BaseRequest>) savedInstanceState.getSerializable(STATE_SUBMITTED_REQUESTS);
        } else {
            restoredRequests = Lists.newArrayList();
        }
    }

    public void saveRequests(Bundle outState) {
        ArrayList<BaseRequest> toSave = new ArrayList<BaseRequest>();
        for (BaseRequest request : submittedRequests) {
            // Only opted-in requests are stored; an empty list is still written under the key.
            if (request.isSaveRequestState()) {
                toSave.add(request);
            }
        }
        LOG.trace("saveRequests submitted: {}, toSave: {}", submittedRequests.size(), toSave.size());
        outState.putSerializable(STATE_SUBMITTED_REQUESTS, toSave);
    }

    public void submit(BaseRequest request) {
        LOG.trace("submit: {}", request);
        // An equal request in flight is governed by its SubmitStrategy; IGNORE_IF_SUBMITTED drops
        // the new call with no callbacks.
        if (isInProgress(request)) {
            if (request.getSubmitStrategy().isIgnoreIfSubmitted()) {
                LOG.trace("Ignoring already submitted: {}", request);
                return;
            } else if (request.getSubmitStrategy().isCancelPrevious()) {
                LOG.trace("Canceling already submitted: {}", request);
                // The old run receives a CancelException and posts nothing, then the request is
                // re-added and started anew.
                cancel(request);
                submitToVolley(request);
            }
        } else {
            submitToVolley(request);
        }
    }

    public void submitRestoredRequests() {
        // Goes through submit so each strategy applies; restoredRequests is not emptied, so a
        // second call resubmits the same list.
        for (BaseRequest request : restoredRequests) {
            submit(request);
        }
    }

    private class CancelHandler implements RequestProcessor.OnCancelListener {

        @Override
        public void onCancel(BaseRequest request) {
            notifyCancel(request);
        }
    }

    private class ResultProcessor implements Runnable {

        private final BaseRequest request;

        public ResultProcessor(BaseRequest request) {
            this.request = request;
        }

        @Override
        public void run() {
            try {
                final Object response = request.process(requestProcessor, System.identityHashCode(Messenger.this));
                LOG.trace("onSuccessResponse {}, {}", request, response);
                // onSuccess runs before onFinish in one Runnable, so the request still counts as
                // in progress during onSuccess.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifySuccess(request, response);
                        onRequestFinished(request);
                    }
                });
            } catch (final CancelException e) {
                LOG.trace("onCancel {}", request);
            } catch (final VolleyError error) {
                LOG.trace("onErrorResponse {}, {}", request, error);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyError(request, error);
                        onRequestFinished(request);
                    }
                });
            }
        }
    }

}
