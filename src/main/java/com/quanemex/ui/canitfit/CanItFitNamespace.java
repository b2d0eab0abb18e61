/*
 * Declares an empty final class with no members or behavior.
 */
package com.quanemex.ui.canitfit;

public final class CanItFitNamespace {
}
