/*
 * Adapts a mixed list for a RecyclerView: entries that are SubmodelMediaResponse become photo
 * tiles, and every other entry becomes a spotlight ad slot that binding leaves untouched. A photo
 * tile loads either a stock thumbnail at a resolution taken from resources or the dealer photo
 * URL. Tapping a tile opens the full-screen picture screen at that photo's index in the separate
 * photo list. Submodel details reach each holder when it is created, so setSubmodelParams has to
 * run before the adapter creates its holders.
 */
package com.quanemex.ui.submodel.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.util.ImageHelper;

import java.util.List;

public class SubmodelPhotoPrototypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; any entry that is not a photo maps to TYPE_AD.
     */
    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_AD = 2;
    /**
     * Photos alone, used to turn a tapped entry into its index among photos, since mItems can
     * interleave ads.
     */
    private List<SubmodelMediaResponse> mPhotos;
    private Context mContext;
    /**
     * Photos and ad entries together; its size and order define the adapter positions.
     */
    private List mItems;
    private boolean mUseStockPhoto;
    private String mSubmodelMake;
    private String mSubmodelModel;
    private int mSubmodelYear;
    private String mSubmodelType;
    private String mSubmodelName;
    private int mSubmodelId;
    private VehiclePSS mVehiclePSS;
    private int mTargetContent;
    private DealershipInventory mDealershipInventory;

    /**
     * Only the lists, the context and the stock flag are set here; the submodel fields stay null
     * or 0 until setSubmodelParams runs.
     */
    public SubmodelPhotoPrototypeAdapter(List list, List<SubmodelMediaResponse> photoItems, Context context, boolean useStockPhotos) {
        this.mContext = context;
        this.mItems = list;
        this.mPhotos = photoItems;
        this.mUseStockPhoto = useStockPhotos;
    }

    @Override public int getItemCount() {
        return mItems.size();
    }

    @Override public int getItemViewType(int position) {
        if (mItems.get(position) instanceof SubmodelMediaResponse) {
            return TYPE_PHOTO;
        }
        return TYPE_AD;
    }

    /**
     * ImageHelper loads each photo into the holder's image view. Stock media requests a size from
     * the submodel_thumbnail_resolution integer resource, while dealer media uses getPhoto without
     * a size. TYPE_AD holders fall through to default and get no binding.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_PHOTO:
                PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
                SubmodelMediaResponse item = (SubmodelMediaResponse) mItems.get(position);
                ImageHelper.load(mUseStockPhoto ? item.getPhoto(mContext.getResources().getInteger(R.integer.submodel_thumbnail_resolution))
                                : item.getPhoto(), photoViewHolder.getImageView());
                break;
            case TYPE_AD:
                // don't do anything
            default:
                break;
        }
    }

    /**
     * Photo holders receive every submodel field plus both lists when created; any view type other
     * than TYPE_PHOTO inflates the spotlight ad layout.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        switch (viewType) {
            case TYPE_PHOTO:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_submodel_photo, parent, false);
                vh = new PhotoViewHolder(v, mSubmodelMake, mSubmodelModel, mSubmodelYear, mSubmodelType, mSubmodelName,
                        mSubmodelId, mVehiclePSS, mTargetContent, mUseStockPhoto, mContext, mItems, mPhotos, mDealershipInventory);
                break;
            default:
                View spotlightLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spotlight_ad, parent, false);
                vh = new SpotlightAdViewHolder(spotlightLayout);
        }
        return vh;
    }

    /**
     * These values are copied into holders created afterwards; holders built before this call keep
     * the earlier values.
     */
    public void setSubmodelParams(String submodelMake, String submodelModel, int submodelYear, String submodelType,
                                  String submodelName, int submodelId, VehiclePSS vehiclePSS, int targetContent, DealershipInventory dealershipInventory) {
        mSubmodelMake = submodelMake;
        mSubmodelModel = submodelModel;
        mSubmodelYear = submodelYear;
        mSubmodelType = submodelType;
        mSubmodelName = submodelName;
        mSubmodelId = submodelId;
        mVehiclePSS = vehiclePSS;
        mTargetContent = targetContent;
        mDealershipInventory = dealershipInventory;
    }

    /**
     * Holds the tile image and opens full-screen viewing on tap, using values captured at
     * construction.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imageView;
        private final List items;
        private final List<SubmodelMediaResponse> photos;

        public PhotoViewHolder(View itemView,
                               final String make,
                               final String model,
                               final int year,
                               final String type,
                               final String classification,
                               final int id,
                               final VehiclePSS vehiclePSS,
                               final int targetContent,
                               final boolean useStockPhoto,
                               final Context context,
                               final List items,
                               final List<SubmodelMediaResponse> photos,
                               final DealershipInventory inventory) {
            super(itemView);
            this.items = items;
            this.photos = photos;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up at click time by layout position, then located in
                    // photos by indexOf; an entry absent from photos gives -1 as the start index.
                    // Example: with items [photo A, ad, photo B] and photos [A, B], tapping B at
                    // position 2 starts at index 1.
                    SubmodelMediaResponse item = (SubmodelMediaResponse) PhotoViewHolder.this.items.get(getLayoutPosition());
                    int startIndex = PhotoViewHolder.this.photos.indexOf(item);
                    // Only VehiclePSS.NEW counts as new; any other value, including null, gives
                    // false.
                    boolean isNew = VehiclePSS.NEW == vehiclePSS;
                    // Stock photos open by submodel alone, while dealer photos also pass the
                    // inventory.
                    if (useStockPhoto) {
                        FullScreenPictureFragment.startStock(context,
                                make, model, year, classification, id, type, isNew, startIndex, targetContent);
                    } else {
                        FullScreenPictureFragment.startNotStock(context, make, model, year, classification, id,
                                type, isNew, startIndex, targetContent, inventory);
                    }
                }
            });
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        public ImageView getImageView() {
            return imageView;
        }
    }

    /**
     * Holds the ad container; the adapter inflates it but puts no content in it.
     */
    public static class SpotlightAdViewHolder extends RecyclerView.ViewHolder {
        private final FrameLayout spotlightAd;

        public SpotlightAdViewHolder(View itemView) {
            super(itemView);
            spotlightAd = (FrameLayout) itemView.findViewById(R.id.spotlightAdView);
        }

        public FrameLayout getFrameLayout() {
            return spotlightAd;
        }
    }
}
