/*
 * Lists one submodel's styles in a spinner, shows prices for the selected style, opens nearby
 * inventory, and hosts a native ad. onCreateView reads the SubModelDb, starts a background DAO
 * reload, and submits a SubmodelDetailRequest whose response fills the adapter and reselects the
 * last stored style. Picking a style submits a pricing request chosen by pss, tracks the pick, and
 * records the style id in memory and then, on the executor, in the DAO. All responses come back
 * through onSuccessResponse, which dispatches by request class into PricingView. An
 * estimated-price reply without values falls back to a market-value request. onResume reloads the
 * stored row and reselects when its style id differs.
 */
package com.quanemex.ui.submodel.overview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.SearchResultsNavigationDirections;
import com.quanemex.api.model.EstimatedPriceResponse;
import com.quanemex.api.model.InventoryFilterParams;
import com.quanemex.api.model.Style;
import com.quanemex.api.model.SubmodelDetailResponse;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.EstimatedPriceRequest;
import com.quanemex.api.request.SubmodelDetailRequest;
import com.quanemex.api.request.TrueMarketValueForCPORequest;
import com.quanemex.api.request.TrueMarketValueRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragOverviewStylesBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.storage.SubModelDao;
import com.quanemex.storage.model.SubModelDb;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.pricing.VehiclePriceActivity;
import com.quanemex.util.DataLoader;
import com.quanemex.util.NativeAd;
import com.quanemex.util.NativeAdRenderer;
import com.quanemex.util.ProgressController;
import com.quanemex.util.TargetedAdParameterUtil;
import com.quanemex.util.Utils;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.common.collect.Lists;

public class OverviewStylesAndTrimsFragment extends BaseFragment {

	public final static String ARG_SUBMODEL_DB = "submodel_db";

	private PricingView 				pricingView;
	private Button 						forSaleNearbyButton;
	private Spinner 					stylesSpinner;

	private OverviewStylesAdapter 		stylesAdapter;

	private SubModelDb 					subModelDb;
	private SubModelDao 				subModelDao 	= Dagger.get(SubModelDao.class);
	/**
	 * Built in onCreateView from the new/used flag and a page-name string. Tracking and ad
	 * parameters both read it, and loadNativeAd runs in onActivityCreated, after it is set.
	 */
	private String						pageName 		= "";
	/**
	 * Trim of the latest spinner pick; it stays null until the first selection.
	 */
	private String 						chosenTrim;

	/**
	 * Found in onCreateView, while mAdRenderer is created at that method's end. Both must exist
	 * before loadNativeAd runs in onActivityCreated.
	 */
	private FrameLayout 				mNativeAdContainer;
	private NativeAdRenderer 			mAdRenderer;

	public static OverviewStylesAndTrimsFragment getInstance(SubModelDb subModelDb) {
		OverviewStylesAndTrimsFragment fragment = new OverviewStylesAndTrimsFragment();

		Bundle args = new Bundle();
		args.putSerializable(ARG_SUBMODEL_DB, subModelDb);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		loadNativeAd();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// The arguments must hold a SubModelDb under ARG_SUBMODEL_DB, as getInstance puts one
		// there.
		subModelDb = (SubModelDb) getArguments().getSerializable(ARG_SUBMODEL_DB);

		// The same reload runs again in onResume. Its result replaces subModelDb only when the
		// stored last-selected style id differs.
		load(new SubModelDbUpdater());

		pageName = Analytics.buildPageName(subModelDb.getPss().isNew(), getString(R.string.overview_styles_and_trims_page_name));

		View root = FragOverviewStylesBinding.inflate(inflater, container, false).getRoot();

		pricingView = (PricingView) root.findViewById(R.id.pricingView);
		forSaleNearbyButton = (Button) root.findViewById(R.id.forSaleNearbyButton);
		stylesSpinner = (Spinner) root.findViewById(R.id.stylesSpinner);

		View emptyView = root.findViewById(R.id.emptyView);
		// The spinner shows this view while the adapter has no rows, and the same view goes to the
		// ProgressController.
		stylesSpinner.setEmptyView(emptyView);
		stylesSpinner.setAdapter(stylesAdapter = new OverviewStylesAdapter());
		stylesSpinner.setOnItemSelectedListener(new StyleSelectedHandler());

		forSaleNearbyButton.setOnClickListener(new ForSaleNearbyClickHandler());

		mNativeAdContainer = root.findViewById(R.id.overviewNativeAdContainer);

		// Ties the progress, error, empty and content views to SubmodelDetailRequest.
		addMessengerListener(new ProgressController(
				root.findViewById(R.id.contentLoadingProgress), root.findViewById(R.id.errorView),
				emptyView, root.findViewById(R.id.content), SubmodelDetailRequest.class));

		submit(new SubmodelDetailRequest(
				subModelDb.getSubModel(), subModelDb.getSubModelName(), subModelDb.getSubModelId(), subModelDb.getYear(), subModelDb.getMake(),
				subModelDb.getModel(), subModelDb.getPss().name()));

		mAdRenderer = new NativeAdRenderer();

		return root;
	}

