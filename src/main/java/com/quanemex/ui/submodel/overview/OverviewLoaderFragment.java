/*
 * Shows a progress view while it searches a vehicle's submodels by new/used state, make, model and
 * year, then hands the matching submodel to the hosting OverviewActivity. The BasicSubModel read
 * from the arguments in onCreateView supplies both the search request and the name to match. On a
 * request error or when nothing matches, it finishes the activity.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.quanemex.api.model.BasicSubModel;
import com.quanemex.api.model.Submodel;
import com.quanemex.api.model.SubmodelSearchResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.VehicleSearchRequest;
import com.quanemex.databinding.ProgressBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.NiceName;
import com.google.common.collect.Lists;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OverviewLoaderFragment extends BaseFragment {
  public static final String EXTRA_BASIC_SUBMODEL = "EXTRA_BASIC_SUBMODEL";

  private static final Logger LOG = LoggerFactory.getLogger("VehicleOverviewLoaderFragment");

  private BasicSubModel basicSubModel;

  // A null subModel matches the first entry of the search result.
  private Submodel findBySubModel(List<Submodel> searchResult, String subModel) {
    for (Submodel candidate : searchResult) {
      if (NiceName.isEqual(candidate.getSubModel(), subModel) || NiceName.isEqual(candidate.getSubModelName(), subModel) || subModel == null) {
        return candidate;
      }
    }
    return null;
  }

  /**
   * Builds the argument bundle that onCreateView reads back under EXTRA_BASIC_SUBMODEL.
   */
  public static Bundle getBundle(BasicSubModel basicSubModel) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(OverviewLoaderFragment.EXTRA_BASIC_SUBMODEL, basicSubModel);
    return bundle;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final ProgressBinding binding = ProgressBinding.inflate(inflater, container, false);

    basicSubModel = (BasicSubModel) getArguments().getSerializable(EXTRA_BASIC_SUBMODEL);
    // The response comes back through onSuccessResponse or onErrorResponse below.
    submitAfterResume(
        new VehicleSearchRequest(basicSubModel.getPssDefaultUsed().name(), basicSubModel.getMake(), basicSubModel.getModel(),
            basicSubModel.getYear()));

    return binding.getRoot();
  }

  @Override
  protected void onErrorResponse(BaseRequest request, VolleyError error) {
    super.onErrorResponse(request, error);
    // Any request error closes the activity after the base class handles it.
    getActivity().finish();
  }

  @Override
  protected void onSuccessResponse(BaseRequest request, Object result) {
    // Responses to other request types are ignored.
    if (request instanceof VehicleSearchRequest) {
      SubmodelSearchResponse submodelSearchResponse = (SubmodelSearchResponse) result;
      // A null response is treated as an empty list, so it ends in the no-match branch.
      Submodel subModel = findBySubModel(submodelSearchResponse != null ? submodelSearchResponse.getSubModels() : Lists.newArrayList(),
          basicSubModel.getSubModel());
      if (subModel != null) {
        ((OverviewActivity) getActivity()).handleSubmodel(subModel, basicSubModel.getPssDefaultUsed());
      } else {
        LOG.error("Cannot find a suitable submodel for {}", basicSubModel.getSubModel());
        showErrorMessage();
        getActivity().finish();
      }
    }
  }
}
