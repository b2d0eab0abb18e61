/*
 * Declares a final class with no fields or methods, so it cannot be subclassed.
 */
package com.quanemex.api.model;

@SuppressWarnings("unused")
public final class EmptyMarker {
}