	/**
	 * Failed requests change nothing in this fragment.
	 */
	@Override
	protected void onErrorResponse(BaseRequest request, VolleyError volleyError) {
	}

	@Override
	public void onResume() {
		super.onResume();

		load(new SubModelDbUpdater());
	}

	@Override
	protected void onSuccessResponse(BaseRequest request, Object response) {
		if (request instanceof SubmodelDetailRequest) {
			SubmodelDetailResponse submodelDetail = (SubmodelDetailResponse)response;

			// A null detail response becomes an empty list, which leaves the spinner showing its
			// empty view.
			if (submodelDetail != null) {
				stylesAdapter.setObjects(submodelDetail.getSortedStyles());
			} else {
				stylesAdapter.setObjects(Lists.<Style>newArrayList());
			}

			// Restores the stored style once rows exist. Before this point findPosition would find
			// nothing.
			updateStyleSelection();
		} else if (request instanceof EstimatedPriceRequest) {
			EstimatedPriceRequest estimatedPriceRequest = (EstimatedPriceRequest) request;
			EstimatedPriceResponse price = (EstimatedPriceResponse) response;

			// When the estimated values are missing, this submits a TrueMarketValueRequest for the
			// same style, whose reply lands in the next branch.
			if (price.isEstimatedValuesDefined()) {
				pricingView.bindEstimatedValues(price.getEstimatedPrice(), price.getEstimatedSavings());
			} else {
				//try using another request
				submit(new TrueMarketValueRequest(estimatedPriceRequest.getStyleId(), subModelDb.getPss(), subModelDb.getYear()));
			}
		} else if (request instanceof TrueMarketValueRequest) {
			TmvResponse tmv = (TmvResponse) response;

			// New submodels show offer price and base MSRP. All others show used trade-in,
			// private-party and retail totals with options.
			if (subModelDb.getPss().isNew()) {
				pricingView.bindAverageValues(tmv.getTmv().getOfferprice(), tmv.getTmv().getNationalBasePrice().getBaseMSRP());
			} else {
				pricingView.bindUsedValues(
						tmv.getTmv().getTotalWithOptions().getUsedTradeIn(),
						tmv.getTmv().getTotalWithOptions().getUsedPrivateParty(),
						tmv.getTmv().getTotalWithOptions().getUsedTmvRetail());
			}
		} else if (request instanceof TrueMarketValueForCPORequest) {
			// The CPO reply is text; Double.valueOf throws if it is not a number.
			String price = (String)response;
			pricingView.bindCpoValues(Double.valueOf(price));
		}
	}

