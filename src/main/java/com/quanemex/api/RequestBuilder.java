package com.quanemex.api;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.util.QuanemexApiUtil;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class provides utility methods for generating an {@link com.quanemex.api.QuanemexApiRequest}
 */
public class RequestBuilder<T> {
    private static final Logger LOG = LoggerFactory.getLogger("RequestBuilder");

    private String mUrl;
    private Response.Listener<T> mListener;
    private Response.ErrorListener mErrorListener;
    /**
     * One value per key, so a later addParam with the same key overwrites the earlier one. HashMap
     * order means the query order is unspecified.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * Holds "&key=value" text, which allows repeated keys. It is appended after the map params;
     * addParamList values are not URL-encoded.
     */
    private StringBuilder mListOfParams = new StringBuilder();
    private StringBuilder mBaseExtensions = new StringBuilder();

    /**
     * Constructor for {@link com.quanemex.api.RequestBuilder}
     *
     * @param url base URL of request
     */
    public RequestBuilder(String url) {
        mUrl = url;
    }

    /**
     * Builds and returns EdmundApiRequest.
     *
     * @param responseClass source class
     * @return EdmundApiRequest
     */
    public QuanemexApiRequest<T> build(Class<T> responseClass) {
        return build(responseClass, false);
    }

    /**
     * Builds and returns EdmundApiRequest.
     *
     * @param responseClass source class
     * @param enableCaching whether this request's response should be cached
     * @return EdmundApiRequest
     */
    public QuanemexApiRequest<T> build(Class<T> responseClass, boolean enableCaching) {
        // A Class token yields the class itself. Generic types such as List<Foo> need the Type
        // overload.
        return build(TypeToken.get(responseClass).getType(), enableCaching, null);
    }

    /**
     * Builds and returns EdmundApiRequest with caching.
     *
     * @param responseClass source class
     * @param enableCaching whether this request's response should be cached
     * @param interceptor   on after parse interceptor, null if not needed
     * @return EdmundApiRequest
     */
    public QuanemexApiRequest<T> build(Class<T> responseClass, boolean enableCaching,
                                      @Nullable QuanemexApiRequest.OnAfterParseInterceptor interceptor) {
        return build(TypeToken.get(responseClass).getType(), enableCaching, interceptor);
    }

    /**
     * Builds and returns EdmundApiRequest.
     *
     * @param responseType  Type to converting to
     * @param enableCaching whether this request's response should be cached
     * @param interceptor   on after parse interceptor, null if not needed
     * @return EdmundApiRequest
     */
    public QuanemexApiRequest<T> build(Type responseType, boolean enableCaching,
                                      @Nullable QuanemexApiRequest.OnAfterParseInterceptor interceptor) {
        // The URL string is fixed here. Builder changes made after build() do not reach this
        // request.
        return new QuanemexApiRequest<>(buildUrl(),
                mListener,
                mErrorListener,
                responseType,
                enableCaching,
                interceptor);
    }

    /**
     * Adds a parameter to the request.
     *
     * @param key   name
     * @param value value
     * @return this
     */
    public RequestBuilder<T> addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    public RequestBuilder<T> addParam(String key, String value, boolean addAnyway) {
        // When addAnyway is false, null and empty values are skipped.
        if (addAnyway || !TextUtils.isEmpty(value)) {
            return addParam(key, value);
        } else {
            return this;
        }
    }

    /**
     * Adds the given inline map as list to the current param and deletes the old one.
     *
     * @param param             which should be exchanged
     * @param inlineReplacement name=value pairs which should be added
     * @return this
     */
    public RequestBuilder<T> addParam(String param, HashMap<String, String> inlineReplacement) {
        // Replaces any value already stored under param.
        String flattenedInlineParams = QuanemexApiUtil.generateInlineParams(inlineReplacement);
        mParams.put(param, flattenedInlineParams);
        return this;
    }

    public RequestBuilder<T> addParam(InlineParam inlineParams) {
        // With no base() call the key is "".
        mParams.put(inlineParams.getBaseParam(), inlineParams.getFlattenedInlineParams());
        return this;
    }

    /**
     * Adds a parameter to the request
     *
     * @param key   name
     * @param value value
     * @return this
     */
    public RequestBuilder<T> addParam(String key, int value) {
        return addParam(key, String.valueOf(value));
    }

    public RequestBuilder<T> addParam(String key, int value, boolean addAnyway) {
        // Zero and negative values are skipped unless addAnyway is true.
        if (addAnyway || (value > 0)) {
            return addParam(key, value);
        } else {
            return this;
        }
    }

    /**
     * Add parameter to the request
     *
     * @param key   name
     * @param value value
     * @return this
     */
    public RequestBuilder<T> addParam(String key, double value) {
        return addParam(key, String.valueOf(value));
    }

