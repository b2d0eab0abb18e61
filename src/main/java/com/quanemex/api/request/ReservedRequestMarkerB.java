/*
 * Declares an empty final class with no members or behavior.
 */
package com.quanemex.api.request;

public final class ReservedRequestMarkerB {
}
