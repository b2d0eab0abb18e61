/*
 * Declares an empty final class with no fields or methods.
 */
package com.quanemex.ui.search.dealer;

public final class EmptyDealerMarker {
}
