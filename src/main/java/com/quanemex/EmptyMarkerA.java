/*
 * Declares an empty final class with no fields or methods.
 */
package com.quanemex;

public final class EmptyMarkerA {
}
