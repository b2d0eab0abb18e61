package com.quanemex.ui.canitfit;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.api.model.QuanemexMMYList;
import com.quanemex.api.model.QuanemexMMYListModel;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentCanItFitModelSelectorBinding;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the models of the make passed in the arguments and passes the tapped model to the host
 * activity. The models come with the make from the make selector's request, so nothing is fetched
 * here.
 */
public class CanItFitModelSelectorFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    private ListView mListView;

    private final Gson gson;

    private QuanemexMMYList selectedMake;
    private List<QuanemexMMYListModel> models;
    private List<String> modelNames;

    public CanItFitModelSelectorFragment() {
        this(Dagger.get(Gson.class));
    }

    public CanItFitModelSelectorFragment(Gson gson) {
        this.gson = gson;
    }

    public interface OnFragmentInteractionListener {
        void onModelSelected(QuanemexMMYList make, QuanemexMMYListModel model);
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

        // The make arrives as Gson JSON, as CanItFitActivity.onMakeSelected writes it.
        selectedMake = gson.fromJson(getArguments().getString("make"), QuanemexMMYList.class);

        // getModels sorts by name, so modelNames is built in the same order and list positions
        // index models.
        models = selectedMake.getModels();
        modelNames = new ArrayList<>();
        for (QuanemexMMYListModel model : models) {
            modelNames.add(model.getModel());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        FragmentCanItFitModelSelectorBinding binding = FragmentCanItFitModelSelectorBinding.inflate(inflater, container, false);
        View vw = binding.getRoot();

        mListView = vw.findViewById(R.id.canItFitModelListView);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, modelNames);
        mListView.setAdapter(arrayAdapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListener.onModelSelected(selectedMake, models.get(position));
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
