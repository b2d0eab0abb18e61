/*
 * Shows the overview of one vehicle submodel and decides which fragment fills the screen. The
 * first start overload passes only extras, and onCreate turns them into a SubModelDb and an
 * OverviewFragment. The second passes an OverviewFragment with a stored record and records the
 * last-viewed time. The third passes an OverviewLoaderFragment, and so does a VIEW intent once
 * DeepLinkParser has read its URI. The subModelDb field is set on the main thread and then
 * overwritten from the shared ExecutorService when the saved record comes back.
 */
package com.quanemex.ui.submodel.overview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quanemex.api.model.BasicSubModel;
import com.quanemex.api.model.CarFinderInflateResponse;
import com.quanemex.api.model.Submodel;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.dagger.Dagger;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.ui.canitfit.CanItFitActivity;
import com.quanemex.ui.canitfit.CanItFitPopupFragment;
import com.quanemex.util.DeepLinkParser;
import com.quanemex.util.QuanemexUtils;

import java.util.concurrent.ExecutorService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OverviewActivity extends FragmentHolderActivity implements CanItFitPopupFragment.OnFragmentInteractionListener {

    /**
     * Extra keys read back in onCreate; having EXTRA_SUBMODEL alone is what selects the
     * direct-submodel branch there.
     */
    public static final String EXTRA_SUBMODEL = "submodel";
    public static final String EXTRA_PSS = "pss";

    private static final Logger LOG = LoggerFactory.getLogger("VehicleOverviewActivity");

    /**
     * Resolved through Dagger when the activity is constructed and used only by SubModelDbUpdater
     * on the executor thread.
     */
    private SubModelDao subModelDao = Dagger.get(SubModelDao.class);

    /**
     * Holds the record built in handleSubmodel until SubModelDbUpdater replaces it with the result
     * of saveOrUpdate.
     */
    private SubModelDb subModelDb;

    /**
     * Passes no fragment class to the builder, so onCreate builds the content from these two
     * extras.
     */
    public static void start(Context context, Submodel submodel, VehiclePSS pss) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(EXTRA_SUBMODEL, submodel);
        bundle.putSerializable(EXTRA_PSS, pss);

        new Builder(context, null).holderClass(OverviewActivity.class).intentBundle(bundle).buildAndStart();
    }

    /**
     * Starts OverviewFragment with the record under "ARG_SUBMODEL", the same key handleSubmodel
     * uses.
     */
    public static void start(Context context, SubModelDb subModelDb) {
        new Builder(context, OverviewFragment.class)
                .holderClass(OverviewActivity.class).bundleSerializable("ARG_SUBMODEL", subModelDb).buildAndStart();

        // The last-viewed update runs on the shared executor, so the caller is not blocked and the
        // update has no fixed order relative to the new activity starting.
        Dagger.get(ExecutorService.class).execute(new Runnable() {
            @Override public void run() {
                Dagger.get(SubModelDao.class).updateLastViewed(subModelDb.getId());
            }
        });
    }

    /**
     * Opens the overview of a Car Finder result. The loader fragment looks the vehicle up by its
     * nice make, model and year and then picks its submodel, as for a deep link.
     */
    public static void start(Context context, CarFinderInflateResponse.Vehicle vehicle) {
        // The style id is turned into a String because BasicSubModel takes it in that form.
        BasicSubModel basicSubModel = new BasicSubModel(vehicle.getNiceMake(), vehicle.getNiceModel(), vehicle.getYear(),
                vehicle.getSubModel(), vehicle.getPublicationState(), String.valueOf(vehicle.getStyleId()));
        new Builder(context, OverviewLoaderFragment.class)
                .holderClass(OverviewActivity.class).bundle(OverviewLoaderFragment.getBundle(basicSubModel)).buildAndStart();
    }

    /**
     * Used by the deep-link branch of onCreate and swaps the current content for a loader built
     * from the parsed BasicSubModel.
     */
    private void showLoaderFragment(BasicSubModel basicSubModel) {
        Fragment loader = new OverviewLoaderFragment();
        loader.setArguments(OverviewLoaderFragment.getBundle(basicSubModel));
        replaceContentFragment(loader);
    }

    /**
     * Shows OverviewFragment at once with the freshly built record, while the save runs in the
     * background; values merged by saveOrUpdate reach only the field, not the fragment's
     * arguments.
     */
    public void handleSubmodel(Submodel submodel, VehiclePSS pss) {
        subModelDb = SubModelDb.fromSubmodel(submodel, pss);
        Dagger.get(ExecutorService.class).execute(new SubModelDbUpdater(subModelDb));
        Fragment overviewFragment = new OverviewFragment();
        Bundle args = new Bundle();
        args.putSerializable("ARG_SUBMODEL", subModelDb);
        overviewFragment.setArguments(args);
        replaceContentFragment(overviewFragment);
    }

    @Override public void onConfirmSelected() {
        startActivity(new Intent(this, CanItFitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is checked before the intent action, so an intent that has both is handled as
        // a direct submodel. When neither branch applies, onCreate adds no fragment itself.
        if (getIntent().hasExtra(EXTRA_SUBMODEL)) {
            Submodel submodel = getIntent().getParcelableExtra(EXTRA_SUBMODEL);
            VehiclePSS pss = (VehiclePSS) getIntent().getSerializableExtra(EXTRA_PSS);
            handleSubmodel(submodel, pss);
        } else if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            // Any exception while reading or parsing the URI is logged, reported with the general
            // error, and ends the activity.
            try {
                Uri uri = getIntent().getData();
                BasicSubModel basicSubModel = DeepLinkParser.parseBasicSubModel(uri);
                showLoaderFragment(basicSubModel);
            } catch (Exception e) {
                LOG.error(e.getMessage(), e);
                QuanemexUtils.showGeneralError(this);
                finish();
            }
        }
    }

    /**
     * Saves one record off the main thread and writes the merged result back to the outer field.
     */
    private class SubModelDbUpdater implements Runnable {

        private SubModelDb subModelDb;

        public SubModelDbUpdater(SubModelDb subModelDb) {
            this.subModelDb = subModelDb;
        }

        /**
         * This assignment runs on the executor thread, not the main thread.
         */
        @Override public void run() {
            /* Update subModelDb with added values present in DB or added afterwards */
            OverviewActivity.this.subModelDb = subModelDao.saveOrUpdate(subModelDb);
        }
    }
}
