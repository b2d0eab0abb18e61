/*
 * Shows the overview screen for one submodel read from the fragment arguments, built from five
 * child fragments plus a banner ad that reloads on scroll. When the activity is created it saves
 * the submodel through the DAO on a background executor, sends a page-enter tracking event, adds
 * the child fragments only on first creation, may show the can-it-fit popup, and builds the banner
 * ad. onCreateView runs before onActivityCreated and sets the scroll view, ad container and scroll
 * listener that onStart and onStop attach and detach.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.quanemex.R;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentNewVehicleSubmodelDetailBinding;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.canitfit.CanItFitPopupFragment;
import com.quanemex.ui.navigation.MainNavigationActivity;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.util.BannerAd;
import com.quanemex.util.BannerAdRenderer;
import com.quanemex.util.TargetedAdParameterUtil;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.concurrent.ExecutorService;

public class OverviewFragment extends BaseFragment {

  /**
   * Static, so every instance shares it; onActivityCreated sets it just before trackPageEnter
   * reads it.
   */
  private static String pageName = "";
  private SubModelDao subModelDao = Dagger.get(SubModelDao.class);

  public static final String ARG_SUBMODEL = "ARG_SUBMODEL";
  private SubModelDb submodel;
  /**
   * Stays null unless the arguments carry "modelLinkCode", which picks the photo fragment factory
   * below.
   */
  private String modelLinkCode = null;
  private BannerAdRenderer bannerAdRenderer;
  private ScrollView scrollView;
  private FrameLayout bannerAdContainer;
  private BannerAd bannerAd;
  private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;

  /**
   * Needs bannerAdRenderer and bannerAdContainer already set; stores the ad in bannerAd so the
   * scroll listener can reload it.
   */
  private void loadBannerAd(SubModelDb newSubModelDb) {
    AdManagerAdView adView = new AdManagerAdView(getActivity());

    BannerAd.BannerAdParams params = TargetedAdParameterUtil.createParams(Analytics.buildPageName(
        newSubModelDb.getPss().isNew(), getString(R.string.overview_styles_and_trims_page_name)), newSubModelDb.getPss().isNew(),
        String.valueOf(newSubModelDb.getYear()));
    bannerAd = new BannerAd(adView, params);

    bannerAdRenderer.initAdView(bannerAd, bannerAdContainer, newSubModelDb.getMake(), newSubModelDb.getModel(),
        String.valueOf(newSubModelDb.getYear()), newSubModelDb.getSubModel());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (getActivity() instanceof MainNavigationActivity) {
      MainNavigationActivity mainNavigationActivity = (MainNavigationActivity) getActivity();
      if (mainNavigationActivity != null) {
        mainNavigationActivity.showActionBar();
        mainNavigationActivity.showNavMenu();
      }
    }

    // The arguments must hold a SubModelDb under ARG_SUBMODEL, since the lines below dereference
    // it without a null check.
    submodel = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL);
    modelLinkCode = getArguments().getString("modelLinkCode");

    // The save runs off the main thread; its result is kept only inside the runnable, so this
    // fragment's submodel is not replaced.
    Dagger.get(ExecutorService.class).execute(new SubModelDbUpdater(submodel));
    pageName = Analytics.buildPageName(submodel.getPss().isNew(), "mydp_core");
    trackPageEnter();

    // On restore the child fragment manager brings the children back itself, so they are added
    // only when there is no saved state.
    if (savedInstanceState == null) {
      FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
      transaction
          .replace(R.id.container_photo_fragment,
              modelLinkCode == null ? OverviewPhotoFragment.getInstance(submodel) : OverviewPhotoFragment.getInstance(submodel, modelLinkCode))
          .replace(R.id.container_title_fragment, OverviewTitleFragment.getInstance(submodel))
          .replace(R.id.container_styles_fragment, OverviewStylesAndTrimsFragment.getInstance(submodel))
          .replace(R.id.container_main_buttons_fragment, OverviewMainButtonsFragment.getInstance(submodel))
          .replace(R.id.container_footer_fragment, OverviewFooterFragment.getInstance(submodel)).commit();
    }


    // The first two visits (counter 0 and 1) only count up; from the third visit the popup shows
    // if still enabled and then disables itself, so it appears once.
    if (Dagger.get(AppPreferences.class).isCanItFitSupported()) {
      if (Dagger.get(AppPreferences.class).getCanItFitPopupCounter() < 2) {
        Dagger.get(AppPreferences.class).incrementCanItFitPopupCounter();
      } else {
        if (getAppCompatActivity() != null && Dagger.get(AppPreferences.class).getCanItFitPopupEnabled()) {
          CanItFitPopupFragment.show(getAppCompatActivity().getSupportFragmentManager());
          Dagger.get(AppPreferences.class).setPrefCanItFitPopupEnabled(false);
        }
      }
    }

    // Created here because loadBannerAd uses it on the next line.
    bannerAdRenderer = new BannerAdRenderer(getContext());
    loadBannerAd(submodel);
  }

  @Override
  @Nullable
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final FragmentNewVehicleSubmodelDetailBinding binding = FragmentNewVehicleSubmodelDetailBinding.inflate(inflater, container, false);
    View v = binding.getRoot();
    scrollView = v.findViewById(R.id.overviewFragmentScrollView);
    // The listener is registered only while started, but it still guards against a null renderer
    // or ad. Every scroll change after that asks the renderer to reload the ad.
    scrollChangedListener = () -> {
      if (bannerAdRenderer != null && bannerAd != null) {
        bannerAdRenderer.reloadAd(bannerAd);
      }
    };
    bannerAdContainer = v.findViewById(R.id.overviewBannerAdContainer);
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Added here and removed in onStop with the same instance, so scrolling while stopped never
    // reloads the ad.
    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
  }

  @Override
  public void onStop() {
    scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
    super.onStop();
  }

  private void trackPageEnter() {
    TrackingEvent trackEvent = new TrackingEvent(OverviewFragment.pageName, TrackingEventType.PageEnter, null, null, submodel.getMake(),
        submodel.getModel(), String.valueOf(submodel.getYear()), submodel.getSubModel(), submodel.getPss().name(), null, null, null, null, null,
        null, false, false);
    TrackingService.INSTANCE.trackEvent(trackEvent);
  }

  /**
   * Lets the inner runnable reach the DAO.
   */
  static SubModelDao getSubModelDao(OverviewFragment fragment) {
    return fragment.subModelDao;
  }

  /**
   * Runs on the executor; holds the submodel to save.
   */
  private class SubModelDbUpdater implements Runnable {

    private SubModelDb subModelDb;

    public SubModelDbUpdater(SubModelDb subModelDb) {
      this.subModelDb = subModelDb;
    }

    @Override
    public void run() {
      subModelDb = getSubModelDao(OverviewFragment.this).saveOrUpdate(subModelDb);
    }
  }
}
