/*
 * Fills list tiles with submodel photos, shows a play icon on video items and can cap how many
 * tiles appear. setItems stores the list and the stock-photo flag, then triggers a refresh.
 * getView reuses or inflates a tile, and bindView loads its image.
 */
package com.quanemex.ui.submodel.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanemex.R;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.util.BindingAdapter;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.UiUtils;

import java.util.List;

/**
 * Adapter for submodel photo
 */
public class SubmodelPhotoAdapter extends BindingAdapter {

    private Context mContext;
    private LayoutInflater inflater;

    /**
     * Upper bound on the number of tiles; the one-argument constructor leaves it unbounded.
     */
    private int mMax = Integer.MAX_VALUE;

    private List<SubmodelMediaResponse> mItems;

    private boolean mUseStockPhoto;

    public SubmodelPhotoAdapter(Context context) {
        this(context, Integer.MAX_VALUE);
    }

    public SubmodelPhotoAdapter(Context context, int max) {
        mContext = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMax = max;
    }

    @Override
    public SubmodelMediaResponse getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public void bindView(int position, int type, View view, ViewGroup parent) {
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        // Stock photos are requested at the thumbnail resolution read from an integer resource;
        // other photos use the item's default URL.
        String imageUrl = mUseStockPhoto ? getItem(position).getPhoto(mContext.getResources().getInteger(R.integer.submodel_thumbnail_resolution)) : getItem(position).getPhoto();
        ImageHelper.load(imageUrl, imageView);

        final View imageViewPlay = view.findViewById(R.id.imageViewPlay);
        UiUtils.setVisibility(getItem(position).isVideoMedia(), imageViewPlay);
    }

    /**
     * Returns the smaller of the item count and mMax. For example, a max of 4 with 10 items gives
     * 4, and with 3 items gives 3. Before setItems it returns 0.
     */
    @Override
    public int getCount() {
        if (mItems == null) {
            return 0;
        } else if (mMax > mItems.size()) {
            return mItems.size();
        } else {
            return mMax;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        View view = convertView;
        if (view == null) {
            view = newView(viewType, parent);
        }

        bindView(position, viewType, view, parent);

        return view;
    }

    @Override
    public View newView(int type, ViewGroup parent) {
        return inflater.inflate(R.layout.item_submodel_photo, parent, false);
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * after the next refresh.
     */
    public void setItems(List<SubmodelMediaResponse> items, boolean useStockPhoto) {
        mItems = items;
        mUseStockPhoto = useStockPhoto;
        notifyDataSetChanged();
    }

}
