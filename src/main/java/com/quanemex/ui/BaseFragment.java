/*
 * Base fragment that sends network requests through a Messenger, forwards that messenger's
 * callbacks to overridable hooks, and runs background loads. onCreate builds the fragment's own
 * listener and registers a ZipRadiusAutoUpdater whose runnable resubmits every remembered ZipAware
 * request. onResume attaches the listener, submits restored and queued requests and resumes the UI
 * listeners. onPause cancels all requests, detaches the listener and pauses the UI listeners, so
 * the response hooks only fire while the fragment is resumed. Pending requests are saved into and
 * restored from the instance Bundle through the messenger.
 */
package com.quanemex.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.VolleyError;
import com.quanemex.api.ZipAware;
import com.quanemex.api.messenger.Messenger;
import com.quanemex.api.messenger.MessengerListener;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.Analytics;
import com.quanemex.util.DataLoader;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.UiEventListener;
import com.quanemex.util.UiUtils;
import com.quanemex.util.ZipRadiusAutoUpdater;
import com.google.common.collect.Lists;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BaseFragment extends Fragment {

    private static final Logger LOG = LoggerFactory.getLogger(BaseFragment.class.getSimpleName());

    protected Analytics analytics = Dagger.get(Analytics.class);
    protected Handler handler = Dagger.get(Handler.class);
    protected ExecutorService executor = Dagger.get(ExecutorService.class);

    private Messenger messenger;
    /**
     * The fragment's own callback adapter, created in onCreate. It is attached in onResume and
     * detached in onPause, apart from the listeners tracked in messengerListeners.
     */
    private MessengerListener listener;
    /**
     * Extra listeners added by subclasses, kept so that onDestroy can remove each of them from the
     * messenger.
     */
    private Set<MessengerListener> messengerListeners;
    /**
     * Keyed by name, so adding a second listener under an existing key replaces the first.
     */
    private Map<String, UiEventListener> uiEventListenerMap;
    /**
     * Requests that submitAfterResume received while the fragment was not resumed. onResume
     * submits them and then empties the list.
     */
    private List<BaseRequest<?>> requestsAfterResume;
    /**
     * Keyed by request class name, so only the latest submitted ZipAware request of each class is
     * kept for resubmission.
     */
    private Map<String, BaseRequest<?>> zipAwareRequests;

    public BaseFragment() {
        messenger = Dagger.get(Messenger.class);
        messengerListeners = new HashSet<>();
        uiEventListenerMap = new HashMap<String, UiEventListener>();
        requestsAfterResume = Lists.newArrayList();
        zipAwareRequests = new HashMap<>();
    }

    public void addUiEventListener(String uiEventListenerKey, UiEventListener listener) {
        uiEventListenerMap.put(uiEventListenerKey, listener);
        LOG.debug("UI listener added. All size: {}", uiEventListenerMap.size());
    }

    /**
     * Uses the class's simple name as the key, so a second listener of the same class replaces the
     * first.
     */
    public void addUiEventListener(UiEventListener listener) {
        addUiEventListener(listener.getClass().getSimpleName(), listener);
    }

    public boolean isInProgress(BaseRequest request) {
        return messenger.isInProgress(request);
    }

    public boolean isInProgress(Class<? extends BaseRequest> requestClass) {
        return messenger.isInProgress(requestClass);
    }

    /**
     * Passing 0 for both animations makes the activity switch happen with no transition.
     */
    private void setNoTransitionAnimation(FragmentActivity activity) {
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Being a set, the same listener added twice is tracked once.
     */
    public void addMessengerListener(@NonNull MessengerListener listener) {
        messengerListeners.add(listener);
        messenger.addListener(listener);
    }

    public void cancelAllRequests() {
        messenger.cancelAllRequests();
    }

    public void removeMessengerListener(@NonNull MessengerListener listener) {
        messengerListeners.remove(listener);
        messenger.removeListener(listener);
    }

    /**
     * Only removes listeners added through addMessengerListener; the fragment's own listener is
     * detached in onPause instead.
     */
    public void clearAllMessengerListeners() {
        for (MessengerListener listener : messengerListeners) {
            messenger.removeListener(listener);
        }
        messengerListeners.clear();
    }

    /**
     * Assumes the host is an AppCompatActivity, otherwise the cast throws ClassCastException.
     * Returns null when the fragment is not attached.
     */
    public AppCompatActivity getAppCompatActivity() {
        return (AppCompatActivity) getActivity();
    }

    public AppCompatDelegate getDelegate() {
        return ((AppCompatActivity) getActivity()).getDelegate();
    }

    protected Messenger getMessenger() {
        return messenger;
    }

    /**
     * loadInBackground runs on the executor. Its result is posted through the handler and passed
     * to onLoaded only if the fragment is still added, so the result of a load that finishes after
     * the fragment is removed is dropped.
     */
    public <T> void load(final DataLoader<T> dataLoader) {
        Runnable loadTask = new Runnable() {

            public void run() {
                final T data = dataLoader.loadInBackground();
                handler.post(new Runnable() {

                    public void run() {
                        if (isAdded()) {
                            dataLoader.onLoaded(data);
                        }
                    }
                });
            }
        };

        executor.execute(loadTask);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but only registered with the messenger in onResume.
        listener = new MessengerListenerImpl();
        // When zip or radius changes, the updater runs the notifier, which calls
        // onRangeOrZipChanged.
        addUiEventListener(new ZipRadiusAutoUpdater(new ZipOrRadiusChangeNotifier()));
    }

    @Override
    public void onDestroy() {
        // Extra messenger listeners and UI listeners are released before the superclass teardown.
        clearAllMessengerListeners();
        uiEventListenerMap.clear();
        super.onDestroy();
    }

    /**
     * Default behaviour ignores which request failed and shows the general error.
     */
    protected void onErrorResponse(BaseRequest request, VolleyError error) {
        showErrorMessage(error);
    }

    protected void onFinish(BaseRequest request) {
    }

    @Override
    public void onPause() {
        super.onPause();
        LOG.debug("Leaving fragment: {}", this);
        // Cancelling before the listener is removed means in-flight requests stop now; they are
        // not finished while the fragment is in the background.
        messenger.cancelAllRequests();
        messenger.removeListener(listener);
        for (UiEventListener uiEventListener : uiEventListenerMap.values()) {
            uiEventListener.onPause();
        }
    }

    /**
     * Resubmits the latest request of each ZipAware class. submit puts each one back under the
     * same key, so the map stays the same size during the loop.
     */
    protected void onRangeOrZipChanged() {
        for (BaseRequest<?> request : zipAwareRequests.values()) {
            submit(request);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LOG.debug("Current fragment: {}", this);
        messenger.addListener(listener);
        // Submits requests that restoreRequests loaded in onViewStateRestored, which runs before
        // onResume.
        messenger.submitRestoredRequests();
        for (UiEventListener uiEventListener : uiEventListenerMap.values()) {
            uiEventListener.onResume();
        }
        // submit only changes zipAwareRequests, never this list, so iterating it here is fine. The
        // list is cleared afterwards so queued requests are sent only once.
        for (BaseRequest<?> request : requestsAfterResume) {
            submit(request);
        }
        requestsAfterResume.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the messenger write its pending requests into the Bundle so they can be restored
        // after recreation.
        messenger.saveRequests(outState);
    }

    public void onSubmitted(BaseRequest request) {
    }

    protected void onSuccessResponse(BaseRequest request, Object object) {
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Counterpart of saveRequests; the restored requests are only sent in onResume.
        messenger.restoreRequests(savedInstanceState);
    }

    protected void recreateActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Restarts the same screen with its original intent, then finishes the current one
            // with no transition animation.
            startActivity(activity.getIntent());
            activity.finish();
            setNoTransitionAnimation(activity);
        }
    }

    public void setActionBarProgressVisibility(boolean showProgress) {
        UiUtils.setActionBarProgressVisibility(getAppCompatActivity(), showProgress);
    }

    public void showErrorMessage(VolleyError error) {
        showErrorMessage();
    }

    public void showErrorMessage() {
        QuanemexUtils.showGeneralError(getActivity());
    }

    /**
     * The request is sent first and then remembered by class. For example, a second ZipAware
     * search of the same class replaces the first in zipAwareRequests.
     */
    public void submit(BaseRequest<?> request) {
        messenger.submit(request);
        if (request instanceof ZipAware) {
            zipAwareRequests.put(request.getClass().getName(), request);
            LOG.debug("Zip aware request added: {}, total size: {}", request, zipAwareRequests.size());
        }
    }

    /**
     * For example, a call made in onCreate, before the fragment resumes, is queued and sent in the
     * next onResume.
     */
    public void submitAfterResume(BaseRequest<?> request) {
        if (isResumed()) {
            submit(request);
        } else {
            requestsAfterResume.add(request);
        }
    }

    /**
     * Forwards each messenger callback to the matching overridable hook of the enclosing fragment.
     */
    private class MessengerListenerImpl extends MessengerListenerAdapter {

        @Override
        public void onError(BaseRequest request, VolleyError error) {
            onErrorResponse(request, error);
        }

        @Override
        public void onFinish(BaseRequest request) {
            BaseFragment.this.onFinish(request);
        }

        @Override
        public void onSubmitted(BaseRequest request) {
            BaseFragment.this.onSubmitted(request);
        }

        @Override
        public void onSuccess(BaseRequest request, Object object) {
            BaseFragment.this.onSuccessResponse(request, object);
        }
    }

    /**
     * Runnable given to the ZipRadiusAutoUpdater; on each run it triggers resubmission of the
     * zip-aware requests.
     */
    private class ZipOrRadiusChangeNotifier implements Runnable {

        @Override
        public void run() {
            LOG.debug("Zip or radius changed! Updating requests");
            BaseFragment.this.onRangeOrZipChanged();
        }
    }
}
