/*
 * Supplies ViewPager2 with two calculator pages: the buy calculator at position 0 and the lease
 * calculator at position 1.
 */
package com.quanemex.ui.calculator

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class NewCalculatorsPagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> NewBuyCalculatorFragment()
            1 -> NewLeaseCalculatorFragment()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
