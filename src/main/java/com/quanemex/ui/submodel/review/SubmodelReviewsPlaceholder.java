/*
 * Declares an empty final class with no members.
 */
package com.quanemex.ui.submodel.review;

public final class SubmodelReviewsPlaceholder
{
}
