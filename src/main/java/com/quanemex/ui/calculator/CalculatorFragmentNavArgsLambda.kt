package com.quanemex.ui.calculator

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment's arguments bundle for navArgs(), failing if none were set.
class CalculatorFragmentNavArgsLambda(private val fragment: Fragment) : Lambda<Bundle>(0), () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        // Throws IllegalStateException naming the fragment instead of returning an empty bundle.
        return checkNotNull(args) {
            "Fragment $fragment has null arguments"
        }
    }
}