	/**
	 * Opens VehiclePriceActivity with the submodel's identifiers, its last selected style id and
	 * its small photo.
	 */
	private class PricingClickHandler implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			startActivity(VehiclePriceActivity.getInstance(getAppCompatActivity(),
					subModelDb.getId(),
					subModelDb.getSubModelName(),
					Utils.parseIntDefaultZero(subModelDb.getSubModelId()),
					subModelDb.getYear(),
					subModelDb.getMake(),
					subModelDb.getModel(),
					subModelDb.getSubModel(),
					subModelDb.getPss(),
					subModelDb.getLastSelectedStyleId(),
					subModelDb.getQualityPhotos().getSmallPhoto()
			));
		}
	}

	private class StyleSelectedHandler implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
			// Order matters: store the trim, request prices, track, then record the style id.
			Style style = stylesAdapter.getObject(position);

			chosenTrim = style.getTrim();

			updatePrices(style);
			trackStyleSelect();

			// Setting the in-memory id before the background write means a later SubModelDbUpdater
			// sees equal ids and leaves the spinner alone.
			subModelDb.setLastSelectedStyleId(style.getStyleId());
			executor.execute(new Runnable() {
				@Override
				public void run() {
					Dagger.get(SubModelDao.class).updateStyle(subModelDb, style.getStyleId());
				}
			});
		}

		@Override
		public void onNothingSelected(AdapterView<?> adapterView) {

		}
	}

	private class ForSaleNearbyClickHandler implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			InventoryFilterParams filters = new InventoryFilterParams();
			filters.setTrims(Lists.newArrayList(chosenTrim));
			showInventory();
		}
	}

	/**
	 * Loads, off the main thread, the stored row that matches the current submodel's core fields.
	 */
	private class SubModelDbUpdater implements DataLoader<SubModelDb> {

		@Override
		public SubModelDb loadInBackground() {
			return subModelDao.findByCoreFields(subModelDb);
		}

		@Override
		public void onLoaded(SubModelDb subModelDbInDb) {
			// No stored row, so the in-memory submodel is kept.
			if (subModelDbInDb == null) {
				return;
			}

			// Equal ids, including both null, need no change, so the spinner is not set again.
			if (TextUtils.equals(subModelDb.getLastSelectedStyleId(), subModelDbInDb.getLastSelectedStyleId())) {
				return;
			}

			// Replaces the whole object, so later requests and navigation use the stored copy.
			subModelDb = subModelDbInDb;
			updateStyleSelection();
		}
	}

	/**
	 * Without a non-empty ZIP code no price is requested. Otherwise the first matching branch
	 * wins: a new submodel with estimated pricing enabled gets EstimatedPriceRequest, then
	 * new-or-used gets market value, then CPO gets the CPO request. Any other pss throws
	 * IllegalStateException.
	 */
	private void updatePrices(Style style) {
		UserLocation userLocation = Dagger.get(LocationManager.class).getUserLocation();
		if (userLocation == null || userLocation.getZipCode() == null || userLocation.getZipCode().isEmpty()) {
			return;
		}
		if (subModelDb.getPss().isNew() && Dagger.get(AppPreferences.class).isEstimatedPriceEnabled()) {
			submit(new EstimatedPriceRequest(style.getStyleId()));
		} else if (subModelDb.getPss().isNewOrUsed()) {
			submit(new TrueMarketValueRequest(style.getStyleId(), subModelDb.getPss(), subModelDb.getYear()));
		} else if (subModelDb.getPss().isCpo()) {
			submit(new TrueMarketValueForCPORequest(style.getStyleId(), subModelDb.getYear()));
		} else {
			throw new IllegalStateException("No pricing request for pss: " + subModelDb.getPss());
		}
	}

	/**
	 * A -1 result, meaning no stored id or an id not in the list, leaves the current selection
	 * unchanged.
	 */
	private void updateStyleSelection() {
		int position = stylesAdapter.findPosition(subModelDb.getLastSelectedStyleId());

		if (position >= 0) {
			stylesSpinner.setSelection(position);
		}
	}

	/**
	 * Navigation happens only while the current destination is overviewFragment. A null
	 * destination, or having already left the overview, makes the tap do nothing.
	 */
	private void showInventory() {
		NavDirections navDirections = SearchResultsNavigationDirections.Companion
				.actionGlobalSearchResultsNavigation(subModelDb.getMake(), subModelDb.getModel(), Integer.toString(subModelDb.getYear()),
						subModelDb.getPss().name(), null, null, subModelDb.getSubModel());

		NavController navController = NavHostFragment.findNavController(this);
		if (navController.getCurrentDestination() == null || navController.getCurrentDestination().getId() != R.id.overviewFragment) {
			return;
		}

		navController.navigate(navDirections);
	}

	private void trackStyleSelect() {
		// String.valueOf turns a null pss into "null" rather than throwing.
		TrackingEvent event = new TrackingEvent(pageName, TrackingEventType.UserSelection, null, null,
				subModelDb.getMake(), subModelDb.getModel(), String.valueOf(subModelDb.getYear()),
				subModelDb.getSubModel(), String.valueOf(subModelDb.getPss()), null, null, null, null,
				null, null, false,
				false);
		TrackingService.INSTANCE.trackEvent(event);
	}

	/**
	 * The ad parameters carry the "mnative" slot, the build-price label, pageName, make, model,
	 * year, submodel name and the new flag.
	 */
	private void loadNativeAd() {
		AdManagerAdView adView = new AdManagerAdView(getActivity());
		NativeAd.NativeAdParams params = TargetedAdParameterUtil.createParams("mnative",
				getString(R.string.native_style_build_price), pageName, null, subModelDb.getMake(),
				subModelDb.getModel(), String.valueOf(subModelDb.getYear()), subModelDb.getSubModelName(),
				subModelDb.getPss().isNew(), null, false);
		NativeAd ad = new NativeAd(adView, params);
		mAdRenderer.initAdView(ad, mNativeAdContainer);
	}
}