    /**
     * Adds the parameter if value is not empty.
     *
     * @param key   key of the param
     * @param value value
     * @return this
     */
    public RequestBuilder<T> addParamIfNotEmpty(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            return addParam(key, value);
        } else {
            return this;
        }
    }

    /**
     * Builds list of params. More than one param with the same key name can be added.
     * ex.: year=value
     * year=value2
     *
     * @param key   param name
     * @param value param list of values
     */
    public RequestBuilder<T> addParamList(String key, List<String> value) {
        if (value != null) {
            for (String s : value) {
                mListOfParams.append("&" + key + "=" + s);
            }
        }
        return this;
    }

    /**
     * Goes through all List elements adds them to the URL, only if the value is not empty/null
     *
     * @param key   param name
     * @param value param list of values
     */
    public RequestBuilder<T> addParamListIfValueNotEmpty(String key, List<String> value) {
        if (value != null) {
            for (String s : value) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        mListOfParams.append("&" + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(s, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        // ignore
                    }
                }
            }
        }
        return this;
    }

    /**
     * Adds the search radius from the location manager as param
     */
    public RequestBuilder<T> addParamRange(String key) {
        // add range
        LocationManager manager = Dagger.get(LocationManager.class);
        // The radius is read when this method is called, not when the URL is built.
        int range = manager.getSearchRadius();
        return addParam(key, range);
    }

    /**
     * Only adds zip , if zip is available in location manager
     */
    public RequestBuilder<T> addParamZip(String key) {
        LocationManager manager = Dagger.get(LocationManager.class);
        UserLocation location = manager.getUserLocation();
        if (location != null && !TextUtils.isEmpty(location.getZipCode())) {
            return addParam(key, location.getZipCode());
        }
        return this;
    }

    /**
     * Adds a base extension after the baseURL
     *
     * @param slugReplacement base extension
     * @return this
     */
    public RequestBuilder<T> addBaseExtension(@Nullable String slugReplacement) {
        if (slugReplacement != null) {
            // Every slash is removed, so each call adds at most one path segment. Spaces become
            // %20 and nothing else is encoded. Example: "a b/c" gives "/a%20bc", and "/" adds
            // nothing.
            slugReplacement = slugReplacement.replaceAll("/", "");
            mBaseExtensions.append(!TextUtils.isEmpty(slugReplacement) ? "/" + slugReplacement.replace(" ", "%20") : "");
        }
        return this;
    }

    /**
     * Adds a base extension after the baseURL
     *
     * @param slugReplacement base extension
     * @return this
     */
    public RequestBuilder<T> addBaseExtension(int slugReplacement) {
        return addBaseExtension(String.valueOf(slugReplacement));
    }

    /**
     * Adds a listener to the request
     *
     * @param listener listener to receive success response
     * @return this
     */
    public RequestBuilder<T> listener(Response.Listener<T> listener) {
        mListener = listener;
        return this;
    }

    /**
     * Adds an error listener to the request.
     *
     * @param errorListener listener to receive error response
     * @return this
     */
    public RequestBuilder<T> errorListener(Response.ErrorListener errorListener) {
        mErrorListener = errorListener;
        return this;
    }

    private String buildUrl() {
        String url = mUrl;

        // strip trailing slash or question mark, if present
        if (url.endsWith("/") || url.endsWith("?")) {
            url = url.substring(0, url.length() - 1);
        }

        url += mBaseExtensions.toString();

        boolean hasParams = !mParams.isEmpty() || mListOfParams.length() > 0;
        String params = getParamString();

        // getParamString starts with "&", so params {a=1} give "...?&a=1".
        if (hasParams && !url.endsWith("?")) {
            url += "?";
        }

        url += params;

        if (!mListOfParams.toString().isEmpty()) {
            url += mListOfParams.toString();
        }

        LOG.debug("Generated API url: {}", url);
        return url;
    }

    private String getParamString() {
        String result = "";
        if (mParams == null) {
            return result;
        }

        try {
            Set<Entry<String, String>> entries = mParams.entrySet();
            for (Entry<String, String> entry : entries) {
                // Keys and values are form-encoded as UTF-8, so a space becomes "+", unlike the
                // %20 used in base extensions. A null value, added anyway, goes as an empty one.
                result += "&" + URLEncoder.encode(entry.getKey().toString(), "UTF-8") + "=" + URLEncoder
                        .encode(entry.getValue() != null ? entry.getValue() : "", "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // ignore
        }

        return result;
    }

    /**
     * Used for flattening parameter.
     */
    public static class InlineParam {

        private String mBaseParam = "";
        private HashMap<String, String> mInlineParams = new HashMap<>();

        /**
         * Helper method in case the value is String (required for the flatten).
         */
        public InlineParam param(String key, String value) {
            return param(key, value, true);
        }

        public InlineParam param(String key, String value, boolean addAnyway) {
            if (addAnyway || !TextUtils.isEmpty(value)) {
                mInlineParams.put(key, value);
            }
            return this;
        }

        /**
         * Helper method in case the value is int (required for the flatten).
         */
        public InlineParam param(String key, int value) {
            return param(key, value, true);
        }

        public InlineParam param(String key, int value, boolean addAnyway) {
            // Zero and negative values are skipped unless addAnyway is true.
            if (addAnyway || value > 0) {
                mInlineParams.put(key, String.valueOf(value));
            }
            return this;
        }

        /**
         * Helper method in case the value is double (required for the flatten).
         */
        public InlineParam param(String key, double value) {
            return param(key, value, true);
        }

        public InlineParam param(String key, double value, boolean addAnyway) {
            // Zero and negative values are skipped unless addAnyway is true.
            if (addAnyway || value > 0) {
                mInlineParams.put(key, String.valueOf(value));
            }
            return this;
        }

        // Similar to param but allows for negative numbers
        public InlineParam paramNegative(String key, double value, boolean addAnyway) {
            // Only zero is skipped; negative values are kept.
            if (addAnyway || value != 0) {
                mInlineParams.put(key, String.valueOf(value));
            }
            return this;
        }

        public InlineParam base(String baseParam) {
            mBaseParam = baseParam;
            return this;
        }

        public String getBaseParam() {
            return mBaseParam;
        }

        public String getFlattenedInlineParams() {
            return QuanemexApiUtil.generateInlineParams(mInlineParams);
        }

        /**
         * Returns the live map, so changes to it also change later flattened output.
         */
        public HashMap<String, String> getInlineParam() {
            return mInlineParams;
        }

    }
}
