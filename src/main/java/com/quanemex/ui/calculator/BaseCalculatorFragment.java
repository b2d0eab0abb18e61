/*
 * Provides shared input handling for calculator screens built from EditText fields. Subclasses
 * register each field by id as a dollar, month, percent or miles field, optionally marking it
 * required. When a field gains focus its formatting is stripped, and when it loses focus it is
 * reformatted by type. The calculate button is enabled only while every required field has text.
 * The getters turn field text back into numbers using the same type lists. Calculate proceeds only
 * when the user location has a zip code, and reset clears every EditText in the view tree, then
 * shows a toast.
 */
package com.quanemex.ui.calculator;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.quanemex.R;
import com.quanemex.api.model.UserLocation;
import com.quanemex.dagger.Dagger;
import com.quanemex.location.LocationManager;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public abstract class BaseCalculatorFragment extends BaseFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Set in onCreate from the shared dollar format; formatEditTextForDollars uses it, so that
     * method must not run before onCreate.
     */
    private NumberFormat mDollarNumberFormat;

    private Button mButtonCalculatorCalculate;

    /**
     * Field ids grouped by type; onFocusChange and the getters look an id up in these lists to
     * choose its formatter and parser.
     */
    protected ArrayList<Integer> mDollarFields = new ArrayList<>();
    protected ArrayList<Integer> mMonthFields = new ArrayList<>();
    protected ArrayList<Integer> mPercentFields = new ArrayList<>();
    protected ArrayList<Integer> mRequiredFields = new ArrayList<>();
    protected ArrayList<Integer> mMilesFields = new ArrayList<>();

    private void addField(int resId, ArrayList<Integer> fieldCollection, boolean isRequired) {
        // getView is non-null only after onCreateView returns, so subclasses register their fields
        // from onViewCreated or later.
        if (getView() == null) {
            throw new RuntimeException("Can only add a field once onCreateView has returned.");
        }

        // Ids that are not EditTexts are skipped entirely: they get no type, no focus listener and
        // no required check.
        if (getView().findViewById(resId) instanceof EditText) {
            if (isRequired) {
                // Each required field re-checks all required fields on every text change, which
                // also covers setText calls from reset and from reformatting.
                mRequiredFields.add(resId);
                ((EditText)getView().findViewById(resId)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        onRequiredFieldChanged();
                    }
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    @Override
                    public void afterTextChanged(Editable s) {}
                });
            }

            fieldCollection.add(resId);
            // The focus listener drives the strip-on-focus and format-on-blur cycle in
            // onFocusChange.
            getView().findViewById(resId).setOnFocusChangeListener(this);
        }
    }

    private void onRequiredFieldChanged() {
        checkRequiredFields();
    }

    private void checkRequiredFields() {
        // Starts true, so with no required fields the button is enabled; a single empty required
        // field turns it off.
        boolean allRequiredFieldsPopulated = true;
        for (Integer requiredFieldResourceId : mRequiredFields) {
            EditText field = (EditText)getView().findViewById(requiredFieldResourceId);
            allRequiredFieldsPopulated = allRequiredFieldsPopulated && !TextUtils.isEmpty(field.getText().toString());
        }

        // Needs the button reference set in onViewCreated, so required-field text must only change
        // after that has run.
        mButtonCalculatorCalculate.setEnabled(allRequiredFieldsPopulated);
    }

    private void internalClearAllFields(View view) {
        // Walks the view tree depth-first and empties every EditText, whether or not it was
        // registered.
        if (view instanceof ViewGroup) {
            for (int x = 0; x < ((ViewGroup) view).getChildCount(); x++) {
                internalClearAllFields(((ViewGroup) view).getChildAt(x));
            }
        }

        if (view instanceof EditText) {
            ((EditText) view).setText("");
        }
    }

    public void addDollarField(int resId, boolean isRequired) {
        addField(resId, mDollarFields, isRequired);
    }

    public void addMilesField(int resId, boolean isRequired) {
        addField(resId, mMilesFields, isRequired);
    }

    public void addMonthField(int resId, boolean isRequired) {
        addField(resId, mMonthFields, isRequired);
    }

    public void addPercentField(int resId, boolean isRequired) {
        addField(resId, mPercentFields, isRequired);
    }

    public void clearAllFields() {
        internalClearAllFields(getView());
    }

    protected double formatEditTextForDollars(EditText view) {
        // Example: "$1,250" cleans to 1250.0 and is redisplayed in the dollar format. An empty
        // field is left as it is, and -1.0 is returned as a marker.
        if (view.getText().length() > 0) {
            double dollarValue = getCleanDollarValue(view.getText().toString(), 0.0);
            view.setText(mDollarNumberFormat.format(dollarValue));

            // Return the raw value so things downstream can use it.
            return dollarValue;
        }
        return -1.0;
    }

    protected int formatEditTextForMiles(EditText view) {
        if (view.getText().length() > 0) {
            // Example: "12000 miles" loses its letters and spaces, parses to 12000, and is shown
            // again as "12000 miles"; an empty field returns -1.
            int milesValue = getCleanValueThatHasStrings(view.getText().toString(), -1);
            view.setText(String.format(Locale.US, "%d miles", milesValue));

            // Return the raw value so things downstream can use it.
            return milesValue;
        }
        return -1;
    }

    protected int formatEditTextForMonths(EditText view) {
        if (view.getText().length() > 0) {
            // Example: "60" becomes "60 Months". 72 is handed to the parse helper as its fallback,
            // and an empty field returns -1.
            int months = getCleanValueThatHasStrings(view.getText().toString(), 72);
            view.setText(String.format(Locale.US, "%d Months", months));

            // Return the raw value so things downstream can use it.
            return months;
        }
        return -1;
    }

    protected double formatEditTextForPercent(EditText view) {
        if (view.getText().length() > 0) {
            double percentValue = getCleanPercentValue(view.getText().toString(), -1.0);
            // The percent format multiplies by 100, undoing the divide in getCleanPercentValue:
            // typing "5.25" stores 0.0525 and displays "5.25%".
            NumberFormat percentInstance = NumberFormat.getPercentInstance(Locale.US);
            percentInstance.setMinimumFractionDigits(2);
            view.setText(percentInstance.format(percentValue));
            // Return the raw value so things downstream can use it.
            return percentValue;
        }
        return -1.0;
    }

    protected String getCalculatorValue(EditText actualField) {
        String returnedValue = "";

        // A null or empty field yields "", which the cleaning helpers treat as empty and answer
        // with their default.
        if (actualField != null && actualField.getText().length() > 0) {
            returnedValue = actualField.getText().toString();
        }

        return returnedValue;
    }

    protected Double getCleanDollarValue(String textValue, double defaultValue) {
        // Example: "$1,250.50" becomes "1250.50" before parsing; empty text returns the default
        // without parsing.
        if (!TextUtils.isEmpty(textValue)) {
            // Remove dollar sign and commas.
            return Utils.parseDoubleWithDefault(textValue.replaceAll("[$,]", ""), defaultValue);
        } else {
            return defaultValue;
        }
    }

    protected Double getCleanPercentValue(String textValue, double defaultValue) {
        if (!TextUtils.isEmpty(textValue)) {
            // Remove percent and commas.
            String numericalPart = textValue.replaceAll("[%,]", "");
            double result;
            try {
                // The value is a fraction, so "7.5%" gives 0.075. Text that fails to parse yields
                // 0.0 whether the helper returns its 0.0 default or throws; the caller's default
                // applies only to empty text.
                result = Utils.parseDoubleWithDefault(numericalPart, 0.0) / 100.0;
            } catch (NumberFormatException e) {
                result = 0.0;
            }
            return result;
        } else {
            return defaultValue;
        }
    }

    protected int getCleanValueThatHasStrings(String textValue, int defaultValue) {
        // Example: "72 Months" loses its letters and whitespace and parses as 72; digits,
        // punctuation and signs are kept.
        if (!TextUtils.isEmpty(textValue)) {
            // Remove letters and whitespace.
            return Utils.parseIntWithDefault(textValue.replaceAll("[a-zA-Z\\s]", ""), defaultValue);
        } else {
            return defaultValue;
        }
    }

    public double getDoubleValueForField(int resId, double defaultValue) {
        // The field's type decides the cleaning: dollar ids drop "$" and commas, and percent ids
        // become fractions. Other ids go to parseDoubleDefaultZero, and defaultValue is used only
        // when that throws.
        if (mDollarFields.contains(resId)) {
            return getCleanDollarValue(getCalculatorValue((EditText) getView().findViewById(resId)), defaultValue);
        } else if (mPercentFields.contains(resId)) {
            return getCleanPercentValue(getCalculatorValue((EditText) getView().findViewById(resId)), defaultValue);
        } else {
            try {
                return Utils.parseDoubleDefaultZero(getCalculatorValue((EditText) getView().findViewById(resId)));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    public int getIntValueForField(int resId, int defaultValue) {
        // Month and miles ids are cleaned the same way; any other id, including a dollar id,
        // returns defaultValue without reading the field.
        if (mMonthFields.contains(resId)) {
            return getCleanValueThatHasStrings(getCalculatorValue((EditText) getView().findViewById(resId)), defaultValue);
        } else if (mMilesFields.contains(resId)) {
            return getCleanValueThatHasStrings(getCalculatorValue((EditText) getView().findViewById(resId)), defaultValue);
        } else {
            return defaultValue;
        }
    }

    public abstract void onCalculateClicked();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buttonCalculatorCalculate:
                // Without a user location that holds a zip code, the click does nothing and
                // onCalculateClicked is never reached.
                UserLocation userLocation = Dagger.get(LocationManager.class).getUserLocation();
                if (userLocation != null && !TextUtils.isEmpty(userLocation.getZipCode())) {
                    onCalculateClicked();
                }
                break;
            case R.id.buttonCalculatorReset:
                // The subclass hook runs before clearing; clearing fires the required-field
                // watchers, which disable calculate again.
                onResetClicked();
                clearAllFields();
                Toast.makeText(getActivity(), R.string.calculator_form_reset, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDollarNumberFormat = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // setHasOptionsMenu(true) in onViewCreated makes this run; it removes whatever items the
        // menu holds at that point.
        menu.clear();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (view instanceof EditText) {
            // Losing focus formats the field by type and gaining focus strips it back to plain
            // numbers for editing; dollar fields use the QuanemexFormattingUtils formatter, not
            // the method in this class.
            if (!hasFocus) {
                // Format the data.
                if (mDollarFields.contains(view.getId())) {
                    QuanemexFormattingUtils.formatEditTextForDollars((EditText) view);
                } else if (mMonthFields.contains(view.getId())) {
                    formatEditTextForMonths((EditText) view);
                } else if (mPercentFields.contains(view.getId())) {
                    formatEditTextForPercent((EditText) view);
                } else if(mMilesFields.contains(view.getId())) {
                    formatEditTextForMiles((EditText) view);
                }
            } else {
                stripFormattingFromEditText((EditText) view);
            }
        }

        // Runs on every focus change, so the calculate button state is refreshed even when no text
        // changed.
        checkRequiredFields();
    }

    public abstract void onResetClicked();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        Button buttonReset = (Button) view.findViewById(R.id.buttonCalculatorReset);
        // Subclasses call this method before registering fields, so this reference exists before
        // any required-field check uses it.
        mButtonCalculatorCalculate = (Button) view.findViewById(R.id.buttonCalculatorCalculate);
        buttonReset.setOnClickListener(this);
        mButtonCalculatorCalculate.setOnClickListener(this);
    }

    protected void stripFormattingFromEditText(EditText view) {
        String value = view.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            // Drops everything but digits and dots in these cases: "$1,250.00" becomes "1250.00",
            // "60 Months" becomes "60", and "5.25%" becomes "5.25".
            view.setText(value.replaceAll("[^\\d^\\.]", ""));
        }
    }
}
