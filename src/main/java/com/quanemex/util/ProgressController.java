package com.quanemex.util;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.MessengerListenerAdapter;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.PagingBaseRequest;

/**
 * This controller controls progress and error indicators display depends on the corresponding {@link BaseRequest}.
 * When the request methods are called this class intercepts requests and manipulate views visibility.
 * It intercepts requests only if they match the specified in the constructor request class.
 * <br/>
 * Example of the usage:<br/>
 * <code>
 * new ProgressController(clazz, progress, error, empty, content1, content2);
 * </code>
 *
 * @see MessengerListenerAdapter
 */
public class ProgressController extends MessengerListenerAdapter {

    private final View progressView;
    private final View errorView;
    private final View emptyView;
    /**
     * Requests of this class or any subclass drive the views. It must not be null.
     */
    private final Class<? extends BaseRequest> requestClass;
    private final View[] contentViews;

    @SuppressWarnings("unused")
    public ProgressController(View progress, Class<? extends BaseRequest> backedRequestClass) {
        this(progress, null, backedRequestClass);
    }

    @SuppressWarnings("unused")
    public ProgressController(View progress, View errorView, Class<? extends BaseRequest> backedRequestClass) {
        this(progress, errorView, null, backedRequestClass);
    }

    @SuppressWarnings("unused")
    public ProgressController(View progress, View errorView, View emptyView, Class<? extends BaseRequest> backedRequestClass) {
        this(progress, errorView, emptyView, null, backedRequestClass);
    }

    /**
     * Controller constructor
     *
     * @param progress           Shown when request is submitted and not yet completed.
     * @param errorView          Shown when request has failed.
     * @param emptyView          The view that shows that nothing was found there.
     * @param contentView        The main content view of the activity, fragment or view group. Shown on successful
     *                           request completion.
     * @param backedRequestClass Concrete request class that will be guarded to progress.
     */
    @SuppressWarnings("unused")
    public ProgressController(View progress, View errorView, View emptyView, View contentView,
            Class<? extends BaseRequest> backedRequestClass) {
        this.progressView = progress;
        this.errorView = errorView;
        this.emptyView = emptyView;
        this.requestClass = backedRequestClass;
        // A null content view leaves contentViews null, so content visibility is never changed.
        this.contentViews = contentView != null ? new View[] {contentView} : null;
    }

    /**
     * When no content views are passed, contentViews is an empty array, not null.
     */
    public ProgressController(Class<? extends BaseRequest> concreteClass, View progress, View errorView,
            View emptyView, View ... contentViews) {
        this.progressView = progress;
        this.errorView = errorView;
        this.emptyView = emptyView;
        this.requestClass = concreteClass;
        this.contentViews = contentViews;
    }

    /**
     * Paging requests count only for their first page, so loading further pages leaves the content
     * visible and shows no main progress.
     */
    private boolean controlProgressVisibility(BaseRequest request) {
        return requestClass.isAssignableFrom(request.getClass()) &&
                (!(request instanceof PagingBaseRequest) || ((PagingBaseRequest)request).isFirstPage());
    }

    private void showOrHideProgress(boolean isShowing) {
        // ContentLoadingProgressBar applies its own show delay and minimum display time. Other
        // views are toggled directly.
        if (progressView instanceof ContentLoadingProgressBar) {
            if (isShowing) {
                ((ContentLoadingProgressBar)progressView).show();
            } else {
                ((ContentLoadingProgressBar)progressView).hide();
            }
        } else {
            UiUtils.setVisibility(isShowing, progressView);
        }
    }

    @Override
    public void onCancel(BaseRequest request) {
        if (controlProgressVisibility(request)) {
            showOrHideProgress(false);
        }
    }

    @Override
    public void onError(BaseRequest request, VolleyError e) {
        // Only shows the error view. Progress is hidden by onFinish or onCancel, not here.
        if (errorView != null) {
            if (controlProgressVisibility(request)) {
                UiUtils.setVisibility(true, errorView);
            }
        }
    }

    @Override
    public void onFinish(BaseRequest request) {
        if (controlProgressVisibility(request)) {
            showOrHideProgress(false);
        }
    }

    @Override
    public void onSubmitted(BaseRequest request) {
        if (controlProgressVisibility(request)) {
            // A new first-page request hides the error, empty and content views so that only
            // progress shows.
            showOrHideProgress(true);

            if (errorView != null)
                UiUtils.setVisibility(false, errorView);
            if (emptyView != null)
                UiUtils.setVisibility(false, emptyView);
            if (contentViews != null)
                UiUtils.setVisibility(false, contentViews);
        }
    }

    @Override
    public void onSuccess(BaseRequest request, Object data) {
        // emptyView is only ever hidden by this class. Showing it is up to the caller.
        if (controlProgressVisibility(request)) {
            if (contentViews != null)
                UiUtils.setVisibility(true, contentViews);
        }
    }
}
