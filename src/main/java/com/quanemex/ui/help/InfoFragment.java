/*
 * Shows a help screen made of title and summary pairs inside a holder activity. A caller opens it
 * through one of the two start methods, which pack either a topic type code or a single title and
 * description into the fragment arguments. onCreate copies those arguments into fields,
 * onCreateView inflates the layout and sets the heading, and onViewCreated picks the text pairs
 * and appends them as views. The pricing flag decides the text source: string-array resources
 * chosen by type, or the one description passed in.
 */
package com.quanemex.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quanemex.R;
import com.quanemex.databinding.FragmentInfoBinding;
import com.quanemex.ui.FragmentHolderActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InfoFragment extends Fragment {

   /**
    * Bundle keys shared by the start methods, which write them, and onCreate, which reads them
    * back.
    */
   public static final String INFO_TITLE = "INFO_TITLE";
   public static final String INFO_TYPE = "INFO_TYPE";
   public static final String INFO_DESCRIPTION = "INFO_DESCRIPTION";
   public static final String INFO_IS_PRICING = "INFO_IS_PRICING";

   /**
    * Topic codes for start(Context, String, int); each value matches one case of the switch in
    * onViewCreated.
    */
   public static final int INFO_FINANCING = 0;
   public static final int INFO_TRADE_IN = 1;
   public static final int INFO_VEHICLE_COST = 2;
   public static final int INFO_LOAN_FINANCING = 3;
   public static final int INFO_LEASE_FINANCING = 4;
   public static final int INFO_PRICING_NEW = 5;
   public static final int INFO_PRICING_USED = 6;

   private static final Logger LOG = LoggerFactory.getLogger("InfoFragment");

   private String mInfoTitle;
   private int mInfoType;
   private boolean mIsPricing;
   private String mDescription;
   /**
    * Container that receives the pairs; it is set in onCreateView and filled in onViewCreated,
    * which runs after it.
    */
   private LinearLayout mInfoLayout;

   /**
    * Opens a topic screen by type code. The pricing flag is false, so onViewCreated looks the text
    * up by type; title becomes the heading inside the page, while the action bar shows the fixed
    * info string.
    */
   public static void start(Context context, String title, int infoType) {
      new FragmentHolderActivity.Builder(context, InfoFragment.class)
         .navigationDrawerAvailable(false)
         .bundleString(INFO_TITLE, title)
         .bundleInt(INFO_TYPE, infoType)
         .bundleBoolean(INFO_IS_PRICING, false)
         .title(R.string.info)
         .buildAndStart();
   }

   /**
    * Opens a single-entry screen: the pricing flag is true, so the given title and description
    * form the only pair. No type is stored, so it reads back as 0 but is never consulted.
    */
   public static void start(Context context, String title, String description) {
      new FragmentHolderActivity.Builder(context, InfoFragment.class)
         .navigationDrawerAvailable(false)
         .bundleString(INFO_TITLE, title)
         .bundleString(INFO_DESCRIPTION, description)
         .bundleBoolean(INFO_IS_PRICING, true)
         .title(R.string.info)
         .buildAndStart();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Both start methods fill the bundle. A string key that was not put reads as null, and the
      // int key reads as 0.
      mInfoTitle = getArguments().getString(INFO_TITLE);
      mInfoType = getArguments().getInt(INFO_TYPE);
      mIsPricing = getArguments().getBoolean(INFO_IS_PRICING);
      mDescription = getArguments().getString(INFO_DESCRIPTION);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FragmentInfoBinding binding = FragmentInfoBinding.inflate(inflater, container, false);
      View rootView = binding.getRoot();
      mInfoLayout = rootView.findViewById(R.id.info_layout);
      TextView infoTitleTextView = rootView.findViewById(R.id.info_title);
      infoTitleTextView.setText(mInfoTitle);
      return rootView;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // title : summary ; title : summary ; ...
      String[] titles;
      String[] summaries;
      // For example, type 1 loads the trade-in title and summary arrays. Each summaries array
      // needs at least as many entries as its titles array, since the loop below indexes both by
      // the title count.
      if (!mIsPricing) {
         switch (mInfoType) {
            case INFO_FINANCING:
               titles = getResources().getStringArray(R.array.financing_title);
               summaries = getResources().getStringArray(R.array.financing_summary);
               break;
            case INFO_TRADE_IN:
               titles = getResources().getStringArray(R.array.trade_in_title);
               summaries = getResources().getStringArray(R.array.trade_in_summary);
               break;
            case INFO_VEHICLE_COST:
               titles = getResources().getStringArray(R.array.vehicle_cost_title);
               summaries = getResources().getStringArray(R.array.vehicle_cost_summary);
               break;
            case INFO_LOAN_FINANCING:
               titles = getResources().getStringArray(R.array.loan_financing_title);
               summaries = getResources().getStringArray(R.array.loan_financing_summary);
               break;
            case INFO_LEASE_FINANCING:
               titles = getResources().getStringArray(R.array.lease_financing_title);
               summaries = getResources().getStringArray(R.array.lease_financing_summary);
               break;
            case INFO_PRICING_NEW:
               titles = getResources().getStringArray(R.array.pricing_new_title);
               summaries = getResources().getStringArray(R.array.pricing_new_summary);
               break;
            case INFO_PRICING_USED:
               titles = getResources().getStringArray(R.array.pricing_used_title);
               summaries = getResources().getStringArray(R.array.pricing_used_summary);
               break;
            // A code outside 0–6 still yields one pair, so the screen shows the not-available text
            // rather than staying empty; the log records all four argument values.
            default:
               LOG.error("Error in InfoFragment. mIsPricing: " + mIsPricing + ", mInfoType: " + mInfoType
                                  + ", mInfoTitle: " + mInfoTitle + ", mDescription: " + mDescription);
               titles = new String[]{getString(R.string.not_available)};
               summaries = new String[]{getString(R.string.not_available)};
         }
      } else {
         // Pricing mode always gives exactly one pair, taken straight from the arguments.
         titles = new String[1];
         summaries = new String[1];
         titles[0] = mInfoTitle;
         summaries[0] = mDescription;
      }

      // Each index appends two views, heading then summary, to the end of the container, so a
      // three-entry array adds six children.
      for (int i = 0; i < titles.length; ++i) {
         Context context = getActivity();
         LayoutInflater inflater = LayoutInflater.from(context);
         // The heading style comes from the info_title layout. Passing the container with
         // attachToRoot false applies its layout params without adding the view; addView below
         // does the add.
         TextView titleTextView = (TextView) inflater.inflate(R.layout.info_title, mInfoLayout, false);
         // Summary views are plain TextViews with default styling.
         TextView summaryTextView = new TextView(context);
         titleTextView.setText(titles[i]);
         summaryTextView.setText(summaries[i]);
         mInfoLayout.addView(titleTextView);
         mInfoLayout.addView(summaryTextView);
      }
   }
}
