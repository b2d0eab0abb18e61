/*
 * Shows a list of vehicle makes that the user picks from. onCreate starts one Volley request for a
 * JSON array; the response is parsed with Gson, sorted, and stored both as the full records
 * (makes) and as their make names (makeNames). The response can arrive before or after
 * onCreateView, so whichever of the two runs last attaches the names to the list and hides the
 * progress bar. A tapped row maps by position back into makes and goes to the host activity.
 * onDestroy cancels the request through its tag.
 */
package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentCanItFitMakeSelectorBinding;
import com.quanemex.util.QuanemexHeaderUtil;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CanItFitMakeSelectorFragment extends Fragment {

    private final String MMY_LIST_URL = "https://www.cars-api.example/mobilerest/mobile-rest-vd/getallmakemodelsforyears?fromYear=1990";
    private OnFragmentInteractionListener mListener;
    private ListView mListView;
    private ProgressBar mProgressActivityIndicator;

    private final RequestQueue requestQueue;
    private final FirebaseCrashlytics firebaseCrashlytics;
    private final Gson gson;

    /**
     * makes and makeNames are built from the same sorted list, so index i in both lists refers to
     * the same make; the item click relies on this. Both stay null until a non-empty response
     * arrives.
     */
    private List<QuanemexMMYList> makes;
    private List<String> makeNames;

    /**
     * The no-argument constructor takes the request queue, crash reporter and Gson from
     * Dagger.get, which also covers the case where the system recreates the fragment with no
     * arguments.
     */
    public CanItFitMakeSelectorFragment() {
        this(Dagger.get(RequestQueue.class), Dagger.get(FirebaseCrashlytics.class), Dagger.get(Gson.class));
    }

    /**
     * The dependencies can be passed in directly here instead of being fetched from Dagger.
     */
    public CanItFitMakeSelectorFragment(RequestQueue requestQueue, FirebaseCrashlytics firebaseCrashlytics, Gson gson) {
        this.requestQueue = requestQueue;
        this.firebaseCrashlytics = firebaseCrashlytics;
        this.gson = gson;
    }

    public static CanItFitMakeSelectorFragment newInstance() {
        CanItFitMakeSelectorFragment fragment = new CanItFitMakeSelectorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public interface OnFragmentInteractionListener {
        void onMakeSelected(QuanemexMMYList make);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The request is built with headers added by QuanemexHeaderUtil; the success and error
        // lambdas below run on the main thread, as Volley delivers them.
        JsonArrayRequest jsonArrayRequest = QuanemexHeaderUtil.getJsonArrayRequestWithHeaders(MMY_LIST_URL,
                response -> {
                    // Gson maps the whole JSON array onto QuanemexMMYList objects in one step.
                    QuanemexMMYList[] getMMYListResult = gson.fromJson(response.toString(), QuanemexMMYList[].class);

                    List<QuanemexMMYList> mmyList = Arrays.asList(getMMYListResult);
                    // An empty array leaves makes and makeNames null, so the list stays empty.
                    if (mmyList.isEmpty()) {
                        return;
                    }

                    // Sorts in place using QuanemexMMYList's natural ordering; the fixed-size list
                    // from Arrays.asList allows this.
                    Collections.sort(mmyList);
                    makes = mmyList;

                    makeNames = new ArrayList<>();
                    for (QuanemexMMYList mmyData : mmyList) {
                        makeNames.add(mmyData.getMake());
                    }
                    // The views may not be bound yet; in that case onCreateView attaches makeNames
                    // when it runs.
                    if (mListView != null) {
                        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, makeNames);
                        mListView.setAdapter(arrayAdapter);
                    }
                    if (mProgressActivityIndicator != null) {
                        mProgressActivityIndicator.setVisibility(View.INVISIBLE);
                    }
                }, error -> {
                    // A failure is logged and sent to Crashlytics; the progress bar is hidden and
                    // the list stays empty.
                    Log.e(getClass().getName(), error.getMessage(), error);
                    firebaseCrashlytics.recordException(error);
                    if (mProgressActivityIndicator != null) {
                        mProgressActivityIndicator.setVisibility(View.INVISIBLE);
                    }
                }
        );
        // The tag lets onDestroy cancel this request with requestQueue.cancelAll(this).
        jsonArrayRequest.setTag(this);
        requestQueue.add(jsonArrayRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        FragmentCanItFitMakeSelectorBinding binding = FragmentCanItFitMakeSelectorBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();

        mListView = vw.findViewById(R.id.canItFitMakeListView);
        mProgressActivityIndicator = vw.findViewById(R.id.canItFitProgressBar);

        // Covers the case where the response arrived before the view was created.
        if (makeNames != null) {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, makeNames);
            mListView.setAdapter(arrayAdapter);
            mProgressActivityIndicator.setVisibility(View.INVISIBLE);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes makes directly, which holds because makeNames is in the
                // same order.
                QuanemexMMYList selectedMMY = makes.get(position);
                mListener.onMakeSelected(selectedMMY);
            }
        });
        return vw;
    }

    @Override
    public void onDestroy() {
        // Cancels the request if it is still pending, so its callbacks do not run for a destroyed
        // fragment.
        requestQueue.cancelAll(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
