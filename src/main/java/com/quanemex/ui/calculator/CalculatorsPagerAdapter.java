/*
 * Supplies the three legacy calculator pages and their tab titles to a ViewPager. getItem and
 * TITLES share one position order (affordability, loan, lease), and
 * CalculatorsActivity.trackPageEnter relies on the same order.
 */
package com.quanemex.ui.calculator;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Calculators page adapter
 */
public class CalculatorsPagerAdapter extends FragmentPagerAdapter {
    private static final String TAG = CalculatorsPagerAdapter.class.getSimpleName();
    private final String[] TITLES = {"AFFORDABILITY", "LOAN", "LEASE"};

    /**
     * Constructor
     *
     * @param fm FragmentManager
     */
    public CalculatorsPagerAdapter(final FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(final int position) {
        // Position 1 is loan and 2 is lease. Every other position, including 0, falls through to
        // affordability.
        switch (position) {
            case 1:
                return LoanCalculatorFragment.getInstance();
            case 2:
                return LeaseCalculatorFragment.getInstance();
            default:
                return AffordabilityCalculatorFragment.getInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        // Indexes TITLES directly, so only positions 0 to 2, the count getCount reports, are
        // valid.
        return TITLES[position];
    }


}
