package com.quanemex.util;

import android.net.Uri;
import android.text.TextUtils;

import com.quanemex.api.model.BasicSubModel;

import java.util.List;

/**
 * Reads the vehicle or listing that an ACTION_VIEW link names. Vehicle links have the path
 * make/model/year[/submodel[/...]], as the review links do, and may carry "pss" and "style" query
 * parameters; listing links carry the inventory id. A link that names too little throws
 * IllegalArgumentException, which the activities turn into a general error.
 */
public final class DeepLinkParser {

    public static final String PARAM_PSS = "pss";
    public static final String PARAM_STYLE = "style";
    public static final String PARAM_INVENTORY_ID = "inventoryId";

    private static final int MAKE_POSITION = 0;
    private static final int MODEL_POSITION = 1;
    private static final int YEAR_POSITION = 2;
    private static final int SUBMODEL_POSITION = 3;

    private DeepLinkParser() {
    }

    /**
     * Example: ".../honda/accord/2020/sedan?pss=used&style=401234" gives make "honda", model
     * "accord", year 2020, submodel "sedan", USED and style "401234". A year that is not a number
     * throws NumberFormatException.
     */
    public static BasicSubModel parseBasicSubModel(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("No link");
        }
        List<String> segments = uri.getPathSegments();
        if (segments.size() <= YEAR_POSITION) {
            throw new IllegalArgumentException("Link names no make, model and year: " + uri);
        }
        int year = Integer.parseInt(segments.get(YEAR_POSITION));
        String subModel = segments.size() > SUBMODEL_POSITION ? segments.get(SUBMODEL_POSITION) : null;
        return new BasicSubModel(segments.get(MAKE_POSITION), segments.get(MODEL_POSITION), year, subModel,
                uri.getQueryParameter(PARAM_PSS), uri.getQueryParameter(PARAM_STYLE));
    }

    /**
     * The "inventoryId" query parameter, or else the last path segment.
     */
    public static String parseInventoryId(Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("No link");
        }
        String inventoryId = uri.getQueryParameter(PARAM_INVENTORY_ID);
        if (TextUtils.isEmpty(inventoryId)) {
            inventoryId = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(inventoryId)) {
            throw new IllegalArgumentException("Link names no listing: " + uri);
        }
        return inventoryId;
    }
}
