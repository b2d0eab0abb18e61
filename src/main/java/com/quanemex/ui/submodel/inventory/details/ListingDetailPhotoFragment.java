/*
 * Shows one image for an inventory listing and opens its photo gallery on tap. onActivityCreated
 * calls loadInventoryImage: listings with a positive photo count show the first dealer photo, new
 * listings without photos load the E URL directly, and other listings request submodel media and
 * show its first photo when the reply arrives. useStockPhoto records which path was taken; it
 * decides whether the info icon, which opens a caution dialog about stock photos, is shown and
 * whether the gallery receives the listing.
 */
package com.quanemex.ui.submodel.inventory.details;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.quanemex.R;
import com.quanemex.api.model.DealershipInventory;
import com.quanemex.api.model.SubmodelMediaResponse;
import com.quanemex.api.model.VehiclePSS;
import com.quanemex.api.request.BaseRequest;
import com.quanemex.api.request.MediaForSubmodelRequest;
import com.quanemex.dagger.Dagger;
import com.quanemex.databinding.FragmentListingDetailsPhotoBinding;
import com.quanemex.ui.BaseFragment;
import com.quanemex.ui.preference.AppPreferences;
import com.quanemex.ui.submodel.media.SubmodelPhotoAndVideoFragment;
import com.quanemex.util.QuanemexDialogBuilder;
import com.quanemex.util.QuanemexUtils;
import com.quanemex.util.ImageHelper;
import com.quanemex.util.UiUtils;
import com.quanemex.util.Utils;

import java.util.List;

public class ListingDetailPhotoFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_INVENTORY = "ARG_INVENTORY";

    private DealershipInventory inventory;
    private ImageView imageViewVehicle;
    private ImageView imageViewInfo;

    /**
     * True when the listing has no dealer photos; set in both branches of loadInventoryImage
     * before shouldShowInfoIcon reads it.
     */
    private boolean useStockPhoto;

    public static ListingDetailPhotoFragment getInstance(DealershipInventory inventory) {
        ListingDetailPhotoFragment fragment = new ListingDetailPhotoFragment();
        fragment.setArguments(getBundle(inventory));
        return fragment;
    }

    public static Bundle getBundle(DealershipInventory inventory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_INVENTORY, inventory);
        return args;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadInventoryImage();
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();
        if (id == R.id.textViewSeePhotos) {
            onVehicleImageClick();
        }
        else if (id == R.id.imageViewInfo) {
            onInfoClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listing must be present before onActivityCreated loads the image.
        inventory = getArguments().getParcelable(ARG_INVENTORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentListingDetailsPhotoBinding binding = FragmentListingDetailsPhotoBinding.inflate(inflater, container, false);
        imageViewVehicle = (ImageView) binding.getRoot().findViewById(R.id.imageViewVehicle);
        imageViewInfo = (ImageView) binding.getRoot().findViewById(R.id.imageViewInfo);
        // The info icon and the see-photos text share one listener and are told apart by view id
        // in onClick.
        imageViewInfo.setOnClickListener(this);
        binding.getRoot().findViewById(R.id.textViewSeePhotos).setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void onSuccessResponse(final BaseRequest request, final Object data) {
        // Only media replies are handled, and the data is cast to a list of SubmodelMediaResponse
        // unchecked.
        if (request instanceof MediaForSubmodelRequest) {
            onMediaForSubmodelSuccessResponse((List<SubmodelMediaResponse>) data);
        }
    }

    private void loadInventoryImage() {
        // A count of "3" uses dealer photos; "0" or text that does not parse goes to the
        // stock-photo path.
        if (Utils.parseIntDefaultZero(inventory.getPhotoCount()) > 0) {
            useStockPhoto = false;
            onMediaForSubmodelSuccessResponse(QuanemexUtils.getDealerPhotosUrls(inventory));
        }
        else {
            useStockPhoto = true;
            if (VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew()) {
                ImageHelper.load(inventory.getF34PhotoUrlE(), imageViewVehicle);
            }
            else {
                // Non-new listings without dealer photos fetch submodel media, with the photos
                // flag taken from AppPreferences; the reply arrives in onSuccessResponse.
                submit(new MediaForSubmodelRequest(inventory.getMake(), inventory.getModel(), inventory.getYear(),
                        inventory.getSubmodel(), Utils.parseIntDefaultZero(inventory.getSubmodelId()), false, Dagger.get(AppPreferences.class).getMediaEndpointPhotosEnabled()));
            }
        }

        // Called after useStockPhoto is set on both paths, so the icon matches the image actually
        // loaded.
        UiUtils.setVisibility(shouldShowInfoIcon(), imageViewInfo);
    }

    private boolean shouldShowInfoIcon() {
        //show info icon only for stock photos of non-new inventory
        return useStockPhoto && !VehiclePSS.fromStringDefaultNew(inventory.getInventoryType()).isNew();
    }

    /**
     * One OK button that only dismisses the dialog.
     */
    private void onInfoClick() {
        new QuanemexDialogBuilder(getAppCompatActivity())
                .setBody(R.string.listing_details_stock_photos_caution)
                .setPositiveButton1(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing
                    }
                })
                .create()
                .show();
    }

    /**
     * The image is replaced only when the list is non-empty and its first item has a photo for the
     * smallest device dimension; otherwise the current image stays.
     */
    private void onMediaForSubmodelSuccessResponse(@Nullable final List<SubmodelMediaResponse> response) {
        if (response != null && !response.isEmpty() && response.get(0) != null && response.get(0).getPhoto(Utils.getSmallestDeviceDimension()) != null) {
            ImageHelper.load(response.get(0).getPhoto(Utils.getSmallestDeviceDimension()), imageViewVehicle);
        }
    }

    /**
     * Both calls pass the same arguments except that dealer-photo listings also pass the listing
     * itself. Only a type equal to "new" ignoring case maps to NEW, so "cpo" maps to USED.
     */
    private void onVehicleImageClick() {
        if (useStockPhoto) {
            SubmodelPhotoAndVideoFragment.start(getActivity(), inventory.getMake(), inventory.getModel(),
                    Utils.parseIntDefaultZero(inventory.getYear()), inventory.getSubmodel(),
                    Utils.parseIntDefaultZero(inventory.getSubmodelId()), inventory.getSubmodel(),
                    "new".equalsIgnoreCase(inventory.getInventoryType()) ? VehiclePSS.NEW : VehiclePSS.USED, SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO,
                    false);
        }
        else {
        SubmodelPhotoAndVideoFragment.start(getActivity(), inventory.getMake(), inventory.getModel(),
                Utils.parseIntDefaultZero(inventory.getYear()), inventory.getSubmodel(),
                Utils.parseIntDefaultZero(inventory.getSubmodelId()), inventory.getSubmodel(),
                    "new".equalsIgnoreCase(inventory.getInventoryType()) ? VehiclePSS.NEW : VehiclePSS.USED, SubmodelPhotoAndVideoFragment.TARGET_CONTENT_PHOTO, inventory, false);
        }
    }
}
