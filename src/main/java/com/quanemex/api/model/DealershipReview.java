/*
 * Holds one consumer review of a dealership as a plain mutable bean: each setter stores its value
 * and each getter returns it with no checks or conversion, so null strings and zero numbers pass
 * straight through. Implementing DealershipReviewAdapter.DealershipReviewAdapterItem lets a review
 * be used wherever that adapter's item type is expected.
 */
package com.quanemex.api.model;

import com.quanemex.ui.dealership.DealershipReviewAdapter;

public class DealershipReview implements DealershipReviewAdapter.DealershipReviewAdapterItem {

    private String author;
    /**
     * Age, gender and height are kept as text rather than numbers, so any parsing or range checks
     * fall to whoever reads them.
     */
    private String authorAge;
    private String authorGender;
    private String authorHeight;
    private String body;
    /**
     * Links the review to a dealer by id; nothing here checks that the id matches a known dealer.
     */
    private String dealerId;
    /**
     * Primitive flags default to false when never set, so an unset recommendation reads the same
     * as an explicit no.
     */
    private boolean dealerRecommended;
    private String drivingTerrain;
    /**
     * Like the author details, the children and mileage answers are free text rather than counts.
     */
    private String kidsUnderTwelve;
    private String milesPerYear;
    /**
     * Stays 0.0 until set; the class places no bounds on the rating.
     */
    private double overallRating;
    private boolean purchasedFromDealer;
    /**
     * Kept as the raw long it was given; no date conversion happens here.
     */
    private long publicationDate;
    private String reviewId;
    /**
     * Style id and style name are separate fields and are not kept in step; an unset id reads 0.
     */
    private int styleId;
    private String styleName;
    private String title;

    public String getAuthor() {
        return author;
    }

    public String getAuthorAge() {
        return authorAge;
    }

    public String getAuthorGender() {
        return authorGender;
    }

    public String getAuthorHeight() {
        return authorHeight;
    }

    public String getBody() {
        return body;
    }

    public String getDealerId() {
        return dealerId;
    }

    public String getDrivingTerrain() {
        return drivingTerrain;
    }

    public String getKidsUnderTwelve() {
        return kidsUnderTwelve;
    }

    public String getMilesPerYear() {
        return milesPerYear;
    }

    public double getOverallRating() {
        return overallRating;
    }

    public long getPublicationDate() {
        return publicationDate;
    }

    public String getReviewId() {
        return reviewId;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getStyleName() {
        return styleName;
    }

    public String getTitle() {
        return title;
    }

    public boolean isDealerRecommended() {
        return dealerRecommended;
    }

    public boolean isPurchasedFromDealer() {
        return purchasedFromDealer;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorAge(String authorAge) {
        this.authorAge = authorAge;
    }

    public void setAuthorGender(String authorGender) {
        this.authorGender = authorGender;
    }

    public void setAuthorHeight(String authorHeight) {
        this.authorHeight = authorHeight;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void setDealerRecommended(boolean dealerRecommended) {
        this.dealerRecommended = dealerRecommended;
    }

    public void setDrivingTerrain(String drivingTerrain) {
        this.drivingTerrain = drivingTerrain;
    }

    public void setKidsUnderTwelve(String kidsUnderTwelve) {
        this.kidsUnderTwelve = kidsUnderTwelve;
    }

    public void setMilesPerYear(String milesPerYear) {
        this.milesPerYear = milesPerYear;
    }

    public void setOverallRating(double overallRating) {
        this.overallRating = overallRating;
    }

    public void setPublicationDate(long publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setPurchasedFromDealer(boolean purchasedFromDealer) {
        this.purchasedFromDealer = purchasedFromDealer;
    }

    public void setReviewId(String reviewId) {
        this.reviewId = reviewId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setStyleName(String styleName) {
        this.styleName = styleName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
