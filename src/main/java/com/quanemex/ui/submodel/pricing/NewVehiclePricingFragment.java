/*
 * Shows new-vehicle pricing: three price rows (invoice, true market value, MSRP) above a list of
 * color and option rows built from a configurator web response. A style choice or a restored style
 * id calls sendConfiguratorRequest, and createRequest builds a URL from the current option ids,
 * the user's zip and mStyleId. Each JSON reply is parsed with Gson and regrouped by
 * PricingInfoSaver into category maps. The first reply builds the adapter in
 * onConfiguratorResponse, and later replies only restyle rows and totals in onConfiguratorUpdate.
 * Adapter callbacks send option toggles back as new configurator requests and color changes into a
 * TMV request. The nullable adapter and the styleChange flag are the state these paths share.
 */
package com.quanemex.ui.submodel.pricing;

import android.content.ContentProviderOperation;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.quanemex.R;
import com.quanemex.api.model.ConfiguratorResponse;
import com.quanemex.api.model.ConfiguratorResponse.AttributeGroup;
import com.quanemex.api.model.ConfiguratorResponse.Feature;
import com.quanemex.api.model.ConfiguratorResponse.OptionInfo;
import com.quanemex.api.model.TmvResponse;
import com.quanemex.api.model.UserLocation;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragVehiclePricingNewBinding;
import com.quanemex.location.LocationManager;
import com.quanemex.tracking.Analytics;
import com.quanemex.tracking.v2.TrackingEvent;
import com.quanemex.tracking.v2.TrackingEventType;
import com.quanemex.tracking.v2.TrackingService;
import com.quanemex.ui.help.InfoFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.pricing.NewVehiclePricingAdapter.ColorItem;
import com.quanemex.ui.submodel.pricing.NewVehiclePricingAdapter.HeaderItem;
import com.quanemex.ui.submodel.pricing.NewVehiclePricingAdapter.Item;
import com.quanemex.ui.submodel.pricing.NewVehiclePricingAdapter.OptionItem;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.QuanemexHeaderUtil;
import com.quanemex.util.QuanemexUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The price labels, value views, mStyleId and vehicle fields used below are inherited from
 * AbsVehiclePricingFragment, as are the TMV plumbing and the hooks overridden here.
 */
@Deprecated
public class NewVehiclePricingFragment extends AbsVehiclePricingFragment {

   /**
    * Requests append either "default?" or "withOptions?" to this base, then the query parameters
    * built in createRequest.
    */
   private static final String CONFIG_BASE_URL = "https://www.autopricing.example/gateway/api/configurator/";

   /**
    * Static, so the value is shared by every instance; onCreateView assigns it just before
    * trackPageEnter reads it.
    */
   private static String pageName = "";

   /**
    * Names are trimmed, and a null feature or name compares as equal, so such entries keep their
    * relative order under the stable Collections.sort. The comparison is case-sensitive: " Black"
    * and "Red" sort as "Black", "Red", and any capitalized name sorts before a lowercase one.
    */
   private static final Comparator<ConfiguratorResponse.Feature> SORT_BY_NAME =
         (lhs, rhs) -> (lhs == null || rhs == null || lhs.getName() == null || rhs.getName() == null ? 0 :
               lhs.getName().trim().compareTo(rhs.getName().trim()));

   /**
    * Supplied either by the Dagger lookups in the no-argument constructor or directly by the
    * caller of the three-argument one.
    */
   private final RequestQueue requestQueue;
   private final FirebaseCrashlytics firebaseCrashlytics;
   private final Gson gson;

   /**
    * Null until the first configurator reply arrives; the response callback checks it to choose
    * between building the list and updating it, and the option getters fall back to empty results
    * while it is null.
    */
   private NewVehiclePricingAdapter adapter;
   private ListView listView;
   /**
    * Set by onStyleSelected so the next request drops the old option ids; onConfiguratorUpdate
    * clears it after regenerating the rows for the new style.
    */
   private boolean styleChange = false;

