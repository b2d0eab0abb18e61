package com.quanemex;

import static com.quanemex.AppTestSupport.findText;
import static com.quanemex.AppTestSupport.launchApp;
import static com.quanemex.AppTestSupport.started;
import static com.quanemex.AppTestSupport.tapText;
import static com.quanemex.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.quanemex.dagger.Dagger;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.TransparentActivity;
import com.quanemex.ui.calculator.AffordabilityCalculatorFragment;
import com.quanemex.ui.calculator.CalculatorsActivity;
import com.quanemex.ui.calculator.LeaseCalculatorFragment;
import com.quanemex.ui.calculator.LoanCalculatorFragment;
import com.quanemex.ui.calculator.NewBuyCalculatorFragment;
import com.quanemex.ui.calculator.NewLeaseCalculatorFragment;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The Calculators screen (More → Calculators) on the backend replacement: the affordability, loan
 * and lease calculators with their results, the info screens, and the new buy and lease
 * calculators. The user's ZIP code is 90404 (sales tax 10.25%).
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @After
    public void tearDown() throws Exception {
        AppTestSupport.tearDownApp();
    }

    /**
     * More tab → Calculators; the first time the app asks for the location (denied) and then for a
     * ZIP code. The calculators open in their own activity, started as the app starts it.
     */
    private static CalculatorsActivity openCalculators(boolean newCalculators) throws Exception {
        MainNavigationActivity activity = launchApp();
        activity.findViewById(R.id.moreNavigationFragment).performClick();
        AppTestSupport.idle();
        tapText(activity.getWindow().getDecorView(), activity.getString(R.string.more_calculators));
        AppTestSupport.denyLocationPermission(activity);
        AppTestSupport.enterZip("90404");
        Intent intent = started(CalculatorsActivity.class);
        if (newCalculators) {
            // Remote config ted_6647_android_new_calculator_enable "on": MainNavigationActivity
            // copies remote config into AppPreferences when it starts (the default is off) and
            // again once the user's profile id arrives; CalculatorsActivity reads the preference
            // when it is created, so it is set here, just before.
            Dagger.get(AppPreferences.class).setNewCalculatorEnabled(true);
        }
        CalculatorsActivity calculators = Robolectric.buildActivity(CalculatorsActivity.class, intent).setup().get();
        AppTestSupport.idle();
        return calculators;
    }

    private static CalculatorsActivity openCalculators() throws Exception {
        return openCalculators(false);
    }

    /** Starts the activity that the app started last of that class, as the system would. */
    private static FragmentActivity follow(Class<? extends FragmentActivity> activityClass) throws InterruptedException {
        FragmentActivity next = Robolectric.buildActivity(activityClass, started(activityClass)).setup().get();
        AppTestSupport.idle();
        return next;
    }

    /** The shown view of the calculator page (fragment) of that class, once it has one. */
    private static View page(FragmentActivity activity, Class<? extends Fragment> pageClass) throws InterruptedException {
        View[] view = new View[1];
        waitUntil(pageClass.getSimpleName(), () -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (pageClass.isInstance(fragment) && fragment.getView() != null && fragment.getView().isShown()) {
                    view[0] = fragment.getView();
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    /** Types into the field as a user does: it takes the focus, and the field before loses it. */
    private static EditText type(View page, int fieldId, String text) {
        EditText field = page.findViewById(fieldId);
        assertTrue(field.requestFocus());
        field.setText(text);
        AppTestSupport.idle();
        return field;
    }

    /** Moves the focus on to another field, so the last one typed into loses it. */
    private static void leave(View page, int otherFieldId) {
        page.findViewById(otherFieldId).requestFocus();
        AppTestSupport.idle();
    }

    private static void waitForText(View root, String text) throws InterruptedException {
        waitUntil("\"" + text + "\"", () -> findText(root, text) != null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- The classic calculators (remote config ted_6647_android_new_calculator_enable off)

    @Test
    public void affordabilityCalculatorShowsTheAffordablePriceForAMonthlyBudget() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        View page = page(calculators, AffordabilityCalculatorFragment.class);
        type(page, R.id.editTextAffordabilityCalculatorMonthlyPayment, "500");
        type(page, R.id.editTextAffordabilityCalculatorLoanTerm, "60");
        type(page, R.id.editTextAffordabilityCalculatorInterestRate, "6");
        type(page, R.id.editTextCalculatorTradeInValue, "5000");
        type(page, R.id.editTextCalculatorAmountOwnedOnTradeIn, "3000");
        type(page, R.id.editTextCalculatorCashDownPayment, "2000");
        tapText(page, "Calculate");

        View results = follow(TransparentActivity.class).getWindow().getDecorView();
        // $500 a month for 60 months at 6% pays off a $25,862.78 loan; with $4,000 down in all
        // (trade-in equity and cash) that buys $29,862.78 in all, $27,086.42 before 10.25% tax.
        waitForText(results, "$27,087");
        assertEquals("$4,000", text(results, R.id.textViewTotalDownPayment));
    }

    @Test
    public void loanCalculatorShowsTheMonthlyPaymentOfAKnownLoan() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        tapText(calculators.getWindow().getDecorView(), "LOAN");
        View page = page(calculators, LoanCalculatorFragment.class);
        type(page, R.id.editTextCalculatorVehiclePrice, "20000");
        type(page, R.id.editTextCalculatorSalesTax, "5");
        type(page, R.id.editTextLoanCalculatorLoanTerm, "60");
        type(page, R.id.editTextLoanCalculatorMarketFinanceRate, "6");
        leave(page, R.id.editTextCalculatorVehiclePrice);
        assertEquals("60 Months", text(page, R.id.editTextLoanCalculatorLoanTerm));
        assertEquals("6.00%", text(page, R.id.editTextLoanCalculatorMarketFinanceRate));
        tapText(page, "Calculate");

        View results = follow(TransparentActivity.class).getWindow().getDecorView();
        // $20,000 and 5% tax ($1,000) at 6% for 60 months: $405.99 a month.
        waitForText(results, "$406");
        assertEquals("$21,000", text(results, R.id.textViewTotalLoanAmount));
    }

    @Test
    public void leaseCalculatorFillsTheMoneyFactorAndShowsThePayment() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        tapText(calculators.getWindow().getDecorView(), "LEASE");
        View page = page(calculators, LeaseCalculatorFragment.class);
        // The lending rate for the ZIP (6.4%) divided by 2400.
        waitUntil("the money factor", () -> "0.0027".equals(text(page, R.id.editTextLeaseCalculatorMoneyFactor)));
        type(page, R.id.editTextCalculatorVehiclePrice, "30000");
        type(page, R.id.editTextLeaseCalculatorLeaseTerm, "36");
        type(page, R.id.editTextLeaseCalculatorResidual, "18000");
        type(page, R.id.editTextLeaseCalculatorMiles, "12000");
        tapText(page, "Calculate");

        View results = follow(TransparentActivity.class).getWindow().getDecorView();
        // Depreciation $12,000 / 36 = $333.33 plus the finance charge $48,000 x 0.0027 = $129.60,
        // with 10.25% tax: $510.38 a month; the deposit is that rounded up to $25.
        waitForText(results, "$511");
        assertEquals("$525", text(results, R.id.textViewSecurityDeposit));
        assertEquals("$30,000", text(results, R.id.textViewTotalLoanAmount));
    }

    @Test
    public void anInfoIconExplainsItsTerms() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        View page = page(calculators, AffordabilityCalculatorFragment.class);
        page.findViewById(R.id.info_trade_in_amp_down_payment).performClick();

        View info = follow(FragmentHolderActivity.class).getWindow().getDecorView();
        waitForText(info, "Trade-In & Down Payment");
        waitForText(info, "Private party value");
        waitForText(info, "What the car is worth when sold to a private buyer. It is usually more than the trade-in value.");
    }

    @Test
    public void calculateWaitsForEveryRequiredFieldAndResetEmptiesTheForm() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        View page = page(calculators, AffordabilityCalculatorFragment.class);
        View calculate = page.findViewById(R.id.buttonCalculatorCalculate);
        type(page, R.id.editTextAffordabilityCalculatorMonthlyPayment, "500");
        type(page, R.id.editTextAffordabilityCalculatorLoanTerm, "60");
        assertFalse(calculate.isEnabled());
        type(page, R.id.editTextAffordabilityCalculatorInterestRate, "6");
        assertTrue(calculate.isEnabled());

        tapText(page, "Reset");
        assertEquals("Calculator form reset", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.editTextAffordabilityCalculatorMonthlyPayment));
        assertFalse(calculate.isEnabled());
    }

    @Test
    public void fieldsAreReadByTheirKindWhenTheyLoseTheFocus() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        View page = page(calculators, AffordabilityCalculatorFragment.class);
        type(page, R.id.editTextAffordabilityCalculatorMonthlyPayment, "1,250.4");
        type(page, R.id.editTextAffordabilityCalculatorLoanTerm, "five years");
        type(page, R.id.editTextAffordabilityCalculatorInterestRate, "4.5");
        leave(page, R.id.editTextCalculatorTradeInValue);

        assertEquals("$1,250", text(page, R.id.editTextAffordabilityCalculatorMonthlyPayment));
        // A term with no number in it falls back to 72 months.
        assertEquals("72 Months", text(page, R.id.editTextAffordabilityCalculatorLoanTerm));
        assertEquals("4.50%", text(page, R.id.editTextAffordabilityCalculatorInterestRate));

        // Back in the field, the formatting goes so the user edits the bare number.
        page.findViewById(R.id.editTextAffordabilityCalculatorInterestRate).requestFocus();
        assertEquals("4.50", text(page, R.id.editTextAffordabilityCalculatorInterestRate));
    }

    @Test
    public void aLoanTheServerCannotWorkOutShowsTheGeneralError() throws Exception {
        CalculatorsActivity calculators = openCalculators();
        tapText(calculators.getWindow().getDecorView(), "LOAN");
        View page = page(calculators, LoanCalculatorFragment.class);
        type(page, R.id.editTextCalculatorVehiclePrice, "20000");
        type(page, R.id.editTextCalculatorSalesTax, "5");
        type(page, R.id.editTextLoanCalculatorLoanTerm, "0");
        type(page, R.id.editTextLoanCalculatorMarketFinanceRate, "6");
        tapText(page, "Calculate");

        follow(TransparentActivity.class);
        waitUntil("the error message", () -> "Something went wrong. Please try again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- The new buy and lease calculators (remote config ted_6647_android_new_calculator_enable on)

    @Test
    public void newBuyCalculatorShowsThePaymentForTheVehiclePrice() throws Exception {
        CalculatorsActivity calculators = openCalculators(true);
        View page = page(calculators, NewBuyCalculatorFragment.class);
        // The ZIP's sales tax and the APR of a 60-month loan for a credit score of 800.
        waitUntil("the sales tax", () -> "10.25%".equals(text(page, R.id.editTextCalculatorSalesTax)));
        waitUntil("the APR", () -> "8.9%".equals(text(page, R.id.editTextCalculatorInterestRate)));
        type(page, R.id.editTextCalculatorVehiclePrice, "25000");
        leave(page, R.id.editTextCalculatorTerm);

        assertEquals("$ 25,000", text(page, R.id.editTextCalculatorVehiclePrice));
        // $25,000 at 8.9% for 60 months; taxes and fees are left out.
        waitUntil("the payment", () -> "$517".equals(text(page, R.id.textViewMonthlyPayment)));
    }

    @Test
    public void newLeaseCalculatorShowsThePaymentAndTheTotalCost() throws Exception {
        CalculatorsActivity calculators = openCalculators(true);
        tapText(calculators.getWindow().getDecorView(), "Lease");
        View page = page(calculators, NewLeaseCalculatorFragment.class);
        waitUntil("the sales tax", () -> "10.25%".equals(text(page, R.id.editTextCalculatorSalesTax)));
        type(page, R.id.editTextCalculatorResidualValue, "60");
        type(page, R.id.editTextCalculatorMSRP, "30000");
        type(page, R.id.editTextCalculatorPricePaid, "28000");
        leave(page, R.id.editTextCalculatorTerm);

        // 60 months: depreciation $10,000 / 60 plus ($28,000 + $18,000) x 0.00183 = $250.85 a
        // month; with 10.25% tax, 60 payments cost $16,593.51.
        waitUntil("the payment", () -> "$250".equals(text(page, R.id.textViewMonthlyPayment)));
        assertTrue(findText(page, " $16593") != null);
    }

    @Test
    public void newBuyCalculatorFollowsTheTermAndTheZipCode() throws Exception {
        CalculatorsActivity calculators = openCalculators(true);
        View page = page(calculators, NewBuyCalculatorFragment.class);
        waitUntil("the APR", () -> "8.9%".equals(text(page, R.id.editTextCalculatorInterestRate)));
        // The first ZIP code's tax lookup is answered before another ZIP code is typed.
        waitUntil("Santa Monica's sales tax", () -> "10.25%".equals(text(page, R.id.editTextCalculatorSalesTax)));
        type(page, R.id.editTextCalculatorTerm, "36");
        type(page, R.id.editTextCalculatorZip, "78701");
        leave(page, R.id.editTextCalculatorVehiclePrice);
        assertEquals("Estimated cost for 36 months:", text(page, R.id.textViewMonths));
        waitUntil("Austin's sales tax", () -> "8.25%".equals(text(page, R.id.editTextCalculatorSalesTax)));

        type(page, R.id.editTextCalculatorVehiclePrice, "25000");
        leave(page, R.id.editTextCalculatorTerm);
        // $25,000 at 8.9% for 36 months.
        waitUntil("the payment", () -> "$793".equals(text(page, R.id.textViewMonthlyPayment)));

        // A price that is not a whole number of dollars is cleared, and the payment stays.
        type(page, R.id.editTextCalculatorVehiclePrice, "25000.50");
        leave(page, R.id.editTextCalculatorTerm);
        assertEquals("", text(page, R.id.editTextCalculatorVehiclePrice));
        assertEquals("$793", text(page, R.id.textViewMonthlyPayment));
    }
}
