/*
 * Shows one row per Submodel with its name, city and highway MPG, a starting price and a
 * thumbnail, and starts an inventory-count request the first time each row is bound. The request
 * goes through the owning BaseFragment and carries the row's item id, which is its position, as
 * its cookie. When results reach this adapter through the MessengerListener callbacks, onSuccess
 * and onError store a count in mInventory under that cookie and onFinish redraws the list. The
 * price depends on the search-wide publication state given to the constructor and on each item's
 * own state.
 */
package com.quanemex.ui.search;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;

import com.android.volley.VolleyError;
import com.quanemex.R;
import com.quanemex.api.messenger.MessengerListener;
import com.quanemex.api.model.Submodel;
import com.quanemex.api.model.Type;
import com.quanemex.api.model.VehicleInventoryFacetsResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.VehicleInventoryFacetsRequest;
import com.quanemex.api.request.VehicleUsedInventoryFacetRequest;
import com.quanemex.ui.BaseFragment;
import com.quanemex.util.BindingAdapter;
import com.quanemex.util.QuanemexFormattingUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.Utils;

import java.text.NumberFormat;
import java.util.ArrayList;

public class SubmodelAdapter extends BindingAdapter implements MessengerListener {

    private static final String TAG = "SubmodelAdapter";
    private final BaseFragment baseFragment;
    private Context mContext;
    private ArrayList<Submodel> mItems;
    private int mListItemResId;
    private LayoutInflater inflater;
    private NumberFormat mDollarNumberFormat;
    /**
     * Inventory counts keyed by item id, which is the list position. A key is present only after a
     * request has succeeded or failed (failure stores 0), so a row bound again before its first
     * result arrives submits another request.
     */
    private LongSparseArray<Integer> mInventory = new LongSparseArray<>();
    /**
     * Search-wide publication state: it picks the price field in getPriceText and stands in for an
     * item whose own state is null when the inventory request is built.
     */
    private String mPublicationState;

    public SubmodelAdapter(BaseFragment baseFragment, int listItemResId, ArrayList<Submodel> items, String publicationState) {
        this.baseFragment = baseFragment;
        // The fragment must already be attached, because a null activity would fail on the
        // getSystemService call below.
        mContext = baseFragment.getActivity();
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mItems = items;
        mListItemResId = listItemResId;
        mDollarNumberFormat = QuanemexFormattingUtils.DOLLAR_NUMBER_FORMAT;
        mPublicationState = publicationState;
    }