   /**
    * Stores the arguments under fixed keys with setArguments, so the platform keeps them when it
    * recreates the fragment.
    */
   public static NewVehiclePricingFragment getInstance(long ymmId,
         String vehicleName, int vehicleId, int vehicleYear, String vehicleMake,
         String vehicleModel, String submodel, VehiclePSS submodelPSS, String initialStyleId) {

      NewVehiclePricingFragment frag = new NewVehiclePricingFragment();
      Bundle bundle = new Bundle();
      bundle.putLong("database_id", ymmId);
      bundle.putString("submodel_name", vehicleName);
      bundle.putInt("submodel_id", vehicleId);
      bundle.putInt("year", vehicleYear);
      bundle.putString("make", vehicleMake);
      bundle.putString("model", vehicleModel);
      bundle.putString("submodel", submodel);
      bundle.putSerializable("type", submodelPSS);
      bundle.putString("style_id", initialStyleId);
      frag.setArguments(bundle);
      return frag;
   }

   /**
    * Used when the platform recreates the fragment, because it can only call a no-argument
    * constructor.
    */
   public NewVehiclePricingFragment() {
      this(Dagger.get(RequestQueue.class),
            Dagger.get(FirebaseCrashlytics.class),
            Dagger.get(Gson.class));
   }

   public NewVehiclePricingFragment(RequestQueue requestQueue, FirebaseCrashlytics firebaseCrashlytics, Gson gson) {
      this.requestQueue = requestQueue;
      this.firebaseCrashlytics = firebaseCrashlytics;
      this.gson = gson;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragVehiclePricingNewBinding binding = FragVehiclePricingNewBinding.inflate(inflater, container, false);
      View rootView = binding.getRoot();
      // The page name must be built before trackPageEnter, which sends it with the event.
      pageName = Analytics.buildPageName(true, "mydp_pricing");
      trackPageEnter();

      listView = rootView.findViewById(R.id.listView);

      return rootView;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // Row 1 is invoice, row 2 true market value and row 3 MSRP; onConfiguratorUpdate and
      // onTmvResponse fill the value views in this same order.
      mTextViewDollarLabel1.setText(R.string.pricing_new_invoice);
      mTextViewDollarLabel2.setText(R.string.pricing_new_true_market_value);
      mTextViewDollarLabel3.setText(R.string.pricing_new_msrp);

      hidePricesForLouisiana();
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);

