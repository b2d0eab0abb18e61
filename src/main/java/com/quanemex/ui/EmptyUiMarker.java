/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.quanemex.ui;

public final class EmptyUiMarker {}
