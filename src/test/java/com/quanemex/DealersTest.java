/*
 * Robolectric tests that drive the app's dealer screens through their views and check what those
 * screens show and which intents they start. The helpers chain together: searchDealers launches
 * the app and reaches a make's dealer list; dealerPage taps a dealer row there and opens the
 * activity that tap started; inventoryOf and listingLink build their own intents for screens that
 * are reached directly. started pulls a started intent for a given class out of the Robolectric
 * shadow, and open turns it into a live activity. State stored through the two DAOs, got by
 * Dagger.get, is both seeded by a test and read back to check what the Used Plus form wrote.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.tapRow;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;

import com.quanemex.api.model.Dealership;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.DealershipReview;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.dealership.DealershipDetailFragment;
import com.quanemex.ui.dealership.DealershipInventoryFragment;
import com.quanemex.ui.dealership.DealershipReviewAdapter;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.submodel.inventory.details.ListingDetailsActivity;
import com.quanemex.ui.submodel.inventory.details.ListingDetailsStandardFeaturesFragment;
import com.quanemex.ui.submodel.inventory.details.UsedPlusLeadFormFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The dealer jobs on the backend replacement's data: the dealers of a make near the user, a
 * dealer's page (call, text, map, reviews), its inventory and a listing's details, and the Used
 * Plus form.
 */
@RunWith(RobolectricTestRunner.class)
public class DealersTest {

    /** Westside Pre-Owned's used Camry; the dealer gives Used Plus offers. */
    private static final String USED_PLUS_CAR = "9005-S1127";

    /**
     * JUnit runs this after every test, including ones whose assertions fail.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /** More → Dealer Search → the make; the location prompt is denied and ZIP 90404 typed. */
    private static MainNavigationActivity searchDealers(String make) throws Exception {
        // Used by the search test and by dealerPage; the make is the text of the row tapped on the
        // Dealer Search screen.
        MainNavigationActivity activity = launchApp();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        AppTestSupport.idle();
        tapText(root, activity.getString(R.string.more_dealer_search));
        tapText(root, make);
        AppTestSupport.denyLocationPermission(activity);
        AppTestSupport.enterZip("90404");
        return activity;
    }

