package com.quanemex.api;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.quanemex.api.messenger.NotFoundVolleyError;
import com.quanemex.api.model.Photo;
import com.quanemex.dagger.Dagger;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexHeaderUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a generic api request to the Quanemex service.
 */
public class QuanemexApiRequest<T> extends Request<T> {

    /**
     * Default socket timeout value.
     */
    public static final int DEFAULT_SOCKET_TIMEOUT_MS = 4000;

    /**
     * Listener used to communicate success back.
     */
    private Response.Listener<T> mListener;
    private Gson mGson;

    /**
     * Type of the parsed object.
     */
    private Type typeOfT;
    private OnAfterParseInterceptor<T> parseInterceptor;
    private boolean isCacheEnabled;

    /**
     * Constructor for QuanemexApiRequest.
     *
     * @param url                   the full URL of the request
     * @param listener              listener to receive the parsed response
     * @param errorListener         error listener
     * @param type                  the type of the parsed object
     * @param isCacheEnabled        True in case the response should be added to the cache, false otherwise.
     * @param parseInterceptor      optional, null if not applicable. @see {@link OnAfterParseInterceptor}
     */
    public QuanemexApiRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener, Type type,
                             boolean isCacheEnabled, OnAfterParseInterceptor parseInterceptor) {
        // The caller's error listener is wrapped before it reaches Volley, so every error
        // delivered below goes through that wrapper.
        super(Method.GET, url, QuanemexHeaderUtil.appendErrorListenerWithCrashlytics(errorListener));
        mListener = listener;
        typeOfT = type;
        this.isCacheEnabled = isCacheEnabled;
        this.parseInterceptor = parseInterceptor;

        mGson = new GsonBuilder()
                // register photo adapter
                .registerTypeAdapter(Photo.class, new Photo.PhotoDeserializer())
                .create();

        // Caching needs both the caller's flag and the app preference; the preference is read
        // once, here, for this request.
        boolean shouldCache = isCacheEnabled && Dagger.get(AppPreferences.class).isUseCache();
        setShouldCache(shouldCache);

        // One retry; with a backoff multiplier of 1.0 Volley doubles the timeout, so the first try
        // waits 4000 ms and the retry 8000 ms.
        setRetryPolicy(new DefaultRetryPolicy(DEFAULT_SOCKET_TIMEOUT_MS, 1, 1.0F));
    }

    private Cache.Entry getCacheEntry(NetworkResponse response) {
        // The preference is read again at parse time. Fixed expiry applies only when both flags
        // hold; otherwise the server's cache headers decide.
        if (isCacheEnabled && Dagger.get(AppPreferences.class).isUseCache()) {
            return parseIgnoreCacheHeaders(response);
        }
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    /**
     * Builds a cache entry with fixed expiry times, ignoring the server's cache headers.
     */
    private Cache.Entry parseIgnoreCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();

        Map<String, String> headers = response.headers;
        long serverDate = 0;
        long softExpire = 0;
        long finalExpire = 0;

        String serverEtag = null;
        String headerValue;

        // serverDate stays 0 when the response has no Date header.
        headerValue = headers.get("Date");
        if (headerValue != null) {
            serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
        }

        serverEtag = headers.get("ETag");

        // Example: for a response parsed at time T, softTtl is T + 180000 ms and ttl is T +
        // 86400000 ms. Between the two, Volley delivers the cached copy and also refreshes it from
        // the network; after ttl the entry is not used.
        final long cacheHitButRefreshed = 3 * 60 * 1000; // in 3 minutes cache will be hit, but also refreshed on background
        final long cacheExpired = 24 * 60 * 60 * 1000; // in 24 hours this cache entry expires completely
        // soft expire
        softExpire = now + cacheHitButRefreshed;
        // hard expire
        finalExpire = now + cacheExpired;

        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.etag = serverEtag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.responseHeaders = headers;

        return entry;
    }

    @Override
    public void deliverError(VolleyError error) {
        // A 404 is wrapped, keeping the original error as its cause, so listeners can tell "not
        // found" apart from other failures.
        if (error.networkResponse != null &&
                error.networkResponse.statusCode == 404) {
            super.deliverError(new NotFoundVolleyError(error.getMessage(), error));
        } else {
            super.deliverError(error);
        }
    }

    @Override
    public void deliverResponse(T response) {
        // With no listener, a successful response is dropped without notice.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        HashMap<String, String> headers = QuanemexHeaderUtil.getHeaders();

        // add firewall headers if needed
        QuanemexHeaderUtil.addFirewallHeadersIfNeeded(getUrl(), headers);

        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        InputStreamReader reader = null;
        try {
            // 1048576 bytes is 1 MiB. Larger responses are still parsed and delivered; Volley
            // checks shouldCache only after parsing, so they are just not written to the cache.
            boolean isExceedingSize = response.data.length > 1048576; // 1Mb
            if (isExceedingSize) {
                // disable caching if response is more than 1Mb.
                setShouldCache(false);
            }

            reader = new InputStreamReader(
                    new ByteArrayInputStream(response.data),
                    HttpHeaderParser.parseCharset(response.headers));

            // An empty body makes Gson return null, which is reported as a ParseError.
            T result = mGson.fromJson(reader, typeOfT);
            if (result == null) {
                return Response.error(new ParseError());
            }
            // A cache entry is built only for a response that parsed to a non-null result.
            Response<T> parsedResponse = Response.success(result, getCacheEntry(response));

            // The interceptor runs on Volley's worker thread, before delivery, and may replace the
            // response, including with an error.
            if (parseInterceptor != null) {
                parsedResponse = parseInterceptor.intercept(parsedResponse);
            }

            return parsedResponse;

        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } finally {
            // Runs on every path, including the early ParseError returns.
            IoUtils.closeSilently(reader);
        }
    }

    /**
     * Interception after the parsing finished with the result.
     * Could check and act, if needed.
     *
     * @param <T> Response type
     */
    public interface OnAfterParseInterceptor<T> {
        /**
         * Receives the successful parsed response and returns the one that is delivered.
         */
        Response<T> intercept(Response<T> response);
    }
}
