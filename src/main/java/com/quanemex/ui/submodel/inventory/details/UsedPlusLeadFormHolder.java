/*
 * Declares a final class with no fields or methods, so it holds no state or behavior.
 */
package com.quanemex.ui.submodel.inventory.details;

public final class UsedPlusLeadFormHolder {
}
