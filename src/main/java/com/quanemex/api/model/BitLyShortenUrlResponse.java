/*
 * Response model whose short URL sits inside a private nested data object; getShortUrl is the only
 * public way to read it.
 */
package com.quanemex.api.model;

import androidx.annotation.Nullable;

public class BitLyShortenUrlResponse {

    private class Data {
        /**
         * @return the url
         */
        public String getUrl() {
            return url;
        }

        private String url;
    }

    private Data data;

    /**
     * @return the ShortenUrl
     */
    @Nullable
    public String getShortUrl() {

        // Returns null when data is absent; the result may also be null if data has no url.
        if (data != null) {
            return data.getUrl();
        }

        return null;
    }
}
