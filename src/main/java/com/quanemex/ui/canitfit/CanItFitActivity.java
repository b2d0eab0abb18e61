/*
 * Hosts the Can It Fit flow as a stack of fragments in one container: an instruction screen first,
 * then the AR measuring fragment, then make, model, year and submodel pickers added on top. Each
 * picker callback serializes its choices to JSON with Gson and passes them as string arguments to
 * the next picker. When dimensions load, the AR fragment is found by its tag, given the vehicle,
 * and swapped back into view. Back pops entries until one remains, then finishes the activity.
 * Tracking events are sent on close and on year selection.
 */
package com.quanemex.ui.canitfit;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CanItFitActivity extends AppCompatActivity implements CanItFitInstructionFragment.OnFragmentInteractionListener,
        CanItFitFragment.OnFragmentInteractionListener, CanItFitMakeSelectorFragment.OnFragmentInteractionListener,
        CanItFitModelSelectorFragment.OnFragmentInteractionListener, CanItFitYearSelectorFragment.OnFragmentInteractionListener,
        CanItFitSubmodelSelectorFragment.OnFragmentInteractionListener {

    /**
     * The same page name is used for both the page-enter event and the car-placed event.
     */
    private static final String pageName = "mobile_app_can_it_fit_end";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_it_fit);// Check that the activity is using the layout version with
        // the fragment_container FrameLayout
        if (findViewById(R.id.canItFit_fragment_container) != null) {
            // However, if we're being restored from a previous state,
            // then we must not add the fragment again or else
            // we could end up with overlapping fragments.
            if (savedInstanceState == null) {
                // Create a new Fragment to be placed in the activity layout
                CanItFitInstructionFragment canItFitInstructionFragment = new CanItFitInstructionFragment();

                // Add the fragment to the 'canItFit_fragment_container' FrameLayout
                getSupportFragmentManager().beginTransaction().add(R.id.canItFit_fragment_container, canItFitInstructionFragment).addToBackStack(null).commit();
            }
        }

        Window window = getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds, so the
        // flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.canItFitStatusBarColor));
    }

    private void trackPageEnter() {
        // Only the page name and event type are filled in. The remaining positional arguments are
        // null, and the last two flags are false.
        TrackingEvent event = new TrackingEvent(pageName,
                TrackingEventType.PageEnter,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    private void trackCanItFitCarPlaced(String make, String model, String year) {
        // The action goes in the attribute map, while make, model and year fill the fifth to
        // seventh constructor arguments.
        Map<String, String> carAttributes = new HashMap<>();
        carAttributes.put("action", "car_placed");
        TrackingEvent event = new TrackingEvent(
                pageName,
                TrackingEventType.UserSelection,
                null,
                carAttributes,
                make,
                model,
                year,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                false);
        TrackingService.INSTANCE.trackEvent(event);
    }

    @Override
    public void onCloseSelected() {
        // A page-enter event is sent just before the activity closes.
        trackPageEnter();
        finish();
    }

    @Override
    public void onStartButtonSelected() {
        Fragment fragment = new CanItFitFragment();
        fragment.setArguments(new Bundle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The tag "CanItFitFragment" is what onDimensionsLoaded uses later to find this fragment
        // again.
        transaction.replace(R.id.canItFit_fragment_container, fragment, "CanItFitFragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onAddCarSelected() {
        Fragment fragment = new CanItFitMakeSelectorFragment();
        fragment.setArguments(new Bundle());

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The pickers use add instead of replace, so the AR fragment stays in the container
        // beneath them.
        transaction.add(R.id.canItFit_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onMakeSelected(QuanemexMMYList list) {
        Fragment fragment = new CanItFitModelSelectorFragment();

        // The make travels as a JSON string, so the receiving fragment has to parse it back into
        // the same type.
        String make = new Gson().toJson(list);
        Bundle bundle = new Bundle();
        bundle.putString("make", make);
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.add(R.id.canItFit_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onModelSelected(QuanemexMMYList make, QuanemexMMYListModel model) {
        Fragment fragment = new CanItFitYearSelectorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("make", new Gson().toJson(make));
        bundle.putString("model", new Gson().toJson(model));
        fragment.setArguments(bundle);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.canItFit_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();

    }

    @Override
    public void onYearSelected(QuanemexMMYList make, QuanemexMMYListModel model, QuanemexMMYListModel.PssYearCombo selectedYear) {
        Fragment fragment = new CanItFitSubmodelSelectorFragment();

        Bundle bundle = new Bundle();
        bundle.putString("make", new Gson().toJson(make));
        bundle.putString("model", new Gson().toJson(model));
        // The year is stored as a string, and its paired getPSS value goes under "ps".
        bundle.putString("year", String.valueOf(selectedYear.getYear()));
        bundle.putString("ps", selectedYear.getPSS());
        fragment.setArguments(bundle);
        // The car-placed event fires when a year is chosen, before the submodel picker is shown.
        trackCanItFitCarPlaced(make.getMake(), model.getModel(), String.valueOf(selectedYear.getYear()));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.canItFit_fragment_container, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onDimensionsLoaded(Float height, Float width, Float length, CanItFitVehicleType type) {
        // This relies on the fragment added with this tag in onStartButtonSelected. The dimensions
        // are forwarded in height, width, length order.
        CanItFitFragment canItFitFragment = (CanItFitFragment) getSupportFragmentManager().findFragmentByTag("CanItFitFragment");
        canItFitFragment.addVehicle(type, height, width, length);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replacing clears the stacked pickers from the container and shows the AR fragment again.
        // The back-stack entry lets back undo this swap.
        transaction.replace(R.id.canItFit_fragment_container, canItFitFragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // The first entry is the instruction fragment added in onCreate. Popping it would leave an
        // empty container, so the activity finishes instead.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStack();
        } else {
            finish();
        }
    }

}
