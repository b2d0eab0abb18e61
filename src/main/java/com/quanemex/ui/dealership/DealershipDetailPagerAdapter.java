/*
 * Supplies the three tabs of a dealership detail screen: reviews, new inventory and used
 * inventory. The position constants, the TITLES array and the switch in getItem all share one
 * index order. FragmentStatePagerAdapter asks getItem for a fragment when a page is first needed
 * and may destroy and re-create pages as they go off screen.
 */
package com.quanemex.ui.dealership;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.quanemex.api.model.Dealership;

public class DealershipDetailPagerAdapter extends FragmentStatePagerAdapter {

    private Dealership mDealership;
    private String mMake;

    /**
     * These values must match the index of the matching entry in TITLES; reordering one without
     * the other mislabels the tabs.
     */
    public static final int FRAGMENT_REVIEW = 0;
    public static final int FRAGMENT_NEW = 1;
    public static final int FRAGMENT_USED = 2;

    /**
     * Its length decides the page count, so adding a title without a matching case in getItem
     * yields a null page.
     */
    private final String[] TITLES = {"REVIEWS", "NEW", "USED"};

    public DealershipDetailPagerAdapter(FragmentManager fm, Dealership dealership, String make) {
        super(fm);
        this.mDealership = dealership;
        this.mMake = make;
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case FRAGMENT_REVIEW:

                return DealershipReviewFragment.getInstance(mDealership);

            case FRAGMENT_NEW:

                // The same fragment class serves both tabs; the boolean picks new stock, and later
                // decides which dealer id is queried.
                return DealershipInventoryFragment.getInstance(mMake, mDealership, true);

            case FRAGMENT_USED:

                return DealershipInventoryFragment.getInstance(mMake, mDealership, false);

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Not bounds-checked; the pager only asks for positions 0 to getCount() - 1, which are 0
        // to 2 here.
        return TITLES[position];
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }
}
