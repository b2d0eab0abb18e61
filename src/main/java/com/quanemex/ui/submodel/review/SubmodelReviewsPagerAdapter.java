/*
 * Supplies the two tabs of a submodel's review screen, giving each tab its title from TITLES. The
 * constructor's vehicle values are forwarded to the fragment factory methods. Position 0 builds
 * the editorial fragment, and any other position builds the consumer fragment, which alone does
 * not receive the model nice id.
 */
package com.quanemex.ui.submodel.review;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SubmodelReviewsPagerAdapter extends FragmentPagerAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = "SubmodelReviewsPagerAdapter";

    /**
     * The page count comes from this array's length, so its order fixes the tab titles for
     * positions 0 and 1.
     */
    private final String[] TITLES = {"QUANEMEX", "CONSUMERS"};

    private int mSubmodelId;
    private int mYear;
    private String mModel;
    private String mMake;
    private String mSubmodel;
    private boolean mIsNew;
    private String mModelNiceId;

    public SubmodelReviewsPagerAdapter(FragmentManager fm, int submodelId, int year, String model, String make, String submodel, boolean isNew, String modelNiceId) {
        super(fm);
        mSubmodelId = submodelId;
        mYear = year;
        mModel = model;
        mMake = make;
        mSubmodel = submodel;
        mIsNew = isNew;
        mModelNiceId = modelNiceId;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return SubmodelReviewsEditorialFragment.getInstance(mSubmodelId, mSubmodel, mYear, mModel, mMake, mIsNew, mModelNiceId);
            default:
                return SubmodelReviewsCustomerFragment.getInstance(mSubmodelId, mYear, mModel, mMake, mSubmodel, mIsNew);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside 0 to 1 throws ArrayIndexOutOfBoundsException.
        return TITLES[position];
    }
}
