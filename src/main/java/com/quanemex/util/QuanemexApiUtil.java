package com.quanemex.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Flattens name/value pairs into the single inline parameter value that the calculator API reads,
 * e.g. {zipcode=90404} gives "zipcode:90404" and several pairs are joined with ",".
 */
public final class QuanemexApiUtil {

    private QuanemexApiUtil() {
    }

    /**
     * Pairs are sorted by name so the same map always gives the same value.
     */
    public static String generateInlineParams(Map<String, String> inlineParams) {
        StringBuilder flattened = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(inlineParams).entrySet()) {
            if (flattened.length() > 0) {
                flattened.append(',');
            }
            flattened.append(param.getKey()).append(':').append(param.getValue());
        }
        return flattened.toString();
    }
}
