/*
 * Drives the app from the Research tab to a model overview, opens each screen reachable from its
 * buttons, and checks the text, ratings, counts and URLs those screens show. overview() picks
 * make, model and year by their labels, refuses location, answers the ZIP code dialog and waits
 * for the first trim's MSRP. Robolectric records started intents rather than launching them, so
 * open() and startNext() turn the intent a tap records into a real activity built from it.
 * FragmentHolderActivity screens are told apart by the content class in their intent extra. Every
 * asynchronous load is awaited by polling text or adapter state.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.submodel.SubmodelCostOfOwnershipFragment;
import com.quanemex.ui.submodel.SubmodelSafetyRatingsFragment;
import com.quanemex.ui.submodel.features.SubmodelFeaturesAndSpecsFragment;
import com.quanemex.ui.submodel.incentives.SubmodelIncentivesFragment;
import com.quanemex.ui.submodel.media.FullScreenPictureFragment;
import com.quanemex.ui.submodel.media.SubmodelGalleryActivity;
import com.quanemex.ui.submodel.overview.OverviewExteriorColorsPagerFragment;
import com.quanemex.ui.submodel.review.SubmodelReviewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens that the model overview opens (photos, colours, reviews, features and specs, safety,
 * cost to own, incentives), each from the overview's button, on the backend replacement's data.
 * The screen is tall so that the lists lay out all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class ModelScreensTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * Make, model and year from the Research tab (the first time the ZIP code asked for is 90404),
     * then waits until the overview shows the first trim's MSRP, by when that trim is the chosen
     * style.
     */
    private static MainNavigationActivity overview(String make, String model, String year, String msrp) throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        tapText(root, make);
        tapText(root, model);
        tapText(root, year);
        // The ZIP code dialog is awaited only after the location request has been refused.
        AppTestSupport.denyLocationPermission(activity);
        setZip(zipDialog(), "90404");
        // msrp must be the first trim's price exactly as displayed, e.g. "$27,400". Until it
        // appears the overview has not loaded, and its buttons are not tapped before then.
        waitUntil("the first trim's MSRP", () -> findText(root, msrp) != null);
        return activity;
    }

    /** The window of the ZIP code dialog once it shows (other dialogs may show too). */
    private static View zipDialog() throws InterruptedException {
        // A one-element array carries the match out of the lambda, because a lambda may capture
        // only effectively final locals.
        View[] found = new View[1];
        waitUntil("the ZIP code dialog", () -> {
            // Every shown dialog is scanned, not just the latest, because others may be up at the
            // same time. The ZIP field's id marks the right one, and its decor view becomes the
            // root for the later lookups.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(R.id.editTextZipCode) != null) {
                    found[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static void setZip(View dialog, String zip) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.editTextZipCode)).setText(zip);
        tapText(dialog, "Set");
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Taps the view showing the text and starts the activity that the tap asks for. */
    private static <T extends Activity> T open(Activity from, String text, Class<T> expected) throws Exception {
        // getNextStartedActivity removes each intent it returns, so this empty loop drains them
        // all. startNext then sees only the intent the coming tap records.
        while (app().getNextStartedActivity() != null) {
            // Drops what was started before (the permission prompt).
        }
        tapText(from.getWindow().getDecorView(), text);
        return startNext(expected);
    }

    /** Starts the activity of the next started intent, which must be of the expected class. */
    private static <T extends Activity> T startNext(Class<T> expected) throws Exception {
        // peek leaves the intent in the queue so that the get below can take it. The wait covers
        // screens started only after an asynchronous step.
        waitUntil("an activity to be started", () -> app().peekNextStartedActivity() != null);
        Intent intent = app().getNextStartedActivity();
        // The intent's component class must match exactly, so a tap that opens a different screen
        // fails here rather than later.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // Building from the recorded intent keeps its extras, such as the content class that
        // content() reads back.
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** The content fragment's class that a FragmentHolderActivity shows. */
    private static String content(Activity activity) {
        // This is null for an activity started without that extra.
        return activity.getIntent().getStringExtra(FragmentHolderActivity.EXTRA_CONTENT_CLASS);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void waitForText(Activity activity, String text) throws InterruptedException {
        waitUntil("\"" + text + "\" on screen", () -> findText(root(activity), text) != null);
    }

    @Test
    public void seePhotosShowsThePhotosAndOneOpensFullScreen() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        SubmodelGalleryActivity gallery = open(overview, "See Photos", SubmodelGalleryActivity.class);

        // The video and the colour shots are left out: the five photo shots remain.
        waitForText(gallery, "5 photos");
        RecyclerView grid = gallery.findViewById(R.id.recyclerViewResults);
        waitUntil("the photo grid", () -> grid.getAdapter() != null);
        // Five is the photo count once the video and colour shots are dropped, matching the "5
        // photos" header awaited above.
        assertEquals(5, grid.getAdapter().getItemCount());

        // Adapter position 1 is the second photo. findViewHolderForAdapterPosition finds only rows
        // that are laid out, which the tall h1400dp screen ensures.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        FragmentHolderActivity fullScreen = startNext(FragmentHolderActivity.class);
        assertEquals(FullScreenPictureFragment.class.getName(), content(fullScreen));
        // The title counts from one, so position 1 reads "2 of 5" while the pager's current item
        // stays 1.
        waitUntil("the second photo's title", () -> "2 of 5".contentEquals(fullScreen.getSupportActionBar().getTitle()));
        assertEquals(1, ((ViewPager) fullScreen.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void exteriorColorsShowsEachColourOnItsPage() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity colors = open(overview, "Exterior Colors", FragmentHolderActivity.class);
        assertEquals(OverviewExteriorColorsPagerFragment.class.getName(), content(colors));

        // Page labels count from one, so the first item of four reads "1 of 4".
        waitForText(colors, "1 of 4");
        waitForText(colors, "Salt Flat White");
        ((ViewPager) colors.findViewById(R.id.viewPagerExteriorColors)).setCurrentItem(3, false);
        // Item 3, set without smooth scrolling, is the fourth and last page, so its label reads "4
        // of 4".
        waitForText(colors, "4 of 4");
        waitForText(colors, "Cinder Red");
    }

    @Test
    public void theEditorialReviewShowsItsRatingsAndOpensEachOne() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        SubmodelReviewsActivity reviews = open(overview, "Quanemex Review", SubmodelReviewsActivity.class);

        // The editorial review opens on pager page 0. The consumer reviews button opens the same
        // activity on page 1, as the next test checks.
        assertEquals(0, ((ViewPager) reviews.findViewById(R.id.viewPagerSubmodelReviews)).getCurrentItem());
        waitForText(reviews, "2024 Toyota Camry Review");
        waitForText(reviews, "8.0/10");
        waitForText(reviews, "7.8");
        String note = "Steady and predictable; the V6 gives it a genuine hurry-up mode.";
        // The category's note is not shown before its row is tapped, so seeing it afterwards
        // proves the tap opened it.
        assertNull(findText(root(reviews), note));
        tapText(root(reviews), "Driving");
        waitForText(reviews, note);
    }

    @Test
    public void consumerReviewsOpenOnTheirTabHighestRatedFirst() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        SubmodelReviewsActivity reviews = open(overview, "Consumer Reviews", SubmodelReviewsActivity.class);

        // The same activity, opened from the consumer button, starts on page 1.
        assertEquals(1, ((ViewPager) reviews.findViewById(R.id.viewPagerSubmodelReviews)).getCurrentItem());
        waitForText(reviews, "12 REVIEWS");
        waitForText(reviews, "3.8");
        waitForText(reviews, "Highest rated");
        ListView list = reviews.findViewById(R.id.listViewSubmodelReviewCustomer);
        // Five stars, newest first among them; one page of ten, not two answers run together.
        waitUntil("the first page", () -> list.getAdapter() != null && reviewCount(list) > 0);
        // Index 0 and index 3 are both five-star reviews. Reading through the adapter reaches rows
        // that are off screen.
        assertEquals("Road trip ready", reviewTitle(list, 0));
        assertEquals("Exactly what I needed", reviewTitle(list, 3));
        assertEquals(10, reviewCount(list));
    }

    @Test
    public void consumerReviewsFollowTheChosenSortAndLoadTheNextPageOnScrolling() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        SubmodelReviewsActivity reviews = open(overview, "Consumer Reviews", SubmodelReviewsActivity.class);
        ListView list = reviews.findViewById(R.id.listViewSubmodelReviewCustomer);
        Spinner sort = reviews.findViewById(R.id.spinnerSubmodelReviewSort);
        waitUntil("the first page", () -> list.getAdapter() != null && reviewCount(list) == 10);

        // Spinner positions: 2 puts the lowest rated first and 0 the most recent, as the expected
        // first titles show.
        sort.setSelection(2);
        waitUntil("the lowest rated first", () -> reviewCount(list) > 0 && "Electrical gremlins".equals(reviewTitle(list, 0)));
        sort.setSelection(0);
        waitUntil("the most recent first", () -> reviewCount(list) > 0 && "Good, not great".equals(reviewTitle(list, 0)));
        // Changing the sort replaces the list rather than appending to it, so the count is back to
        // one page of ten.
        assertEquals(10, reviewCount(list));

        // Scrolling past a third of the page asks for page 2: the last two reviews, the oldest.
        list.setSelection(6);
        // Selecting row 6 of 10 scrolls far enough to ask for page two. Twelve rows means its two
        // reviews were added after the first ten.
        waitUntil("the second page", () -> reviewCount(list) == 12);
        assertEquals("Fun every day", reviewTitle(list, 10));
        assertEquals("Exactly what I needed", reviewTitle(list, 11));
        // Position 12 lies past the last row. If the count is still 12 after idling, a short
        // real-time wait and idling again, no further page was requested once every review was in.
        list.setSelection(12);
        AppTestSupport.idle();
        Thread.sleep(300);
        AppTestSupport.idle();
        assertEquals(12, reviewCount(list));
    }

    private static int reviewCount(ListView list) {
        // An adapter wrapped for header and footer views counts those rows as well, so they are
        // subtracted to leave only reviews.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The title that the row of the review at this index shows. */
    private static String reviewTitle(ListView list, int index) {
        // A row built straight from the adapter, with no convertView, can be read even when it is
        // off screen. The index is shifted past the header rows because the adapter counts them
        // first.
        View row = list.getAdapter().getView(index + list.getHeaderViewsCount(), null, list);
        return ((TextView) row.findViewById(R.id.textViewSubmodelReviewTitle)).getText().toString();
    }

    @Test
    public void featuresAndSpecsShowTheChosenStyleAndFollowAnother() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity features = open(overview, "Features & Specs", FragmentHolderActivity.class);
        assertEquals(SubmodelFeaturesAndSpecsFragment.class.getName(), content(features));

        // The selected style starts as the first trim, the same one whose MSRP overview() waited
        // for.
        waitForText(features, "Base 4dr Sedan (2.5L 4cyl 8A)");
        waitForText(features, "COLORS");
        waitForText(features, "Tidewater Blue");
        waitForText(features, "ENGINE");
        waitForText(features, "2.5L I4");
        waitForText(features, "28/38 mpg");

        ((Spinner) features.findViewById(R.id.spinnerFeaturesSubmodelStyles)).setSelection(3);
        // Spinner position 3 is a style with another engine, and the spec rows follow the new
        // selection.
        waitForText(features, "3.5L V6");
        waitForText(features, "22/31 mpg");
    }

    @Test
    public void safetyRatingsShowTheStarsAndGrades() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity safety = open(overview, "Safety Ratings", FragmentHolderActivity.class);
        assertEquals(SubmodelSafetyRatingsFragment.class.getName(), content(safety));

        RatingBar overall = safety.findViewById(R.id.ratingBarSafetyOverallVehicle);
        // Once the overall rating reads 5 stars the answer has been bound, so the other fields can
        // be read without waiting.
        waitUntil("the overall rating", () -> overall.getRating() == 5f);
        assertEquals(4f, ((RatingBar) safety.findViewById(R.id.ratingBarSafetyRollover)).getRating(), 0);
        assertEquals(R.drawable.ed003_vehiclerating_good_big, grade(safety, R.id.textViewSubmodelSafetyFrontalOffset));
        assertEquals(R.drawable.ed003_vehiclerating_acceptable_big, grade(safety, R.id.textViewSubmodelSafetyCrashProtection));
        // No "Not tested" label shows, because every test on this car has a result.
        assertNull(findText(root(safety), "Not tested"));
    }

    @Test
    public void safetyTestsWithoutResultsShowNotTested() throws Exception {
        // The F-150's passenger test was not run, so neither are its frontal and overall ratings.
        MainNavigationActivity overview = overview("Ford", "F-150 Crew Cab", "2024", "$44,500");
        FragmentHolderActivity safety = open(overview, "Safety Ratings", FragmentHolderActivity.class);

        RatingBar driver = safety.findViewById(R.id.ratingBarSafetyDriver);
        waitUntil("the driver rating", () -> driver.getRating() == 4f);
        // A test with no result hides its rating bar and shows a separate not-tested view in its
        // place. assertNotTested checks both halves.
        assertNotTested(safety, R.id.ratingBarSafetyPassenger, R.id.ratingBarSafetyPassengerNotTested);
        assertNotTested(safety, R.id.ratingBarSafetyOverallFront, R.id.ratingBarSafetyOverallFrontNotTested);
        assertNotTested(safety, R.id.ratingBarSafetyOverallVehicle, R.id.ratingBarSafetyOverallVehicleNotTested);
        assertEquals(5f, ((RatingBar) safety.findViewById(R.id.ratingBarSafetyOverallSide)).getRating(), 0);
        assertTrue(safety.findViewById(R.id.ratingBarRoofStrengthNotTested).isShown());
        assertEquals(R.drawable.ed003_vehiclerating_poor_big, grade(safety, R.id.textViewSubmodelSafetyCrashProtection));
    }

    @Test
    public void aCarWithoutSafetyRatingsShowsEveryTestNotTested() throws Exception {
        MainNavigationActivity overview = overview("Ford", "Mustang Coupe", "2024", "$33,200");
        FragmentHolderActivity safety = open(overview, "Safety Ratings", FragmentHolderActivity.class);

        // This car has no ratings at all. The overall not-tested view showing marks the failed
        // answer as handled, so the remaining fields can be read.
        waitUntil("the error answer", () -> safety.findViewById(R.id.ratingBarSafetyOverallVehicleNotTested).isShown());
        assertNotTested(safety, R.id.ratingBarSafetyDriver, R.id.ratingBarSafetyDriverNotTested);
        assertNotTested(safety, R.id.ratingBarSafetyRollover, R.id.ratingBarSafetyRolloverNotTested);
        assertTrue(safety.findViewById(R.id.ratingBarFrontalOffsetNotTested).isShown());
        assertTrue(safety.findViewById(R.id.ratingBarRearCrashProtectionNotTested).isShown());
    }

    private static void assertNotTested(Activity activity, int ratingBar, int notTested) {
        // GONE rather than INVISIBLE, so the hidden rating bar takes no space.
        assertEquals(View.GONE, activity.findViewById(ratingBar).getVisibility());
        assertTrue(activity.findViewById(notTested).isShown());
    }

    /** The grade mark that an IIHS result shows, as its drawable resource. */
    private static int grade(Activity activity, int textView) {
        TextView view = activity.findViewById(textView);
        assertTrue(view.isShown());
        // The grade is the left compound drawable. Robolectric's shadow records the resource it
        // was created from, so drawable ids are compared rather than images.
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void costToOwnShowsTheFiveYearTotalAndItsChart() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity cost = open(overview, "Cost of Ownership", FragmentHolderActivity.class);
        assertEquals(SubmodelCostOfOwnershipFragment.class.getName(), content(cost));

        // The Base trim bought in 90404 at its market value: depreciation, interest, insurance,
        // taxes and fees, maintenance, fuel and repairs over five years.
        waitForText(cost, "$37,413");
        // The chart is a URL loaded into the WebView. Its data lists seven values that add up to
        // the total: 11720+4272+5583+3653+2550+8625+1010 = 37,413.
        String chart = shadowOf((WebView) cost.findViewById(R.id.webViewSubmodelCostToOwn)).getLastLoadedUrl();
        assertTrue(chart, chart.startsWith("https://chart.googleapis.com/chart?chs=600x400&cht=pc"));
        assertTrue(chart, chart.contains("&chd=t:11720.0,4272.0,5583.0,3653.0,2550.0,8625.0,1010.0&"));
    }

    @Test
    public void incentivesShowTheOffersForTheStyleInTheZipCode() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity incentives = open(overview, "Incentives & Rebates", FragmentHolderActivity.class);
        assertEquals(SubmodelIncentivesFragment.class.getName(), content(incentives));

        // Offers are grouped under category headings, and both groups show for the first ZIP code.
        waitForText(incentives, "Customer Rebates");
        waitForText(incentives, "$750 Customer Cash - Manufacturer");
        waitForText(incentives, "Financing");
        waitForText(incentives, "2.9% APR for 60 Months");
    }

    @Test
    public void incentivesFollowTheZipCodeChangedOnTheScreen() throws Exception {
        MainNavigationActivity overview = overview("Toyota", "Camry Sedan", "2024", "$27,400");
        FragmentHolderActivity incentives = open(overview, "Incentives & Rebates", FragmentHolderActivity.class);
        waitForText(incentives, "$750 Customer Cash - Manufacturer");

        // The customer cash is offered in California only.
        shadowOf(incentives).clickMenuItem(R.id.location);
        // The location menu item brings back the ZIP dialog. A new ZIP starts a fresh
        // FragmentHolderActivity and finishes the old one, so the new screen is awaited rather
        // than the old one re-read.
        setZip(zipDialog(), "78701");
        FragmentHolderActivity again = startNext(FragmentHolderActivity.class);
        assertTrue(incentives.isFinishing());
        waitForText(again, "2.9% APR for 60 Months");
        // Only the financing offer remains for the new ZIP code, so the rebates heading is absent.
        assertNull(findText(root(again), "Customer Rebates"));
    }
}
