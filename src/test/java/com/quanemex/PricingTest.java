/*
 * Robolectric tests that drive the app's pricing screen end to end against the backend
 * replacement, checking the header prices and list rows it shows. Each test calls launch(), picks
 * a car and ZIP code through the main activity, then builds the VehiclePriceActivity from the
 * intent that activity started. After that it changes the style, options, mileage or condition and
 * waits for an exact price string. Price answers may arrive in any order, so every change is
 * followed by a wait for its own prices before the next change. The helpers find list rows by
 * scrolling and laying out the ListView, and the last test seeds appraisal rows through the DAO
 * before launching to check the start-up cleanup.
 */
package com.quanemex;

import static com.quanemex.AppTestSupport.enterZip;
import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanemex.api.model.Style;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.VehicleAppraisalDao;
import com.quanemex.storage.model.StyleOptions;
import com.quanemex.storage.model.VehicleAppraisal;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.submodel.pricing.VehiclePriceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Pricing a new car with options, appraising a used or certified one, saving an appraisal and the
 * saved appraisals in More, on the backend replacement's data (ZIP code 90404: market +1.5%).
 */
@RunWith(RobolectricTestRunner.class)
public class PricingTest {

    /** Camry Sedan 2022 Base: the used car appraised below. */
    private static final String USED_STYLE = "5000007";

    /**
     * JUnit runs this after each test, including failed ones, so the next test's launch does not
     * inherit this test's app.
     */
    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * Starts the app once the backend replacement also answers the configurator's host, which the
     * app writes out in full (https, port 443); another test run on this machine may hold that
     * port for a while.
     */
    private static MainNavigationActivity launch() throws Exception {
        // The deadline is three minutes from now; while startHttps keeps returning false the loop
        // checks the deadline first and then sleeps one second.
        long end = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(3);
        while (!AppTestSupport.backend().startHttps(443)) {
            // The first failed attempt after the deadline fails the test with this message instead
            // of retrying forever.
            assertTrue("the backend replacement serves https on port 443", System.currentTimeMillis() < end);
            Thread.sleep(1000);
        }
        // The app is only started once the https listener is up, so its first requests have
        // somewhere to go.
        return launchApp();
    }

    /** Make, model and year pickers; the first time, the ZIP code asked for is 90404. */
    private static void pick(MainNavigationActivity activity, String make, String model, String year) throws Exception {
        // All three taps search from the window's decor view, so each text is looked up again
        // after the previous tap.
        View root = activity.getWindow().getDecorView();
        tapText(root, make);
        tapText(root, model);
        tapText(root, year);
        // With location refused, the ZIP code is typed by hand; 90404 is the ZIP code behind every
        // expected price here except in the ZIP-menu test.
        AppTestSupport.denyLocationPermission(activity);
        enterZip("90404");
    }

    /** Taps the overview's pricing row and opens the screen that it starts. */
    private static VehiclePriceActivity openPricing(MainNavigationActivity activity, String row) throws Exception {
        tapText(activity.getWindow().getDecorView(), row);
        // Under Robolectric the row's tap only records the started intent, so the pricing screen
        // is built from that intent here.
        return open(startedActivity(activity, VehiclePriceActivity.class));
    }

    private static VehiclePriceActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, and idle() then runs the
        // work that was posted while doing so.
        VehiclePriceActivity pricing = Robolectric.buildActivity(VehiclePriceActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return pricing;
    }

