/*
 * Empty final class with no members, state or behavior.
 */
package com.quanemex.ui.submodel.pricing;

public final class PricingPlaceholder {

}
