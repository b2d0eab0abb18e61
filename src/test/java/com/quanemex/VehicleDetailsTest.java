/*
 * Robolectric tests that launch the app, open the vehicle details page for a fixed VIN and check
 * what it shows and where its buttons lead. Most of the app's work is asynchronous, so each test
 * polls through waitUntil, waitFor and waitForText instead of asserting at once. openListing and
 * showListing navigate and then block until the page holds the new VIN and its payment estimate.
 * imageUrl reads image URLs back from the image loader, and installPhoneApps with nextStarted
 * captures the intents the page starts. loanPayment and dollars recompute the expected payment
 * figures the way the page formats them. Saved vehicles are read from the UniversalProfile
 * singleton and flags from AppPreferences through Dagger.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.nav;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitFor;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.quanemex.api.model.CalculatorDataHolder;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.InventoryV5DealerInfo;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.firebase.model.UniversalProfileMakeModel;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/**
 * The vehicle details page and the screens it opens, on the backend replacement's listings. The
 * screen is tall so that the page lays out all its sections.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class VehicleDetailsTest {

    /** A new 2024 Toyota Camry Sport at Harborline Motors (Santa Monica), which gives a Price Promise. */
    private static final String CAMRY = "7XMCA1SE3RX120400";
    /** A new 2024 Ford F-150 XLT at Crestview Auto Group (Los Angeles), which gives none. */
    private static final String F150 = "7XFF15XT6RX120622";
    /** A new 2024 Honda CR-V at Harborline Motors. */
    private static final String CRV = "7XHCR3EX8RX120585";
    /** A new Tesla at Voltway Electric Cars, a dealer without a Carcode text number. */
    private static final String MODEL_3 = "7XTM3LRG0RX120733";
    /** A used 2022 Toyota Camry at Harborline Motors. */
    private static final String USED_CAMRY = "7XMCA1LE9NX120474";

    @After
    public void tearDown() throws Exception {
        // Each test launches the app itself, and the shared support class tears it down after each
        // one.
        AppTestSupport.tearDownApp();
    }

    private static Bundle arguments(MainNavigationActivity activity) {
        // These are the arguments of whichever destination is on top of the back stack, so callers
        // read them only after waiting for the destination they expect; read earlier, they belong
        // to the page before.
        return nav(activity).getCurrentBackStackEntry().getArguments();
    }

    private static View root(MainNavigationActivity activity) {
        return activity.getWindow().getDecorView();
    }

    private static TextView text(MainNavigationActivity activity, int id) {
        return activity.findViewById(id);
    }

    private static void waitForText(MainNavigationActivity activity, String text) throws InterruptedException {
        // Searches the activity's whole window, not just the current fragment. The quoted text is
        // only the label of the wait.
        waitUntil("\"" + text + "\" on screen", () -> findText(root(activity), text) != null);
    }

    /**
     * Opens the listing the way For You's saved vehicles and the lead confirmation do (the global
     * action with its VIN), and waits until the page and its payment estimate have loaded.
     */
    private static MainNavigationActivity openListing(String vin) throws Exception {
        MainNavigationActivity activity = launchApp();
        showListing(activity, vin, false);
        return activity;
    }

    static void showListing(MainNavigationActivity activity, String vin, boolean leadSubmitted) throws Exception {
        // The global action works from any destination, including the details page itself, which
        // lets tests switch listings without going back first.
        nav(activity).navigate(MainNavigationDirections.Companion.actionGlobalVehicleDetailsFragment(vin, null, leadSubmitted));
        AppTestSupport.idle();
        // When the details page is already showing, this passes at once, so the next line waits
        // for the new VIN to make sure the page has switched listings.
        waitFor(activity, "the vehicle details page", R.id.vehicleDetailsFragment);
        waitUntil("the listing's VIN", () -> vin.contentEquals(text(activity, R.id.textViewVDPSummaryVIN).getText()));
        // Tests read the payment views right after this returns, so the estimate must already be
        // visible.
        waitUntil("the payment estimate", () -> activity.findViewById(R.id.layoutVDPPaymentParent).isShown());
    }

    /** The monthly payment of a loan: principal x r / (1 - (1 + r)^-months), r the monthly rate. */
    private static double loanPayment(double principal, double apr, int months) {
        // Converts a yearly APR in percent to a monthly fraction: 6 becomes 0.005.
        double rate = apr / 100 / 12;
        // For example, 10,000 at 6% over 60 months gives 50 / (1 - 1.005^-60) = 50 / 0.2586 ≈
        // 193.33. A zero APR gives 0 / 0, which is NaN.
        return principal * rate / (1 - Math.pow(1 + rate, -months));
    }

    private static String dollars(double amount) {
        // The int cast truncates toward zero, so 3,179.99 becomes "$3,179", not "$3,180".
        // Locale.US fixes the comma grouping whatever the machine's locale.
        return String.format(Locale.US, "$%,d", (int) amount);
    }

    /** The image that the view shows or is loading (the loader keys it by URL and target size). */
    private static String imageUrl(ImageView view) {
        // This is non-null while the loader still has a request bound to the view, and the key
        // then ends in the size suffix.
        String key = ImageLoader.getInstance().getLoadingUriForView(view);
        // Once shown, the picture is the one that the loader's memory cache keeps under that key.
        if (key == null && view.getDrawable() instanceof BitmapDrawable) {
            MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
            // Bitmaps are compared by identity across every cached key; if several keys hold the
            // same bitmap, the last one scanned wins.
            for (String cached : cache.keys()) {
                if (cache.get(cached) == ((BitmapDrawable) view.getDrawable()).getBitmap()) {
                    key = cached;
                }
            }
        }
        // Drops everything from the last underscore on, so a key like "…/img-1-600x.jpg_400x300"
        // gives back the URL. The result is null when the view has neither a pending load nor a
        // cached picture.
        return key == null ? null : key.substring(0, key.lastIndexOf('_'));
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** A phone with a dialer, a texting app and a maps app installed. */
    private static void installPhoneApps() {
        // Registers one fake activity for each intent the page sends (dial, SMS and map), so each
        // intent resolves to an installed app under Robolectric.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        install(packages, "dialer", Intent.ACTION_DIAL, "tel");
        install(packages, "messages", Intent.ACTION_SENDTO, "smsto");
        install(packages, "maps", Intent.ACTION_VIEW, "geo");
    }

    private static void install(ShadowPackageManager packages, String name, String action, String scheme) {
        // The package and class names are arbitrary; only the filter decides what resolves.
        ComponentName component = new ComponentName("com.example." + name, "com.example." + name + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(action);
        // An implicit intent started with startActivity only matches filters that include
        // CATEGORY_DEFAULT.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        packages.addIntentFilterForActivity(component, filter);
    }

    private interface Tap {
        /**
         * Like Runnable, but allowed to throw checked exceptions, so tap helpers fit in a lambda.
         */
        void run() throws Exception;
    }

    /** The next activity the app asked to start, after what it started before (the permission prompt). */
    private static Intent nextStarted(Tap tap) throws Exception {
        // Empties the queue of started activities so the intent returned is the one this tap
        // caused, not one left over from launch or an earlier tap.
        while (app().getNextStartedActivity() != null) {
            // Drops what was started earlier.
        }
        tap.run();
        AppTestSupport.idle();
        // Peeks, so the intent stays queued for the get on the next line.
        waitUntil("an activity to be started", () -> app().peekNextStartedActivity() != null);
        return app().getNextStartedActivity();
    }

    // ---- the jobs

    @Test
    public void aListingTappedInTheSearchResultsShowsItsPhotoPricesPromiseDealerOptionsAndFeatures() throws Exception {
        MainNavigationActivity activity = launchApp();
        View root = root(activity);
        tapText(root, "Toyota");
        tapText(root, "Camry Sedan");
        tapText(root, "2024");
        // Location is denied, so the search runs on the ZIP typed next.
        AppTestSupport.denyLocationPermission(activity);
        AppTestSupport.enterZip("90404");
        tapText(root, "See For Sale Nearby");
        waitFor(activity, "the search results", R.id.searchResultsFragment);
        // The Camry Sport listed at $29,120.
        tapText(root, "$29,120");
        waitFor(activity, "the vehicle details page", R.id.vehicleDetailsFragment);
        // Opening from the search results passes the VIN, with leadSubmitted false, as navigation
        // arguments.
        assertEquals(CAMRY, arguments(activity).getString("vin"));
        assertFalse(arguments(activity).getBoolean("leadSubmitted"));
        waitForText(activity, "2024 Toyota Camry");
        waitForText(activity, "Sport 4dr Sedan (2.5L 4cyl 8A)");
        waitForText(activity, "$29,120");
        // The dealer's Price Promise: the listed price less 1% and the $750 customer cash.
        waitForText(activity, "$28,079");
        waitForText(activity, "The dealer honors this price, which includes $750 in manufacturer incentives, "
                + "for 7 days. Taxes, title and registration are extra.");
        waitForText(activity, "Great Deal");
        // The $30,945 market value less the $29,120 listed price is $1,825.
        waitForText(activity, "$1,825 below market");
        // The photo: the first of the dealer's nine, and the gallery link.
        assertTrue(activity.findViewById(R.id.textViewVDPGallery).isShown());
        ImageView photo = activity.findViewById(R.id.imageViewVDPGallery);
        // imageUrl strips the loader's size suffix, so this matches whether the picture is still
        // loading or already shown.
        assertEquals("https://media.example/for-sale/7b-7xmca1se3rx120400/img-1-600x.jpg",
                imageUrl(photo));
        // Options with their prices, features, summary and dealer.
        waitForText(activity, "Moonroof Package");
        waitForText(activity, "$1,150");
        // Entries are separated by a blank line; only the first two are pinned here.
        assertTrue(text(activity, R.id.textViewVDPFeaturesSpecs).getText().toString()
                .startsWith("Engine: 2.5L I4\n\nTransmission: 8-speed automatic"));
        waitForText(activity, "Basalt Gray");
        waitForText(activity, "Harborline Motors");
        waitForText(activity, "1400 Ocean Park Blvd");
        waitForText(activity, "Santa Monica, CA 90404");
        waitForText(activity, "(310) 555-0142");
        // The monthly payment estimate (its rule has a test of its own).
        waitForText(activity, "ESTIMATED MONTHLY LOAN PAYMENT");
        waitUntil("the loan estimate", () -> "Est. loan".contentEquals(text(activity, R.id.textViewVDPPaymentEstimateSubtitle).getText())
                && text(activity, R.id.textViewVDPPaymentEstimate).getText().toString().endsWith("/mo*"));
    }

    @Test
    public void thePhotoOpensTheGallerySliderOnePictureAPage() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        tapText(root(activity), activity.getString(R.string.vdp_view_photos));

        waitFor(activity, "the gallery", R.id.gallerySliderFragment);
        ViewPager pager = activity.findViewById(R.id.viewPagerGallery);
        // The adapter appears once the photos load, so the wait checks both that it exists and
        // that it holds all nine.
        waitUntil("the photos", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 9);
        // Pages are zero-based, so item 2 is the third photo, labelled "3/9". Passing false skips
        // the scroll animation.
        pager.setCurrentItem(2, false);
        AppTestSupport.idle();
        waitForText(activity, "3/9");
        // The third page shows the dealer's third photo; once loaded, it is fitted to the page.
        ImageView[] third = new ImageView[1];
        // ViewPager keeps neighbouring pages as children too, so every child is checked for the
        // one bound to the third URL. A null loading URI means its load has finished.
        waitUntil("the third photo", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                ImageView image = pager.getChildAt(i).findViewById(R.id.imageViewGalleryItem);
                if ("https://media.example/for-sale/7b-7xmca1se3rx120400/img-3-600x.jpg".equals(imageUrl(image))
                        && ImageLoader.getInstance().getLoadingUriForView(image) == null) {
                    third[0] = image;
                }
            }
            return third[0] != null;
        });
        assertEquals(pager.getWidth(), third[0].getWidth());
        RectF shown = new RectF(third[0].getDrawable().getBounds());
        third[0].getImageMatrix().mapRect(shown);
        // Maps the drawable's bounds through the image matrix to get the drawn size. If the larger
        // ratio to the view is 1, the picture fills one side and fits inside the other, with 1%
        // slack for rounding.
        assertEquals(1f, Math.max(shown.width() / third[0].getWidth(), shown.height() / third[0].getHeight()), 0.01f);
    }

    @Test
    public void seeAllFeaturesListsTheListingsFeaturesAndSpecsInOrder() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        tapText(root(activity), activity.getString(R.string.vdp_see_all_features));

        waitFor(activity, "features and specs", R.id.vehicleDetailsFeaturesSpecsFragment);
        ListView list = activity.findViewById(R.id.listViewVDPFeaturesSpecs);
        waitUntil("the features", () -> list.getAdapter() != null);
        // Twelve entries; the first and last pin the order, with features ahead of specs.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("Apple CarPlay/Android Auto", list.getAdapter().getItem(0));
        assertEquals("Transmission: 8-speed automatic", list.getAdapter().getItem(11));
        waitForText(activity, "Moonroof Package");
    }

    @Test
    public void priceDetailsBreakDownThePromiseAndOpenAnIncentive() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        tapText(root(activity), activity.getString(R.string.vdp_see_price_details));

        waitFor(activity, "the price details", R.id.dealerPriceDetailsFragment);
        // The page hands the listing's style id on as a string argument.
        assertEquals("5000002", arguments(activity).getString("styleId"));
        waitForText(activity, "$29,120");
        waitForText(activity, "$28,079");
        waitForText(activity, "+$85");
        waitForText(activity, "$1,095");
        // -$1,041 is the promise less the listed price (28,079 - 29,120); $28,164 below is the
        // promise plus the $85 doc fee.
        waitForText(activity, "-$1,041");
        waitForText(activity, "$28,164");
        RecyclerView incentives = activity.findViewById(R.id.recyclerViewDealerPriceIncludedIncentives);
        // One included incentive, the $750 customer cash, shown only once the list is visible.
        waitUntil("the included incentives", () -> incentives.isShown() && incentives.getChildCount() == 1);
        waitForText(activity, "Customer Cash");
        waitForText(activity, "-$750");

        // Clicks the row's info icon directly, since the icon has no text to tap.
        incentives.getChildAt(0).findViewById(R.id.imageViewIncentiveInfo).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the incentive's detail", R.id.incentiveDetailFragment);
        waitForText(activity, "-$750");
        waitForText(activity, "01/01/2025");
        waitForText(activity, "12/31/2030");
        waitForText(activity, "Customer cash is deducted from the negotiated price. Take retail delivery from dealer stock by the end date.");
    }

    @Test
    public void callTextDirectionsAndShareStartTheirIntentsWithTheListingsData() throws Exception {
        // Installed before launch so each of the page's intents resolves.
        installPhoneApps();
        MainNavigationActivity activity = openListing(CAMRY);
        View root = root(activity);

        Intent call = nextStarted(() -> tapText(root, activity.getString(R.string.vdp_call_dealer)));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The dealer's number goes into the tel: URI exactly as displayed, parentheses and space
        // included.
        assertEquals("tel:(310) 555-0142", call.getDataString());

        // The text number comes from Carcode, not from the dealer's phone.
        waitUntil("the Carcode number", () -> activity.findViewById(R.id.layoutVDPTextDealer).hasOnClickListeners());
        Intent sms = nextStarted(() -> tapText(root, activity.getString(R.string.vdp_text_dealer)));
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:310-555-0177", sms.getDataString());
        // The default message travels in the sms_body extra.
        assertEquals(activity.getString(R.string.dealer_contact_default_text), sms.getStringExtra("sms_body"));

        Intent map = nextStarted(() -> tapText(root, activity.getString(R.string.vdp_directions)));
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The URI centres at 0,0 and queries the dealer's coordinates followed by the address.
        assertEquals("geo:0,0?q=34.0201,-118.4679 (1400 Ocean Park Blvd Santa Monica, CA 90404)", map.getData().toString());

        // Share goes through a chooser; the SEND intent itself sits in its EXTRA_INTENT.
        Intent chooser = nextStarted(() -> shadowOf(activity).clickMenuItem(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://www.autosite.example/toyota/camry/2024/vin/" + CAMRY + "/", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theFirstSaveOffersSignUpAndUnsaveRemovesTheVehicle() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        // The sign-up flag is read only after the profile has loaded.
        waitUntil("the user's profile", () -> Dagger.get(AppPreferences.class).getUniversalProfileData() != null);
        assertTrue(Dagger.get(AppPreferences.class).getPrefShowSignUpPageOnSave());

        // The first save gives a toast and a saved make and model, opens the sign-up offer and
        // turns the flag off, so later saves make no offer.
        shadowOf(activity).clickMenuItem(R.id.save);
        AppTestSupport.idle();
        assertTrue(UniversalProfile.INSTANCE.isVehicleFavorited(CAMRY));
        assertEquals("Saved to Dashboard", ShadowToast.getTextOfLatestToast());
        UniversalProfileMakeModel saved = UniversalProfile.INSTANCE.getSavedModels().get(0);
        assertEquals("Toyota", saved.getMake());
        assertEquals("Camry", saved.getModel());
        waitFor(activity, "the sign-up offer", R.id.insiderSignUpFragment);
        assertFalse(Dagger.get(AppPreferences.class).getPrefShowSignUpPageOnSave());

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        waitFor(activity, "the vehicle details page", R.id.vehicleDetailsFragment);
        // Once the vehicle is saved, the menu swaps save for unsave.
        waitUntil("the saved vehicle's menu", () -> shadowOf(activity).getOptionsMenu().findItem(R.id.unsave).isVisible());
        assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.save).isVisible());

        shadowOf(activity).clickMenuItem(R.id.unsave);
        AppTestSupport.idle();
        assertFalse(UniversalProfile.INSTANCE.isVehicleFavorited(CAMRY));
        // The offer is made once: the page stays.
        assertEquals(R.id.vehicleDetailsFragment, nav(activity).getCurrentDestination().getId());
        assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.save).isVisible());
    }

    @Test
    public void customizePaymentAndTheLeadButtonOpenTheirScreensWithTheListing() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), activity.getString(R.string.vdp_customize_payment_button));

        waitFor(activity, "the calculator", R.id.calculatorFragment);
        // The calculator receives the listing in one parcelable holder: VIN, style, ZIP, a
        // 60-month term and the loan price.
        CalculatorDataHolder calcData = arguments(activity).getParcelable("calcData");
        assertEquals(F150, calcData.getVin());
        assertEquals(Integer.valueOf(5000033), calcData.getStyleId());
        assertEquals("90404", calcData.getZip());
        assertEquals(Integer.valueOf(60), calcData.getTermLoan());
        assertEquals(Double.valueOf(51975), calcData.getLoanMSRP());
        // The APR that the page shows goes with it.
        assertEquals(Double.valueOf(6.4), calcData.getInterestRate());

        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        waitFor(activity, "the vehicle details page", R.id.vehicleDetailsFragment);
        // A new car's lead button reads REQUEST QUOTE; the used listing below uses I'M INTERESTED.
        tapText(root(activity), "REQUEST QUOTE");

        waitFor(activity, "the lead form", R.id.leadFormFragment);
        Bundle args = arguments(activity);
        DealershipInventory inventory = args.getParcelable("inventory");
        assertEquals(F150, inventory.getVin());
        assertEquals("Crestview Auto Group", inventory.getDealerName());
        // New inventory sets these two lead arguments; the dealer comes along as its own
        // parcelable.
        assertEquals("newBase", args.getString("ctaType"));
        assertEquals("NewInventory", args.getString("leadType"));
        UniversalProfileMakeModel makeModel = args.getParcelable("universalProfileMakeModel");
        assertEquals("Ford", makeModel.getMake());
        assertEquals(2024, makeModel.getYear().intValue());
        InventoryV5DealerInfo dealer = args.getParcelable("dealerInfo");
        assertEquals(Integer.valueOf(9002), dealer.getRooftopId());
        // A new car's destination fee is shown with the lead; a used car has none to show.
        assertFalse(inventory.getHideDestinationFee());
        // Reuses the same activity; showListing waits for the used VIN before the tap.
        showListing(activity, USED_CAMRY, false);
        tapText(root(activity), "I'M INTERESTED");
        waitFor(activity, "the used car's lead form", R.id.leadFormFragment);
        assertTrue(((DealershipInventory) arguments(activity).getParcelable("inventory")).getHideDestinationFee());
    }

    // ---- the rules the page rests on

    @Test
    public void thePaymentEstimateIsTheLoanOnTheSuggestedPriceAtTheLendersAprAndTogglesToTheLease() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);

        // The suggested price (market value $30,945 less the $750 customer cash) with Santa
        // Monica's 10.25% sales tax and the $85 doc fee, over 60 months at the lender's 6.4% for a
        // new car and a credit score of 800; nothing down. The page drops the cents.
        double financed = 30195 * 1.1025 + 85;
        // Here financed = 30,195 × 1.1025 + 85 ≈ 33,374.99. At 6.4 / 1200 a month over 60 months,
        // that comes to about 651.46, shown as "$651".
        String payment = dollars(loanPayment(financed, 6.4, 60));
        waitForText(activity, "6.4%");
        waitForText(activity, "60 months");
        assertEquals(payment + "/mo*", text(activity, R.id.textViewVDPPaymentEstimate).getText().toString());
        assertEquals(payment + "/mo*", text(activity, R.id.textViewVDPPaymentMonthlyPayment).getText().toString());
        assertEquals("Est. loan", text(activity, R.id.textViewVDPPaymentEstimateSubtitle).getText().toString());
        // 30,195 × 0.1025 + 85 = 3,179.99, shown as "$3,179" since cents are dropped.
        assertEquals(dollars(30195 * 0.1025 + 85), text(activity, R.id.textViewVDPPaymentTaxesFees).getText().toString());

        tapText(root(activity), "VIEW LEASE PAYMENT");
        waitUntil("the lease estimate", () -> "Est. lease".contentEquals(text(activity, R.id.textViewVDPPaymentEstimateSubtitle).getText()));
        waitForText(activity, "ESTIMATED MONTHLY LEASE PAYMENT");
        waitForText(activity, "36 months");
        // The lease estimate has no APR row.
        assertFalse(activity.findViewById(R.id.layoutVDPPaymentAPR).isShown());
        // 36 months, 10,000 miles a year: the residual is 71.3% of the price (a car keeps 88% of
        // its value in the first year and 90% in each after), the capitalized cost the market
        // value with the $695 acquisition and $85 doc fees, and the money factor the 6.4% new-car
        // rate / 2400, which the page rounds up to five places.
        double residual = 29120 * 0.713;
        double capitalized = 30945 + 695 + 85;
        // Depreciation (31,725 - 20,762.56) / 36 ≈ 304.51 plus finance (31,725 + 20,762.56) ×
        // 0.00267 ≈ 140.14 gives about 444.65, so "$444/mo*". Here 6.4 / 2400 = 0.0026667 rounds
        // up to 0.00267.
        String lease = dollars((capitalized - residual) / 36 + (capitalized + residual) * 0.00267);
        assertEquals(lease + "/mo*", text(activity, R.id.textViewVDPPaymentEstimate).getText().toString());

        tapText(root(activity), "VIEW LOAN PAYMENT");
        // Toggling back restores the loan figure computed above.
        waitUntil("the loan estimate again", () -> (payment + "/mo*").contentEquals(text(activity, R.id.textViewVDPPaymentEstimate).getText()));
    }

    @Test
    public void aPricePromiseIsShownExceptOnAHondaAndWithoutOneTheSuggestedPrice() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        assertTrue(activity.findViewById(R.id.layoutVDPDealerPrice).isShown());
        assertTrue(text(activity, R.id.textViewVDPDealerPriceExp).getText().toString().startsWith("Expires"));
        // With a promise, the listed price is struck through and the suggested price section is
        // hidden.
        assertTrue((text(activity, R.id.textViewVDPPrice).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertFalse(activity.findViewById(R.id.layoutVDPPASuggestedPrice).isShown());

        // The same dealer promises a price on the Honda, but the page does not show a Honda's.
        showListing(activity, CRV, false);
        assertFalse(activity.findViewById(R.id.layoutVDPDealerPrice).isShown());
        assertTrue(activity.findViewById(R.id.layoutVDPPASuggestedPrice).isShown());

        // No promise: the suggested price (the market value), and the listed price stands.
        showListing(activity, F150, false);
        assertFalse(activity.findViewById(R.id.layoutVDPDealerPrice).isShown());
        assertTrue(activity.findViewById(R.id.layoutVDPPASuggestedPrice).isShown());
        // Without a promise, the listed price is not struck through and the promise disclaimer is
        // hidden.
        assertEquals(0, text(activity, R.id.textViewVDPPrice).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertFalse(activity.findViewById(R.id.vdpDisclaimerForNewVehiclePurchasePromiseDisclaimer).isShown());
    }

    @Test
    public void aDealerWithoutACarcodeNumberHasNoTextButton() throws Exception {
        MainNavigationActivity activity = openListing(MODEL_3);
        // The test polls rather than checking once, because the text button is settled apart from
        // the page load. GONE means the button also takes no space.
        waitUntil("the text button hidden", () -> activity.findViewById(R.id.layoutVDPTextDealer).getVisibility() == View.GONE);
        assertTrue(activity.findViewById(R.id.layoutVDPCallDealer).isShown());
    }

    @Test
    public void comingBackFromASentLeadSavesTheVehicle() throws Exception {
        MainNavigationActivity activity = launchApp();
        waitUntil("the user's profile", () -> Dagger.get(AppPreferences.class).getUniversalProfileData() != null);
        // leadSubmitted true stands for returning from a sent lead; the profile is loaded first,
        // as in the save test.
        showListing(activity, F150, true);
        // The vehicle is saved without any menu tap, so the test polls for it.
        waitUntil("the saved vehicle", () -> UniversalProfile.INSTANCE.isVehicleFavorited(F150));
        waitUntil("the saved vehicle's menu", () -> shadowOf(activity).getOptionsMenu().findItem(R.id.unsave).isVisible());
        // Saving this way makes no sign-up offer.
        assertEquals(R.id.vehicleDetailsFragment, nav(activity).getCurrentDestination().getId());
    }
}
