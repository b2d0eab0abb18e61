package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentCanItFitYearSelectorBinding;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Lists the years of the make and model passed in the arguments, one row per year and
 * publication state, newest first, and passes the tapped row to the host activity.
 */
public class CanItFitYearSelectorFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private ListView mListView;

    private final Gson gson;

    private QuanemexMMYList selectedMake;
    private QuanemexMMYListModel selectedModel;
    private ArrayList<QuanemexMMYListModel.PssYearCombo> years;

    public CanItFitYearSelectorFragment() {
        this(Dagger.get(Gson.class));
    }

    public CanItFitYearSelectorFragment(Gson gson) {
        this.gson = gson;
    }

    public interface OnFragmentInteractionListener {
        void onYearSelected(QuanemexMMYList make, QuanemexMMYListModel model, QuanemexMMYListModel.PssYearCombo selectedYear);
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

        // Make and model arrive as Gson JSON, as CanItFitActivity.onModelSelected writes them.
        selectedMake = gson.fromJson(getArguments().getString("make"), QuanemexMMYList.class);
        selectedModel = gson.fromJson(getArguments().getString("model"), QuanemexMMYListModel.class);

        // CPO rows are left out: a certified car has the same dimensions as a used one of the
        // same year, which is listed already.
        years = new ArrayList<>(selectedModel.getPssesWithoutCPO());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentCanItFitYearSelectorBinding binding = FragmentCanItFitYearSelectorBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();

        mListView = vw.findViewById(R.id.canItFitYearListView);
        mListView.setAdapter(new CanItFitYearAdapter(getActivity(), years));

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListener.onYearSelected(selectedMake, selectedModel, years.get(position));
            }
        });
        return vw;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }
}
