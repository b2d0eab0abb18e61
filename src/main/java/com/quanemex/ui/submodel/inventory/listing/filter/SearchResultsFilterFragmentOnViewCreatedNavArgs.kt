/*
 * Returns the fragment's argument Bundle whenever it is invoked, and throws IllegalStateException
 * if the fragment has no arguments.
 */
package com.quanemex.ui.submodel.inventory.listing.filter

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class SearchResultsFilterFragmentOnViewCreatedNavArgs(
  private val fragment: Fragment,
) : () -> Bundle {
  override operator fun invoke(): Bundle {
    val args = fragment.arguments
    if (args != null) {
      return args
    }
    throw IllegalStateException("Fragment ${fragment} has null arguments")
  }
}
