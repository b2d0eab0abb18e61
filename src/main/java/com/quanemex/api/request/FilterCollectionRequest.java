/*
 * Filters an in-memory collection locally rather than calling an endpoint. process walks the
 * collection given at construction and keeps the items that applyItem accepts for the chosen mode.
 * The photo and video modes read flags from SubmodelMediaResponse items.
 */
package com.quanemex.api.request;

import com.android.volley.VolleyError;
import com.quanemex.api.messenger.RequestProcessor;
import com.quanemex.api.model.SubmodelMediaResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Filters a collection according to its mode.
 */
public class FilterCollectionRequest<T> extends BaseRequest<Collection<T>> {

    public static final int MODE_FILTER_PHOTOS = 0;
    public static final int MODE_FILTER_VIDEO = 1;
    public static final int MODE_FILTER_SEARCH_RESULT = 2;

    /**
     * With SOURCE retention, Mode only marks the int parameter and field in source and is gone at
     * runtime, so any int can still be passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }

    private Collection<T> collection;
    @Mode
    private int mode;


    @Override
    public Collection<T> process(RequestProcessor processor, long originIdentityHashCode) throws VolleyError {
        // A null collection yields null, not an empty list. Otherwise a new ArrayList is built in
        // iteration order and the input collection is left unchanged.
        if (collection != null) {
            Collection<T> result = new ArrayList<>();

            for (T obj : collection) {
                if (applyItem(obj)) {
                    result.add(obj);
                }
            }

            return result;
        }
        return null;
    }

    public FilterCollectionRequest(@Mode int mode, Collection<T> collection) {
        this.mode = mode;
        this.collection = collection;
    }

    /**
     * The photo and video modes cast each item to SubmodelMediaResponse, so other element types
     * throw ClassCastException. Every other mode, MODE_FILTER_SEARCH_RESULT included, rejects all
     * items, which gives an empty result.
     */
    protected boolean applyItem(T obj) {
        if (mode == MODE_FILTER_PHOTOS) {
            return ((SubmodelMediaResponse) obj).isPhotoMedia();
        } else if (mode == MODE_FILTER_VIDEO) {
            return ((SubmodelMediaResponse) obj).isVideoMedia();
        }
        return false;
    }
}
