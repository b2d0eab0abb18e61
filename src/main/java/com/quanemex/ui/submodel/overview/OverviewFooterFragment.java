/*
 * Footer links from a submodel overview to its safety ratings, cost of ownership, incentives and
 * exterior colours. onCreate reads the SubModelDb argument and requests the submodel's media.
 * onCreateView wires the four links, greys out cost of ownership for older model years and hides
 * the exterior-colours link. The media response shows that link again when matching colour photos
 * exist. Every click first reloads the record through DataLoader and dispatches only in onLoaded.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentSubmodelDetailsFooterBinding;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.SubmodelCostOfOwnershipFragment;
import com.quanemex.ui.submodel.SubmodelSafetyRatingsFragment;
import com.quanemex.ui.submodel.incentives.SubmodelIncentivesFragment;
import com.quanemex.util.DataLoader;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.time.Year;
import java.util.ArrayList;
import java.util.List;

public class OverviewFooterFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_SUBMODEL = "ARG_SUBMODEL";
    /**
     * Age limit in years for cost of ownership; onCreateView compares the current year minus the
     * model year against it.
     */
    private static final Integer TCO_FOR_MODEL_YEARS_AVAILABLE = 5;
    /**
     * Replaced on every click by the record read back from SubModelDao, so navigation uses the
     * stored values.
     */
    private SubModelDb submodel;
    private SubModelDao subModelDao = Dagger.get(SubModelDao.class);

    /**
     * Kept so onSuccessResponse can find the exterior-colours link.
     */
    private View view;

    /**
     * Shared by getInstance; the key must match the one onCreate reads.
     */
    public static Bundle getBundle(SubModelDb subModelDb) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_SUBMODEL, subModelDb);
        return args;
    }

    public static OverviewFooterFragment getInstance(SubModelDb subModelDb) {
        Bundle args = getBundle(subModelDb);

        OverviewFooterFragment footerFragment = new OverviewFooterFragment();
        footerFragment.setArguments(args);
        return footerFragment;
    }

    /**
     * Dispatches on the clicked view id, and unknown ids do nothing. Safety ratings receives no
     * style id, while cost of ownership and incentives receive the record's last selected style
     * id; incentives also gets a final false flag.
     */
    void handleClick(int viewId) {
        if (viewId == R.id.textViewSafetyRating) {
            SubmodelSafetyRatingsFragment.start(getActivity(), submodel.getSubModel(), submodel.getSubModelName(),
                    Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getYear(), submodel.getMake(), submodel.getModel(),
                    submodel.getPss());
        } else if (viewId == R.id.textViewCostOfOwnership) {
            SubmodelCostOfOwnershipFragment.start(getActivity(), submodel.getSubModel(), submodel.getSubModelName(),
                    Utils.parseIntDefaultZero(submodel.getSubModelId()), submodel.getYear(), submodel.getMake(), submodel.getModel(),
                    submodel.getPss(), submodel.getLastSelectedStyleId());
        } else if (viewId == R.id.textViewIncentivesAndRebates) {
            SubmodelIncentivesFragment.start(getActivity(), submodel.getSubModel(), submodel.getSubModelName(), Utils.parseIntDefaultZero(submodel
                    .getSubModelId()), submodel.getYear(), submodel.getMake(), submodel.getModel(), submodel.getPss(), submodel
                                                     .getLastSelectedStyleId(), false);
        } else if (viewId == R.id.textViewExteriorColors) {
            OverviewExteriorColorsPagerFragment.start(getAppCompatActivity(), submodel);
        }
    }

    @Override
    public void onClick(View v) {
        // Instead of navigating directly, each click reloads the record, so a style id saved after
        // this fragment was created is still used.
        load(new SubModelDbUpdater(v.getId()));
    }

    /**
     * Loads the record in the background and, once loaded, stores it and performs the click that
     * triggered it.
     */
    private class SubModelDbUpdater implements DataLoader<SubModelDb> {

        private int id;

        @Override public SubModelDb loadInBackground() {
            // Looks the record up by the fields of the current submodel.
            return subModelDao.findByCoreFields(submodel);
        }

        @Override
        public void onLoaded(SubModelDb subModel) {
            submodel = subModel;
            handleClick(id);
        }

        public SubModelDbUpdater(int id) {
            this.id = id;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        submodel = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL);

        // The media response decides whether the exterior-colours link is shown.
        submit(new MediaForSubmodelRequest(submodel.getMake(), submodel.getModel(), submodel.getYear() + "", submodel.getSubModelName(), Utils
                       .parseIntDefaultZero(submodel.getSubModelId()),
                                           true, Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSubmodelDetailsFooterBinding binding = FragmentSubmodelDetailsFooterBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        TextView textViewSafetyRatings = (TextView) view.findViewById(R.id.textViewSafetyRating);
        TextView textViewCostOfOwnership = (TextView) view.findViewById(R.id.textViewCostOfOwnership);
        TextView textViewIncentivesRebates = (TextView) view.findViewById(R.id.textViewIncentivesAndRebates);
        TextView textViewExteriorColors = (TextView) view.findViewById(R.id.textViewExteriorColors);

        // For example, a model year six years behind the current year gives 6 > 5 and is disabled,
        // while exactly five years behind stays enabled. A disabled view receives no clicks,
        // although it still gets the listener below.
        if (Year.now().getValue() - submodel.getYear() > TCO_FOR_MODEL_YEARS_AVAILABLE) {
            textViewCostOfOwnership.setEnabled(false);
            textViewCostOfOwnership.setAlpha(0.3f);
        }

        textViewSafetyRatings.setOnClickListener(this);
        textViewCostOfOwnership.setOnClickListener(this);
        textViewIncentivesRebates.setOnClickListener(this);
        textViewExteriorColors.setOnClickListener(this);


        // Hiding the exterior colors until color photos are found
        UiUtils.setVisibility(false, textViewExteriorColors);

        return view;
    }

    @Override
    protected void onSuccessResponse(BaseRequest request, Object response) {
        // The response is not checked by request type before it is cast. The filter is the same as
        // in OverviewExteriorColorsPagerFragment, and only the resulting count is used here.
        List<SubmodelMediaResponse> mediaObjectsList = (List<SubmodelMediaResponse>) response;
        List<String> photos = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        int photoCount = 0;

        if (mediaObjectsList != null) {
            for (SubmodelMediaResponse item : mediaObjectsList) {
                if ("COLOR".equalsIgnoreCase(item.getType())) {
                    if ("TDS2".equalsIgnoreCase(item.getShotTypeAbbreviation())) {
                        List<String> photoUrls = item.getPhotos();

                        for (String photo : photoUrls) {
                            if (photo.contains("815.jpg")) {
                                titles.add(item.getCaptionTranscript());
                                photos.add(photo);
                                photoCount++;
                            }
                        }
                    }
                }
            }

            // The link is only ever revealed here; with no matches it stays hidden as set in
            // onCreateView.
            if (photoCount > 0) {
                UiUtils.setVisibility(true, view.findViewById(R.id.textViewExteriorColors));
            }
        }
    }
}