    /**
     * Returns the start price text from the current {@link Submodel}
     *
     * @param submodel    the current submodel
     * @param publicationState - the search publication state
     * @return price text for submodel
     */
    @NonNull
    private Spanned getPriceText(@NonNull Submodel submodel, @NonNull String publicationState) {
        double price;
        String prefix;
        // With a non-empty search state, an item whose own state is "new_used" takes the lowest
        // MSRP first, and otherwise the search state picks the field. With an empty search state
        // the item's own state decides. For example, search "cpo" with an item state of "new"
        // gives the cpo price.
        if (!TextUtils.isEmpty(publicationState)) {
            if ("new_used".equalsIgnoreCase(submodel.getPublicationState())) {
                price = submodel.getLowestMSRP();
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else if ("new".equalsIgnoreCase(publicationState)) {
                price = submodel.getLowestMSRP();
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else if ("cpo".equalsIgnoreCase(publicationState)) {
                price = submodel.getCpo();
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else if ("used".equalsIgnoreCase(publicationState)) {
                price = submodel.getUsedTmv();
                // Only this search-state branch falls back to the retail used value. With usedTmv
                // 0 and usedTmvRetail 18500, the retail figure is the one formatted.
                if (Utils.isZero(price)) {
                    price = submodel.getUsedTmvRetail();
                }
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else {
                return new SpannedString(mContext.getString(R.string.price_unavailable));
            }
        } else {

            if ("new_used".equalsIgnoreCase(submodel.getPublicationState())) {
                price = submodel.getLowestMSRP();
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else if ("used".equalsIgnoreCase(submodel.getPublicationState())) {
                // Unlike the search-state "used" branch, this one has no retail fallback, so a
                // zero usedTmv stays zero.
                price = submodel.getUsedTmv();
                prefix = mContext.getString(R.string.submodel_starting_at);
            } else if ("new".equalsIgnoreCase(submodel.getPublicationState())) {
                price = submodel.getLowestMSRP();
                // An item that is only new gets a different prefix resource from the other cases.
                prefix = mContext.getString(R.string.submodel_msrp_from_);
            } else {
                return new SpannedString(mContext.getString(R.string.price_unavailable));
            }
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        builder.append(" ");
        builder.append(mDollarNumberFormat.format(price));
        // The price goes to Utils.getNaIfValueIsZero together with the price_unavailable resource,
        // so a zero price can show that text instead of the built string.
        return Utils.getNaIfValueIsZero(R.string.price_unavailable, price, builder);
    }

    @Override
    public Submodel getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void bindView(int position, int viewType, View view, ViewGroup parent) {
        Submodel item = getItem(position);

        Log.d(TAG, "model: " + item.getModel() + " id: " + item.getSubModelId());

        final ImageView ivSubmodel = view.findViewById(R.id.imageViewVehicleSubmodel);
        ((RelativeLayout) view.findViewById(R.id.itemVehicleListingsView)).setVisibility(View.GONE);
        final TextView tvSubmodel = view.findViewById(R.id.textViewSubmodel);
        final TextView tvMpg = view.findViewById(R.id.textViewMPG);
        final TextView tvPrice = view.findViewById(R.id.textViewPrice);

        tvSubmodel.setText(item.getSubModelName());
        tvMpg.setText(mContext.getString(R.string.submodel_mpg,
                Utils.getNaIfValueIsZero(R.string.not_available, item.getEpaCityMpg()),
                Utils.getNaIfValueIsZero(R.string.not_available, item.getEpaHighwayMpg())));
        tvPrice.setText(getPriceText(item, mPublicationState));

        // Works out the state used for the inventory request. A null item state falls back to the
        // search state, and "new_used" becomes "ALL"; for example, an item "new_used" is requested
        // as "ALL", and an item null under search "used" as "used".
        String publicationState = item.getPublicationState();
        if (publicationState == null) {
            publicationState = mPublicationState;
        } else if ("new_used".equalsIgnoreCase(item.getPublicationState())) {
            publicationState = "ALL";
        }
        // Request the inventory count once per item; the result arrives in onSuccess/onError
        if (mInventory.get(getItemId(position), null) == null) {
            BaseRequest inventoryRequest;
            // States that VehiclePSS maps to NEW use the new-inventory facets request, and every
            // other value uses the used-inventory request. Both are given the same make, model,
            // submodel name and year.
            if (VehiclePSS.fromStringDefaultNew(publicationState) == VehiclePSS.NEW) {
                inventoryRequest = new VehicleInventoryFacetsRequest(
                        Type.fromString(publicationState),
                        item.getMake(),
                        item.getModel(),
                        item.getSubModelName(),
                        item.getYear());
            } else {
                inventoryRequest = new VehicleUsedInventoryFacetRequest(
                        Type.fromString(publicationState),
                        item.getMake(),
                        item.getModel(),
                        item.getSubModelName(),
                        item.getYear());
            }
            // The cookie is the long position, boxed to Long, which onSuccess and onError cast
            // back to use as the mInventory key.
            inventoryRequest.setCookie(getItemId(position));
            baseFragment.submit(inventoryRequest);
        }

        // The host is prepended to the item's path at the resolution read from resources. When the
        // item has no photos nothing is loaded and the image view is left as it was.
        String photoPath = "https://media.photos.example" + item.getPhoto(mContext.getResources().getInteger(R.integer.submodel_thumbnail_resolution));
        if (item.getPhotos().size() > 0) {
            ImageHelper.load(photoPath, ivSubmodel);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can exist before items are set.
        if (mItems == null) {
            return 0;
        }
        return mItems.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so mInventory keys and request cookies follow list order rather than
        // submodel ids.
        return position;
    }

    public ArrayList<Submodel> getItems() {
        return mItems;
    }

    @Override
    public View newView(int position, ViewGroup parent) {
        // Passing false with the parent gives the row the parent's layout params without attaching
        // it, which leaves attaching to the list.
        View listItem = inflater.inflate(mListItemResId, parent, false);
        return listItem;
    }

    @Override
    public void onCancel(BaseRequest request) {
    }

    @Override
    public void onError(BaseRequest request, VolleyError volleyError) {
        // Storing 0 on error creates the entry, so later binds of this position do not request
        // again.
        if (request instanceof VehicleInventoryFacetsRequest ||
                request instanceof VehicleUsedInventoryFacetRequest) {
            mInventory.put((Long) request.getCookie(), 0);
        }
    }

    @Override
    public void onFinish(BaseRequest request) {
        if (request instanceof VehicleInventoryFacetsRequest ||
                request instanceof VehicleUsedInventoryFacetRequest) {
            // Redraws after both success and error, because onFinish handles both outcomes of the
            // two inventory request types.
            notifyDataSetChanged();
        }
    }

    @Override
    public void onSubmitted(BaseRequest request) {
    }

    @Override
    public void onSuccess(BaseRequest request, final Object response) {
        if ((request instanceof VehicleInventoryFacetsRequest
                || request instanceof VehicleUsedInventoryFacetRequest)
                && response != null) {
            // Both request types are assumed to return a VehicleInventoryFacetsResponse. A null
            // response stores nothing, so the position is requested again on its next bind.
            mInventory.put((Long) request.getCookie(), ((VehicleInventoryFacetsResponse) response).getGroupItemsTotalCount());
        }
    }

    public void setItems(ArrayList<Submodel> items) {
        // Only the list is replaced. mInventory keeps its entries, and because they are keyed by
        // position they now apply to whichever items hold those positions.
        mItems = items;
        notifyDataSetChanged();
    }
}
