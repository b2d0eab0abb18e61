/*
 * Holds what every request shares: a path that is either relative to the server base URL or a full
 * URL, an optional serializable cookie, and a submit strategy. Callers use createRequest(listener,
 * errorListener), which makes a RequestBuilder for getRequestUrl, attaches the wrapped error
 * listener and the listener, and then passes the builder to the subclass hook
 * createRequest(builder). At this level two requests are equal only when they have the same
 * runtime class and equal cookies; subclasses add their own fields on top of that.
 */
package com.quanemex.api.request;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.quanemex.api.RequestBuilder;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.messenger.SubmitStrategy;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexHeaderUtil;

import java.io.Serializable;

public abstract class BaseRequest<T> implements Serializable {

    /**
     * This is read as a relative path or as a full URL depending on isFullUrl. The no-argument
     * constructor leaves it null.
     */
    private final String subRequestUrl;

    private final boolean isFullUrl;

    private Serializable cookie;

    private SubmitStrategy submitStrategy = SubmitStrategy.IGNORE_IF_SUBMITTED;

    public BaseRequest() {
        this(null, false);
    }

    /**
     * Returns null unless a subclass overrides it, so createRequest(listener, errorListener) would
     * then also return null.
     */
    public Request createRequest(RequestBuilder<T> builder) {
        // OVERRIDE ME
        return null;
    }

    public BaseRequest(String subRequestUrl) {
        this(subRequestUrl, false);
    }

    /**
     * The URL is worked out at this point, so the base server URL is read from AppPreferences on
     * every call, not when the request object is created.
     */
    public Request createRequest(Response.Listener<T> listener, Response.ErrorListener errorListener) {
        RequestBuilder<T> builder = new RequestBuilder<>(getRequestUrl());
        builder.errorListener(QuanemexHeaderUtil.appendErrorListenerWithCrashlytics(errorListener));
        builder.listener(listener);
        return this.createRequest(builder);
    }

    public BaseRequest(QuanemexEndpoint endpoint) {
        this(endpoint.getPath(), false);
    }

    public BaseRequest(String subRequestUrl, boolean isFullUrl) {
        this.subRequestUrl = subRequestUrl;
        this.isFullUrl = isFullUrl;
    }

    /**
     * Has the same effect as setCookie but returns this, so it can be chained onto a constructor
     * call.
     */
    public BaseRequest<T> cookie(Serializable cookie) {
        this.cookie = cookie;
        return this;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseRequest)) return false;
        BaseRequest<?> that = (BaseRequest<?>) o;
        // This exact-class check means two different request types are never equal, even when
        // their cookies match. It also holds for subclasses whose own equals only tests
        // instanceof, because they call super.equals.
        if (this.getClass() != that.getClass()) {
            return false;
        }
        return cookie != null ? cookie.equals(that.cookie) : that.cookie == null;
    }

    /**
     * The cast is not checked here. If the caller asks for the wrong type V, a ClassCastException
     * is raised where the caller assigns the result.
     */
    @SuppressWarnings("unchecked")
    public <V> V getCookie() {
        return (V) cookie;
    }

    /**
     * The base URL and the relative path are joined directly with no separator added, so relative
     * paths must start with "/".
     */
    public String getRequestUrl() {
        if (isFullUrl) {
            return this.subRequestUrl;
        } else {
            return Dagger.get(AppPreferences.class).getBaseServerUrl() + subRequestUrl;
        }
    }

    public SubmitStrategy getSubmitStrategy() {
        return submitStrategy;
    }

    /**
     * Uses only the cookie hash, or 0, which stays consistent with equals: equal requests have
     * equal cookies and so equal hashes.
     */
    @Override public int hashCode() {
        return cookie != null
                ? cookie.hashCode()
                : 0;
    }

    public boolean isSaveRequestState() {
        return true;
    }

    /**
     * Passes this request and the origin identity hash to the processor, and returns the
     * processor's result through an unchecked cast.
     */
    public T process(RequestProcessor processor, long originIdentityHashCode) throws VolleyError {
        //noinspection unchecked
        return processor.getResult(this, originIdentityHashCode);
    }

    public void setCookie(Serializable submitCookie) {
        this.cookie = submitCookie;
    }

    public void setSubmitStrategy(SubmitStrategy submitStrategy) {
        this.submitStrategy = submitStrategy;
    }
}