    /** The activity that the given one started last (other intents, like permission prompts, skipped). */
    private static Intent started(Activity from, Class<?> activityClass) {
        // Each call to getNextStartedActivity removes one recorded intent, so intents skipped here
        // are gone for any later call in the same test. Intents with no component (implicit ones)
        // and intents for other classes are passed over; when the queue runs dry the loop ends on
        // null and the assertion names the missing class.
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(activityClass.getName())));
        assertNotNull("no " + activityClass.getSimpleName() + " started", intent);
        return intent;
    }

    private static FragmentHolderActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views exist before any lookup.
        FragmentHolderActivity activity = Robolectric.buildActivity(FragmentHolderActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return activity;
    }

    /** A phone: telephony, and apps that dial, text and show maps. */
    private static void actLikeAPhone(Activity activity) {
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        String[][] handlers = {{Intent.ACTION_DIAL, "tel"}, {Intent.ACTION_SENDTO, "smsto"}, {Intent.ACTION_VIEW, "geo"}};
        for (String[] handler : handlers) {
            // The component comes from the scheme: "tel" gives package com.example.tel with class
            // com.example.tel.Main.
            ComponentName app = new ComponentName("com.example." + handler[1], "com.example." + handler[1] + ".Main");
            shadowOf(activity.getPackageManager()).addActivityIfNotPresent(app);
            IntentFilter filter = new IntentFilter(handler[0]);
            // Implicit intents passed to startActivity are matched with CATEGORY_DEFAULT, so a
            // filter without it would not resolve them.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme(handler[1]);
            shadowOf(activity.getPackageManager()).addIntentFilterForActivity(app, filter);
        }
    }

    /** The dealer's page, opened from the dealers of Toyota near 90404. */
    private static FragmentHolderActivity dealerPage(String dealer) throws Exception {
        // The make is always Toyota, which is also the make that inventoryOf passes to the
        // inventory screen.
        MainNavigationActivity activity = searchDealers("Toyota");
        tapRow(activity.getWindow().getDecorView(), dealer);
        return open(started(activity, FragmentHolderActivity.class));
    }

    /**
     * Reads the adapter's items, not the views, so the order is the order the adapter holds; each
     * item must be a Dealership or the cast fails.
     */
    private static List<String> dealerNames(GridView grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((Dealership) grid.getAdapter().getItem(i)).getDealerName());
        }
        return names;
    }

    /**
     * A dealer's inventory. Nothing in the app opens this screen any more (its pager is unused), so
     * it is opened for the dealer of the page the way that pager built it.
     */
    private static FragmentHolderActivity inventoryOf(FragmentHolderActivity dealerPage, boolean isNew) {
        // The dealer comes back out of the page's own intent: the args bundle under
        // EXTRA_CONTENT_ARGS, then the parcelable under EXTRA_DEALERSHP.
        Dealership dealership = dealerPage.getIntent().getBundleExtra(FragmentHolderActivity.EXTRA_CONTENT_ARGS)
                .getParcelable(DealershipDetailFragment.EXTRA_DEALERSHP);
        // The arguments that getInstance builds for the fragment become the extras of a
        // FragmentHolderActivity intent that names the fragment's class.
        Intent intent = new Intent(dealerPage, FragmentHolderActivity.class)
                .putExtra(FragmentHolderActivity.EXTRA_CONTENT_CLASS, DealershipInventoryFragment.class.getName())
                .putExtra(FragmentHolderActivity.EXTRA_CONTENT_ARGS,
                        DealershipInventoryFragment.getInstance("Toyota", dealership, isNew).getArguments());
        return open(intent);
    }

    /** A listing's details through the app's listing link, as a shared link opens it. */
    private static FragmentHolderActivity listingLink(Activity from, String inventoryId) {
        // setClass makes the link explicit, so it goes to ListingDetailsActivity with the
        // ACTION_VIEW action and inventoryId query of a shared link.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.carsite.example/inventory?inventoryId=" + inventoryId))
                .setClass(from, ListingDetailsActivity.class);
        // Assigned to a FragmentHolderActivity because ListingDetailsActivity extends it.
        FragmentHolderActivity listing = Robolectric.buildActivity(ListingDetailsActivity.class, link).setup().get();
        AppTestSupport.idle();
        return listing;
    }

    /**
     * Fills the four fields of the form's first step and presses the shared R.id.button, which
     * serves as each step's action button.
     */
    private static void fillUsedPlusStep1(Activity form, String first, String last, String email, String phone) {
        ((EditText) form.findViewById(R.id.editTextFirstName)).setText(first);
        ((EditText) form.findViewById(R.id.editTextLastName)).setText(last);
        ((EditText) form.findViewById(R.id.editTextEmail)).setText(email);
        ((EditText) form.findViewById(R.id.editTextPhone)).setText(phone);
        form.findViewById(R.id.button).performClick();
        AppTestSupport.idle();
    }

    @Test
    public void dealerSearchListsTheMakesDealersNearTheZipNearestFirst() throws Exception {
        MainNavigationActivity activity = searchDealers("Toyota");
        View root = activity.getWindow().getDecorView();

        // The count text is what waitUntil polls for; the other checks run only after the results
        // are shown.
        waitUntil("the dealers found", () -> findText(root, "2 dealerships found") != null);
        // The nav controller shows that the search landed on the dealership destination with the
        // make in its arguments.
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.my_nav_host_fragment)).getNavController();
        assertEquals(R.id.dealershipFragment, nav.getCurrentDestination().getId());
        assertEquals("Toyota", nav.getCurrentBackStackEntry().getArguments().getString("makeName"));
        GridView grid = activity.findViewById(R.id.dealership_list);
        // Bayview Motors also sells Toyotas, but San Francisco is beyond the 50-mile radius.
        assertEquals(List.of("Harborline Motors", "Mid-City Toyota"), dealerNames(grid));
        // The distances go 0.6 then 12.0 in the same order as the names above, which is the
        // nearest-first order the test name claims.
        assertNotNull(findText(root, "0.6 miles away"));
        assertNotNull(findText(root, "12.0 miles away"));
        assertNotNull(findText(root, "(310) 555-0142"));
    }

    @Test
    public void aDealersPageCallsTextsAndMapsTheDealerAndShowsItsReviews() throws Exception {
        FragmentHolderActivity page = dealerPage("Harborline Motors");
        actLikeAPhone(page);
        View root = page.getWindow().getDecorView();

        // Waiting for the newest review's title makes sure the page's data has loaded before the
        // buttons are checked.
        waitUntil("the newest review", () -> findText(root, "Easy trade-in, fair price") != null);
        assertNotNull(findText(root, "0.6 miles away"));
        // Carcode knows the dealer's text number, so both buttons show.
        waitUntil("the text button", () -> findText(root, "Text") != null);
        tapText(root, "Call");
        // Read without the filtering of started, so the call intent must be the next one recorded
        // after the tap.
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // The tel: data carries the number as the page formats it, parentheses and space included.
        assertEquals("tel:(310) 555-0142", call.getData().toString());

        tapText(root, "Text");
        Intent text = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, text.getAction());
        // The text number differs from the call number above: it is a separate number for the same
        // dealer.
        assertEquals("smsto:310-555-0177", text.getData().toString());
        assertEquals(page.getString(R.string.dealer_contact_default_text), text.getStringExtra("sms_body"));

        // The map is an options-menu item, not a view, so it is clicked through the shadow
        // activity.
        shadowOf(page).clickMenuItem(R.id.map);
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the prefix is checked, so anything the app appends after the coordinates is
        // allowed.
        assertTrue(map.getData().toString().startsWith("geo:0,0?q=34.0201,-118.4679"));
    }

    @Test
    public void aDealerWithoutATextNumberOffersACallOnly() throws Exception {
        FragmentHolderActivity page = dealerPage("Mid-City Toyota");
        View root = page.getWindow().getDecorView();

        // Carcode has no number for this dealer: the call button shows the phone number instead.
        android.widget.Button call = page.findViewById(R.id.buttonListingDetailsCall);
        // getText returns a CharSequence, hence contentEquals; the wait needs both the button
        // visible and its label set to the number.
        waitUntil("the call button", () -> call.isShown() && "(213) 555-0175".contentEquals(call.getText()));
        // No Text button at all when the dealer has no text number.
        assertFalse(page.findViewById(R.id.buttonListingDetailsText).isShown());
    }

    @Test
    public void dealerReviewsLoadTheNextPageOnScrollAndRestartInTheChosenOrder() throws Exception {
        FragmentHolderActivity page = dealerPage("Harborline Motors");
        View root = page.getWindow().getDecorView();
        ListView reviews = page.findViewById(R.id.dealership_review_list);
        waitUntil("the newest review", () -> findText(root, "Easy trade-in, fair price") != null);
        // The first page holds five reviews.
        assertEquals(5, reviewCount(reviews));

        // Selecting the last row scrolls the list to its end, which is what brings in the next
        // page.
        reviews.setSelection(reviews.getCount() - 1);
        waitUntil("the second page", () -> reviewCount(reviews) == 10);
        // Newest first across both pages, with one line before the first review more than two
        // years old.
        assertEquals("Helpful with my lease return", reviewTitle(reviews, reviews.getCount() - 1));
        // The cutoff follows the device clock at test time, so it moves with the day the test
        // runs.
        long twoYearsAgo = java.time.ZonedDateTime.now().minusYears(2).toInstant().toEpochMilli();
        int separators = 0;
        for (int i = 0; i < reviews.getCount(); i++) {
            if (reviews.getItemAtPosition(i) instanceof DealershipReviewAdapter.DealershipReviewAdapterItemSeparator) {
                separators++;
                // Both casts assume that each separator sits between two reviews, the older one
                // after it.
                DealershipReview next = (DealershipReview) reviews.getItemAtPosition(i + 1);
                DealershipReview before = (DealershipReview) reviews.getItemAtPosition(i - 1);
                // The separator must fall just at the cutoff: the review before it is within two
                // years and the one after it is older.
                assertTrue(next.getPublicationDate() < twoYearsAgo && before.getPublicationDate() >= twoYearsAgo);
            }
        }
        assertEquals(1, separators);

        // Position 2 of the sort spinner puts the lowest rated first; choosing it drops back to
        // one five-review page.
        Spinner sort = page.findViewById(R.id.spinner);
        sort.setSelection(2);
        // The first review sits after any header views, hence getHeaderViewsCount as the position.
        waitUntil("the lowest rated first", () -> reviewCount(reviews) == 5
                && "Paperwork took forever".equals(reviewTitle(reviews, reviews.getHeaderViewsCount())));
    }

    /**
     * Counts only DealershipReview items, so separators and anything else in the adapter are left
     * out.
     */
    private static int reviewCount(ListView list) {
        int count = 0;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof DealershipReview) {
                count++;
            }
        }
        return count;
    }

    /**
     * Gives null for a position that holds a separator or other non-review item.
     */
    private static String reviewTitle(ListView list, int position) {
        Object item = list.getItemAtPosition(position);
        return item instanceof DealershipReview ? ((DealershipReview) item).getTitle() : null;
    }

    @Test
    public void aDealersInventoryOpensAListingsDetails() throws Exception {
        // isNew is true, so this opens the new-car tab.
        FragmentHolderActivity inventory = inventoryOf(dealerPage("Harborline Motors"), true);
        View root = inventory.getWindow().getDecorView();

        // Cheapest first: the used Camry at $21,490 (the new-car tab shows each car's MSRP).
        GridView grid = inventory.findViewById(R.id.dealership_inventory);
        // Waits until the adapter exists and holds the dealer's nine cars.
        waitUntil("the dealer's Toyotas", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        assertEquals("9001-S1102", ((DealershipInventory) grid.getAdapter().getItem(0)).getInventoryId());
        tapRow(root, "2022 Toyota Camry");

        // The row tap starts the listing in another FragmentHolderActivity, which is opened from
        // its intent.
        FragmentHolderActivity listing = open(started(inventory, FragmentHolderActivity.class));
        View details = listing.getWindow().getDecorView();
        waitUntil("the highlights", () -> findText(details, "Used 2022 Toyota Camry") != null);
        assertNotNull(findText(details, "31,250 miles"));
        assertNotNull(findText(details, "7XMCA1LE9NX120474"));
        assertNotNull(findText(details, "$21,490"));
        // The dealer card fills in separately from the highlights, so it gets its own wait.
        waitUntil("the dealer card", () -> findText(details, "10 reviews") != null);
        assertNotNull(findText(details, "Harborline Motors"));
        assertNotNull(findText(details, "0.6 miles away"));

        tapText(details, listing.getString(R.string.submodel_listing_details_standard_features));
        // The standard-features screen is also a FragmentHolderActivity, checked here only through
        // the intent: the fragment class and the style id argument.
        Intent features = started(listing, FragmentHolderActivity.class);
        assertEquals(ListingDetailsStandardFeaturesFragment.class.getName(),
                features.getStringExtra(FragmentHolderActivity.EXTRA_CONTENT_CLASS));
        assertEquals("5000007", features.getBundleExtra(FragmentHolderActivity.EXTRA_CONTENT_ARGS).getString("ARG_STYLE_ID"));
    }

    @Test
    public void aDealersInventoryMarksTheCarsSavedAndUnlocked() throws Exception {
        FragmentHolderActivity page = dealerPage("Harborline Motors");
        // The Used Plus form stores an unlocked car in both tables; a Price Promise car unlocked so
        // shows its promised price instead of the MSRP.
        DealershipInventory promised = new DealershipInventory();
        promised.setInventoryId("9001-S1111");
        promised.setVin("7XMCA1BA4RX120807");
        Dagger.get(UnlockedInventoryDao.class).markUnlocked("9001-S1111");
        Dagger.get(DealershipInventoryDao.class).createOrUpdate(promised);

        FragmentHolderActivity inventory = inventoryOf(page, true);
        GridView grid = inventory.findViewById(R.id.dealership_inventory);
        waitUntil("the dealer's Toyotas", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        // Exactly one car, 9001-S1111, must come back saved and unlocked; every other car must be
        // neither. The inventory id heads each failure message.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            DealershipInventory car = (DealershipInventory) grid.getAdapter().getItem(i);
            boolean stored = car.getInventoryId().equals("9001-S1111");
            assertEquals(car.getInventoryId(), stored, car.isSaved());
            assertEquals(car.getInventoryId(), stored, car.isUnlocked());
        }
        View root = inventory.getWindow().getDecorView();
        // The 2024 Camry's promised price: 1% off its $27,690 asking price, less a $750 cash incentive.
        waitUntil("the promised price", () -> findText(root, "$26,663") != null);
        assertNotNull(findText(root, inventory.getString(R.string.dealership_inventory_promised_price)));
    }

    @Test
    public void theUsedPlusFormPostsTheLeadAndUnlocksTheOffer() throws Exception {
        MainNavigationActivity app = launchApp();
        // The listing is opened by link, not through the dealer screens.
        FragmentHolderActivity listing = listingLink(app, USED_PLUS_CAR);
        View details = listing.getWindow().getDecorView();
        tapText(details, "Get special offer");

        // The special-offer tap starts the form in a FragmentHolderActivity.
        FragmentHolderActivity form = open(started(listing, FragmentHolderActivity.class));
        View root = form.getWindow().getDecorView();
        waitUntil("the list price", () -> findText(root, "$20,490") != null);
        // Valid details move the form to its next step, where the same button is relabeled Submit.
        fillUsedPlusStep1(form, "Ann", "Lee", "ann@example.com", "3102345678");
        assertEquals("Submit", ((android.widget.Button) form.findViewById(R.id.button)).getText().toString());
        assertNotNull(findText(root, "VIN: 7XMCA1PR8NX121399"));

        form.findViewById(R.id.button).performClick();
        // Step index 2 is the third and last page of the pager.
        waitUntil("the last step", () -> ((ViewPager) form.findViewById(R.id.viewPager)).getCurrentItem() == 2);
        assertNotNull(findText(root, "Thank you, Ann!"));
        assertNotNull(findText(root, "Westside Pre-Owned will contact you shortly about this special offer."));

        // The last step's button closes the form with RESULT_OK for the listing to use.
        form.findViewById(R.id.button).performClick();
        AppTestSupport.idle();
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The car goes into both tables (written off the main thread).
        waitUntil("the unlock stored", () -> Dagger.get(UnlockedInventoryDao.class).findByInventoryId(USED_PLUS_CAR) != null
                && Dagger.get(DealershipInventoryDao.class).findByInventoryId(USED_PLUS_CAR) != null);
        // Back on the listing the offer is unlocked, so the special offer is no longer offered.
        waitUntil("the special offer gone", () -> findText(details, "Get special offer") == null);
    }

    @Test
    public void theUsedPlusFormNamesTheFirstWrongFieldAndStaysOnItsFirstStep() throws Exception {
        MainNavigationActivity app = launchApp();
        FragmentHolderActivity listing = listingLink(app, USED_PLUS_CAR);
        tapText(listing.getWindow().getDecorView(), "Get special offer");
        FragmentHolderActivity form = open(started(listing, FragmentHolderActivity.class));
        ViewPager steps = form.findViewById(R.id.viewPager);

        // Columns: first name, last name, email, phone, then the id name of the field expected to
        // be flagged and the name of its error string. Each row puts one fault in the field it
        // names, and the fields before it are valid, so that field is the first wrong one.
        String[][] cases = {
                {"", "Lee", "ann@example.com", "3102345678", "editTextFirstName", "lead_form_error_empty_field"},
                {"A", "Lee", "ann@example.com", "3102345678", "editTextFirstName", "lead_form_error_field_too_short"},
                {"Ann", "Lee#", "ann@example.com", "3102345678", "editTextLastName", "lead_form_error_contains_special_chars"},
                {"Ann", "Lee", "ann@example", "3102345678", "editTextEmail", "lead_form_error_invalid_email"},
                {"Ann", "Lee", "ann@example.com", "3105550100", "editTextPhone", "lead_form_error_invalid_phone"},
        };
        for (String[] c : cases) {
            fillUsedPlusStep1(form, c[0], c[1], c[2], c[3]);
            // getIdentifier turns the names in the table into resource ids at run time.
            EditText field = form.findViewById(form.getResources().getIdentifier(c[4], "id", form.getPackageName()));
            String message = form.getString(form.getResources().getIdentifier(c[5], "string", form.getPackageName()));
            // The joined row is the failure message; String.valueOf makes a missing error compare
            // as "null".
            assertEquals(String.join(" / ", c), message, String.valueOf(field.getError()));
            // Any error keeps the pager on its first step.
            assertEquals(0, steps.getCurrentItem());
            // Clearing the error keeps this row's error from being read by the next row's check.
            field.setError(null);
        }
        // No row ever got past the first step, so no unlock may have been stored for the car.
        assertNull(Dagger.get(UnlockedInventoryDao.class).findByInventoryId(USED_PLUS_CAR));
    }
}
