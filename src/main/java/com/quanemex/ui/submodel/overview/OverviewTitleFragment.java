/*
 * Shows a one-line vehicle heading built from a SubModelDb passed in through the fragment
 * arguments. getInstance and getBundle store the submodel as a Serializable, and onCreate reads it
 * back. onCreateView inflates the layout and keeps the title TextView. onActivityCreated then
 * joins the shown PSS label, the year and the submodel name. That last step uses both the submodel
 * and the TextView, so it depends on onCreate and onCreateView having already run.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.databinding.FragmentSubmodelDetailsTitleBinding;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.Utils;

public class OverviewTitleFragment extends BaseFragment {
    private static final String ARG_SUBMODEL = "ARG_SUBMODEL";
    private TextView textViewVehicleTitle;
    private SubModelDb submodel;

    public static Bundle getBundle(SubModelDb submodel) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUBMODEL, submodel);
        return args;
    }

    public static OverviewTitleFragment getInstance(SubModelDb submodel) {
        OverviewTitleFragment f = new OverviewTitleFragment();
        f.setArguments(getBundle(submodel));
        return f;
    }

    /**
     * Turns the PSS value into display text. CPO gives its enum name in upper case. NEW_USED is
     * shown using NEW's name, so both cases read the same. Every other value passes its own name
     * through Utils.capitalizeFirstChar. A null pss fails both == checks and then throws a
     * NullPointerException on pss.name().
     */
    private String getPssText(VehiclePSS pss) {
        if (VehiclePSS.CPO == pss) {
            return VehiclePSS.CPO.name().toUpperCase();
        } else if (VehiclePSS.NEW_USED == pss) {
            return Utils.capitalizeFirstChar(VehiclePSS.NEW.name());
        }
        return Utils.capitalizeFirstChar(pss.name());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For example, PSS CPO, year 2015 and submodel name "Sedan" produce "CPO 2015 Sedan", with
        // single spaces between the parts.
        textViewVehicleTitle.setText(
                getPssText(submodel.getPss()) + " "
                        + submodel.getYear() + " "
                        + submodel.getSubModelName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must hold the bundle made by getBundle. A fragment created without it
        // throws a NullPointerException here.
        this.submodel = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = FragmentSubmodelDetailsTitleBinding.inflate(inflater, container, false).getRoot();
        textViewVehicleTitle = view.findViewById(R.id.textViewVehicleTitle);
        return view;
    }
}
