/*
 * Declares an empty final class that has no fields or methods.
 */
package com.quanemex.ui.submodel.media;

public final class SubmodelMediaEmpty {
}
