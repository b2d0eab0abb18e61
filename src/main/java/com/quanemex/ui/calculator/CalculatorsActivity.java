/*
 * Hosts the car calculators in a tabbed pager, choosing between two pager setups with a preference
 * flag read once in onCreate. With the flag on, a ViewPager2 with two tabs labelled Buy and Lease
 * is tied to the tab strip through TabLayoutMediator. Otherwise a ViewPager with three calculator
 * pages is wired to the same tab strip. In that setup a tab listener records the selected page and
 * sends a page-enter tracking event, and the selected page is restored after recreation from the
 * saved state.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Car calculators navigation view pager.
 */
public class CalculatorsActivity extends BaseNavigationActivity {
    /**
     * Bundle key under which onSaveInstanceState stores mCurrentPage and the legacy branch of
     * onCreate reads it back.
     */
    private static final String STATE_VIEWPAGER_SELECTED_PAGE = "viewpager_selected_page";
    /**
     * Index of the selected legacy tab. Only the legacy tab listener updates it, so it stays 0
     * until a tab is selected there.
     */
    private int mCurrentPage;

    /**
     * Static helper that the anonymous tab listener calls to write the field on the enclosing
     * activity.
     */
    static void setCurrentPage(CalculatorsActivity activity, int page) {
        activity.mCurrentPage = page;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_calculators);
        boolean isNewCalculatorsViewPagerVersion = Dagger.get(AppPreferences.class).getNewCalculatorEnabled();
        if (isNewCalculatorsViewPagerVersion) {
            ViewPager2 newCalculatorsViewPager = findViewById(R.id.view2PagerCalculators);
            newCalculatorsViewPager.setAdapter(new NewCalculatorsPagerAdapter(this));
            newCalculatorsViewPager.setVisibility(View.VISIBLE);

            TabLayout tabLayout = findViewById(R.id.pagerSlidingTabStrip);
            // The mediator sets each tab's text from its position: 0 gives Buy, 1 gives Lease and
            // any other position gets null text. attach() must be called for the tabs to be
            // created and kept in sync with the pager.
            new TabLayoutMediator(tabLayout, newCalculatorsViewPager,
                    (tab, position) -> {
                        switch (position) {
                            case 0:
                                tab.setText("Buy");
                                break;
                            case 1:
                                tab.setText("Lease");
                                break;
                            default:
                                tab.setText(null);
                        }
                    })
            .attach();

        } else {
            ViewPager viewPagerCalculators = findViewById(R.id.viewPagerCalculators);
            viewPagerCalculators.setAdapter(new CalculatorsPagerAdapter(getSupportFragmentManager()));
            viewPagerCalculators.setVisibility(View.VISIBLE);

            TabLayout tabLayout = findViewById(R.id.pagerSlidingTabStrip);
            tabLayout.setupWithViewPager(viewPagerCalculators);
            // Calling super makes the pager show the tapped tab's page. The position is then
            // stored for onSaveInstanceState and tracked as a page enter.
            tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPagerCalculators) {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    super.onTabSelected(tab);
                    setCurrentPage(CalculatorsActivity.this, tab.getPosition());
                    trackPageEnter(tab.getPosition());
                }
            });

            // On recreation the saved page is reselected and tracked again; getInt gives 0 when
            // the key is missing. A fresh start selects and tracks page 0.
            if (savedInstanceState != null) {
                int viewPagerSelectedPage = savedInstanceState.getInt(STATE_VIEWPAGER_SELECTED_PAGE);
                viewPagerCalculators.setCurrentItem(viewPagerSelectedPage);
                trackPageEnter(viewPagerSelectedPage);
            } else {
                viewPagerCalculators.setCurrentItem(0);
                trackPageEnter(0);
            }
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Stores the last recorded page before the superclass saves the rest of the state.
        outState.putInt(STATE_VIEWPAGER_SELECTED_PAGE, mCurrentPage);
        super.onSaveInstanceState(outState);
    }

    /**
     * Tracks PageEnter event for each page in the calculators viewpager
     *
     * @param position tracked page enter position
     */
    public void trackPageEnter(final int position) {
        String omniEventTrackingLabel;

        // Positions 0 to 2 follow the legacy adapter's order of affordability, loan and lease. Any
        // other position is tracked with an empty label.
        switch (position) {
            case 0:
                omniEventTrackingLabel = "mobile_app_calculators_affordability";
                break;
            case 1:
                omniEventTrackingLabel = "mobile_app_calculators_car_loan";
                break;
            case 2:
                omniEventTrackingLabel = "mobile_app_calculators_lease";
                break;
            default:
                omniEventTrackingLabel = "";
        }

        // Only the label and the PageEnter type are set; every other field is null and both flags
        // are false.
        TrackingEvent pageEnter = new TrackingEvent(
                omniEventTrackingLabel,
                TrackingEventType.PageEnter,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);
        TrackingService.INSTANCE.trackEvent(pageEnter);
    }
}