    /** The next intent that the activity started for the class (the permission prompt's come first). */
    private static Intent startedActivity(Activity activity, Class<?> started) throws InterruptedException {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        waitUntil(started.getSimpleName() + " to start", () -> {
            // Each getNextStartedActivity call removes an intent from the queue, so intents for
            // other classes are thrown away, and a later poll carries on where the last one
            // stopped; the loop ends once a match is found.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null && found[0] == null;
                 next = shadowOf(activity).getNextStartedActivity()) {
                // Intents without a component, such as implicit ones, are skipped; the match is on
                // the full class name.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(started.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the style in the screen's style spinner. */
    private static void chooseStyle(Activity pricing, String name) throws InterruptedException {
        Spinner styles = pricing.findViewById(R.id.spinnerSubmodelStyles);
        // Position 0 is never chosen, so the wait needs at least one item after it.
        waitUntil("the styles", () -> styles.getCount() > 1);
        for (int i = 1; i < styles.getCount(); i++) {
            // Matching on the name plus a space means "Base" finds "Base Sedan" but not "Baseline"
            // nor a style named just "Base".
            if (((Style) styles.getAdapter().getItem(i)).getName().startsWith(name + " ")) {
                styles.setSelection(i);
                // Idling lets the spinner's selection handling run before the caller waits for
                // prices.
                AppTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("No style " + name);
    }

    /** The three prices of the screen's header, as shown. */
    private static String prices(Activity pricing) {
        // Joined with single spaces, for example "$25,620 $26,637 $27,400"; a new car's order is
        // invoice, market, MSRP, and a used car's is trade-in, private party, dealer retail.
        return text(pricing, R.id.textViewDollarValue1) + " " + text(pricing, R.id.textViewDollarValue2) + " "
                + text(pricing, R.id.textViewDollarValue3);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void waitForPrices(Activity pricing, String prices) throws InterruptedException {
        try {
            // The comparison is exact; before the first prices arrive the string is blank and
            // never matches.
            waitUntil("the prices " + prices, () -> prices.equals(prices(pricing)));
        } catch (AssertionError timedOut) {
            // The timeout is thrown again with what the screen showed at that moment, so a
            // mismatch shows both values.
            throw new AssertionError(timedOut.getMessage() + " (shown: " + prices(pricing) + ")");
        }
    }

    /** The row of the pricing list that shows the text, scrolled into view. */
    private static View row(Activity pricing, String text) throws InterruptedException {
        ListView list = pricing.findViewById(R.id.listView);
        // The adapter may be set or filled after the screen opens, so the search waits for at
        // least one item.
        waitUntil("the list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // A ListView only has child views for the rows on screen, so each position is selected
            // and the list is measured and laid out at its current size to create children for it
            // without waiting for a frame.
            list.setSelection(position);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            // All children on screen are checked, not only the selected one, because a row can
            // show up next to the selected position.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (findText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        // Reached only after every position was brought into view without a match.
        throw new AssertionError("No row " + text);
    }

    /** Taps the check box or radio button of the list row that shows the text. */
    private static void tick(Activity pricing, String text, int button) throws InterruptedException {
        row(pricing, text).findViewById(button).performClick();
        AppTestSupport.idle();
    }

    private static boolean ticked(Activity pricing, String text, int button) throws InterruptedException {
        // The cast covers both check boxes and radio buttons, which are both CompoundButtons.
        return ((CompoundButton) row(pricing, text).findViewById(button)).isChecked();
    }

    /** Types the mileage and presses Done, as the keyboard does. */
    private static void typeMileage(Activity pricing, String miles) throws InterruptedException {
        // The mileage row is found by its label from the string resource, so the search follows
        // the app's wording.
        EditText mileage = row(pricing, pricing.getString(R.string.pricing_mileage)).findViewById(R.id.editTextAppraisalMiles);
        mileage.setText(miles);
        // The text is set first and then the Done action is sent through onEditorAction, the same
        // call the keyboard's Done key makes.
        mileage.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.idle();
    }

    private static VehiclePriceActivity openUsedAppraisal(MainNavigationActivity activity) throws Exception {
        pick(activity, "Toyota", "Camry Sedan", "2022");
        VehiclePriceActivity pricing = openPricing(activity, "Price and appraise");
        chooseStyle(pricing, "Base");
        // Each change asks for prices anew and the answers may come back in any order, so each test waits for
        // the prices of one change before the next, starting with the first prices of the style.
        waitUntil("the style's prices", () -> !prices(pricing).isBlank());
        return pricing;
    }

    @Test
    public void buildWithOptionsPricesANewCarWithItsOptionsAndColourForTheZip() throws Exception {
        MainNavigationActivity activity = launch();
        pick(activity, "Toyota", "Camry Sedan", "2024");
        VehiclePriceActivity pricing = openPricing(activity, "Build with options");
        assertEquals("Build with options", pricing.getSupportActionBar().getTitle().toString());
        chooseStyle(pricing, "Base");
        // Invoice, market value in 90404 and MSRP of the Base style.
        waitForPrices(pricing, "$25,620 $26,637 $27,400");

        tick(pricing, "Moonroof Package", R.id.checkBox);
        // The Moonroof Package adds 1,150 to the MSRP (27,400 to 28,550) and 1,012 to the invoice.
        waitForPrices(pricing, "$26,632 $27,713 $28,550");

        tick(pricing, "Salt Flat White", R.id.radioButton);
        waitForPrices(pricing, "$27,014 $28,116 $28,975");
    }

    @Test
    public void theConfiguratorAddsARequiredOptionAndRemovesTheOptionsThatNeedARemovedOne() throws Exception {
        MainNavigationActivity activity = launch();
        pick(activity, "Toyota", "Camry Sedan", "2024");
        VehiclePriceActivity pricing = openPricing(activity, "Build with options");
        chooseStyle(pricing, "Base");
        waitForPrices(pricing, "$25,620 $26,637 $27,400");

        // The premium audio package needs the moonroof package: the configurator adds it.
        tick(pricing, "Premium Audio Package", R.id.checkBox);
        // The prices jump by both packages at once, which shows the configurator added the
        // Moonroof Package.
        waitForPrices(pricing, "$27,855 $29,014 $29,940");
        assertTrue(ticked(pricing, "Moonroof Package", R.id.checkBox));

        // Without the moonroof package the audio package goes too.
        tick(pricing, "Moonroof Package", R.id.checkBox);
        // Both packages are gone, so the prices return to exactly those of the bare Base style.
        waitForPrices(pricing, "$25,620 $26,637 $27,400");
        assertFalse(ticked(pricing, "Premium Audio Package", R.id.checkBox));
        assertFalse(ticked(pricing, "Moonroof Package", R.id.checkBox));
    }

    @Test
    public void theZipMenuChangesTheZipAndPricesAgain() throws Exception {
        MainNavigationActivity activity = launch();
        pick(activity, "Toyota", "Camry Sedan", "2024");
        VehiclePriceActivity pricing = openPricing(activity, "Build with options");
        chooseStyle(pricing, "Base");
        waitForPrices(pricing, "$25,620 $26,637 $27,400");

        // clickMenuItem returns true only if the menu handled the item.
        assertTrue(shadowOf(pricing).clickMenuItem(R.id.location));
        enterZip("10001");
        // The screen starts again for the new ZIP code (New York: market +2.5%).
        VehiclePriceActivity again = open(startedActivity(pricing, VehiclePriceActivity.class));
        // The old screen finishes and a new one starts, built from the intent that the old screen
        // started.
        assertTrue(pricing.isFinishing());
        chooseStyle(again, "Base");
        // Invoice and MSRP stay the same; the market value becomes 26,637 / 1.015 × 1.025 =
        // 26,899.4, shown as $26,899.
        waitForPrices(again, "$25,620 $26,899 $27,400");
    }

    @Test
    public void priceAndAppraiseValuesAUsedCarByMileageConditionAndOptions() throws Exception {
        MainNavigationActivity activity = launch();
        VehiclePriceActivity pricing = openUsedAppraisal(activity);
        assertEquals("Price and appraise", pricing.getSupportActionBar().getTitle().toString());
        assertNotNull(findText(pricing.getWindow().getDecorView(), "Trade-In"));

        // Trade-in, private party and dealer retail of an average car with 30,000 miles.
        typeMileage(pricing, "30000");
        waitForPrices(pricing, "$13,248 $14,864 $16,156");

        tick(pricing, "Clean", R.id.radioButton);
        waitForPrices(pricing, "$14,068 $15,784 $17,156");

        tick(pricing, "Moonroof Package", R.id.checkBox);
        waitForPrices(pricing, "$14,375 $16,128 $17,531");
    }

    @Test
    public void anEmptyMileageIsAppraisedAtTheTypicalMileageForTheCarsAge() throws Exception {
        MainNavigationActivity activity = launch();
        VehiclePriceActivity pricing = openUsedAppraisal(activity);
        typeMileage(pricing, "30000");
        waitForPrices(pricing, "$13,248 $14,864 $16,156");

        // No mileage is sent, and the car is valued with 12,000 miles a year: 36,000 at 3 years.
        typeMileage(pricing, "");
        // Dealer retail falls by 487 (16,156 to 15,669): the 480 mileage credit for 6,000 miles
        // under 36,000, times 1.015, is gone.
        waitForPrices(pricing, "$12,849 $14,416 $15,669");
    }

    @Test
    public void aDamagedCarIsNotAppraised() throws Exception {
        MainNavigationActivity activity = launch();
        VehiclePriceActivity pricing = openUsedAppraisal(activity);
        typeMileage(pricing, "30000");
        waitForPrices(pricing, "$13,248 $14,864 $16,156");

        tick(pricing, "Damaged", R.id.radioButton);
        // The dialog is looked up by its body text from the string resource, in whatever root
        // dialogRoot returns.
        waitUntil("the damaged-car dialog", () -> AppTestSupport.dialogRoot() != null
                && findText(AppTestSupport.dialogRoot(), pricing.getString(R.string.dialog_car_condition_damaged_body)) != null);
        // The tap on Damaged is undone and Average stays ticked.
        assertFalse(ticked(pricing, "Damaged", R.id.radioButton));
        assertTrue(ticked(pricing, "Average", R.id.radioButton));
        // Checked once, without waiting: the prices must still be the ones from before the tap.
        assertEquals("$13,248 $14,864 $16,156", prices(pricing));
    }

    @Test
    public void aCertifiedCarShowsItsCertifiedPriceAndTheMakesProgramme() throws Exception {
        MainNavigationActivity activity = launch();
        // The user's ZIP code is set while researching the car.
        pick(activity, "Toyota", "Camry Sedan", "2022");
        waitUntil("the overview", () -> findText(activity.getWindow().getDecorView(), "Price and appraise") != null);
        // A link to the car's certified pre-owned price, as the app's VIEW intents carry it.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.quanemex.com/toyota/camry/2022/sedan?pss=cpo&style=" + USED_STYLE))
                .setClass(RuntimeEnvironment.getApplication(), VehiclePriceActivity.class);
        VehiclePriceActivity pricing = open(link);
        View root = pricing.getWindow().getDecorView();
        assertEquals("Price and appraise", pricing.getSupportActionBar().getTitle().toString());

        // A clean car with 15,000 miles a year since the model year, plus Toyota's certification cost.
        int miles = Math.max(15000, (Calendar.getInstance().get(Calendar.YEAR) - 2022) * 15000);
        // With 45,000 miles the mileage change is (36,000 − 45,000) × 0.08 = −720, so (16,422.9 −
        // 720) × 1.015 + 1,400 = 17,338, shown as "$17,338" with Locale.US grouping.
        String certified = String.format(Locale.US, "$%,d", Math.round(usedRetail(25600, 3, 1.0, miles) + 1400));
        waitUntil("the certified price " + certified, () -> certified.equals(text(pricing, R.id.textViewDollarValue1)));
        waitUntil("the programme's warranty", () -> findText(root, "Warranty") != null);
        // row() scrolls the list until a child shows the text, or fails the test.
        assertNotNull(row(pricing, "Maximum age and mileage"));
        assertNotNull(findText(row(pricing, "Maximum age and mileage"), "Up to 6 model years old and 85,000 miles."));
        assertNotNull(row(pricing, "Transferable"));
    }

    /** Dealer retail in 90404 by the data's rules: MSRP kept after the years, condition, mileage. */
    private static double usedRetail(double msrp, int age, double condition, int miles) {
        // The national value keeps 88% of the MSRP, then 90% of that for each year of age, times
        // the condition factor.
        double national = msrp * 0.88 * Math.pow(0.9, age) * condition;
        // The mileage change is 0.08 a mile against 12,000 a year, kept within ±25% of the
        // national value; 100,000 miles at age 3 would give −5,120, which is capped at −4,105.7.
        double adjustment = Math.max(-0.25 * national, Math.min(0.25 * national, (12000.0 * age - miles) * 0.08));
        // Times 1.015 for the market in 90404.
        return (national + adjustment) * 1.015;
    }

    @Test
    public void aSavedAppraisalIsListedInMoreAndOpensAgainWithItsChoices() throws Exception {
        MainNavigationActivity activity = launch();
        VehiclePriceActivity pricing = openUsedAppraisal(activity);
        typeMileage(pricing, "30000");
        waitForPrices(pricing, "$13,248 $14,864 $16,156");
        tick(pricing, "Clean", R.id.radioButton);
        waitForPrices(pricing, "$14,068 $15,784 $17,156");
        tick(pricing, "Moonroof Package", R.id.checkBox);
        waitForPrices(pricing, "$14,375 $16,128 $17,531");

        // The options menu may not exist yet, and the save item must be visible before it can be
        // clicked.
        waitUntil("the save item", () -> shadowOf(pricing).getOptionsMenu() != null
                && shadowOf(pricing).getOptionsMenu().findItem(R.id.saveAppraisal).isVisible());
        assertTrue(shadowOf(pricing).clickMenuItem(R.id.saveAppraisal));
        // After saving, the same item's title turns to "Unsave"; contentEquals compares it as the
        // CharSequence that getTitle returns.
        waitUntil("the unsave item", () -> "Unsave".contentEquals(shadowOf(pricing).getOptionsMenu().findItem(R.id.saveAppraisal).getTitle()));
        // Finishing and idling brings the main activity back before the More tab is used.
        pricing.finish();
        AppTestSupport.idle();

        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        tapText(root, "Saved Appraisals");
        waitUntil("the saved car", () -> findText(root, "Camry Sedan") != null);
        assertNotNull(findText(root, "2022 USED"));
        assertNotNull(findText(root, "30,000 mi"));
        waitUntil("its private-party value", () -> findText(root, "Private party: $16,128") != null);

        tapGridItem(root, "Camry Sedan");
        VehiclePriceActivity reopened = open(startedActivity(activity, VehiclePriceActivity.class));
        // The reopened screen must arrive at the saved prices with no changes made on it.
        waitForPrices(reopened, "$14,375 $16,128 $17,531");
        // The mileage typed as "30000" comes back grouped as "30,000".
        assertEquals("30,000", ((EditText) row(reopened, "Mileage").findViewById(R.id.editTextAppraisalMiles)).getText().toString());
        assertTrue(ticked(reopened, "Clean", R.id.radioButton));
        assertTrue(ticked(reopened, "Moonroof Package", R.id.checkBox));
    }

    /** Taps the item of the saved appraisals' grid that shows the text. */
    private static void tapGridItem(View root, String text) {
        GridView grid = root.findViewById(R.id.gridViewResults);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (findText(grid.getChildAt(i), text) != null) {
                // Child indexes count from the first visible item, but performItemClick needs the
                // adapter position and its item id.
                int position = grid.getFirstVisiblePosition() + i;
                grid.performItemClick(grid.getChildAt(i), position, grid.getAdapter().getItemId(position));
                AppTestSupport.idle();
                return;
            }
        }
        throw new AssertionError("No saved appraisal " + text);
    }

    @Test
    public void theAppClearsExpiredUnsavedAppraisalsWhenItStarts() throws Exception {
        // The clearing that each earlier start queued on its one-thread executor is over before the
        // rows go in, so only the start below clears them.
        Dagger.get(ExecutorService.class).submit(() -> { }).get();
        AppTestSupport.pointAppAtBackend();
        Dagger.get(ExecutorService.class).submit(() -> { }).get();
        VehicleAppraisalDao dao = Dagger.get(VehicleAppraisalDao.class);
        // Three cases: unsaved and eight days old is expected to go, while a saved old one and an
        // unsaved recent one are expected to stay.
        long eightDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(8);
        VehicleAppraisal expired = appraisal("Honda", "Civic", "Civic Sedan", 2023, "5000020", false, eightDaysAgo);
        VehicleAppraisal saved = appraisal("Toyota", "Camry", "Camry Sedan", 2022, USED_STYLE, true, eightDaysAgo);
        VehicleAppraisal recent = appraisal("Ford", "Mustang", "Mustang Coupe", 2023, "5000045", false, System.currentTimeMillis());
        for (VehicleAppraisal appraisal : new VehicleAppraisal[] {expired, saved, recent}) {
            dao.getAppraisalRuntimeExceptionDao().create(appraisal);
            // Each appraisal gets style options with the same update date, so the options age
            // along with it.
            StyleOptions options = new StyleOptions(appraisal.getVehicleStyleId(), new HashSet<>(), "20000", "", 1);
            options.setUpdateDate(appraisal.getUpdateDate());
            dao.getStyleOptionsRuntimeExceptionDao().create(options);
        }

        MainNavigationActivity activity = launch();
        // The DAO is looked up again after the launch, so the checks use what Dagger gives once
        // the app has started.
        VehicleAppraisalDao started = Dagger.get(VehicleAppraisalDao.class);
        // Clearing runs in the background after start-up, so its result is waited for, not checked
        // at once.
        waitUntil("the expired appraisal to go", () -> started.getAppraisalRuntimeExceptionDao().queryForId(expired.getId()) == null);
        assertNotNull(started.getAppraisalRuntimeExceptionDao().queryForId(saved.getId()));
        assertNotNull(started.getAppraisalRuntimeExceptionDao().queryForId(recent.getId()));
        Set<String> styles = new HashSet<>();
        for (StyleOptions options : started.getStyleOptionsRuntimeExceptionDao().queryForAll()) {
            styles.add(options.getStyleId());
        }
        // Only the expired appraisal's style options are gone; the saved one's and the recent
        // one's remain.
        assertEquals(Set.of(USED_STYLE, "5000045"), styles);

        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        tapText(root, "Saved Appraisals");
        waitUntil("the saved car", () -> findText(root, "Camry Sedan") != null);
        assertNull(findText(root, "Civic Sedan"));
        // The recent appraisal survives the clearing but is not listed, since only saved
        // appraisals show up here.
        assertNull(findText(root, "Mustang Coupe"));
    }

    /** A used car's appraisal as UsedVehiclePricingFragment stores it, last changed at the given time. */
    private static VehicleAppraisal appraisal(String make, String model, String submodelName, int year, String styleId,
                                              boolean saved, long updated) {
        // The submodel key is the submodel name after the model and one more character,
        // lower-cased: "Camry Sedan" with "Camry" gives "sedan"; a name no longer than the model
        // throws.
        VehicleAppraisal appraisal = new VehicleAppraisal(make, model, year, submodelName, 0,
                submodelName.substring(model.length() + 1).toLowerCase(Locale.US), VehiclePSS.USED, styleId, null);
        appraisal.setIsSaved(saved);
        appraisal.setUpdateDate(updated);
        return appraisal;
    }
}
