/*
 * Runs a three-step unlock flow for one used-vehicle listing, using a swipe pager with a matching
 * tab bar and one shared action button. Step 1 validates and saves the contact details. Step 2
 * posts them with the listing to the lead endpoint through Volley and advances only when that
 * request succeeds. Step 3 records the listing as unlocked. Completing the flow either finishes
 * the hosting FragmentHolderActivity with RESULT_OK or navigates to vehicle details, and onLeave
 * applies similar rules when the user leaves mid-flow. The listing arrives in the arguments and is
 * shared by every step.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quanemex.R;
import com.quanemex.api.enums.QuanemexEndpoint;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.LeadFormUsedPlusRequestBody;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentUsedPlusLeadFormBinding;
import com.quanemex.storage.DealershipInventoryDao;
import com.quanemex.storage.UnlockedInventoryDao;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexHeaderUtil;
import com.quanemex.util.OnFragmentLeaveListener;
import com.google.gson.Gson;

import java.util.concurrent.ExecutorService;

public class UsedPlusLeadFormFragment extends BaseFragment implements View.OnClickListener, OnFragmentLeaveListener {

    /**
     * Request code under which start launches the holder activity; unlockPrice answers it with
     * RESULT_OK.
     */
    public static final int REQUEST_CODE_USED_LEAD_FORM_UNLOCK = 1001;
    public static final String ARG_INVENTORY = "dealershipInventory";

    private DealershipInventory inventory;

    private final UnlockedInventoryDao unlockedInventoryDao;
    private final DealershipInventoryDao dealershipInventoryDao;

    private ViewPager viewPager;
    private UsedPlusLeadFormPagerAdapter adapter;
    private Button buttonNextPage;

    private final RequestQueue requestQueue;
    private final String usedPlusRequestUrl;
    // views for tabbar
    private TextView textViewTabStep1;
    private TextView textViewTabStep2;
    private TextView textViewTabStep3;
    private View view;

    /**
     * No-argument constructor for the framework's re-creation of fragments; it pulls every
     * dependency from Dagger, while the other constructor lets them be passed in directly.
     */
    public UsedPlusLeadFormFragment() {
        this(Dagger.get(AppPreferences.class), Dagger.get(UnlockedInventoryDao.class),
                Dagger.get(DealershipInventoryDao.class), Dagger.get(RequestQueue.class));
    }

    public UsedPlusLeadFormFragment(AppPreferences appPreferences, UnlockedInventoryDao unlockedInventoryDao,
                                    DealershipInventoryDao dealershipInventoryDao,
                                    RequestQueue requestQueue) {
        this.unlockedInventoryDao = unlockedInventoryDao;
        this.dealershipInventoryDao = dealershipInventoryDao;
        this.requestQueue = requestQueue;
        // The endpoint URL is resolved once, from the preferences passed in at construction; the
        // preferences object itself is not kept.
        this.usedPlusRequestUrl = QuanemexEndpoint.LEAD_USED_PLUS_V1.getFullUrl(appPreferences);
    }

    public static Bundle getBundle(DealershipInventory dinv) {
        Bundle b = new Bundle();
        b.putSerializable(ARG_INVENTORY, dinv);
        return b;
    }

    /**
     * Advances the flow by one step per tap of the shared button, choosing the action from the
     * pager's current page. The button text and tab highlight change together with the page so the
     * three stay in step.
     */
    private void onNextPage() {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == UsedPlusLeadFormPagerAdapter.PAGE_STEP_1) {
            UsedPlusLeadFormStep1Fragment step1Fragment =
                    (UsedPlusLeadFormStep1Fragment) adapter.instantiateItem(viewPager, UsedPlusLeadFormPagerAdapter.PAGE_STEP_1);
            boolean validationResult = step1Fragment.validateInputData();
            // On a failed check, validateInputData has already marked the offending field, so the
            // page stays put. On success, the same call has saved the four values into
            // AppPreferences.
            if (validationResult) {
                step1Fragment.hideKeyboardIfShown();
                textViewTabStep1.setTextColor(getResources().getColor(R.color.tab_text_color));
                textViewTabStep2.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
                viewPager.setCurrentItem(UsedPlusLeadFormPagerAdapter.PAGE_STEP_2);
                buttonNextPage.setText(R.string.used_plus_lead_form_step_2_button);
            }
        } else if (currentItem == UsedPlusLeadFormPagerAdapter.PAGE_STEP_2) {
            // Contact data is read back from AppPreferences, where step 1's validateInputData
            // stored it, rather than from step 1's views.
            AppPreferences appPreferences = Dagger.get(AppPreferences.class);
            LeadFormUsedPlusRequestBody requestBody = new LeadFormUsedPlusRequestBody(
                    appPreferences.getLeadFormFirstName(),
                    appPreferences.getLeadFormLastName(),
                    appPreferences.getLeadFormEmail(),
                    appPreferences.getLeadFormPhone(),
                    inventory,
                    inventory.getDealerLocationId());

            String json = new Gson().toJson(requestBody, LeadFormUsedPlusRequestBody.class);
            JsonObjectRequest usedPlusLeadFormRequest = QuanemexHeaderUtil
                    .getJsonObjectRequestWithHeaders(
                            Request.Method.POST,
                            usedPlusRequestUrl,
                            json,
                            response -> {
                                // The page moves to step 3 only in this success callback.
                                // getActivity is checked because the fragment may have been
                                // detached while the request was in flight.
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(() -> {
                                        viewPager.setCurrentItem(UsedPlusLeadFormPagerAdapter.PAGE_STEP_3);
                                        buttonNextPage.setText(R.string.used_plus_lead_form_step_3_button);
                                        textViewTabStep2.setTextColor(getResources().getColor(R.color.tab_text_color));
                                        textViewTabStep3.setTextColor(getResources().getColor(R.color.tab_text_color_selected));
                                    });
                                }
                            },
                            error -> {
                                // On failure the pager stays on step 2 with its button unchanged,
                                // so another tap sends the request again.
                                Log.e(getClass().getName(), error.getMessage(), error);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Request failed. Please try again.", Toast.LENGTH_LONG).show();
                                }
                            });
            requestQueue.add(usedPlusLeadFormRequest);
        } else { //step_3
            // mark inventory as unlocked and navigate to VehicleDetailsFragment
            unlockPrice();
        }
    }

    /**
     * Opens the form in its own FragmentHolderActivity with the navigation drawer off, passes the
     * listing in the arguments and waits for a result under REQUEST_CODE_USED_LEAD_FORM_UNLOCK.
     */
    public static void start(Fragment fragment, DealershipInventory dealershipInventory) {
        new FragmentHolderActivity.Builder(fragment, UsedPlusLeadFormFragment.class)
                .title(R.string.title_special_offer)
                .intentBoolean("EXTRA_NAVIGATION_DRAWER_AVAILABLE", false)
                .bundle(getBundle(dealershipInventory))
                .requestCode(REQUEST_CODE_USED_LEAD_FORM_UNLOCK)
                .buildAndStart();
    }

    /**
     * Queues the two DAO writes on the shared executor, then leaves the form without waiting for
     * those writes to finish.
     */
    private void unlockPrice() {
        Dagger.get(ExecutorService.class).execute(new Runnable() {
            @Override
            public void run() {
                if (inventory != null) {
                    unlockedInventoryDao.markUnlocked(inventory.getInventoryId());
                    dealershipInventoryDao.createOrUpdate(inventory);
                }
            }
        });

        if (getActivity() instanceof FragmentHolderActivity) {
            // Opened by start(): the listing it came from shows the unlocked price on resume.
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
            return;
        }

        // Otherwise the form sits in a navigation graph, so it goes to vehicle details, passing
        // the VIN and true.
        NavDirections action = UsedPlusLeadFormFragmentDirections.Companion.actionUsedPlusLeadFormFragmentToVehicleDetailsFragment(
                inventory.getVin(),
                true
        );

        NavController navController = Navigation.findNavController(view);

        // The action belongs to this destination, so navigation happens only while the form is
        // still the current destination; NavController rejects an action the current destination
        // does not define.
        if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.usedPlusLeadFormFragment) {
            navController.navigate(action);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Only the shared next button is handled; within this class, it is the only view given
        // this listener.
        if (id == R.id.button) {
            onNextPage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before onCreateView, which hands this inventory to the pager adapter and, from
        // there, to each step fragment's arguments.
        inventory = (DealershipInventory) getArguments().getParcelable("dealershipInventory");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUsedPlusLeadFormBinding binding = FragmentUsedPlusLeadFormBinding.inflate(inflater, container, false);
        // The root is kept in a field so unlockPrice and onLeave can find the NavController from
        // it.
        view = binding.getRoot();

        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        // Pages are added through the child fragment manager, so the step fragments live inside
        // this fragment.
        adapter = new UsedPlusLeadFormPagerAdapter(getChildFragmentManager(), inventory);
        viewPager.setAdapter(adapter);
        buttonNextPage = (Button) view.findViewById(R.id.button);
        buttonNextPage.setOnClickListener(this);
        textViewTabStep1 = (TextView) view.findViewById(R.id.tabStep1);
        textViewTabStep2 = (TextView) view.findViewById(R.id.tabStep2);
        textViewTabStep3 = (TextView) view.findViewById(R.id.tabStep3);
        return view;
    }

    @Override
    public boolean onLeave(boolean itemClicked) {
        int currentItem = viewPager.getCurrentItem();
        if (currentItem == UsedPlusLeadFormPagerAdapter.PAGE_STEP_3) {
            unlockPrice();
            return true;
        } else if (currentItem == UsedPlusLeadFormPagerAdapter.PAGE_STEP_2) {
            if (getActivity() instanceof FragmentHolderActivity) {
                // Opened by start(): back to the listing, still locked.
                return false;
            }
            NavDirections action = UsedPlusLeadFormFragmentDirections.Companion.actionUsedPlusLeadFormFragmentToVehicleDetailsFragment(
                    inventory.getVin(),
                    true
            );

            NavController navController = Navigation.findNavController(view);
            if (navController.getCurrentDestination() != null && navController.getCurrentDestination().getId() == R.id.usedPlusLeadFormFragment) {
                navController.navigate(action);
            }
            return true;

        }
        return false;
    }

    /**
     * Step fragments are created once and held in fields, so getItem always returns the same
     * instances. onNextPage asks instantiateItem for step 1, which returns the instance the child
     * manager holds, also after a restore.
     */
    private class UsedPlusLeadFormPagerAdapter extends FragmentPagerAdapter {
        /**
         * Page indices match ViewPager positions 0 to 2; getItem maps any position other than 0
         * and 1 to step 3.
         */
        public static final int PAGE_STEP_1 = 0;
        public static final int PAGE_STEP_2 = 1;
        public static final int PAGE_STEP_3 = 2;
        public static final int PAGE_COUNT = 3;

        private UsedPlusLeadFormStep1Fragment step1Fragment;
        private UsedPlusLeadFormStep2Fragment step2Fragment;
        private UsedPlusLeadFormStep3Fragment step3Fragment;

        public UsedPlusLeadFormPagerAdapter(FragmentManager fm, DealershipInventory inventory) {
            super(fm);
            step1Fragment = UsedPlusLeadFormStep1Fragment.getInstance(inventory);
            step2Fragment = UsedPlusLeadFormStep2Fragment.getInstance(inventory);
            step3Fragment = UsedPlusLeadFormStep3Fragment.getInstance(inventory);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == PAGE_STEP_1) {
                return step1Fragment;
            } else if (position == PAGE_STEP_2) {
                return step2Fragment;
            } else {
                return step3Fragment;
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
