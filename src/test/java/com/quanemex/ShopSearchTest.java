/*
 * Drives the Shop tab under Robolectric, with counts and prices expected for listings near ZIP
 * 90404. It checks result lists, counts, filters, sort order, paging, recent and saved searches,
 * and favourites. Searches begin with openShop and then shopByMakeAndModel or shopByBodyType,
 * which refuse location, type the ZIP and block in waitForResults until the results screen is
 * current and its progress bar is gone. listings reads results without scrolling by binding a new
 * view holder for each adapter position and joining its title, trim and price. scrolledTo and
 * tapRow step through every shown list so that rows off screen can be reached by their text.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.idle;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanemex.api.service.RecentSearchService;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.LogSliderUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The Shop tab's jobs on the backend replacement's listings (31 of them within 50 miles of 90404):
 * shop by make and model or by body type, the search results with their paging, filters and sort,
 * recent and saved searches, favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest {

    /** The five new Toyota Camry sedans near 90404, in their best-match order. */
    private static final List<String> NEW_CAMRY_PRICES =
            Arrays.asList("$27,690", "$36,450", "$29,120", "$28,190", "$35,980");

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    private static int destination(MainNavigationActivity activity) {
        return nav(activity).getCurrentDestination().getId();
    }

    private static void back(MainNavigationActivity activity) {
        // Back goes through the dispatcher like a system back press, and an idle call follows
        // before the next lookup.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static MainNavigationActivity openShop() throws Exception {
        MainNavigationActivity activity = launchApp();
        // The view carrying the shop destination's id is clicked to switch to the Shop tab.
        activity.findViewById(R.id.shopHomeFragment).performClick();
        idle();
        return activity;
    }

    /** The first search asks where the user is: the location is refused and 90404 typed. */
    private static void enterZip(MainNavigationActivity activity) throws Exception {
        AppTestSupport.denyLocationPermission(activity);
        AppTestSupport.enterZip("90404");
    }

    /** Shop by make and model, then new, used or any; waits for the results. */
    static void shopByMakeAndModel(MainNavigationActivity activity, String make, String model,
                                           String newOrUsed) throws Exception {
        View root = activity.getWindow().getDecorView();
        tapText(root, "Shop by Make & Model");
        tapText(root, make);
        tapText(root, model);
        // New, used or any is a row of a list, so it goes through tapRow, which scrolls the row
        // into view, rather than through tapText.
        tapRow(root, newOrUsed);
        // The ZIP prompt comes after the search type is chosen, so it is answered only after the
        // row tap.
        enterZip(activity);
        waitForResults(activity);
    }

    private static void shopByBodyType(MainNavigationActivity activity, String bodyType) throws Exception {
        View root = activity.getWindow().getDecorView();
        tapText(root, "Shop by Body Type");
        // Body types may sit below the visible rows, so the list is scrolled until the label shows
        // before it is tapped.
        waitUntil("\"" + bodyType + "\" on screen", () -> scrolledTo(root, bodyType));
        tapText(root, bodyType);
        enterZip(activity);
        waitForResults(activity);
    }

    private static void waitForResults(MainNavigationActivity activity) throws InterruptedException {
        // The progress bar is null until the results layout exists, so it is checked before its
        // visibility. GONE is taken to mean the listings have finished loading.
        waitUntil("the search results", () -> destination(activity) == R.id.searchResultsFragment
                && activity.findViewById(R.id.progressBarSrp) != null
                && activity.findViewById(R.id.progressBarSrp).getVisibility() == View.GONE);
    }

    /**
     * Whether the text is on screen, scrolling the lists (ListView, RecyclerView) under the root
     * through their rows until it shows, as a user scrolls a long list.
     */
    private static boolean scrolledTo(View root, String text) {
        // When the text is already shown, no list is scrolled.
        if (findText(root, text) != null) {
            return true;
        }
        for (View list : lists(root, new ArrayList<>())) {
            // An AdapterView reports its count directly; a RecyclerView without an adapter counts
            // as empty instead of throwing.
            int count = list instanceof AdapterView ? ((AdapterView<?>) list).getCount()
                    : ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
            // Positions are brought into view one at a time and checked after idle, so the first
            // match stops the scan. A list that never shows the text is scrolled to its end before
            // the next list is tried.
            for (int i = 0; i < count; i++) {
                if (list instanceof AdapterView) {
                    ((AdapterView<?>) list).setSelection(i);
                } else {
                    ((RecyclerView) list).scrollToPosition(i);
                }
                idle();
                if (findText(root, text) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<View> lists(View view, List<View> found) {
        // A shown list is collected without descending into it, so lists nested inside it are
        // never scanned. A hidden list's children are still walked, but any list under it is
        // hidden too and so is left out.
        if ((view instanceof AdapterView || view instanceof RecyclerView) && view.isShown()) {
            found.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Taps the row of a list (ListView) that shows the text. */
    private static void tapRow(View root, String text) throws InterruptedException {
        // The row is scrolled into view before AppTestSupport.tapRow is called with the same text.
        waitUntil("\"" + text + "\" on screen", () -> scrolledTo(root, text));
        AppTestSupport.tapRow(root, text);
    }

    /** Each listing of the results as its row shows it: "title | trim | price". */
    private static List<String> listings(MainNavigationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewSrp);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = adapter(list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding into new holders reads every position, including rows off screen that the
            // RecyclerView has not laid out; these holders are never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Rows are joined as title, trim and price, so the assertions can compare whole rows.
            rows.add(text(holder.itemView, R.id.textViewSrpMakeModel) + " | " + text(holder.itemView, R.id.textViewSrpTrim)
                    + " | " + text(holder.itemView, R.id.textViewSrpPrice));
        }
        return rows;
    }

    private static List<String> prices(MainNavigationActivity activity) {
        List<String> prices = new ArrayList<>();
        for (String listing : listings(activity)) {
            // The separator is three characters long, so the price starts three characters after
            // the last separator. For example, "NEW 2024 Toyota Camry | Base | $27,690" gives
            // "$27,690".
            prices.add(listing.substring(listing.lastIndexOf(" | ") + 3));
        }
        return prices;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> adapter(RecyclerView list) {
        // The unchecked cast lets createViewHolder and bindViewHolder be called with a plain
        // ViewHolder.
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    }

    private static String text(View root, int id) {
        // Throws if the row has no view with that id or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void openFilters(MainNavigationActivity activity, String showResults) throws Exception {
        View root = activity.getWindow().getDecorView();
        tapText(root, "Filters");
        // Waiting for the given "SHOW n RESULTS" label confirms both that the filter screen is
        // open and that its count matches the current search.
        waitUntil("the filter screen's count", () -> findText(root, showResults) != null);
    }

    // ---- the jobs

    @Test
    public void recentSearchesAreListedReopenedAndCleared() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");
        // Four back presses are expected to leave the results and the make-and-model screens and
        // reach a screen that lists the recent search.
        for (int i = 0; i < 4; i++) {
            back(activity);
        }
        waitUntil("the recent search", () -> findText(root, "Toyota Camry") != null);
        assertTrue(findText(root, "Near 90404") != null);

        tapText(root, "Toyota Camry");
        waitForResults(activity);
        // Reopening the recent search must repeat the same query, so the same five prices come
        // back in the same best-match order.
        assertEquals(NEW_CAMRY_PRICES, prices(activity));

        back(activity);
        // Clear must empty both the entries on screen and RecentSearchService's stored list.
        tapText(root, "Clear");
        assertNull(findText(root, "Toyota Camry"));
        assertTrue(RecentSearchService.INSTANCE.getRecentSearchList().isEmpty());
    }

    @Test
    public void shopByMakeModelAndNewListsThatModelsNewCarsNearby() throws Exception {
        MainNavigationActivity activity = openShop();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");

        List<String> listings = listings(activity);
        // There are five new Camrys, with 2024 and 2023 model years both matching, and the Base
        // 2024 one leads the best-match order.
        assertEquals(5, listings.size());
        assertEquals("NEW 2024 Toyota Camry | Base | $27,690", listings.get(0));
        for (String listing : listings) {
            assertTrue(listing, listing.startsWith("NEW 2024 Toyota Camry") || listing.startsWith("NEW 2023 Toyota Camry"));
        }
        // The row shows the listing's photo as loaded (a bitmap), not the loader's vector stand-in.
        waitUntil("the first listing's photo", () ->
                ((ImageView) activity.findViewById(R.id.srpVehicleImage)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void shopByBodyTypeListsThatBodyTypeNearby() throws Exception {
        MainNavigationActivity activity = openShop();
        shopByBodyType(activity, "Sedan");

        List<String> listings = listings(activity);
        // Fifteen sedans lie within 50 miles, all from the four models the pattern below names.
        assertEquals(15, listings.size());
        for (String listing : listings) {
            // The pattern needs one of the models directly before the " | " that ends the title,
            // so the match is on the title's end.
            assertTrue(listing, listing.matches(".*(Camry|Civic|Fusion|Model 3) \\|.*"));
        }
    }

    @Test
    public void aFuelTypeListsCarsOfThatFuelOrSaysNoneAreNearby() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByBodyType(activity, "Electric");
        List<String> listings = listings(activity);
        // Electric gives six rows, and each title must contain a Tesla model.
        assertEquals(6, listings.size());
        for (String listing : listings) {
            assertTrue(listing, listing.contains(" Tesla Model "));
        }

        back(activity);
        // After back the body type list is scrolled again to reach Diesel. With no matches, the
        // results must be empty and show the no-inventory text.
        waitUntil("\"Diesel\" on screen", () -> scrolledTo(root, "Diesel"));
        tapText(root, "Diesel");
        waitForResults(activity);
        assertTrue(listings(activity).isEmpty());
        assertTrue(findText(root, "No inventory found") != null);
    }

    @Test
    public void tappingAListingOpensItsDetailsAndBackKeepsTheSearch() throws Exception {
        MainNavigationActivity activity = openShop();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");

        RecyclerView list = activity.findViewById(R.id.recyclerViewSrp);
        // findViewHolderForAdapterPosition only finds rows that are laid out; the first row is on
        // screen once the results have loaded.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(R.id.vehicleDetailsFragment, destination(activity));
        // The first listing's VIN is expected among the details destination's arguments.
        assertEquals("7XMCA1BA4RX120807", nav(activity).getCurrentBackStackEntry().getArguments().getString("vin"));

        back(activity);
        waitForResults(activity);
        // Back must restore the same five results, and the filter screen must still count five, so
        // the search survived the details screen.
        assertEquals(NEW_CAMRY_PRICES, prices(activity));
        openFilters(activity, "SHOW 5 RESULTS");
    }

    @Test
    public void searchIsSavedAndUnsavedFromTheResultsMenu() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");

        tapText(root, "SAVE SEARCH");
        // Saving is awaited on UniversalProfile's list because it is checked only after the tap.
        // The button then reads SEARCH SAVED, and tapping it again removes the search.
        waitUntil("the saved search", () -> UniversalProfile.INSTANCE.getSavedSearches().size() == 1);
        assertEquals("Toyota", UniversalProfile.INSTANCE.getSavedSearches().get(0).getSearchQuery().getMake());
        assertTrue(findText(root, "SEARCH SAVED") != null);

        tapText(root, "SEARCH SAVED");
        waitUntil("the search removed", () -> UniversalProfile.INSTANCE.getSavedSearches().isEmpty());
        assertTrue(findText(root, "SAVE SEARCH") != null);
    }

    @Test
    public void aListingsHeartSavesAndRemovesItAsAFavourite() throws Exception {
        MainNavigationActivity activity = openShop();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");

        RecyclerView list = activity.findViewById(R.id.recyclerViewSrp);
        // The heart button inside the row is clicked rather than the row itself, so the listing's
        // details do not open.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonInventoryFavorite).performClick();
        idle();
        waitUntil("the favourite", () -> UniversalProfile.INSTANCE.isVehicleFavorited("7XMCA1BA4RX120807"));
        // The first favourite offers to create an account.
        assertEquals(R.id.insiderSignUpFragment, destination(activity));

        // The list is looked up again after back rather than reusing the earlier reference.
        back(activity);
        waitForResults(activity);
        RecyclerView shownList = activity.findViewById(R.id.recyclerViewSrp);
        shownList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buttonInventoryFavorite).performClick();
        idle();
        waitUntil("the favourite removed", () -> !UniversalProfile.INSTANCE.isVehicleFavorited("7XMCA1BA4RX120807"));
        // The second tap removes the favourite and stays on the results, unlike the first tap,
        // which left them.
        assertEquals(R.id.searchResultsFragment, destination(activity));
    }

    @Test
    public void seeForSaleNearbyOnTheOverviewListsThatModelYearsCars() throws Exception {
        // Starts on Research rather than Shop and reaches the results from the overview. They must
        // hold only 2024 Camrys: four rows, against five new Camrys when 2023 is included.
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        tapText(root, "Toyota");
        tapText(root, "Camry Sedan");
        tapText(root, "2024");
        enterZip(activity);
        tapText(root, "See For Sale Nearby");
        waitForResults(activity);

        List<String> listings = listings(activity);
        assertEquals(4, listings.size());
        for (String listing : listings) {
            assertTrue(listing, listing.startsWith("NEW 2024 Toyota Camry"));
        }
    }

    // ---- the rules the results rest on

    @Test
    public void aFilterNarrowsTheResultsAndItsCount() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");
        openFilters(activity, "SHOW 5 RESULTS");
        // The trim row's "3 available" summary must be shown before the Trim row is opened.
        waitUntil("the trims available", () -> scrolledTo(root, "3 available"));

        // A filter's values can be left with back, and the filter list comes back as it was.
        tapRow(root, "Trim");
        // "Sport (2)" gives the trim value and how many of the five current results carry it.
        waitUntil("the trim values", () -> findText(root, "Sport (2)") != null);
        back(activity);
        tapRow(root, "Trim");
        tapRow(root, "Sport (2)");
        tapText(root, "Apply");
        // After Apply the filter screen counts the two Sport listings, and the results then hold
        // exactly those two in best-match order.
        waitUntil("the narrowed count", () -> findText(root, "SHOW 2 RESULTS") != null);
        assertTrue(scrolledTo(root, "Sport"));

        tapText(root, "SHOW 2 RESULTS");
        waitForResults(activity);
        assertEquals(Arrays.asList("NEW 2024 Toyota Camry | Sport | $29,120", "NEW 2023 Toyota Camry | Sport | $28,190"),
                listings(activity));
    }

    @Test
    public void thePriceRangeKeepsListingsWithinIt() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");
        openFilters(activity, "SHOW 5 RESULTS");

        tapText(root, "Price");
        waitUntil("the range picker", () -> destination(activity) == R.id.searchResultsFilterRangePickerFragment);
        // Cancel is looked up under the dialog's root because the range picker is shown there, and
        // it must lead back to the filter screen.
        tapText(AppTestSupport.dialogRoot(), "Cancel");
        waitUntil("the filters again", () -> destination(activity) == R.id.searchResultsFilterFragment);

        tapText(root, "Price");
        waitUntil("the range picker", () -> destination(activity) == R.id.searchResultsFilterRangePickerFragment);
        View picker = AppTestSupport.dialogRoot();
        ((NumberPicker) picker.findViewById(R.id.numberPickerMin)).setValue(28);   // $28,000
        ((NumberPicker) picker.findViewById(R.id.numberPickerMax)).setValue(30);   // $30,000
        // Of the five prices, only $29,120 and $28,190 lie between $28,000 and $30,000, which
        // gives the expected count of 2 and the two prices checked below.
        tapText(picker, "Set");
        waitUntil("the count within the range", () -> findText(root, "SHOW 2 RESULTS") != null);
        assertTrue(findText(root, "$30,000") != null);

        tapText(root, "SHOW 2 RESULTS");
        waitForResults(activity);
        assertEquals(Arrays.asList("$29,120", "$28,190"), prices(activity));
    }

    @Test
    public void theSortOrderChangesTheOrderOfTheResults() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByMakeAndModel(activity, "Toyota", "Camry Sedan", "New");
        openFilters(activity, "SHOW 5 RESULTS");

        tapText(root, "Best Match");
        // The sort order is chosen from a list of rows, and Save returns to the filters, which
        // then show the chosen order.
        tapRow(root, "Price (High to Low)");
        tapText(root, "Save");
        waitUntil("the sort order chosen", () -> findText(root, "Price (High to Low)") != null);

        tapText(root, "SHOW 5 RESULTS");
        waitForResults(activity);
        // Sorting changes only the order, so all five prices come back, highest first.
        assertEquals(Arrays.asList("$36,450", "$35,980", "$29,120", "$28,190", "$27,690"), prices(activity));
    }

    @Test
    public void theZipCodeAndDistanceSetWhereTheCarsAreSearched() throws Exception {
        MainNavigationActivity activity = openShop();
        View root = activity.getWindow().getDecorView();
        shopByBodyType(activity, "Sedan");
        openFilters(activity, "SHOW 15 RESULTS");

        SeekBar distance = activity.findViewById(R.id.filterDistanceSlider);
        // The progress is set from LogSliderUtil's mapping of miles to a slider position. Because
        // setProgress alone does not finish a drag, the listener's onStopTrackingTouch is called
        // through the shadow as a finished drag would.
        distance.setProgress(new LogSliderUtil().calculateSliderDistance(500));
        shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);
        // Widening to 500 miles adds two sedans (17 against 15), and moving back to 50 must
        // restore 15.
        waitUntil("the sedans within 500 miles", () -> findText(root, "SHOW 17 RESULTS") != null);
        distance.setProgress(new LogSliderUtil().calculateSliderDistance(50));
        shadowOf(distance).getOnSeekBarChangeListener().onStopTrackingTouch(distance);
        waitUntil("the sedans within 50 miles", () -> findText(root, "SHOW 15 RESULTS") != null);

        EditText zip = activity.findViewById(R.id.zipChangeTextBox);
        zip.setText("94103");
        // IME_ACTION_DONE submits the new ZIP as the keyboard's Done key would. The button still
        // reads 15, but the results searched around 94103 hold two sedans.
        zip.onEditorAction(EditorInfo.IME_ACTION_DONE);
        tapText(root, "SHOW 15 RESULTS");
        waitForResults(activity);
        assertEquals(2, listings(activity).size());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        MainNavigationActivity activity = openShop();
        shopAllNearby(activity);
        // The first page holds 25 of the 31 listings nearby.
        assertEquals(25, listings(activity).size());

        // Back from a listing shows the page already held and asks for it no second time.
        RecyclerView list = activity.findViewById(R.id.recyclerViewSrp);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        back(activity);
        waitForResults(activity);
        // The sleep and idle leave time for any repeated page request to land, so a count still at
        // 25 shows that none was made.
        Thread.sleep(500);
        idle();
        assertEquals(25, listings(activity).size());

        scrollToEnd(activity);
        // The next page brings the remaining six, and the HashSet check proves that no row appears
        // twice among the 31.
        waitUntil("the second page", () -> listings(activity).size() == 31);
        assertEquals(31, new HashSet<>(listings(activity)).size());
    }

    @Test
    public void noPageIsLoadedPastTheRemoteConfigResultCap() throws Exception {
        MainNavigationActivity activity = openShop();
        shopAllNearby(activity);
        // Remote config's max_searchresultspage_inventory, as stored at start-up.
        AppTestSupport.waitForProfileId();
        // The profile id is awaited before the cap is lowered to 30. With 25 rows already held,
        // scrolling to the end must then load nothing more.
        Dagger.get(AppPreferences.class).setMaxSearchresultspageInventory(30L);

        scrollToEnd(activity);
        Thread.sleep(500);
        idle();
        assertEquals(25, listings(activity).size());
    }

    /** Every car near 90404: a body type search whose body type is then unticked in the filters. */
    private static void shopAllNearby(MainNavigationActivity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Starting from Sedan and then unticking it leaves no body type filter, so the count rises
        // to all 31 listings nearby.
        shopByBodyType(activity, "Sedan");
        openFilters(activity, "SHOW 15 RESULTS");
        tapRow(root, "Body Type");
        tapRow(root, "Sedan (15)");
        tapText(root, "Apply");
        tapText(root, "SHOW 31 RESULTS");
        waitForResults(activity);
    }

    private static void scrollToEnd(MainNavigationActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerViewSrp);
        // A scroll of a million pixels reaches the last row in one call, which is where the next
        // page is expected to be requested.
        list.scrollBy(0, 1_000_000);
        idle();
    }
}
