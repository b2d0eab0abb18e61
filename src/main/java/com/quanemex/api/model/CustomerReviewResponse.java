package com.quanemex.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of consumer reviews of a submodel, with the count and average rating of all of them.
 */
public class CustomerReviewResponse {

    /**
     * Text, not a number, so a missing average stays null. Callers check it with Utils.isFloat.
     */
    @SerializedName("averageCrrRatings")
    private String averageCrrRatings;

    /**
     * Null when the key is absent. The list holds only the reviews of this page.
     */
    @SerializedName("customersReviews")
    private List<CustomerReview> customersReviews;

    /**
     * The count of all reviews, not only of this page; paging stops when the loaded count reaches
     * it.
     */
    @SerializedName("totalConsumerReviewCount")
    private int totalConsumerReviewCount;

    public String getAverageCrrRatings() {
        return averageCrrRatings;
    }

    public List<CustomerReview> getCustomersReviews() {
        return customersReviews;
    }

    public int getTotalConsumerReviewCount() {
        return totalConsumerReviewCount;
    }

    public void setCustomersReviews(List<CustomerReview> customersReviews) {
        this.customersReviews = customersReviews;
    }

    public class CustomerReview {

        @SerializedName("author")
        private Author author;

        @SerializedName("body")
        private String body;

        @SerializedName("overallRating")
        private double overallRating;

        /**
         * Milliseconds since the epoch.
         */
        @SerializedName("publicationDate")
        private long publicationDate;

        @SerializedName("title")
        private String title;

        public Author getAuthor() {
            return author;
        }

        public String getBody() {
            return body;
        }

        public double getOverallRating() {
            return overallRating;
        }

        public long getPublicationDate() {
            return publicationDate;
        }

        public String getTitle() {
            return title;
        }
    }

    public class Author {

        @SerializedName("authorName")
        private String authorName;

        public String getAuthorName() {
            return authorName;
        }
    }
}
