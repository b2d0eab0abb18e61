/*
 * Hosts the pricing screen for one vehicle submodel. The vehicle's identity comes from the extras
 * written by getInstance; for an ACTION_VIEW intent, the link data parsed by DeepLinkParser
 * replaces those values. The price class chooses the action bar title, which container is shown,
 * and whether a CPO, used or new-vehicle pricing fragment is created. The fragment is added only
 * on first creation, and the fragment manager restores it after recreation.
 */
package com.quanemex.ui.submodel.pricing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.quanemex.R;
import com.quanemex.api.model.BasicSubModel;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.ui.BaseNavigationActivity;
import com.quanemex.util.DeepLinkParser;
import com.quanemex.util.QuanemexUtils;

public class VehiclePriceActivity extends BaseNavigationActivity {

    public static final String EXTRA_MAKE = "make";
    public static final String EXTRA_MODEL = "model";
    public static final String EXTRA_SUBMODEL = "submodel";
    public static final String EXTRA_SUBMODEL_NAME = "submodel_name";
    public static final String EXTRA_SUBMODEL_ID = "submodel_id";
    public static final String EXTRA_YEAR = "year";
    public static final String EXTRA_PSS = "pss";
    public static final String EXTRA_STYLE_ID = "style_id";
    public static final String EXTRA_DATABASE_ID = "database_id";
    public static final String EXTRA_PHOTO = "photo";
    /**
     * Tag for the hosted pricing fragment in the fragment manager.
     */
    private static final String TAG_PRICING_FRAG = "pricing_frag";
    private VehiclePSS mPSS;

    /**
     * Each extra key written here is the one onCreate reads back.
     */
    public static Intent getInstance(Context context, long databaseId, String submodelName, int submodelId, int year,
                                     String make, String model, String submodel, VehiclePSS pss, String styleId, String photo) {
        Intent intent = new Intent(context, VehiclePriceActivity.class);
        intent.putExtra(EXTRA_MAKE, make);
        intent.putExtra(EXTRA_MODEL, model);
        intent.putExtra(EXTRA_SUBMODEL, submodel);
        intent.putExtra(EXTRA_SUBMODEL_NAME, submodelName);
        intent.putExtra(EXTRA_SUBMODEL_ID, submodelId);
        intent.putExtra(EXTRA_YEAR, year);
        intent.putExtra(EXTRA_PSS, pss);
        intent.putExtra(EXTRA_STYLE_ID, styleId);
        intent.putExtra(EXTRA_DATABASE_ID, databaseId);
        intent.putExtra(EXTRA_PHOTO, photo);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_price);
        mPSS = (VehiclePSS) getIntent().getSerializableExtra(EXTRA_PSS);
        String submodelName = getIntent().getStringExtra(EXTRA_SUBMODEL_NAME);
        int submodelId = getIntent().getIntExtra(EXTRA_SUBMODEL_ID, 0);
        // Missing extras fall back to defaults: year 1984, and 0 for the submodel and database
        // ids.
        int year = getIntent().getIntExtra(EXTRA_YEAR, 1984);
        String make = getIntent().getStringExtra(EXTRA_MAKE);
        String model = getIntent().getStringExtra(EXTRA_MODEL);
        String submodel = getIntent().getStringExtra(EXTRA_SUBMODEL);
        String styleId = getIntent().getStringExtra(EXTRA_STYLE_ID);
        long databaseId = getIntent().getLongExtra(EXTRA_DATABASE_ID, 0);
        String photo = getIntent().getStringExtra(EXTRA_PHOTO);

        // The link supplies make, model, year, price class and style; both the submodel name and
        // the submodel are taken from its submodel field. The photo is cleared and both ids are
        // reset to 0. Any exception while parsing shows a general error and finishes the activity
        // before the layout is changed.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            try {
                BasicSubModel basicSubModel = DeepLinkParser.parseBasicSubModel(getIntent().getData());

                submodelName = basicSubModel.getSubModel();
                mPSS = basicSubModel.getPss();
                year = basicSubModel.getYear();
                model = basicSubModel.getModel();
                make = basicSubModel.getMake();
                submodel = basicSubModel.getSubModel();
                styleId = basicSubModel.getStyle();
                photo = null;
                submodelId = 0;
                databaseId = 0;

            } catch (Exception e) {
                QuanemexUtils.showGeneralError(this);
                finish();
                return;
            }
        }

        ActionBar supportActionBar = getDelegate().getSupportActionBar();
        // A new or NEW_USED price class gets the build-with-options title; USED, CPO and a null
        // class get price-and-appraise.
        supportActionBar.setTitle(
                (mPSS != null && mPSS.isNew()) || mPSS == VehiclePSS.NEW_USED ? R.string.build_with_options : R.string.price_and_appraise);

        // Toggle layout for used and CPO vehicles
        if (mPSS == VehiclePSS.USED || mPSS == VehiclePSS.CPO) {
            // Used and CPO vehicles show the used header container and hide the scrolling wrapper
            // that the other price classes use.
            findViewById(R.id.fragment_placeholder_header_used).setVisibility(View.VISIBLE);
            findViewById(R.id.scrollViewPricingFragmentWrapper).setVisibility(View.GONE);
        }

        // Skipped after recreation, because the fragment manager restores the existing fragment
        // and adding another would create a duplicate.
        if (savedInstanceState == null) {
            AbsVehiclePricingFragment fragment;

            // No price class falls back to NEW_USED, which the new-vehicle fragment also gets, as
            // its page tracking and detail request need one.
            VehiclePSS pss = mPSS != null ? mPSS : VehiclePSS.NEW_USED;
            switch (pss) {
                case CPO:
                    fragment = CPOVehiclePricingFragment.getInstance(databaseId, submodelName, submodelId,
                            year, make, model, submodel, mPSS, styleId);
                    break;
                case USED:
                    fragment = UsedVehiclePricingFragment.getInstance(databaseId, submodelName, submodelId,
                            year, make, model, submodel, mPSS, styleId, photo);
                    break;
                default:
                    fragment = NewVehiclePricingFragment.getInstance(databaseId, submodelName, submodelId,
                            year, make, model, submodel, pss, styleId);
            }

            // The container must match the visibility set above: used and CPO fragments go into
            // the used header placeholder that was made visible.
            int placeholderId = R.id.fragment_placeholder_header;
            if (mPSS == VehiclePSS.USED || mPSS == VehiclePSS.CPO) {
                placeholderId = R.id.fragment_placeholder_header_used;
            }

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(placeholderId, fragment, TAG_PRICING_FRAG)
                    .commit();
        }
    }
}
