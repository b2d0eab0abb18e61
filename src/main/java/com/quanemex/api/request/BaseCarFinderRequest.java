/*
 * Gives car-finder requests a helper that writes filter values into a breadcrumb string as
 * "key:value;" pairs.
 */
package com.quanemex.api.request;

import java.util.List;

public abstract class BaseCarFinderRequest<T> extends BaseRequest<T> {

    public BaseCarFinderRequest(String subRequestUrl) {
        super(subRequestUrl);
    }

    /**
     * For example, key "make" with values ["a","b"] appends "make:a;make:b;". A null or empty list
     * appends nothing.
     */
    protected void addCarFinderBreadcrumb(StringBuilder breadcrumb, String key, List<String> vals) {
        if (vals != null && !vals.isEmpty()) {
            for (String val : vals) {
                breadcrumb.append(key).append(":").append(val).append(";");
            }
        }
    }
}
