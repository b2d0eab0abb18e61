/*
 * Robolectric tests of the lead forms and the payment calculator reached from a listing's details
 * page, run on a 2400dp-tall screen configuration. Each test starts through openListing, which
 * waits for the user's profile in preferences before showing the listing by VIN. The test then
 * taps through the navigation graph and polls views, preferences, the shared profile and the test
 * backend with waitUntil and waitFor. The two VINs choose the lead path: the Price Promise listing
 * leads to the deal lead form, the other listing to the plain lead form. dollars and loanPayment
 * turn shown amounts into numbers the calculator checks compare.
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;


import com.quanemex.api.model.CalculatorDataHolder;
import com.quanemex.backend.BackendServer;
import com.quanemex.dagger.Dagger;
import com.quanemex.firebase.model.UniversalProfile;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;

/**
 * Leads from the vehicle details page (the lead form, and the deal lead form of a Price Promise
 * listing) and the payment calculator, on the backend replacement's listings.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class LeadsTest {

    /** A new 2024 Toyota Camry Sport at Harborline Motors, which gives a Price Promise. */
    private static final String CAMRY = "7XMCA1SE3RX120400";
    /** A new 2024 Ford F-150 XLT at Crestview Auto Group, which gives none. */
    private static final String F150 = "7XFF15XT6RX120622";

    @After
    public void tearDown() throws Exception {
        // Resets the app after every test, pass or fail.
        AppTestSupport.tearDownApp();
    }

    private static View root(MainNavigationActivity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Casts to TextView, which EditText extends, so it also reads input fields such as the down
     * payment.
     */
    private static String text(MainNavigationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static MainNavigationActivity openListing(String vin) throws Exception {
        MainNavigationActivity activity = launchApp();
        // The profile must be loaded before the listing opens, because the lead tests later check
        // that a sent lead saved the vehicle to that profile.
        waitUntil("the user's profile", () -> Dagger.get(AppPreferences.class).getUniversalProfileData() != null);
        VehicleDetailsTest.showListing(activity, vin, false);
        return activity;
    }

    /**
     * Replaces all three fields on every call, so each validation case starts from its own text
     * and not from the previous case's.
     */
    private static void fill(MainNavigationActivity activity, int name, int email, int phone,
                             String nameText, String emailText, String phoneText) {
        ((EditText) activity.findViewById(name)).setText(nameText);
        ((EditText) activity.findViewById(email)).setText(emailText);
        ((EditText) activity.findViewById(phone)).setText(phoneText);
    }

    /**
     * The error validation set on the field, or null when the field passed.
     */
    private static CharSequence error(MainNavigationActivity activity, int field) {
        return ((EditText) activity.findViewById(field)).getError();
    }

    /** Types into a calculator field and presses the keyboard's Done. */
    private static void enter(MainNavigationActivity activity, int field, String value) {
        // Focus comes first and Done last, so this field's editor action fires after its new text
        // is in place. idle then lets the work that action queued run.
        EditText editText = activity.findViewById(field);
        editText.requestFocus();
        editText.setText(value);
        editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        AppTestSupport.idle();
    }

    /** Opens a calculator picker, turns it to the given label and confirms. */
    private static void pick(MainNavigationActivity activity, int pickerRow, String label) throws Exception {
        activity.findViewById(pickerRow).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the picker", R.id.calculatorPickerFragment);
        // The label's index in the displayed values is used as the picker's value. That holds when
        // the picker's minimum is 0, and a label not in the list gives -1.
        NumberPicker picker = activity.findViewById(R.id.numberPickerCalculator);
        picker.setValue(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(label));
        // Confirming leaves the picker; waitFor makes sure the calculator is back before the next
        // step.
        activity.findViewById(R.id.buttonCalculatorPicker).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the calculator", R.id.calculatorFragment);
    }

    private static int dollars(String text) {
        // Strips every non-digit: "$1,234/mo" gives 1234. "$-12/mo" would give 12, which is why
        // the calculator waits reject amounts starting with "$-".
        return Integer.parseInt(text.replaceAll("[^0-9]", ""));
    }

    private static double loanPayment(double principal, double apr, int months) {
        // Monthly rate from a percent APR: 6.4 becomes 0.064 / 12, about 0.00533.
        double rate = apr / 100 / 12;
        // Annuity payment. For 5000 at 6.4% over 60 months: 5000 × 0.00533 / (1 − 1.00533^−60) ≈
        // 26.67 / 0.2732 ≈ 97.6 a month.
        return principal * rate / (1 - Math.pow(1 + rate, -months));
    }

    @Test
    public void aQuoteRequestIsSentConfirmedAndTheListingSavedWithTheContactRemembered() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), "REQUEST QUOTE");
        waitFor(activity, "the lead form", R.id.leadFormFragment);
        // The header names the listing's year, make and model.
        assertEquals("2024 Ford F-150", text(activity, R.id.textViewLeadFormMMY));

        fill(activity, R.id.editTextLeadFormName, R.id.editTextLeadFormEmail, R.id.editTextLeadFormPhone,
                "Ann Lee", "ann.lee@example.com", "3102345678");
        // Name, e-mail and phone all pass the form's checks, so the lead is sent.
        activity.findViewById(R.id.buttonLeadFormSubmit).performClick();

        waitFor(activity, "the confirmation", R.id.leadFormConfirmationFragment);
        assertEquals("Crestview Auto Group", text(activity, R.id.textViewLeadConfirmDealerName));
        AppPreferences preferences = Dagger.get(AppPreferences.class);
        // Only the first word of the typed name is kept as the first name.
        assertEquals("Ann", preferences.getFirstName());
        assertEquals("ann.lee@example.com", preferences.getEmail());
        assertEquals("3102345678", preferences.getPhoneNumber());
        // The lead goes to the profile with the vehicle.
        waitUntil("the listing saved with the lead", () -> UniversalProfile.INSTANCE.isVehicleFavorited(F150));
        // The new-car lead's follow-up campaign is queued for the lead's e-mail.
        BackendServer backend = AppTestSupport.backend();
        // Polled on the test backend's queue for that campaign name, since the campaign is queued
        // only after the lead is accepted.
        waitUntil("the follow-up campaign", () ->
                backend.queuedCampaignEmails("new-car-lead-follow-up").contains("ann.lee@example.com"));

        activity.findViewById(R.id.textViewLeadConfirmDone).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the vehicle details page", R.id.vehicleDetailsFragment);
        // Done returns to the details page with leadSubmitted set in its back stack entry's
        // arguments.
        assertTrue(nav(activity).getCurrentBackStackEntry().getArguments().getBoolean("leadSubmitted"));
    }

    @Test
    public void aLeadSentJustBeforeLeavingTheFormIsStillSavedAndFollowedUp() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), "REQUEST QUOTE");
        waitFor(activity, "the lead form", R.id.leadFormFragment);
        fill(activity, R.id.editTextLeadFormName, R.id.editTextLeadFormEmail, R.id.editTextLeadFormPhone,
                "Ann Lee", "ann.lee@example.com", "3102345678");
        activity.findViewById(R.id.buttonLeadFormSubmit).performClick();
        // Back before the server answers: the form's view is gone when the answer arrives.
        activity.getOnBackPressedDispatcher().onBackPressed();

        // The form's view is gone by now, yet the listing is still saved and the campaign still
        // queued. Both results must therefore not depend on the form still being shown.
        waitUntil("the listing saved with the lead", () -> UniversalProfile.INSTANCE.isVehicleFavorited(F150));
        BackendServer backend = AppTestSupport.backend();
        waitUntil("the follow-up campaign", () ->
                backend.queuedCampaignEmails("new-car-lead-follow-up").contains("ann.lee@example.com"));
        // The answer arriving does not move navigation away from the details page the back press
        // returned to.
        assertEquals(R.id.vehicleDetailsFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theLeadFormMarksTheFieldAtFaultAndSendsNothing() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), "REQUEST QUOTE");
        waitFor(activity, "the lead form", R.id.leadFormFragment);
        int name = R.id.editTextLeadFormName;
        int email = R.id.editTextLeadFormEmail;
        int phone = R.id.editTextLeadFormPhone;
        // Each case submits with one field wrong and reads that field's error right after the
        // click, with no idle in between. Validation and its error must therefore happen on the
        // click itself.
        View submit = activity.findViewById(R.id.buttonLeadFormSubmit);

        // One word: the last name is empty, and the name field says so.
        fill(activity, name, email, phone, "Ann", "ann.lee@example.com", "3102345678");
        submit.performClick();
        assertEquals(activity.getString(R.string.lead_form_error_empty_field), error(activity, name));

        // Two words now, but a one-letter last name is too short.
        fill(activity, name, email, phone, "Ann L", "ann.lee@example.com", "3102345678");
        submit.performClick();
        assertEquals(activity.getString(R.string.lead_form_error_field_too_short), error(activity, name));

        // A character such as "#" in the name gives the special-characters error.
        fill(activity, name, email, phone, "Ann Lee#", "ann.lee@example.com", "3102345678");
        submit.performClick();
        assertEquals(activity.getString(R.string.lead_form_error_contains_special_chars), error(activity, name));

        // The name passes now; the e-mail lacks its ".com" part, so the e-mail field carries the
        // error.
        fill(activity, name, email, phone, "Ann Lee", "ann.lee@example", "3102345678");
        submit.performClick();
        assertEquals(activity.getString(R.string.lead_form_error_invalid_email), error(activity, email));

        // 555 is no prefix that a real number has.
        fill(activity, name, email, phone, "Ann Lee", "ann.lee@example.com", "3105551234");
        submit.performClick();
        assertEquals(activity.getString(R.string.lead_form_error_invalid_phone), error(activity, phone));

        // After queued work runs, the form is still shown and no e-mail was remembered, so none of
        // the five submits got past validation.
        AppTestSupport.idle();
        assertEquals(R.id.leadFormFragment, nav(activity).getCurrentDestination().getId());
        assertNull(Dagger.get(AppPreferences.class).getEmail());
    }

    @Test
    public void aLeadTheServerRefusesShowsTheErrorAndStaysOnTheForm() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), "REQUEST QUOTE");
        waitFor(activity, "the lead form", R.id.leadFormFragment);
        // The form lets digits through in a name; the lead service takes letters only.
        fill(activity, R.id.editTextLeadFormName, R.id.editTextLeadFormEmail, R.id.editTextLeadFormPhone,
                "Ann2 Lee", "ann.lee@example.com", "3102345678");
        // The refusal comes back as a dialog over the form, found through dialogRoot, while
        // navigation stays on the form.
        activity.findViewById(R.id.buttonLeadFormSubmit).performClick();

        waitUntil("the error dialog", () -> AppTestSupport.dialogRoot() != null
                && findText(AppTestSupport.dialogRoot(), activity.getString(R.string.lead_form_error_message)) != null);
        assertEquals(R.id.leadFormFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void theCalculatorComputesBuyAndLeasePaymentsFromThePickedTermsAndOpensTheDetails() throws Exception {
        MainNavigationActivity activity = openListing(F150);
        tapText(root(activity), activity.getString(R.string.vdp_customize_payment_button));
        waitFor(activity, "the calculator", R.id.calculatorFragment);
        // Waits for the first computed payment, which becomes the base for the down-payment check.
        waitUntil("the loan payment", () -> text(activity, R.id.textViewCalculatorLoanAmount).endsWith("/mo")
                && !text(activity, R.id.textViewCalculatorLoanAmount).startsWith("$-"));
        // Starting terms, which the loanPayment check below relies on.
        assertEquals("60 months at 6.4% APR", text(activity, R.id.textViewCalculatorLoanDetails));
        int payment = dollars(text(activity, R.id.textViewCalculatorLoanAmount));

        // $5,000 down lowers the loan by what $5,000 costs over 60 months at 6.4%.
        enter(activity, R.id.editTextCalculatorDownPayment, "5000");
        // The expected drop: loanPayment(5000, 6.4, 60) ≈ 97.6, rounded to 98.
        int less = (int) Math.round(loanPayment(5000, 6.4, 60));
        waitUntil("the smaller payment", () ->
                Math.abs(payment - less - dollars(text(activity, R.id.textViewCalculatorLoanAmount))) <= 1);
        // After Done the field shows the typed 5000 reformatted as "$5,000".
        assertEquals("$5,000", text(activity, R.id.editTextCalculatorDownPayment));

        // A longer loan costs more a month in interest: the lenders' APR goes up by 0.6.
        pick(activity, R.id.layoutCalculatorTermMonthsPicker, "72");
        waitUntil("the 72-month APR", () -> "72 months at 7.0% APR".equals(text(activity, R.id.textViewCalculatorLoanDetails)));
        // The term row shows the picked term separately from the details line.
        assertEquals("72 months", text(activity, R.id.textViewCalculatorTermMonths));

        // Fair credit adds 1.5 to every term's APR.
        pick(activity, R.id.layoutCalculatorCreditScorePicker, "Fair 640 - 699");
        // The fair-credit step comes on top of the 72-month rate: 7.0 + 1.5 = 8.5.
        waitUntil("the fair-credit APR", () -> "72 months at 8.5% APR".equals(text(activity, R.id.textViewCalculatorLoanDetails)));

        // Choosing the lease block swaps the credit-score row for the annual-mileage row.
        activity.findViewById(R.id.layoutCalculatorLeaseBlock).performClick();
        AppTestSupport.idle();
        assertTrue(activity.findViewById(R.id.layoutCalculatorAnnualMileagePicker).isShown());
        assertFalse(activity.findViewById(R.id.layoutCalculatorCreditScorePicker).isShown());
        waitUntil("the lease payment", () -> !text(activity, R.id.textViewCalculatorLeaseAmount).startsWith("$-"));
        // The 10,000-mile lease payment, kept to compare against the 15,000-mile one.
        int lease = dollars(text(activity, R.id.textViewCalculatorLeaseAmount));
        assertEquals("36 months, 10,000 miles/year", text(activity, R.id.textViewCalculatorLeaseDetails));
        // More miles leave less of the car at the lease's end, so each month costs more.
        pick(activity, R.id.layoutCalculatorAnnualMileagePicker, "15000");
        // All three conditions sit in one wait, so a reading taken while the old 10,000-mile
        // payment still shows can't pass.
        waitUntil("the 15,000-mile lease", () -> text(activity, R.id.textViewCalculatorLeaseDetails).equals("36 months, 15,000 miles/year")
                && !text(activity, R.id.textViewCalculatorLeaseAmount).startsWith("$-")
                && dollars(text(activity, R.id.textViewCalculatorLeaseAmount)) > lease);

        String leasePayment = text(activity, R.id.textViewCalculatorLeaseAmount);
        activity.findViewById(R.id.textViewCalculatorViewPaymentDetails).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the payment details", R.id.calculatorPaymentDetailFragment);
        // The details show the lease just computed: its payment and the mileage picked.
        // The calculator drops the cents that the details show.
        assertTrue(text(activity, R.id.textViewCalcPaymentDetailMonthlyPayment).startsWith(leasePayment.replace("/mo", ".")));
        // The picked mileage carries over to the details, with a thousands separator.
        assertEquals("15,000", text(activity, R.id.textViewCalcPaymentDetailMileage));
    }

    @Test
    public void aPricePromiseListingSendsItsDealFromTheDealLeadForm() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        tapText(root(activity), "REQUEST QUOTE");
        // The Price Promise listing leads to the deal lead form. Its arguments carry calculator
        // data for this VIN.
        waitFor(activity, "the deal lead form", R.id.quanemexDealLeadFormFragment);
        Bundle args = nav(activity).getCurrentBackStackEntry().getArguments();
        assertEquals(CAMRY, ((CalculatorDataHolder) args.getParcelable("calcData")).getVin());
        // A monthly payment is already shown before anything is typed.
        assertFalse(text(activity, R.id.textViewTEDLeadFormMonthlyPayment).isEmpty());

        fill(activity, R.id.editTextTEDLeadFormName, R.id.editTextTEDLeadFormEmail, R.id.editTextTEDLeadFormPhone,
                "Ann Lee", "ann.lee@example", "3102345678");
        activity.findViewById(R.id.buttonTEDLeadFormSubmit).performClick();
        // The deal form uses the same e-mail check and error text as the plain form.
        assertEquals(activity.getString(R.string.lead_form_error_invalid_email), error(activity, R.id.editTextTEDLeadFormEmail));

        ((EditText) activity.findViewById(R.id.editTextTEDLeadFormEmail)).setText("ann.lee@example.com");
        activity.findViewById(R.id.buttonTEDLeadFormSubmit).performClick();
        // Once the deal is sent, the title changes, the call button replaces submit, and the typed
        // phone is remembered in preferences.
        waitUntil("the sent deal", () -> "Deal sent!".equals(text(activity, R.id.textViewTEDLeadFormTitle)));
        assertTrue(activity.findViewById(R.id.buttonTEDLeadFormCallDealer).isShown());
        assertFalse(activity.findViewById(R.id.buttonTEDLeadFormSubmit).isShown());
        assertEquals("3102345678", Dagger.get(AppPreferences.class).getPhoneNumber());

        activity.findViewById(R.id.layoutTEDLeadFormViewPaymentDetails).performClick();
        AppTestSupport.idle();
        waitFor(activity, "the payment details", R.id.calculatorPaymentDetailFragment);

        // Coming back shows the form again and sends the deal no second time.
        activity.getOnBackPressedDispatcher().onBackPressed();
        AppTestSupport.idle();
        waitFor(activity, "the deal lead form", R.id.quanemexDealLeadFormFragment);
        // Half a second and another idle give any late change to the form time to land before
        // checking that submit shows again.
        Thread.sleep(500);
        AppTestSupport.idle();
        assertTrue(activity.findViewById(R.id.buttonTEDLeadFormSubmit).isShown());
    }

    @Test
    public void aLeaseDealShowsTheServersOfferDisclaimer() throws Exception {
        MainNavigationActivity activity = openListing(CAMRY);
        // Switching the details page to its lease estimate first makes the deal a lease one.
        tapText(root(activity), "VIEW LEASE PAYMENT");
        waitUntil("the lease estimate", () -> "Est. lease".equals(text(activity, R.id.textViewVDPPaymentEstimateSubtitle)));
        tapText(root(activity), "REQUEST QUOTE");
        waitFor(activity, "the deal lead form", R.id.quanemexDealLeadFormFragment);
        // The disclaimer comes from the server's offer: it starts with the model year and model,
        // and ends with the dealer-approval line.
        waitUntil("the offer disclaimer", () -> text(activity, R.id.textViewTEDLeadFormOfferDisclaimer)
                .endsWith("Offer subject to dealer approval."));
        assertTrue(text(activity, R.id.textViewTEDLeadFormOfferDisclaimer).startsWith("2024 Camry"));
    }
}
