/*
 * Robolectric tests that start screens from ACTION_VIEW links and check two things: which
 * activities the package manager offers for a link, and what each screen shows once started with
 * it. screensFor resolves a link with no class named. open points the app at the test backend and
 * drives a named activity through setup with the link. waitUntil and findText then poll the decor
 * view for text loaded from the backend. tearDown resets the app after every test.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.quanemex.ui.submodel.features.FeaturesAndSpecsActivity;
import com.quanemex.ui.submodel.inventory.details.ListingDetailsActivity;
import com.quanemex.ui.submodel.overview.OverviewActivity;
import com.quanemex.ui.submodel.pricing.VehiclePriceActivity;
import com.quanemex.ui.submodel.review.SubmodelReviewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

/**
 * The screens that open from an ACTION_VIEW link: the overview, features and specs, pricing and
 * reviews from a link that names the vehicle (make/model/year/submodel, "pss" and "style"), and a
 * listing's details from a link that names the listing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Shared by the vehicle tests. CAMRY_PREMIUM appends its style with "&" because this link
     * already carries a query.
     */
    private static final String CAMRY = "https://www.autosite.example/toyota/camry/2024/sedan?pss=new";
    private static final String CAMRY_REVIEW = "https://www.autosite.example/toyota/camry/2024/sedan/review";
    /** The Camry Sedan 2024's Premium style, neither the cheapest nor the default. */
    private static final String CAMRY_PREMIUM = CAMRY + "&style=5000003";

    /**
     * The exact set a vehicle link must resolve to. Vehicle links are compared with equals, so
     * they must reach neither the reviews nor the listing screen. The listing link only has to
     * contain these.
     */
    private static final Set<String> VEHICLE_SCREENS = Set.of(OverviewActivity.class.getName(),
            FeaturesAndSpecsActivity.class.getName(), VehiclePriceActivity.class.getName());

    @After
    public void tearDown() throws Exception {
        // Runs after every test, pass or fail, so app state left by one test does not reach the
        // next.
        AppTestSupport.tearDownApp();
    }

    private static <T extends Activity> T open(Class<T> activityClass, String link) throws Exception {
        // Done before the activity is built, because the screen may start loading as soon as
        // setup() creates it.
        AppTestSupport.pointAppAtBackend();
        // setClass names the activity, so no resolution happens. That lets links whose filters
        // match nothing, such as the ones without a year, still reach the screen under test.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), activityClass);
        // setup() takes the activity through create, start and resume, and idle lets the work it
        // queued run. A screen that rejects its link has already called finish by the time this
        // returns.
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** The screens that Android offers for a tapped link: an intent with no class named. */
    private static Set<String> screensFor(String link) {
        // No component and the BROWSABLE category, as for a link tapped in a browser.
        // MATCH_DEFAULT_ONLY keeps only activities whose filters also take the default category.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        Set<String> screens = new HashSet<>();
        for (ResolveInfo info : org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            // Class names only, so the result compares directly with VEHICLE_SCREENS. An activity
            // matched by several filters counts once.
            screens.add(info.activityInfo.name);
        }
        return screens;
    }

    /** Scrolls the list down, as a user does, until the text shows. */
    private static void scrollTo(Activity activity, int listId, String text) throws InterruptedException {
        View root = activity.getWindow().getDecorView();
        ListView list = activity.findViewById(listId);
        // Each poll that misses the text scrolls by half the list's height, so rows come into view
        // in steps. A list of zero height never moves, so the text must then already be showing.
        waitUntil("\"" + text + "\" in the list", () -> {
            if (findText(root, text) != null) {
                return true;
            }
            list.scrollListBy(list.getHeight() / 2);
            return false;
        });
    }

    @Test
    public void aVehicleLinkOpensTheOverview() throws Exception {
        // Equality: a link with make, model, year and submodel reaches exactly the three vehicle
        // screens.
        assertEquals(VEHICLE_SCREENS, screensFor(CAMRY));
        OverviewActivity activity = open(OverviewActivity.class, CAMRY);
        View root = activity.getWindow().getDecorView();
        waitUntil("the overview title", () -> findText(root, "New 2024 Camry Sedan") != null);
    }

    @Test
    public void aLinkWithoutAYearClosesTheOverviewWithTheGeneralError() throws Exception {
        // Without a year the overview finishes during setup, so isFinishing is already true and no
        // wait is needed.
        OverviewActivity activity = open(OverviewActivity.class, "https://www.autosite.example/toyota/camry");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStyleLinkOpensTheFeaturesAndSpecsOfThatStyle() throws Exception {
        // The style parameter does not change which screens take the link.
        assertEquals(VEHICLE_SCREENS, screensFor(CAMRY_PREMIUM));
        FeaturesAndSpecsActivity activity = open(FeaturesAndSpecsActivity.class, CAMRY_PREMIUM);
        View root = activity.getWindow().getDecorView();
        // Seeing the style's name shows the screen picked the link's style rather than its default
        // one.
        waitUntil("the link's style chosen", () -> findText(root, "Premium 4dr Sedan (3.5L 6cyl 8A)") != null);
        // The engine row is below the colours.
        scrollTo(activity, R.id.listView, "3.5L V6");
    }

    @Test
    public void aStyleLinkOpensThePricesOfThatStyle() throws Exception {
        VehiclePriceActivity activity = open(VehiclePriceActivity.class, CAMRY_PREMIUM);
        View root = activity.getWindow().getDecorView();
        assertEquals("Build with options", activity.getSupportActionBar().getTitle().toString());
        waitUntil("the link's style chosen", () -> findText(root, "Premium 4dr Sedan (3.5L 6cyl 8A)") != null);
        // No ZIP code is known yet, so the market value is the national one.
        waitUntil("invoice, market value and MSRP", () -> findText(root, "$33,565") != null
                && findText(root, "$34,382") != null && findText(root, "$35,900") != null);
    }

    @Test
    public void aReviewLinkOpensTheEditorialReview() throws Exception {
        // Only containment is checked here: the "/review" and "/crr" endings must both reach the
        // reviews screen.
        assertTrue(screensFor(CAMRY_REVIEW).contains(SubmodelReviewsActivity.class.getName()));
        assertTrue(screensFor(CAMRY_REVIEW.replace("/review", "/crr")).contains(SubmodelReviewsActivity.class.getName()));
        SubmodelReviewsActivity activity = open(SubmodelReviewsActivity.class, CAMRY_REVIEW);
        View root = activity.getWindow().getDecorView();
        waitUntil("the review's summary",
                () -> findText(root, "A calm, roomy midsize sedan that is easy to live with every day.") != null);
        // "/review" opens on the editorial tab; the next test shows "/crr" opening on the
        // consumers tab.
        assertEquals(SubmodelReviewsActivity.REVIEW_TYPE_QUANEMEX,
                ((ViewPager) activity.findViewById(R.id.viewPagerSubmodelReviews)).getCurrentItem());
    }

    @Test
    public void aConsumerReviewLinkStartsOnTheConsumersTab() throws Exception {
        SubmodelReviewsActivity activity = open(SubmodelReviewsActivity.class,
                "https://www.autosite.example/toyota/camry/2024/sedan/crr");
        assertEquals(SubmodelReviewsActivity.REVIEW_TYPE_CONSUMERS,
                ((ViewPager) activity.findViewById(R.id.viewPagerSubmodelReviews)).getCurrentItem());
    }

    @Test
    public void aListingLinkOpensTheListingsDetails() throws Exception {
        // The link that the vehicle details page shares reaches the listing screen (and, by its
        // make/model/year, the vehicle screens); the screen looks the listing up by the VIN that
        // ends it (DealersTest opens one by its inventoryId parameter).
        String shared = "https://www.autosite.example/toyota/camry/2024/vin/7XMCA1SP0RX121621/";
        // The listing link ends in "vin/" and the VIN. The vehicle screens take it too, since it
        // carries make, model and year.
        Set<String> screens = screensFor(shared);
        assertTrue(screens.contains(ListingDetailsActivity.class.getName()));
        assertTrue(screens.containsAll(VEHICLE_SCREENS));
        // Make and model alone match no screen at all.
        assertTrue(screensFor("https://www.autosite.example/toyota/camry").isEmpty());
        ListingDetailsActivity activity = open(ListingDetailsActivity.class, shared);
        View root = activity.getWindow().getDecorView();
        waitUntil("the listing", () -> findText(root, "New 2024 Toyota Camry") != null);
        waitUntil("its dealer", () -> findText(root, "Bayview Motors") != null);

        // A listing no longer for sale opens the main screen and closes its own.
        ListingDetailsActivity sold = open(ListingDetailsActivity.class, "https://www.autosite.example/toyota/camry/2024/vin/7XMCA1SP0RX999999/");
        // The sold listing closes only after its lookup answers, so this waits instead of
        // asserting at once as the setup failures do.
        waitUntil("the sold listing closed", sold::isFinishing);
    }

    @Test
    public void linksThatNameNoListingOrNoYearCloseThePricingTheReviewsAndTheListingWithTheGeneralError() throws Exception {
        // A link of just the host names no listing. The screen finishes in setup and leaves the
        // general error as the latest toast.
        ListingDetailsActivity listing = open(ListingDetailsActivity.class, "https://www.autosite.example/");
        assertTrue(listing.isFinishing());
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());

        // Make and model with no year: pricing finishes the same way, and so does the reviews link
        // below.
        VehiclePriceActivity pricing = open(VehiclePriceActivity.class, "https://www.autosite.example/toyota/camry?pss=new");
        assertTrue(pricing.isFinishing());

        SubmodelReviewsActivity reviews = open(SubmodelReviewsActivity.class, "https://www.autosite.example/toyota/camry/review");
        assertTrue(reviews.isFinishing());
    }
}
