/*
 * Empty final class with no fields or methods, which cannot be subclassed.
 */
package com.quanemex.ui.submodel.overview;

public final class OverviewPlaceholder {
}
