/*
 * Lets the user pick a submodel for a make, model and year passed in as arguments, then looks up
 * that submodel's exterior dimensions and body type and hands them to the host activity. onCreate
 * starts a submodel list request whose response fills a ListView through CanItFitSubmodelAdapter,
 * either at once if the view exists or later in onCreateView. A tap runs loadStyle, which fetches
 * the default style id and body types and chains into loadDimensions, which parses the style's
 * measurements and calls onDimensionsLoaded. The isLoading flag and progress bar are shared across
 * that chain, and all three request kinds are tagged with the fragment so onDestroy can cancel
 * them.
 */
package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.api.model.Submodel;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentCanItFitSubmodelSelectorBinding;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.QuanemexHeaderUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CanItFitSubmodelSelectorFragment extends Fragment {
    /**
     * Log tag; the handlers that log under getClass().getName() produce the same string, because a
     * lambda's getClass() is called on the fragment instance.
     */
    private static final String TAG = CanItFitSubmodelSelectorFragment.class.getName();

    /**
     * Shared base path: the submodel list request appends a suffix to it, while loadStyle appends
     * /make/model directly.
     */
    private static final String YEAR_AGNOSTIC_SUBMODEL_API_PATH = "/mobilerest/mobile-rest-vd";
    private static final String SUBMODEL_API_PATH = YEAR_AGNOSTIC_SUBMODEL_API_PATH + "/getsubmodelsformmy";
    /**
     * Queried with a styleid parameter in loadDimensions; the response is a JSON array whose first
     * element holds the Exterior measurements.
     */
    private static final String STYLE_FEATURES_API_PATH = "/api/vehiclefeatures/v2/composite-features";

    /**
     * Collaborators fixed for the fragment's lifetime; every request goes through this one queue,
     * so the tag-based cancel in onDestroy reaches all of them.
     */
    private final AppPreferences appPreferences;
    private final FirebaseCrashlytics firebaseCrashlytics;
    private final RequestQueue requestQueue;
    private final Gson gson;

    private OnFragmentInteractionListener mListener;
    private ListView mListView;
    private ProgressBar mProgressBar;
    /**
     * Set only by the submodel list response and null until then, which onCreateView checks before
     * it builds an adapter.
     */
    private ArrayList<Submodel> submodels;

    private QuanemexMMYList selectedMake;
    private QuanemexMMYListModel selectedModel;
    /**
     * The year is sent with both the list and the style requests, but selectedPs only with the
     * list request, because loadStyle hard-codes ps=USED.
     */
    private String selectedYear;
    private String selectedPs;

    /**
     * True from a row tap until the style or dimensions request finishes or fails; while it is
     * true, loadStyle ignores further taps.
     */
    private boolean isLoading;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one pulls each
     * dependency from Dagger and delegates to the injecting constructor.
     */
    public CanItFitSubmodelSelectorFragment() {
        this(
            Dagger.get(AppPreferences.class),
            Dagger.get(FirebaseCrashlytics.class),
            Dagger.get(RequestQueue.class),
            Dagger.get(Gson.class)
        );
    }

    /**
     * Lets callers supply the four dependencies directly instead of taking them from Dagger.
     */
    public CanItFitSubmodelSelectorFragment(
        AppPreferences appPreferences,
        FirebaseCrashlytics firebaseCrashlytics,
        RequestQueue requestQueue,
        Gson gson
    ) {
        this.appPreferences = appPreferences;
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.requestQueue = requestQueue;
        this.gson = gson;
    }

    /**
     * Fetches the features of one style and turns its Exterior measurement strings into height,
     * width and length, while adBodyTypes decides the CanItFitVehicleType passed on to the
     * listener.
     */
    private void loadDimensions(String styleId, ArrayList<String> adBodyTypes) {
        JsonArrayRequest loadDimensionsTask = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(
            appPreferences.getBaseServerUrl()
                + STYLE_FEATURES_API_PATH
                + "?styleid="
                + styleId,
            response -> {
                try {
                    // Only the first array element is read; an empty array makes get(0) throw,
                    // which lands in the catch block below and shows the error dialog.
                    JSONObject jsonObj = (JSONObject)response.get(0);
                    // A missing Exterior or Measurements key makes org.json throw rather than
                    // return null, so those cases also end in the catch block.
                    if(jsonObj != null && jsonObj.getJSONObject("Exterior") != null) {
                        JSONArray measurements = jsonObj
                                                    .getJSONObject("Exterior")
                                                    .getJSONArray("Measurements");

                        // Loading ends here, before any parsing, so a new tap can start another
                        // lookup even if the parsed numbers are rejected below.
                        isLoading = false;
                        mProgressBar.setVisibility(View.INVISIBLE);

                        // Zero means not found, and the positivity check below rejects any
                        // dimension that stays zero.
                        Float carHeight = 0f;
                        Float carWidth = 0f;
                        Float carLength = 0f;
                        for (int i = 0; i < measurements.length(); i++) {
                            String jsonStr = measurements.getString(i);
                            if(jsonStr.startsWith("Height:")){
                                // Each token of the string is tried as a float, failures are
                                // ignored, and the last token that parses wins: "Height: 57.0 in."
                                // splits into Height:, 57.0 and in., so carHeight becomes 57.0.
                                String[] s = jsonStr.split(" ");
                                for (String value : s) {
                                    try {
                                        carHeight = Float.parseFloat(value);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if(jsonStr.startsWith("Width:") ||
                                    jsonStr.startsWith("Overall width without mirrors:")) {
                                // Either label counts as width; if both appear, the entry later in
                                // the array overwrites the earlier value.
                                String[] s = jsonStr.split(" ");
                                for (String value : s) {
                                    try {
                                        carWidth = Float.parseFloat(value);
                                    } catch (Exception e) {
                                    }
                                }
                            } else if(jsonStr.startsWith("Length:")) {
                                String[] s = jsonStr.split(" ");
                                for (String value : s) {
                                    try {
                                        carLength = Float.parseFloat(value);
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }

                        // All three dimensions must be positive; otherwise the error dialog is
                        // shown and the listener is not called.
                        if(carHeight > 0 && carWidth > 0 && carLength > 0) {
                            // SEDAN is the fallback when no body type matches, and the loop keeps
                            // overwriting, so the last recognised entry decides: [SUV, TRUCK]
                            // gives TRUCK, while [SUV, CROSSOVER] stays SUV.
                            CanItFitVehicleType carType = CanItFitVehicleType.SEDAN;
                            for (String adBodyType : adBodyTypes) {
                                if("SEDAN".equalsIgnoreCase(adBodyType) ||
                                    "WAGON".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.SEDAN;
                                } else if("COUPE".equalsIgnoreCase(adBodyType) ||
                                        "CONVERTIBLE".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.COUPE;
                                } else if("TRUCK".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.TRUCK;
                                } else if("MINIVAN".equalsIgnoreCase(adBodyType) ||
                                        "VAN".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.MINIVAN;
                                } else if("HATCHBACK".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.COMPACT;
                                } else if("SUV".equalsIgnoreCase(adBodyType)) {
                                    carType = CanItFitVehicleType.SUV;
                                }
                            }

                            // The debug dialog does not block, so the listener is still called
                            // right after it is shown.
                            if(Dagger.get(AppPreferences.class).isCanItFitDebugEnabled()) {
                                showDimensionsDebug(carHeight, carWidth, carLength);
                            }

                            // The values go out in the units parsed from the response, with no
                            // conversion here, together with the vehicle type chosen above.
                            mListener.onDimensionsLoaded(
                                carHeight,
                                carWidth,
                                carLength,
                                carType
                            );
                        } else {
                            showError();
                        }
                    } else {
                        isLoading = false;
                        mProgressBar.setVisibility(View.INVISIBLE);
                        showError();
                    }
                } catch (Exception e) {
                    // Parse failures are recorded to Crashlytics and reset the loading state, so
                    // the user can tap again to retry.
                    Log.e(getClass().getName(), "Error Parsing Style Features JSON");
                    firebaseCrashlytics.recordException(e);
                    isLoading = false;
                    mProgressBar.setVisibility(View.INVISIBLE);
                    showError();
                }
            },
            error -> {
                // Volley network and HTTP failures take the same reset-and-dialog path as parse
                // failures.
                Log.e(getClass().getName(), error.getMessage(), error);
                firebaseCrashlytics.recordException(error);
                isLoading = false;
                mProgressBar.setVisibility(View.INVISIBLE);
                showError();
            }
        );

        // Tagging the request with the fragment lets onDestroy cancel it through
        // requestQueue.cancelAll(this).
        loadDimensionsTask.setTag(this);
        requestQueue.add(loadDimensionsTask);
    }

    /**
     * First step of the tap chain: resolves a submodel to its default style id and body types,
     * then hands off to loadDimensions, which keeps isLoading true until it finishes.
     */
    private void loadStyle(Submodel submodel) {
        // Repeated taps are dropped while a lookup is in flight.
        if(isLoading == false) {
            isLoading = true;
            mProgressBar.setVisibility(View.VISIBLE);

            // Puts the make and model nice names in the path and sends submodelId and year as
            // query parameters, with ps fixed to USED whatever selectedPs holds.
            JsonObjectRequest loadStyleTask = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
                appPreferences.getBaseServerUrl()
                    + YEAR_AGNOSTIC_SUBMODEL_API_PATH
                    + "/"
                    + selectedMake.getNiceName()
                    + "/"
                    + selectedModel.getNiceName()
                    + "?submodelId="
                    + submodel.getSubModelId()
                    + "&year="
                    + selectedYear
                    + "&ps=USED",
                response -> {
                    try {
                        // A missing submodel, defaultStyleId or adBodyTypes key throws a
                        // JSONException, which the catch block handles without reporting it to
                        // Crashlytics.
                        JSONObject submodelJson = response.getJSONObject("submodel");
                        String styleId = submodelJson.getString("defaultStyleId");

                        JSONArray adBodyTypesJson = submodelJson.getJSONArray("adBodyTypes");
                        ArrayList<String> adBodyTypesList = new ArrayList<String>();
                        for (int i = 0; i < adBodyTypesJson.length(); i++) {
                            // Each body type is kept in string form for the case-insensitive
                            // matching in loadDimensions.
                            adBodyTypesList.add(adBodyTypesJson.get(i).toString());
                        }

                        if (styleId != null) {
                            loadDimensions(styleId, adBodyTypesList);
                        } else {
                            isLoading = false;
                            mProgressBar.setVisibility(View.INVISIBLE);
                            showError();
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error Parsing Submodel JSON");
                        isLoading = false;
                        mProgressBar.setVisibility(View.INVISIBLE);
                        showError();
                    }
                },
                error -> {
                    // networkResponse is null when no response arrived (e.g. offline or timeout)
                    Log.e(TAG, String.valueOf(error.networkResponse));
                    isLoading = false;
                    mProgressBar.setVisibility(View.INVISIBLE);
                    showError();
                }
            );

            loadStyleTask.setTag(this);
            requestQueue.add(loadStyleTask);
        }
    }

    /**
     * Shows the three parsed numbers as the dialog title, with an OK button that only dismisses
     * it.
     */
    private void showDimensionsDebug(Float height, Float width, Float length) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Dialog_Alert);
        builder.setTitle("Height: " + height + " Width: " + width + " Length: " + length );
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing, lol.
            }
        });
        builder.show();
    }

    /**
     * Failure dialog shared by the style and dimensions lookups; it is built from getActivity(),
     * so it needs the fragment to still be attached when the callback runs.
     */
    private void showError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("Error Getting Dimensions.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing, lol.
            }
        });
        builder.show();
    }

    /**
     * Failure dialog for the submodel list request in onCreate, kept separate so its title names
     * the step that failed.
     */
    private void showSubmodelError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_Alert);
        builder.setTitle("Error Loading Submodels.");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing, lol.
            }
        });
        builder.show();
    }

    /**
     * The host activity must implement OnFragmentInteractionListener; any other host fails with a
     * RuntimeException at attach time instead of at the first callback.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof CanItFitSubmodelSelectorFragment.OnFragmentInteractionListener) {
            mListener = (CanItFitSubmodelSelectorFragment.OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must carry make and model as Gson JSON strings plus year and ps strings; a
        // missing bundle, make or model makes this method throw once getNiceName is called.
        String makeJson = (String)getArguments().get("make");
        selectedMake = gson.fromJson(makeJson, QuanemexMMYList.class);

        String modelJson = (String)getArguments().get("model");
        selectedModel = gson.fromJson(modelJson, QuanemexMMYListModel.class);

        selectedYear = (String)getArguments().get("year");
        selectedPs = (String)getArguments().get("ps");

        // The list request starts in onCreate, before any view exists, so its response can arrive
        // before or after onCreateView.
        JsonObjectRequest getSubmodelsTask = QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(
            appPreferences.getBaseServerUrl()
                + SUBMODEL_API_PATH
                + "?make="
                + selectedMake.getNiceName()
                + "&model="
                + selectedModel.getNiceName()
                + "&year="
                + selectedYear
                + "&ps="
                + selectedPs,
            response -> {
                try {
                    JSONArray submodelsJson = response.getJSONArray("subModels");
                    // Gson maps the subModels array onto Submodel objects, which are then copied
                    // into a new ArrayList because Arrays.asList returns a fixed-size view and the
                    // adapter takes an ArrayList.
                    Submodel[] submodelsArray = gson.fromJson(submodelsJson.toString(), Submodel[].class);
                    List<Submodel> submodelsList = Arrays.asList(submodelsArray);
                    submodels = new ArrayList<Submodel>();
                    submodels.addAll(submodelsList);

                    // If the view has not been created yet, only submodels is stored, and
                    // onCreateView attaches the adapter later.
                    if(mListView != null) {
                        CanItFitSubmodelAdapter adapter = new CanItFitSubmodelAdapter(getActivity(), submodels);
                        mListView.setAdapter(adapter);
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                } catch(Exception e) {
                    // Any failure while handling the list hides the spinner and shows the submodel
                    // error dialog.
                    mProgressBar.setVisibility(View.INVISIBLE);
                    showSubmodelError();
                }
            },
            error -> {
                // networkResponse is null when no response arrived (e.g. offline or timeout)
                Log.e(TAG, String.valueOf(error.networkResponse));
                mProgressBar.setVisibility(View.INVISIBLE);
                showSubmodelError();
            }
        );

        getSubmodelsTask.setTag(this);
        requestQueue.add(getSubmodelsTask);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentCanItFitSubmodelSelectorBinding binding =
            FragmentCanItFitSubmodelSelectorBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        mListView = (ListView)rootView.findViewById(R.id.canItFitSubmodelListView);
        mProgressBar = (ProgressBar)rootView.findViewById(R.id.submodelProgressBar);

        // Covers the list response arriving before this view existed, for example when the view is
        // recreated after the data already loaded.
        if (submodels != null) {
            CanItFitSubmodelAdapter adapter = new CanItFitSubmodelAdapter(getActivity(), submodels);
            mListView.setAdapter(adapter);
            mProgressBar.setVisibility(View.INVISIBLE);
        }

        // A row position indexes straight into submodels, and clicks can only happen once an
        // adapter built from that same list is set.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadStyle(submodels.get(position));
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request tagged with this fragment, including a running loadStyle
        // or loadDimensions chain, so Volley delivers none of their callbacks afterwards.
        requestQueue.cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the departing activity.
        mListener = null;
    }

    /**
     * Host callback, fired only after all three dimensions parse as positive numbers.
     */
    public interface OnFragmentInteractionListener {
        void onDimensionsLoaded(Float height, Float width, Float length, CanItFitVehicleType carType);
    }
}
