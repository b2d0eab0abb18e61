/*
 * Declares an empty final class in the appraisal UI package, with no members.
 */
package com.quanemex.ui.appraisal;

public final class AppraisalsConstants {
}
