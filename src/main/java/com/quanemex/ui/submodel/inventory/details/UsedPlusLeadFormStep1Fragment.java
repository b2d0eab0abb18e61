/*
 * Shows step 1 of the unlock form: the listing's price, a price-promise icon when it applies, and
 * four contact fields prefilled from AppPreferences. The views are looked up in onCreateView and
 * filled in onActivityCreated, which runs after it. When its button is tapped, the parent form
 * calls validateInputData and then hideKeyboardIfShown. A passing check writes the four values
 * back to AppPreferences, where the next step reads them to send the lead.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentUsedPlusLeadFormStep1Binding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexPricePromiseUtils;
import com.quanemex.util.GenericTextWatcher;
import com.quanemex.util.LeadFormUtils;
import com.quanemex.util.MaskTextWatcher;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

public class UsedPlusLeadFormStep1Fragment extends BaseFragment {

    /**
     * Key for the inventory in this fragment's own arguments; getBundle writes it and onCreate
     * reads it.
     */
    public static final String ARG_INVENTORY = "ARG_INVENTORY";

    private DealershipInventory inventory;
    private EditText editTextFirstName;
    private EditText editTextLastName;
    private EditText editTextEmail;
    private EditText editTextPhone;

    public static Bundle getBundle(DealershipInventory dinv) {
        Bundle b = new Bundle();
        b.putSerializable(ARG_INVENTORY, dinv);
        return b;
    }

    /**
     * Factory used by the parent's pager adapter; the inventory travels in the arguments so it is
     * restored along with the fragment.
     */
    public static UsedPlusLeadFormStep1Fragment getInstance(DealershipInventory dealershipInventory) {
        UsedPlusLeadFormStep1Fragment f = new UsedPlusLeadFormStep1Fragment();
        f.setArguments(getBundle(dealershipInventory));
        return f;
    }

    /**
     * Hides the soft keyboard only when it is showing and one of the four fields holds focus. The
     * hide call is tied to that focused field, so with focus elsewhere nothing happens.
     */
    public void hideKeyboardIfShown() {
        if (UiUtils.isKeyboardShown(getAppCompatActivity())) {
            EditText focusedEditText = null;
            if (editTextFirstName.isFocused()) {
                focusedEditText = editTextFirstName;
            } else if (editTextLastName.isFocused()) {
                focusedEditText = editTextLastName;
            } else if (editTextEmail.isFocused()) {
                focusedEditText = editTextEmail;
            } else if (editTextPhone.isFocused()) {
                focusedEditText = editTextPhone;
            }
            if (focusedEditText != null) {
                UiUtils.hideKeyboard(getAppCompatActivity(), focusedEditText);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The phone mask is attached before the stored values are set, so the stored phone text
        // passes through it. The per-field watchers are attached only afterwards, so setting the
        // prefilled text does not trigger them.
        super.onActivityCreated(savedInstanceState);
        //set mask
        editTextPhone.addTextChangedListener(new MaskTextWatcher("(###) ###-####"));

        //set user data
        editTextFirstName.setText(Dagger.get(AppPreferences.class).getLeadFormFirstName());
        editTextLastName.setText(Dagger.get(AppPreferences.class).getLeadFormLastName());
        editTextEmail.setText(Dagger.get(AppPreferences.class).getLeadFormEmail());
        editTextPhone.setText(Dagger.get(AppPreferences.class).getLeadFormPhone());

        editTextFirstName.addTextChangedListener(new GenericTextWatcher(editTextFirstName));
        editTextLastName.addTextChangedListener(new GenericTextWatcher(editTextLastName));
        editTextEmail.addTextChangedListener(new GenericTextWatcher(editTextEmail));
        editTextPhone.addTextChangedListener(new GenericTextWatcher(editTextPhone));
        // Hide keyboard if the first name field already contains data
        if (!TextUtils.isEmpty(editTextFirstName.getText())) {
            UiUtils.hideKeyboard(getAppCompatActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which dereferences inventory for the price and the
        // price-promise icon.
        inventory = (DealershipInventory) getArguments().getSerializable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUsedPlusLeadFormStep1Binding binding = FragmentUsedPlusLeadFormStep1Binding.inflate(inflater, container, false);
        View view = binding.getRoot();

        TextView textViewOriginalPrice = (TextView) view.findViewById(R.id.textViewOriginalPrice);

        // The price string is parsed with a zero default, and a zero result shows the
        // not-available text. For example, "25999" gives 25999.0, which is shown as a formatted
        // dollar value.
        double inventoryPrice = Utils.parseDoubleDefaultZero(inventory.getInventoryPrice());
        if (Utils.isNotZero(inventoryPrice)) {
            textViewOriginalPrice.setText(QuanemexFormattingUtils.formatStringDollarValue(inventoryPrice));
        } else {
            textViewOriginalPrice.setText(R.string.not_available);
        }

        // Kept in fields because onActivityCreated, validateInputData and hideKeyboardIfShown all
        // use them after this method returns.
        editTextFirstName = (EditText) view.findViewById(R.id.editTextFirstName);
        editTextLastName = (EditText) view.findViewById(R.id.editTextLastName);
        editTextEmail = (EditText) view.findViewById(R.id.editTextEmail);
        editTextPhone = (EditText) view.findViewById(R.id.editTextPhone);

        View pricePromiseView = view.findViewById(R.id.iconPricePromise);
        // Whether the icon shows depends on the guaranteed price and its expiration date together.
        UiUtils.setVisibility(
                QuanemexPricePromiseUtils.shouldShowPricePromise(
                        inventory.getGuaranteedPrice(),
                        inventory.getGpexperiationDate()
                ),
                pricePromiseView
        );

        return view;
    }

    /**
     * Flags at most one field per call: LeadFormUtils returns a single code, and the matching case
     * sets the error on that one field and returns false. Any code not listed, including the
     * passing one, saves the current text of all four fields to AppPreferences and returns true.
     */
    public boolean validateInputData() {
        int errorType = LeadFormUtils.validateLeadFormInputData(
                editTextFirstName.getText(),
                editTextLastName.getText(),
                editTextEmail.getText(),
                editTextPhone.getText()
        );

        switch(errorType) {
            case LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_EMPTY:
                editTextFirstName.setError(getString(R.string.lead_form_error_empty_field));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_SPACES_ONLY:
                editTextFirstName.setError(getString(R.string.lead_form_error_empty_field_after_trim));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_TOO_SHORT:
                editTextFirstName.setError(getString(R.string.lead_form_error_field_too_short));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_FIRST_NAME_CONTAINS_SPECIAL_CHARS:
                editTextFirstName.setError(getString(R.string.lead_form_error_contains_special_chars));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_EMPTY:
                editTextLastName.setError(getString(R.string.lead_form_error_empty_field));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_SPACES_ONLY:
                editTextLastName.setError(getString(R.string.lead_form_error_empty_field_after_trim));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_TOO_SHORT:
                editTextLastName.setError(getString(R.string.lead_form_error_field_too_short));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_LAST_NAME_CONTAINS_SPECIAL_CHARS:
                editTextLastName.setError(getString(R.string.lead_form_error_contains_special_chars));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_EMAIL_EMPTY:
                editTextEmail.setError(getString(R.string.lead_form_error_empty_field));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_EMAIL_INVALID:
                editTextEmail.setError(getString(R.string.lead_form_error_invalid_email));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_PHONE_EMPTY:
                editTextPhone.setError(getString(R.string.lead_form_error_empty_field));
                return false;
            case LeadFormUtils.CODE_LEAD_FORM_PHONE_INVALID:
                editTextPhone.setError(getString(R.string.lead_form_error_invalid_phone));
                return false;
            default: {
                // Values are saved exactly as the fields hold them, without trimming.
                String firstName = editTextFirstName.getText().toString();
                String lastName = editTextLastName.getText().toString();
                String email = editTextEmail.getText().toString();
                String phone = editTextPhone.getText().toString();

                Dagger.get(AppPreferences.class).setLeadFormData(firstName, lastName, email, phone);
                return true;
            }
        }
    }

}
