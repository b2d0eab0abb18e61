/*
 * Opened by a view intent, this activity parses the intent's data into a BasicSubModel, sets the
 * action bar title and shows a SubmodelFeaturesAndSpecsFragment built from those values as its
 * content. If parsing or setup throws, it shows a general error and finishes. For any other intent
 * action, onCreate adds no fragment here.
 */
package com.quanemex.ui.submodel.features;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.api.model.BasicSubModel;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.DeepLinkParser;
import com.quanemex.util.QuanemexUtils;

public class FeaturesAndSpecsActivity extends FragmentHolderActivity {


    /**
     * The sub-model value fills both the submodel and the name arguments, and the id is fixed at
     * 0. The resulting bundle must use the keys that the fragment's onCreate reads.
     */
    private void showFragment(BasicSubModel basicSubModel) {
        Fragment fragment = new SubmodelFeaturesAndSpecsFragment();

        Bundle args = SubmodelFeaturesAndSpecsFragment.getBundle(
                basicSubModel.getSubModel(),
                basicSubModel.getSubModel(),
                0,
                basicSubModel.getYear(),
                basicSubModel.getMake(),
                basicSubModel.getModel(),
                basicSubModel.getPss(),
                basicSubModel.getStyle());
        fragment.setArguments(args);
        replaceContentFragment(fragment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only a view intent carries the data that DeepLinkParser reads, so other actions skip
        // this block.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // Deeplink
            try {
                BasicSubModel basicSubModel = DeepLinkParser.parseBasicSubModel(getIntent().getData());

                if (getSupportActionBar() != null)
                    getSupportActionBar().setTitle(R.string.title_activity_vehicle_features_and_specs);

                showFragment(basicSubModel);
            } catch (Exception e) {
                QuanemexUtils.showGeneralError(this);
                finish();
            }
        }
    }

}
