/*
 * Carries one batch of dealership reviews with summary values: the average rating as text, the
 * total consumer review count and a moreComing flag. All members are plain fields with getters and
 * setters, and nothing here keeps the count consistent with the list size.
 */
package com.quanemex.api.model;

import java.util.List;

public class DrrReviews {

    private String averageCrrRatings;
    /**
     * Null until set; there is no empty default.
     */
    private List<DealershipReview> reviews;
    private int totalConsumerReviewCount;
    private boolean moreComing;

    public String getAverageCrrRatings() {
        return averageCrrRatings;
    }

    public List<DealershipReview> getReviews() {
        return reviews;
    }

    public int getTotalConsumerReviewCount() {
        return totalConsumerReviewCount;
    }

    public boolean isMoreComing() {
        return moreComing;
    }

    public void setAverageCrrRatings(String averageCrrRatings) {
        this.averageCrrRatings = averageCrrRatings;
    }

    public void setMoreComing(boolean moreComing) {
        this.moreComing = moreComing;
    }

    public void setReviews(List<DealershipReview> reviews) {
        this.reviews = reviews;
    }

    public void setTotalConsumerReviewCount(int totalConsumerReviewCount) {
        this.totalConsumerReviewCount = totalConsumerReviewCount;
    }
}
