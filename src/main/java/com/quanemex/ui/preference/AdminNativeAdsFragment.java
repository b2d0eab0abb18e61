/*
 * Lets an admin preview native ads: a spinner lists five fixed ad types, and each selection builds
 * a fixed parameter set, wraps it with a new AdManagerAdView in a NativeAd and hands it to a
 * NativeAdRenderer that draws into a container. onCreateView must run before onActivityCreated,
 * because it finds the spinner and the container and creates the renderer that the selection
 * listener uses. The selected label is kept in mCurrentAd, and loadAd reads it through
 * createAdParams, so the label must be stored before each reload.
 */
package com.quanemex.ui.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.databinding.FragmentAdminNativeAdsBinding;
import com.quanemex.ui.FragmentHolderActivity;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.google.android.gms.ads.admanager.AdManagerAdView;

/**
 * Displays selectable native ad types
 */

public class AdminNativeAdsFragment extends Fragment {
    /**
     * Spinner labels in display order; each label must match a case in createAdParams, or it falls
     * through to the default parameters.
     */
    private static final String[] NATIVE_ADS = {"build price", "vdp incentives",
            "pricing", "rectangular", "conquest"};

    private FrameLayout mNativeAdContainer;
    private NativeAdRenderer mAdRenderer;
    private Spinner mSpinnerNativeAds;
    /**
     * Label of the selected spinner entry; it is null until the spinner reports a selection.
     */
    private String mCurrentAd;

    /**
     * Maps mCurrentAd to a fixed parameter set. The cases differ only in the first three strings,
     * the fourth (only "rectangular" uses "58065") and the tenth, which is "1" for "rectangular"
     * and "pricing" and null for the others.
     */
    private NativeAd.NativeAdParams createAdParams() {
        switch (mCurrentAd) {
            case "rectangular":
                return new NativeAd.NativeAdParams("mmrect", "mediumrectangle", "new_model_core",
                        "58065", "chevrolet", "equinox", "2019", "SUV",
                        "new", "1", true);

            case "build price":
                return new NativeAd.NativeAdParams("mnative", "buildprice", "new_model_core",
                        "90404", "chevrolet", "equinox", "2019", "SUV",
                        "new", null, true);

            case "pricing":
                return new NativeAd.NativeAdParams("mnative", "pricing", "new_model_core",
                        "90404", "chevrolet", "equinox", "2019", "SUV",
                        "new", "1", true);

            case "vdp incentives":
                return new NativeAd.NativeAdParams("mnative", "vdp", "new_model_car_inventory_vin_detail",
                        "90404", "chevrolet", "equinox", "2019", "SUV",
                        "new", null, true);

            case "conquest":
                return new NativeAd.NativeAdParams("mnative", "ysc", "new_model_core",
                        "90404", "chevrolet", "equinox", "2019", "SUV",
                        "new", null, true);
            // Any label not listed above gets the same parameters as "build price".
            default:
                return new NativeAd.NativeAdParams("mnative", "buildprice", "new_model_core",
                        "90404", "chevrolet", "equinox", "2019", "SUV",
                        "new", null, true);
        }
    }

    private void loadAd() {
        // Clears the previous ad so the container shows only the ad for the current selection.
        mNativeAdContainer.removeAllViews();
        // A fresh AdManagerAdView is made for every load, so no ad view is carried over between
        // selections.
        AdManagerAdView adView = new AdManagerAdView(getActivity());
        NativeAd.NativeAdParams adParams = createAdParams();
        NativeAd nativeAd = new NativeAd(adView, adParams);

        // The renderer receives both the NativeAd and the container it should display it in.
        mAdRenderer.initAdView(nativeAd, mNativeAdContainer);
    }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static AdminNativeAdsFragment newInstance() {
        AdminNativeAdsFragment fragment = new AdminNativeAdsFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    public static void start(Context context) {
        new FragmentHolderActivity.Builder(context, AdminNativeAdsFragment.class)
                .title(R.string.admin_native_ads_menu)
                .buildAndStart();
    }

    /**
     * Wires the spinner once the view exists; each selection stores its label and reloads the ad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The same adapter is read in onItemSelected, so a position maps straight to a NATIVE_ADS
        // entry; for example, position 2 gives "pricing".
        final ArrayAdapter<String> spinnerAdapter =
                new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1,
                        android.R.id.text1, NATIVE_ADS);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerNativeAds.setAdapter(spinnerAdapter);
        mSpinnerNativeAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // set current native ad type
                mCurrentAd = spinnerAdapter.getItem(position);
                // refresh ad if ad renderer is initialized
                if (mAdRenderer != null) {
                    loadAd();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Fragment lifecycle:
     * <p>
     * onAttach
     * onCreate
     * onCreateView
     * onActivityCreated
     * onStart
     * onResume
     * <p>
     * onPause
     * onStop
     * onDestroyView
     * onDestroy
     * onDetach
     */

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the binding's root is kept; the views below are looked up on it by id.
        View v = FragmentAdminNativeAdsBinding.inflate(inflater, container, false).getRoot();
        mSpinnerNativeAds = (Spinner) v.findViewById(R.id.spinnerNativeAds);
        mNativeAdContainer = (FrameLayout) v.findViewById(R.id.nativeAdContainer);
        // A new renderer is made for every created view, and the selection listener loads an ad
        // only once it exists.
        mAdRenderer = new NativeAdRenderer();
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
