/*
 * Wraps a single DrrReviews under one field, with a plain getter and setter.
 */
package com.quanemex.api.model;

public class DrrReviewsDummy {

    private DrrReviews drrReviews;

    public DrrReviews getDrrReviews() {
        return drrReviews;
    }

    public void setDrrReviews(DrrReviews drrReviews) {
        this.drrReviews = drrReviews;
    }
}