      // Only a restored fragment with a saved style id requests at once; otherwise nothing loads
      // until onStyleSelected.
      if (savedInstanceState != null) {
         mStyleId = savedInstanceState.getString("style_id");
         if (mStyleId != null) {
            sendConfiguratorRequest();
         }
      }
   }

   @Override
   public void onStyleSelected(String styleId, String previousStyleId) {
      // The flag must be set before the request is built, because createRequest reads it to
      // discard the previous style's options.
      styleChange = true;
      sendConfiguratorRequest();
   }

   @Override
   protected void fireTmvRequest() {
      // Passes the exterior color and the selected options from the adapter; before the first
      // reply these are null and an empty list.
      internalFireTMVRequest(null, 0, getExteriorColorId(), getSelectedOptions());
   }

   /**
    * Shows the progress indicator; both the success and the error handler in createRequest hide it
    * again.
    */
   private void sendConfiguratorRequest() {
      setActionBarProgressVisibility(true);
      JsonObjectRequest request = createRequest(null, null);
      requestQueue.add(request);
   }

   private void sendConfiguratorRequest(String selected, String deselected) {
      setActionBarProgressVisibility(true);
      JsonObjectRequest request = createRequest(selected, deselected);
      requestQueue.add(request);
   }

   private JsonObjectRequest createRequest(String selected, String deselected) {
      // Before the first reply the adapter is null, so this list is empty and the first plain
      // request hits the default endpoint.
      List<String> optionIds = getSelectedNotIncludedOptions();
      if (styleChange) {
         optionIds = new ArrayList<>();
      }
      // The option being turned off is removed, so it is sent only as the deselected parameter and
      // not also as a current option.
      if (deselected != null) {
         optionIds.remove(deselected);
      }

      String baseUrl;
      // Example: ids [A, B] with selected C give "withOptions?&optionid=A&optionid=B&selected=C";
      // no ids and no toggle give "default?".
      if (optionIds.isEmpty() && selected == null && deselected == null) {
         baseUrl = CONFIG_BASE_URL + "default?";
      } else {
         baseUrl = CONFIG_BASE_URL + "withOptions?";
         for (String id : optionIds) {
            baseUrl += "&optionid=" + id;
         }
         if (selected != null) {
            baseUrl += "&selected=" + selected;
         }
         if (deselected != null) {
            baseUrl += "&deselected=" + deselected;
         }
      }

      // With no known location the zip parameter is sent empty rather than left out.
      String userZipCode = "";
      UserLocation userLocation = Dagger.get(LocationManager.class).getUserLocation();
      if (userLocation != null && !TextUtils.isEmpty(userLocation.getZipCode())) {
         userZipCode = userLocation.getZipCode();
      }

      String urlWithZipStyleAndFormat = baseUrl + "&zip=" + userZipCode + "&styleid=" + mStyleId + "&fmt=json";
      // The reply is regrouped by PricingInfoSaver before use, because generateItems reads only
      // the simplified maps it sets.
      return QuanemexHeaderUtil.getJsonObjectRequestWithHeaders(urlWithZipStyleAndFormat, json -> {
         ConfiguratorResponse configuratorResponse = PricingInfoSaver.intercept(gson.fromJson(json.toString(), ConfiguratorResponse.class));
         if (adapter == null) {
            onConfiguratorResponse(configuratorResponse);
         } else {
            onConfiguratorUpdate(configuratorResponse);
         }
      }, error -> {
         // On failure the list and prices stay as they were; only the progress indicator is
         // cleared.
         Log.e(getClass().getName(), error.getMessage(), error);
         firebaseCrashlytics.recordException(error);
         setActionBarProgressVisibility(false);
      });
   }

   /**
    * Builds the rows, then wires the adapter so that option toggles re-query the configurator and
    * color changes refresh the TMV. It finishes with onConfiguratorUpdate so the fresh rows get
    * their states and totals from the same reply.
    */
   private void onConfiguratorResponse(ConfiguratorResponse response) {
      setActionBarProgressVisibility(false);

      List<Item> items = generateItems(response);
      adapter = new NewVehiclePricingAdapter(getAppCompatActivity(), items, new NewVehiclePricingAdapter.OnPricingChangedListener() {

         @Override
         public void onPricingChanged(String selected, String deselected) {
            sendConfiguratorRequest(selected, deselected);
         }

         @Override
         public void onColorChanged(@Nullable String colorId) {
            fireTmvRequest();
         }
      });
      listView.setAdapter(adapter);
      onConfiguratorUpdate(response);
   }

   /**
    * After a style change the rows are rebuilt from this reply first, so the state pass below runs
    * on the new style's options rather than the old ones.
    */
   private void onConfiguratorUpdate(ConfiguratorResponse response) {
      setActionBarProgressVisibility(false);

      if (styleChange) {
         styleChange = false;
         List<Item> items = generateItems(response);
         adapter.setItems(items);
         adapter.notifyDataSetChanged();
      }

      updateItems(response, adapter.getItems());
      adapter.notifyDataSetChanged();

      // Each of baseInvoice, tmv and baseMSRP is shown independently: a missing key shows not
      // available for that row only, and a missing map shows it in all three.
      Map<String, Double> totalPrice = response.getTotalPrice();
      if (totalPrice != null) {
         if (totalPrice.get("baseInvoice") != null) {
            mTextViewDollarValue1.setText(QuanemexFormattingUtils.formatStringDollarValue(totalPrice.get("baseInvoice")));
         } else {
            mTextViewDollarValue1.setText(R.string.not_available);
         }

         if (totalPrice.get("tmv") != null) {
            mTextViewDollarValue2.setText(QuanemexFormattingUtils.formatStringDollarValue(totalPrice.get("tmv")));
         } else {
            mTextViewDollarValue2.setText(R.string.not_available);
         }

         if (totalPrice.get("baseMSRP") != null) {
            mTextViewDollarValue3.setText(QuanemexFormattingUtils.formatStringDollarValue(totalPrice.get("baseMSRP")));
         } else {
            mTextViewDollarValue3.setText(R.string.not_available);
         }

      } else {
         mTextViewDollarValue1.setText(R.string.not_available);
         mTextViewDollarValue2.setText(R.string.not_available);
         mTextViewDollarValue3.setText(R.string.not_available);
      }

   }

   /**
    * Configurator objects arriving through the BaseRequest path use the Boolean cookie to choose
    * between building the list and updating it; other results go to the superclass.
    */
   @Override
   protected void onSuccessResponse(BaseRequest req, Object obj) {
      if (obj instanceof ConfiguratorResponse) {
         if ((Boolean) req.getCookie()) {
            onConfiguratorResponse((ConfiguratorResponse) obj);
         } else {
            onConfiguratorUpdate((ConfiguratorResponse) obj);
         }
      } else {
         super.onSuccessResponse(req, obj);
      }
   }

   /**
    * The event carries the shared pageName and the inherited make, model, year, submodel name and
    * submodel type name.
    */
   private void trackPageEnter() {
      TrackingEvent event = new TrackingEvent(pageName, TrackingEventType.PageEnter, null, null, mVehicleMake,
            mVehicleModel, String.valueOf(mVehicleYear), mVehicleSubmodelName, mSubmodelPSS.name(), null, null,
            null, null, null, null, false, false);
      TrackingService.INSTANCE.trackEvent(event);
   }

   @Override
   public void onNothingSelected(AdapterView<?> parent) { }

   /**
    * Replaces all three values with totals that include options; if the reply has no tmv block,
    * the values already shown stay.
    */
   @Override
   public void onTmvResponse(TmvResponse response) {
      if (response.getTmv() != null) {
         mTextViewDollarValue1.setText(QuanemexFormattingUtils.formatStringDollarValue(response.getTmv().getTotalWithOptions().getBaseInvoice()));
         mTextViewDollarValue2.setText(QuanemexFormattingUtils.formatStringDollarValue(response.getTmv().getTotalWithOptions().getTmv()));
         mTextViewDollarValue3.setText(QuanemexFormattingUtils.formatStringDollarValue(response.getTmv().getTotalWithOptions().getBaseMSRP()));
      }
   }

   @Override
   public void onInfoClicked() {
      InfoFragment.start(getActivity(), "Pricing", InfoFragment.INFO_PRICING_NEW);
   }

   /**
    * The invoice row is hidden when the stored state abbreviation equals "la" in any case, and
    * shown otherwise. INVISIBLE keeps the row's space in the layout.
    */
   private void hidePricesForLouisiana() {
      String state = Dagger.get(AppPreferences.class).getLastLocationRequestStateAbbreviation();
      if ("la".equalsIgnoreCase(state)) {
         mTextViewDollarLabel1.setVisibility(View.INVISIBLE);
         mTextViewDollarValue1.setVisibility(View.INVISIBLE);
      } else {
         mTextViewDollarLabel1.setVisibility(View.VISIBLE);
         mTextViewDollarValue1.setVisibility(View.VISIBLE);
      }
   }

   /**
    * A range or zip change can change the stored state, so the invoice row visibility is checked
    * again.
    */
   @Override
   protected void onRangeOrZipChanged() {
      super.onRangeOrZipChanged();
      hidePricesForLouisiana();
   }

   // Option states: STATE_NONE add, STATE_REQUIRED required, STATE_INCLUDED standard,
   // STATE_DISABLED not available, STATE_SELECTED included
   private void updateItems(ConfiguratorResponse response, List<Item> items) {
      // Every option is reset to STATE_NONE first, so an id absent from all lists below ends as
      // add. The blocks after this run in a fixed order and a later block overrides an earlier
      // one: an id in both required and excluded ends at STATE_DISABLED, and one in
      // furtherAdditions always ends at STATE_SELECTED.
      for (Item i : items) {
         if (i instanceof OptionItem) {
            ((OptionItem) i).setState(OptionItem.STATE_NONE);
         }
      }

      // The option just chosen in this reply is marked first, so a later list can still override
      // it.
      if (response.getSelectedOption() != null) {
         String id = response.getSelectedOption();
         for (Item i : items) {
            if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
               ((OptionItem) i).setState(OptionItem.STATE_SELECTED);
            }
         }
      }

      // If the same id is both selected and deselected, it ends at STATE_NONE unless a later list
      // names it.
      if (response.getDeselectedOption() != null) {
         String id = response.getDeselectedOption();
         for (Item i : items) {
            if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
               ((OptionItem) i).setState(OptionItem.STATE_NONE);
            }
         }
      }

      // Example: an id in currentOptions and also in includedItems ends at STATE_INCLUDED, because
      // the included block runs later.
      if (response.getCurrentOptions() != null) {
         for (String id : response.getCurrentOptions()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_SELECTED);
               }
            }
         }
      }
      // An id that is required and later excluded ends at STATE_DISABLED, as the existing note on
      // ordering says.
      if (response.getRequiredItems() != null) {
         for (String id : response.getRequiredItems()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_REQUIRED);
               }
            }
         }
      }

      if (response.getIncludedItems() != null) {
         for (String id : response.getIncludedItems()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_INCLUDED);
               }
            }
         }
      }

      if (response.getExcludedItems() != null) {
         for (String id : response.getExcludedItems()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_DISABLED);
               }
            }
         }
      }

      // Removals run after the exclusions, so an id in both excludedItems and furtherRemovals ends
      // at STATE_NONE.
      if (response.getFurtherRemovals() != null) {
         for (String id : response.getFurtherRemovals()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_NONE);
               }
            }
         }
      }

      if (response.getFurtherAdditions() != null) {
         for (String id : response.getFurtherAdditions()) {
            for (Item i : items) {
               if (i instanceof OptionItem && id.equals(((OptionItem) i).getId())) {
                  ((OptionItem) i).setState(OptionItem.STATE_SELECTED);
               }
            }
         }
      }
   }

   /**
    * Feeds the option ids in the configurator URL and returns an empty list before the adapter
    * exists.
    */
   private List<String> getSelectedNotIncludedOptions() {
      // Get the selected option ids from the adapter
      return adapter != null ? adapter.getSelectedNotIncludedOptions() : new ArrayList<>();
   }

   /**
    * Feeds the TMV request, as opposed to the list used when building the configurator URL.
    */
   private List<String> getSelectedOptions() {
      // Get the selected option ids from the adapter
      return adapter != null ? adapter.getSelectedOptions() : new ArrayList<>();
   }

   @Nullable
   private String getExteriorColorId() {
      return adapter != null ? adapter.getExteriorColorId() : null;
   }

   /**
    * Color groups come first and option groups after them. Each group adds a header row and then
    * its features sorted by SORT_BY_NAME, in the key order of the maps set by PricingInfoSaver.
    * Sorting reorders the lists held in the response maps in place.
    */
   private List<Item> generateItems(ConfiguratorResponse configResponse) {
      List<Item> items = new ArrayList<>();
      Map<String, ArrayList<Feature>> packageColorsMap = configResponse.getSimplifiedColorsMap();
      Map<String, ArrayList<Feature>> packageOptionsMap = configResponse.getSimplifiedFeaturesMap();
      for (Map.Entry<String, ArrayList<Feature>> groupColorEntry : packageColorsMap.entrySet()) {
         String groupColorCategory = groupColorEntry.getKey();
         items.add(new HeaderItem(groupColorCategory));
         Collections.sort(groupColorEntry.getValue(), SORT_BY_NAME);
         for (Feature f : groupColorEntry.getValue()) {
            ColorItem item = new ColorItem(
                  f.getId(),
                  groupColorCategory,
                  f.getName(),
                  QuanemexUtils.getColor(f),
                  QuanemexUtils.getPrice(f),
                  QuanemexUtils.getInfoTitle(f),
                  QuanemexUtils.getInfoDescription(f)
            );
            items.add(item);
         }
      }

      for (Map.Entry<String, ArrayList<Feature>> groupEntry : packageOptionsMap.entrySet()) {
         String groupCategory = groupEntry.getKey();
         items.add(new HeaderItem(groupCategory));
         Collections.sort(groupEntry.getValue(), SORT_BY_NAME);
         for (Feature f : groupEntry.getValue()) {
            OptionItem item = new OptionItem(f.getId(),
                  f.getName(),
                  QuanemexUtils.getPrice(f),
                  QuanemexUtils.getInfoTitle(f),
                  QuanemexUtils.getInfoDescription(f));
            items.add(item);
         }
      }
      return items;
   }

   /**
    * Regroups a parsed reply's features into alphabetical category maps before the fragment reads
    * it.
    */
   private static class PricingInfoSaver {

      public static ConfiguratorResponse intercept(ConfiguratorResponse response) {
         processFeatureCategories(response);
         return response;
      }

      /**
       * Each feature is grouped by its equipment type: colors under their COLOR_TYPE attribute and
       * options under OPTION_INFO's OPTION_CATEGORY value. Features of any other type are ignored.
       * TreeMaps order the categories by key, so rows do not depend on the order the server sends
       * them.
       */
      private static ArrayList<ContentProviderOperation> processFeatureCategories(ConfiguratorResponse response) {
         Map<String, ArrayList<Feature>> simplifiedPackageOptionsMap = new TreeMap<>();//mapping by force ordering the categories rather than by who comes first
         Map<String, ArrayList<Feature>> simplifiedPackageColorsMap = new TreeMap<>();

         Map<String, Feature> featuresMap = response.getFeaturesMap();
         ArrayList<ContentProviderOperation> dbOperations = new ArrayList<>();

         if (featuresMap != null) {
            for (String key : featuresMap.keySet()) {
               Feature feature = featuresMap.get(key);

               Map<String, AttributeGroup> att = feature.getAttributeGroups();
               if ("color".equalsIgnoreCase(feature.getEquipmentType())) {
                  AttributeGroup ag = att != null ? att.get("COLOR_TYPE") : null;

                  OptionInfo option = ag != null ? ag.getAttributes().get("COLOR_TYPE") : null;
                  // Colors with no COLOR_TYPE group or an empty value are skipped and never get a
                  // row.
                  if (option == null || TextUtils.isEmpty(option.getValue())) {
                     continue;
                  }
                  // Lowercasing uses Locale.US so the device locale cannot change letters; with
                  // the next line, "METALLIC" becomes "Metallic".
                  String colorCategory = option.getValue().toLowerCase(Locale.US);
                  colorCategory = Character.toUpperCase(colorCategory.charAt(0)) + colorCategory.substring(1);//capitalize first letter
                  ArrayList<Feature> colorCategoryList = simplifiedPackageColorsMap.get(colorCategory);
                  if (colorCategoryList == null) {
                     colorCategoryList = new ArrayList<>();
                  }
                  colorCategoryList.add(feature);
                  simplifiedPackageColorsMap.put(colorCategory, colorCategoryList);
               } else if ("option".equalsIgnoreCase(feature.getEquipmentType())) {
                  // Options are grouped by OPTION_CATEGORY exactly as sent, so categories
                  // differing in case form separate headers.
                  AttributeGroup ag = att.get("OPTION_INFO");
                  if (ag != null) {
                     OptionInfo option = ag.getAttributes().get("OPTION_CATEGORY");
                     if (option != null) {
                        String optionCategory = option.getValue();
                        ArrayList<Feature> optionCategoryList = simplifiedPackageOptionsMap.get(optionCategory);
                        if (optionCategoryList == null) {
                           optionCategoryList = new ArrayList<>();
                        }
                        optionCategoryList.add(feature);
                        simplifiedPackageOptionsMap.put(optionCategory, optionCategoryList);
                     }
                  }
               }
            }
         }

         // Both maps are set even when featuresMap is null, leaving them empty, so generateItems
         // iterates empty maps and builds no rows.
         response.setSimplifiedColorsMap(simplifiedPackageColorsMap);
         response.setSimplifiedFeaturesMap(simplifiedPackageOptionsMap);

         return dbOperations;
      }
   }

}
