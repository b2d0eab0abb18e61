/*
 * Pages through exterior-colour photos, creating one OverviewExteriorColorsFragment per photo and
 * pairing each photo with the title at the same index.
 */
package com.quanemex.ui.submodel.overview;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class OverviewExteriorColorsPagerAdapter extends FragmentPagerAdapter {

    private List<String> mPhotos;
    private List<String> mTitles;

    public OverviewExteriorColorsPagerAdapter(List<String> titles, List<String> photos, FragmentManager fm) {
        super(fm);
        mPhotos = photos;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from photos alone, so titles must be at least as long.
        return mPhotos.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new page fragment from the title and URL at the same position.
        return OverviewExteriorColorsFragment.getInstance(mTitles.get(position), mPhotos.get(position));
    }
}
