/*
 * Drives the Research tab end to end under Robolectric. Each test launches the main navigation
 * activity and taps make, model and year by their visible text. The first location prompt is
 * answered with a typed ZIP code, and each test then waits for the expected screen or text. shown
 * reads the nav host's primary child fragment to tell which screen is current, and back sends a
 * back press followed by an idle call. Besides the screens, the tests check the recently viewed
 * vehicles list, trim prices, the pre-production overview and the arguments handed to search
 * results.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanemex.api.service.RecentVehicleService;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.search.MakePickerFragment;
import com.quanemex.ui.submodel.overview.OverviewFragment;
import com.quanemex.ui.submodel.overview.PreProdCoreVehicleOverview;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Research tab's jobs, on the backend replacement's data. */
@RunWith(RobolectricTestRunner.class)
public class ResearchFlowTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * The navigated screens live in the nav host's child fragment manager, and its primary
     * navigation fragment is the current one. If the host id is not found, the chained call throws
     * NullPointerException.
     */
    private static Fragment shown(MainNavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Make, model and year pickers; the first time, the ZIP code asked for is 90404. */
    private static void pick(MainNavigationActivity activity, String make, String model, String year,
                             boolean askedForZip) throws Exception {
        View root = activity.getWindow().getDecorView();
        tapText(root, make);
        tapText(root, model);
        tapText(root, year);
        // Only the first pick in a fresh app asks for a location; the permission is refused so
        // that a ZIP code is typed instead.
        if (askedForZip) {
            AppTestSupport.denyLocationPermission(activity);
            AppTestSupport.enterZip("90404");
        }
    }

    private static void back(MainNavigationActivity activity) {
        // Going through the dispatcher reaches the registered back callbacks the way a system back
        // press does. The idle call follows so later lookups see the state after the press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
    }

    @Test
    public void pickMakeModelAndYearOpensTheModelOverview() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        pick(activity, "Toyota", "Camry Sedan", "2024", true);

        // The fragment type is checked first, and the title, rating and review count texts are
        // then awaited one by one on the same screen.
        waitUntil("the overview", () -> shown(activity) instanceof OverviewFragment);
        waitUntil("the overview title", () -> findText(root, "New 2024 Camry Sedan") != null);
        waitUntil("the editorial rating", () -> findText(root, "8/10") != null);
        waitUntil("the consumer reviews count", () -> findText(root, "12 reviews") != null);
    }

    @Test
    public void makesThatCannotBeLoadedShowTheMakePickersError() throws Exception {
        // Nothing listens on port 9 of this machine, so the makes request fails.
        MainNavigationActivity activity = launchApp("http://127.0.0.1:9");
        // dialogRoot is checked for null before findText is called on it, because there is no
        // dialog until the failure is reported.
        waitUntil("the error dialog", () -> AppTestSupport.dialogRoot() != null
                && findText(AppTestSupport.dialogRoot(), "Error Loading Makes.") != null);
    }

    @Test
    public void anOpenedOverviewIsRecentlyViewedAndCanBeReopenedAndCleared() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        pick(activity, "Ford", "Mustang Coupe", "2024", true);
        waitUntil("the overview title", () -> findText(root, "New 2024 Mustang Coupe") != null);
        // The overview records the vehicle when its consumer reviews arrive.
        waitUntil("the recent vehicle", () -> !RecentVehicleService.INSTANCE.getRecentVehiclesList().isEmpty());

        // Three back presses, one for each picker screen opened by the pick, are expected to
        // return to the make picker, where recent vehicles are listed.
        back(activity);
        back(activity);
        back(activity);
        waitUntil("the make picker", () -> shown(activity) instanceof MakePickerFragment);
        // The recent entry reads as year, make and short model name, unlike the overview's title.
        tapText(root, "2024 Ford Mustang");
        waitUntil("the overview again", () -> findText(root, "New 2024 Mustang Coupe") != null);
        // Its consumer reviews record the vehicle again when they arrive.
        waitUntil("the consumer reviews count", () -> ((TextView) activity.findViewById(R.id.textViewConsumerReviewsVehicle))
                .getText().toString().endsWith(" reviews"));

        // One back press suffices here, because the recent entry opened the overview directly from
        // the make picker.
        back(activity);
        waitUntil("the make picker", () -> shown(activity) instanceof MakePickerFragment);
        // The clear label is read from the string resource; afterwards both the on-screen entry
        // and the service's stored list must be empty.
        tapText(root, activity.getString(R.string.make_picker_clear_recents));
        assertNull(findText(root, "2024 Ford Mustang"));
        assertTrue(RecentVehicleService.INSTANCE.getRecentVehiclesList().isEmpty());
    }

    @Test
    public void choosingATrimShowsItsPricesForTheUsersZip() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        pick(activity, "Toyota", "Camry Sedan", "2024", true);
        // $27,400 is the MSRP of the trim selected when the overview first opens.
        waitUntil("the base trim's MSRP", () -> findText(root, "$27,400") != null);

        Spinner trims = activity.findViewById(R.id.stylesSpinner);
        // Index 1 is the spinner's second trim, after which both the MSRP and the trim name are
        // expected to change to the Sport values.
        trims.setSelection(1);
        waitUntil("the Sport trim's MSRP", () -> findText(root, "$29,600") != null);
        waitUntil("the Sport trim's name", () -> findText(root, "Sport 4dr Sedan (2.5L 4cyl 8A)") != null);
    }

    @Test
    public void aPreProductionModelOpensItsFirstLook() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        pick(activity, "Tesla", "Roadster Coupe", "2026", true);

        // A 2026 model is expected to open PreProdCoreVehicleOverview rather than
        // OverviewFragment.
        waitUntil("the pre-production overview", () -> shown(activity) instanceof PreProdCoreVehicleOverview);
        waitUntil("its editorial first look", () -> findText(root, "2026 Tesla Roadster") != null);
    }

    @Test
    public void seeForSaleNearbyOpensTheModelsSearchResults() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        pick(activity, "Toyota", "Camry Sedan", "2024", true);
        tapText(root, "See For Sale Nearby");

        // The destination is identified by its id, and the back stack entry's arguments must carry
        // the overview's make and year.
        waitUntil("the search results", () -> nav(activity).getCurrentDestination().getId() == R.id.searchResultsFragment);
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals("Toyota", args.getString("make"));
        assertEquals("2024", args.getString("year"));
    }
}
