/*
 * Builds a debug settings screen that reads and writes developer flags in AppPreferences, and
 * offers shortcuts to other screens and crash tests. onCreateView inflates the layout and caches
 * every widget in fields. onViewCreated fills counters, checkboxes and text fields from stored
 * values and attaches listeners that write each change straight back. onActivityCreated sets up
 * the server-URL spinner and the navigation buttons, and onResume re-reads the estimated-pricing
 * flag. The fields hold views only after onCreateView, so the later callbacks rely on that
 * lifecycle order; preferences and services are fetched from Dagger at each use.
 */
package com.quanemex.ui.preference;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.android.volley.RequestQueue;
import com.quanemex.QuanemexApplication;
import com.quanemex.R;
import com.quanemex.SearchResultsNavigationDirections;
import com.quanemex.api.model.CalculatorDataHolder;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragAdminBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.wtf.WtfFragment;
import com.quanemex.util.AdViewHolder;
import com.quanemex.util.SessionManager;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdminFragment extends BaseFragment {

    private static final Logger LOG = LoggerFactory.getLogger("AdminFragment");

    /**
     * Choices for the server spinner. A spinner position is an index into this array, and
     * getBaseServerUrlPosition maps the stored URL back to its index by exact string match.
     */
    private static final String[] BASE_SERVER_URLS = {
            "https://www.carsite.example",
            "https://qa-21-www.carsite.example",
            "https://qa-11-www.carsite.example",
            "https://prod-11-www.carsite.example",
            "https://prod-21-www.carsite.example",
            "https://qa-ext11-www.carsite.example"};

    private TextView mTextViewSessionCount;
    private TextView mTextViewPageViews;
    private Spinner mSpinnerBaseUrl;
    private CheckBox mCheckBoxEnableTestAds;
    private CheckBox checkBoxEnableCaching;
    private CheckBox checkBoxEnableEstimatedPricing;
    private CheckBox checkBoxEnableMobileUrl;
    private CheckBox checkBoxEnableSandboxUrl;
    private Button buttonResetCarcodeTextButtonPopupState;
    private CheckBox checkBoxShouldAlwaysShowCarcodeTextButtonPopup;
    private CheckBox checkBoxFakeSendSmsEnabled;
    private CheckBox checkBoxCanItFitDebug;
    private Button buttonAbTestingMenu;
    private EditText editTextSplashScreenDuration;
    private EditText editTextCustomDealerPhone;
    private Button buttonNativeAds;
    private Button buttonUniversalProfile;
    private Button buttonShowNewMMY;
    private Button buttonShowNewCalculator;
    private Button buttonNavTest;
    private Button buttonCrashNow;
    private Button buttonNonFatalCrash;

    /**
     * Used only by the non-fatal crash button; both constructors lead here.
     */
    private final FirebaseCrashlytics firebaseCrashlytics;

    /**
     * The framework recreates fragments through a public no-argument constructor, so this one
     * fetches the Crashlytics instance from Dagger and delegates.
     */
    public AdminFragment() {
        this(Dagger.get(FirebaseCrashlytics.class));
    }

    private AdminFragment(final FirebaseCrashlytics firebaseCrashlytics) {
        this.firebaseCrashlytics = firebaseCrashlytics;
    }

    /**
     * Lets the splash-duration watcher log parse failures through this class's logger.
     */
    static Logger getLogger() {
        return LOG;
    }

    /**
     * The arguments bundle is empty, and this class never reads it.
     */
    public static AdminFragment newInstance() {
        AdminFragment fragment = new AdminFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks up the stored URL with equals. If it is absent, for example a stored value with a
     * trailing slash, the preference is overwritten with the same text as the first entry and 0 is
     * returned, so spinner and preference agree. A match at index 2 returns 2 and writes nothing.
     */
    public int getBaseServerUrlPosition() {
        int index = Arrays.asList(BASE_SERVER_URLS).indexOf(Dagger.get(AppPreferences.class).getBaseServerUrl());
        if (index != -1) {
            return index;
        } else {
            Dagger.get(AppPreferences.class).setBaseServerUrl("https://www.carsite.example");
            return 0;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A simple list row is used for the closed spinner and the standard dropdown row for the
        // open list.
        ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                                                                 android.R.id.text1, BASE_SERVER_URLS);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerBaseUrl.setAdapter(spinnerAdapter);
        mSpinnerBaseUrl.setSelection(getBaseServerUrlPosition());
        mSpinnerBaseUrl.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the URL text of the chosen row; the adapter maps position straight to
                // BASE_SERVER_URLS.
                Dagger.get(AppPreferences.class).setBaseServerUrl(spinnerAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        buttonAbTestingMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WtfFragment.start(getAppCompatActivity());
            }
        });

        buttonNativeAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminNativeAdsFragment.start(getAppCompatActivity());
            }
        });

        buttonUniversalProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminUniversalProfileFragment.start(getAppCompatActivity());
            }
        });

        buttonShowNewMMY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the main navigation activity on top of this one; this screen stays on the
                // back stack.
                getContext().startActivity(new Intent(getContext(), MainNavigationActivity.class));
            }
        });

        buttonShowNewCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty holder and no VIN response, so the calculator opens without preset input.
                NavDirections directions = AdminFragmentDirections.Companion.actionGlobalCalculatorFragment(new CalculatorDataHolder(), null);
                Navigation.findNavController(v).navigate(directions);
            }
        });

        buttonNavTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigates to search results with a fixed make, model, year and NEW condition,
                // and null for the last three arguments.
                NavDirections directions = SearchResultsNavigationDirections.Companion.actionGlobalSearchResultsNavigation("Honda", "Civic", "2019", "NEW", null, null, null);
                Navigation.findNavController(v).navigate(directions);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs a host activity with a support action bar; the title is set here, before the view
        // exists.
        getAppCompatActivity().getSupportActionBar().setTitle(R.string.title_activity_admin);

        FragAdminBinding binding = FragAdminBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        // Every widget the other callbacks use is cached here. onViewCreated, onActivityCreated
        // and onResume all run after this method and dereference these fields.
        mTextViewSessionCount = rootView.findViewById(R.id.textViewSessionCount);
        mTextViewPageViews = rootView.findViewById(R.id.textViewPageViews);
        mSpinnerBaseUrl = rootView.findViewById(R.id.spinnerBaseUrl);
        mCheckBoxEnableTestAds = rootView.findViewById(R.id.checkBoxEnableTestAds);
        checkBoxEnableCaching = rootView.findViewById(R.id.checkBoxEnableCaching);
        checkBoxEnableEstimatedPricing = rootView.findViewById(R.id.checkBoxEnableEstimatePricing);
        checkBoxEnableMobileUrl = rootView.findViewById(R.id.checkBoxEnableMobileUrl);
        checkBoxEnableSandboxUrl = rootView.findViewById(R.id.checkBoxEnableSandboxUrl);
        buttonResetCarcodeTextButtonPopupState = rootView.findViewById(R.id.buttonResetCarcodeTextButtonPopupState);
        checkBoxShouldAlwaysShowCarcodeTextButtonPopup = rootView.findViewById(R.id.checkBoxShowCarcodeTextButtonPopupAlways);
        checkBoxFakeSendSmsEnabled = rootView.findViewById(R.id.checkBoxFakeSendSmsEnabled);
        checkBoxCanItFitDebug = rootView.findViewById(R.id.checkBoxCanItFitDebug);
        buttonAbTestingMenu = rootView.findViewById(R.id.buttonAbTestingMenu);
        editTextSplashScreenDuration = rootView.findViewById(R.id.editTextSplashScreenDuration);
        editTextCustomDealerPhone = rootView.findViewById(R.id.editTextCustomDealerPhone);
        buttonNativeAds = rootView.findViewById(R.id.buttonNativeAds);
        buttonUniversalProfile = rootView.findViewById(R.id.buttonUniversalProfile);
        buttonShowNewMMY = rootView.findViewById(R.id.buttonShowNewMMY);
        buttonShowNewCalculator = rootView.findViewById(R.id.buttonShowNewCalculator);
        buttonNavTest = rootView.findViewById(R.id.buttonNavTest);
        buttonCrashNow = rootView.findViewById(R.id.buttonCrashNow);
        buttonNonFatalCrash = rootView.findViewById(R.id.buttonNonFatalCrash);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the stored flag again on every resume. The listener from onViewCreated is already
        // attached, so a change of state here passes through it and writes that same value back.
        checkBoxEnableEstimatedPricing.setChecked(Dagger.get(AppPreferences.class).isEstimatedPriceEnabled());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int sessionCount;
        int pageViewsCount;
        // Both counters are read once when the view is created and are not refreshed while the
        // screen stays open.
        sessionCount = SessionManager.INSTANCE.getSessionCount();
        pageViewsCount = Dagger.get(QuanemexApplication.class).getPageViewsCount();

        mTextViewSessionCount.setText(getString(R.string.admin_session_count, sessionCount));
        mTextViewPageViews.setText(getString(R.string.admin_page_views, pageViewsCount));

        mCheckBoxEnableTestAds.setChecked(Dagger.get(AppPreferences.class).isEnableTestAds());
        mCheckBoxEnableTestAds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The ad holder is reset before the new flag is stored.
                Dagger.get(AdViewHolder.class).reset();
                Dagger.get(AppPreferences.class).setEnableTestAds(isChecked);
            }
        });

        checkBoxEnableCaching.setChecked(Dagger.get(AppPreferences.class).isUseCache());
        checkBoxEnableCaching.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Dagger.get(AppPreferences.class).setUseCache(isChecked);
                // After the flag is stored, the whole Volley request cache is cleared, so no
                // response cached under the earlier setting is served afterwards.
                Dagger.get(RequestQueue.class).getCache().clear();
            }
        });

        // No initial setChecked here; onResume, which runs after this, sets the box from the
        // stored flag.
        checkBoxEnableEstimatedPricing.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Dagger.get(AppPreferences.class).setEstimatedPriceEnabled(isChecked);
            }
        });

        // Unlike the boxes above, the listener is attached before setChecked. If the stored value
        // differs from the box's current state, setChecked fires the listener, which writes the
        // stored value back unchanged.
        checkBoxEnableMobileUrl.setOnCheckedChangeListener((buttonView, isChecked)
                -> Dagger.get(AppPreferences.class).setMobileUrlEnabled(isChecked));
        checkBoxEnableMobileUrl.setChecked(Dagger.get(AppPreferences.class).isMobileUrlEnabled());

        checkBoxEnableSandboxUrl.setOnCheckedChangeListener((buttonView, isChecked)
                -> Dagger.get(AppPreferences.class).setSandboxUrlEnabled(isChecked));
        checkBoxEnableSandboxUrl.setChecked(Dagger.get(AppPreferences.class).isSandboxUrlEnabled());

        checkBoxShouldAlwaysShowCarcodeTextButtonPopup.setChecked(
                Dagger.get(AppPreferences.class).isShouldAlwaysShowCarcodeTextButtonPopup()
        );
        checkBoxShouldAlwaysShowCarcodeTextButtonPopup.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        Dagger.get(AppPreferences.class).setShouldAlwaysShowCarcodeTextButtonPopup(
                                isChecked
                        );
                    }
                }
        );

        checkBoxFakeSendSmsEnabled.setChecked(Dagger.get(AppPreferences.class).isFakeSendSmsEnabled());
        checkBoxFakeSendSmsEnabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                Dagger.get(AppPreferences.class).setFakeSendSmsEnabled(isChecked);
            }
        }
        );

        checkBoxCanItFitDebug.setChecked(Dagger.get(AppPreferences.class).isCanItFitDebugEnabled());
        checkBoxCanItFitDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                Dagger.get(AppPreferences.class).setPrefCanItFitDebugEnabled(isChecked);
            }
        }
        );

        buttonResetCarcodeTextButtonPopupState.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the show flag back to true so the popup can appear again, then
                        // confirms with a short toast.
                        Dagger.get(AppPreferences.class).setShouldShowCarcodeTextButtonPopup(true);
                        Toast.makeText(
                                getAppCompatActivity(),
                                R.string.admin_carcode_text_button_popup_state_is_reset,
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
        );

        buttonCrashNow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The exception is not caught, so it ends the app with a fatal crash.
                        throw new RuntimeException("The app was crashed");
                    }
                }
        );

        buttonNonFatalCrash.setOnClickListener(
            clickedView -> {
                // Adds a log line and records a handled exception with Crashlytics. Nothing is
                // thrown, so the app keeps running.
                firebaseCrashlytics.log("Test log for the non-fatal app crash");
                firebaseCrashlytics.recordException(new IllegalStateException("Test IllegalStateException - non-fatal exception"));
            }
        );

        // Stored in milliseconds and shown in whole seconds: 2500 ms displays as 2 through integer
        // division.
        editTextSplashScreenDuration.setText(String.valueOf(Dagger.get(AppPreferences.class).getSplashScreenDisplayMillis() / 1000));
        editTextSplashScreenDuration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Each edit parses the whole text as seconds and stores milliseconds, so
                    // typing 3 stores 3000. Empty or non-numeric text throws
                    // NumberFormatException, which is only logged at debug level, and the last
                    // valid value stays stored.
                    Dagger.get(AppPreferences.class).setSplashScreenDisplayMillis(Long.parseLong(s.toString()) * 1000);
                } catch (NumberFormatException e) {
                    getLogger().debug("" + e.getMessage(), e);
                }
            }
        });

        editTextCustomDealerPhone.setText(String.valueOf(Dagger.get(AppPreferences.class).getCustomDealerPhone()));
        editTextCustomDealerPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke stores the full current text as it stands, including an empty
                // string when the field is cleared.
                Dagger.get(AppPreferences.class).setCustomDealerPhone(s.toString());
            }
        });

    }
}
