/*
 * Wraps the sales and service reviews for one dealer but exposes only the sales figures, returning
 * 0 for both rating and count when no sales review is present. Review is private, so callers get
 * plain numbers, not review objects.
 */
package com.quanemex.api.model;

public class DealershipRatingResponse {

    private Review salesReview;
    private Review serviceReview;
    private String dealerId;

    /**
     * A 0 here cannot be told apart from a real zero average.
     */
    public double getSalesRating() {
        if (salesReview != null)
            return salesReview.getAverageRating();
        else
            return 0;
    }

    public int getSalesReviewsCount() {
        if (salesReview != null)
            return salesReview.getTotalCount();
        else
            return 0;
    }

    private class Review {

        private double averageRating;
        private int notRecommended;
        private int recommended;
        private int totalCount;


        public double getAverageRating() {
            return averageRating;
        }

        public int getNotRecommended() {
            return notRecommended;
        }

        public int getRecommended() {
            return recommended;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
